/*
 * Shows a paged, pull-to-refresh list of order messages and lets the user enter an edit mode to
 * check rows, then mark them read or delete them on the server. Paging state lives in `page`:
 * onRefresh resets it to 1 and onLoadMore increments it before calling loadMessages, and some
 * failed loads roll it back. Row checks are stored on each bean's checked flag, which
 * getCheckedIds, setAllChecked and the delete callback read back. selectAll mirrors the cbAll
 * checkbox so that checkbox changes and row callbacks don't trigger each other. Leaving the screen
 * sets the result to 1 only when no message has status "0".
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvOrderMessageAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.MessageBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.SwipeMenuRecyclerView;
import com.brareren.wiselearn.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DefaultItemAnimator;

import retrofit2.Call;

public class OrderMessageActivity extends BaseActivity implements RvOrderMessageAdapter.OnItemCheckedListener,
        CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {

    public TopBar topbar;
    public SwipeMenuRecyclerView menuRecyclerViewMessage;
    public CanRefreshLayout crlRefresh;
    public ImageView ivNoData;
    public View center;
    public RelativeLayout rlNoData;
    public CheckBox cbAll;
    public Button btnReaded;
    public Button btnDelete;
    public RelativeLayout layoutBtn;

    /**
     * Passed to the adapter at construction. Beans carry their own checked and status flags, which
     * selection, deletion and the back-result check all read.
     */
    public List<MessageBean.OrderMessageBean> orderMessages = new ArrayList<>();
    public RvOrderMessageAdapter adapter;
    /**
     * Holds the last requested page, starting at 1. loadMessages decrements it when a later page
     * fails or returns null data, so the next load-more asks for the same page again.
     */
    public int page = 1;

    public boolean editing;  //是否为编辑状态
    /**
     * Holds indices into orderMessages and is rebuilt on every getCheckedIds call. markAsRead uses
     * these indices to update rows once the server accepts.
     */
    public ArrayList<Integer> checkedPositions = new ArrayList<>();
    /**
     * Records what cbAll should show. The cbAll listener compares against it, so setChecked calls
     * made from onItemChecked don't re-run setAllChecked.
     */
    public boolean selectAll = false;//是否全选

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_message;
    }

    @Override
    public void initData() {
        // Whichever loadMessages callback runs hides this dialog.
        showLoading("正在加载...");
        loadMessages(page);
    }


    @Override
    public void initViews() {
        // The edit button stays hidden until a first page returns at least one message.
        topbar.getTv_right().setVisibility(View.GONE);
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);


        adapter = new RvOrderMessageAdapter(this, orderMessages);
        adapter.setCheckedListener(this);

        menuRecyclerViewMessage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        menuRecyclerViewMessage.setItemAnimator(new DefaultItemAnimator());
        menuRecyclerViewMessage.setAdapter(adapter);

    }

    @Override
    public void initListeners() {
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleEditMode();
            }
        });
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only on a real change. For example, if onItemChecked has already set
                // selectAll to true before checking cbAll, the listener sees equal values and
                // leaves the rows untouched.
                if (selectAll != isChecked) {
                    setAllChecked(isChecked);
                    selectAll = isChecked;
                }
            }
        });
    }

    /**
     * Joins the ids of checked beans with commas, in list order, and also replaces
     * checkedPositions with their indices. For example, checked items at 0 and 2 with ids "a" and
     * "c" give "a,c" and [0, 2]. Returns "" when nothing is checked, which both actions treat as
     * no selection.
     */
    public String getCheckedIds() {
        checkedPositions = new ArrayList<>();
        String ids = "";
        MessageBean.OrderMessageBean orderMessage;
        for (int i = 0; i < orderMessages.size(); i++) {
            orderMessage = orderMessages.get(i);
            if (orderMessage.isChecked()) {
                checkedPositions.add(i);
                if (ids == "")
                    ids = orderMessage.getId();
                else
                    ids += "," + orderMessage.getId();
            }
        }
        return ids;
    }

    public final void toggleEditMode() {
        // XOR with true flips the flag.
        editing ^= true;
        adapter.setSelectMode(editing);
        if (editing) {
            layoutBtn.setVisibility(View.VISIBLE);
            topbar.getTv_right().setText("取消编辑");
        } else {
            layoutBtn.setVisibility(View.GONE);
            topbar.getTv_right().setText("编辑");
        }
    }

    public final void setAllChecked(boolean checked) {
        for (MessageBean.OrderMessageBean orderMessage : this.orderMessages) {
            orderMessage.setChecked(checked);
        }
        // Rebinds every row, since any row's checkbox may have changed.
        adapter.notifyDataSetChanged();
    }


    /**
     * Sends the comma-separated ids. An empty string shows a toast and sends no request. On
     * success, every bean that is still checked is removed locally instead of reloading from the
     * server.
     */
    public void deleteMessages(final String id) {
        if (id.equals("")) {
            Toast.makeText(this, "没有选择任何订单", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading("请稍后...");
        profileApi.postDeleteMessage(id).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                hideLoading();

                Toast.makeText(context, "删除消息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Walking backward means a removal never shifts an item that has not been visited
                // yet.
                for (int i = orderMessages.size() - 1; i >= 0; i--) {
                    MessageBean.OrderMessageBean orderMessage = orderMessages.get(i);
                    if (orderMessage.isChecked()) {
                        orderMessages.remove(orderMessage);
                    }
                }
                // With nothing left to edit, the edit button is hidden.
                if (orderMessages.size() == 0) {
                    topbar.getTv_right().setVisibility(View.GONE);
                }
                adapter.setData(orderMessages);
                hideLoading();


            }
        });
    }

    /**
     * Fetches one page. Page 1 replaces the list or shows the empty view, and later pages append.
     * The parameter is the requested page, while OrderMessageActivity.this.page is the field that
     * gets rolled back.
     */
    public final void loadMessages(final int page) {
        profileApi.getOrderMessagesData(page).enqueue(new HttpCallback<BaseResponse<List<MessageBean.OrderMessageBean>>>() {
            @Override
            public void onError(int code, String msg) {

                // A first-page failure shows the no-data view. A later-page failure undoes
                // onLoadMore's increment: if page 3 fails, the field returns to 2, and the next
                // load-more requests 3 again.
                if (page == 1) {
                    rlNoData.setVisibility(View.VISIBLE);
                    crlRefresh.refreshComplete();
                } else {
                    OrderMessageActivity.this.page--;
                    crlRefresh.loadMoreComplete();
                }
                hideLoading();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<MessageBean.OrderMessageBean>>> call,
                                     BaseResponse<List<MessageBean.OrderMessageBean>> response) {

                List<MessageBean.OrderMessageBean> list = response.getData();
                if (page == 1) {
                    // An empty or null first page hides the edit button and shows the no-data
                    // view.
                    if (list == null || list.size() == 0) {
                        hideLoading();
                        topbar.getTv_right().setVisibility(View.GONE);
                        rlNoData.setVisibility(View.VISIBLE);
                    } else {
                        orderMessages.clear();
                        orderMessages.addAll(list);
                        adapter.setData(list);
                        topbar.getTv_right().setVisibility(View.VISIBLE);
                        rlNoData.setVisibility(View.GONE);
                    }
                    crlRefresh.refreshComplete();
                    hideLoading();
                } else {
                    // A non-empty later page is appended. An empty list only shows a "no more
                    // data" toast and keeps the incremented page. Null data rolls the page back.
                    if (list != null) {
                        if (list.size() != 0) {
                            orderMessages.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        OrderMessageActivity.this.page--;
                    }
                    crlRefresh.loadMoreComplete();
                    hideLoading();
                }

            }
        });

    }

    @Override
    public void onRefresh() {
        // Paging restarts so that loadMessages takes the replace-list branch.
        page = 1;
        loadMessages(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadMessages(page);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode and stays on the screen.
        if (editing) {
            //返回上一状态
            toggleEditMode();
        } else {
            // The result is 1 when no remaining message has status "0", which includes an empty
            // list, and 0 otherwise. markAsRead sets status "1" on success.
            boolean status = true;
            for (MessageBean.OrderMessageBean orderMessage : this.orderMessages) {
                if (orderMessage.getStatus().equals("0")) {
                    status = false;
                    break;
                }
            }
            setResult(status ? 1 : 0);
            super.onBackPressed();
        }


    }

    /**
     * Called by the adapter when a row's check changes. A check sets selectAll only if every bean
     * is now checked, and then cbAll is checked. An uncheck while all were selected clears
     * selectAll before unchecking cbAll, so its listener doesn't uncheck every other row.
     */
    @Override
    public void onItemChecked(boolean checked) {
        if (checked) {
            for (MessageBean.OrderMessageBean orderMessage : orderMessages) {
                if (!orderMessage.isChecked()) {
                    selectAll = false;
                    break;
                } else
                    selectAll = true;
            }
            if (selectAll)
                cbAll.setChecked(true);
        } else {
            if (selectAll) {
                selectAll = false;
                cbAll.setChecked(false);
            }
        }
    }

    /**
     * Handles clicks on the two action buttons, routed here by the binding class. getCheckedIds
     * runs before the request is sent. Edit mode is switched off right after the asynchronous
     * request starts, not when it completes.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReaded:
                markAsRead(getCheckedIds(), checkedPositions);
                toggleEditMode();
                break;

            case R.id.btnDelete:
                deleteMessages(getCheckedIds());
                toggleEditMode();
                break;
        }
    }

    /**
     * positions are the indices captured when ids were built. On success, each of those rows gets
     * status "1", and only those rows are rebound, with payload 0.
     */
    public void markAsRead(final String ids, final List<Integer> positions) {
        if (ids.equals("")) {
            Toast.makeText(this, "没有选择任何订单", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading("请稍后...");
        profileApi.postMarkMessageReaded(ids).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, "标记已读失败", Toast.LENGTH_SHORT).show();

                hideLoading();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                for (Integer i : positions) {
                    orderMessages.get(i).setStatus("1");
                    adapter.notifyItemChanged(i, 0);
                    String position = "position" + i;
                }
                hideLoading();

            }
        });
    }

}
