/*
 * Runs the message screen: a block of message data at the top and a pageable list of reminder
 * entries below it, both stored in one MessageMainData object that the adapter reads directly.
 * loadData starts two requests in parallel. Pull-to-refresh repeats both, and load-more fetches
 * further reminder pages through loadSuperRemindList. About half a second after each reminder page
 * is handled, a handler message stops the spinner and closes the loading dialog. In edit mode the
 * user checks reminders to mark them read or delete them, and on back the result code tells
 * whether any reminder is still unread.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvMessageAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.MessageBean;
import com.brareren.wiselearn.bean.MessageMainData;
import com.brareren.wiselearn.bean.SuperRemindBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.SwipeMenuRecyclerView;
import com.brareren.wiselearn.view.TopBar;

import app.config.DividerItemDecoration;

import java.util.List;

import androidx.recyclerview.widget.DefaultItemAnimator;

import retrofit2.Call;

/**
 * Acts as the refresh and load-more listener of the CanRefreshLayout and as the adapter's
 * check-change listener, so row checkbox changes come back through onItemChecked.
 */
public class MessageActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener,
        RvMessageAdapter.CheckChangeListener {

    @BindView(R.id.topbar) public TopBar topBar;
    @BindView(R.id.crl_refresh) public CanRefreshLayout crlRefresh;
    @BindView(R.id.rv_message) public SwipeMenuRecyclerView rvMessage;
    @BindView(R.id.cb_all) public CheckBox cbAll;
    @BindView(R.id.btn_readed) public Button btnReaded;
    @BindView(R.id.btn_delete) public Button btnDelete;
    @BindView(R.id.view) public View view;
    @BindView(R.id.layout_btn) public RelativeLayout layoutBtn;
    @BindView(R.id.activity_message) public RelativeLayout activityMessage;

    public RvMessageAdapter adapter;
    /**
     * True while rows show checkboxes and the button bar is visible; onBackPressed leaves edit
     * mode instead of closing the screen.
     */
    public Boolean editMode = false;
    /**
     * Holds the last reminder page requested. onRefresh resets it to 1, and loadSuperRemindList
     * steps it back when a later page fails.
     */
    public int page = 1;
    /**
     * The adapter holds this same instance; responses write into it, and then adapter.setData is
     * called.
     */
    public MessageMainData messageMainData = new MessageMainData();
    /**
     * Changes only when a page after the first returns a non-null list; a null list leaves the
     * previous value in place.
     */
    public boolean hasMore = false;
    /**
     * Mirrors cbAll so that setChecked calls made by code can be told apart from user taps in the
     * checkbox listener.
     */
    public boolean allChecked = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initViews() {
        // The right-hand top-bar text is the edit toggle; it stays hidden until
        // loadSuperRemindList finds at least one reminder.
        topBar.getTv_right().setVisibility(View.GONE);
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        adapter = new RvMessageAdapter(context, messageMainData);
        rvMessage.setLayoutManager(new LinearLayoutManager(context));
        rvMessage.addItemDecoration(new DividerItemDecoration(context, 1,
                1, context.getResources().getColor(R.color.colorLine)));
        rvMessage.setItemAnimator(new DefaultItemAnimator());
        // Without this, row checkbox changes would never reach onItemChecked and cbAll would not
        // follow the rows.
        adapter.setCheckChangeListener(this);
        rvMessage.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        topBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });
        cbAll.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // onItemChecked sets allChecked before it calls cbAll.setChecked, so that change
                // arrives here with the two values already equal and does not check or clear every
                // row.
                if (allChecked != isChecked) {
                    setAllChecked(isChecked);
                    allChecked = isChecked;
                }
            }
        });
        topBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void loadData() {
        // The dialog is closed by handler message 1 after reminder page 1 is handled, or by an
        // error callback. This success callback does not close it.
        showLoading("正在加载...");
        // This request and the page-1 reminder request below run at the same time, and neither
        // waits for the other.
        apiService.getMessageData(-1).enqueue(new HttpCallback<BaseResponse<MessageBean>>() {
            @Override
            public void onError(int errCode, String errorMessage) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Call<BaseResponse<MessageBean>> call, BaseResponse<MessageBean> response) {
                // Stores only the header data; adapter.setData then re-reads the whole shared
                // object, reminders included.
                messageMainData.setMessageDataBean(response.getData());
                if (messageMainData != null) adapter.setData(messageMainData);
            }
        });
        // Page 1 replaces the reminder list rather than appending to it, so a refresh starts the
        // list over.
        loadSuperRemindList(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String msg = "消息页面回调--requestCode" + requestCode + "--resultCode" + resultCode;
        // With a nonzero result, request code 4210 repaints only row 0 with a partial payload.
        // Request code 4220 repaints row 1 and clears the order messages, so onBackPressed then
        // treats them as absent. A result code of 0 changes nothing.
        switch (requestCode) {
            case 4210:
                if (resultCode != 0) {
                    adapter.notifyItemChanged(0, false); // 部分刷新
                }
                break;
            case 4220:
                if (resultCode != 0) {
                    adapter.notifyItemChanged(1, false); // 部分刷新
                    MessageBean messageBean = messageMainData.getMessageDataBean();
                    if (messageBean != null) {
                        messageBean.setOrder_message(null);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed messages so the handler does not touch the refresh layout or
        // the dialog after destroy.
        handler.removeMessages(1);
        handler.removeMessages(2);
    }

    @Override
    public void onBackPressed() {
        if (!editMode) {

            // The result code is set only when there are no order messages. Otherwise the screen
            // finishes without calling setResult here.
            if (messageMainData.getMessageDataBean() == null
                    || messageMainData.getMessageDataBean().getOrder_message() == null
                    || messageMainData.getMessageDataBean().getOrder_message().size() == 0) {
                List<SuperRemindBean> superRemindBeans = messageMainData.getSuperRemindBean();
                // Ends as 0 once any reminder has status "0", and as 1 otherwise. For example,
                // statuses "1","0","1" stop at the second entry and give 0, while a null list or
                // all "1" give 1.
                int unReadMsgNum = 1;
                if (superRemindBeans != null) {
                    for (SuperRemindBean bean : superRemindBeans) {
                        if (bean.getStatus().equals("0")) {
                            unReadMsgNum = 0;
                            break;
                        }
                        unReadMsgNum = 1;
                    }
                } else {
                    unReadMsgNum = 1;
                }
                String msg = "是否消除个人中心小圆点" + (unReadMsgNum == 1 ? "是" : "否");
                setResult(unReadMsgNum);
            }
            super.onBackPressed();
        } else {
            toggleEditMode();
        }
    }

    /**
     * Reached through the binding's click listeners on cbAll, both buttons and layoutBtn, but only
     * the two button ids are matched. An empty selection shows a toast and keeps edit mode.
     * Otherwise the request is sent and edit mode closes at once, before the server answers.
     */
    public void onClick(View v) {
        String ids = null;
        switch (v.getId()) {
            case R.id.btn_readed: // 标记为已读
                ids = getCheckedIds();
                if (TextUtils.isEmpty(ids)) {
                    Toast.makeText(this, "还未选择已读信息", Toast.LENGTH_SHORT).show();
                } else {
                    markAsRead(ids);
                    toggleEditMode();
                }
                break;
            case R.id.btn_delete: // 删除消息
                ids = getCheckedIds();
                if (TextUtils.isEmpty(ids)) {
                    Toast.makeText(this, "还未选择删除内容", Toast.LENGTH_SHORT).show();
                } else {
                    deleteMessages(ids);
                    toggleEditMode();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page makes the next load-more ask for page 2.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the response. loadSuperRemindList lowers it by one again when the page
        // comes back null or fails.
        page++;
        loadSuperRemindList(page);
    }

    @Override
    public void onItemChecked(boolean isChecked) {
        List<SuperRemindBean> superRemindBeans = messageMainData.getSuperRemindBean();
        // A checked row sets allChecked only if the scan finds every reminder checked. For
        // example, with 3 rows and 2 checked, the scan stops at the unchecked one and cbAll is
        // left alone.
        if (isChecked) {
            for (SuperRemindBean bean : superRemindBeans) {
                if (!bean.getChecked()) {
                    allChecked = false;
                    break;
                }
                allChecked = true;
            }
            if (allChecked) cbAll.setChecked(allChecked);
        } else {
            // The flag is cleared before cbAll is unchecked, so the listener's guard skips
            // clearing all the other rows.
            if (allChecked) {
                allChecked = false;
                cbAll.setChecked(allChecked);
            }
        }
    }

    public void setAllChecked(Boolean checked) {
        // Writes the flag to every reminder, then repaints the whole list.
        for (SuperRemindBean superRemindBean: messageMainData.getSuperRemindBean()) {
            superRemindBean.setChecked(checked);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取带复选框列表项的id
     * */
    public String getCheckedIds() {
        // The first checked id starts the string and each later one is appended after a comma;
        // checked ids 5 and 9 give "5,9". With nothing checked the result is empty, which onClick
        // treats as no selection.
        String ids = "";
        List<SuperRemindBean> superRemindBeans = messageMainData.getSuperRemindBean();
        for (SuperRemindBean bean: superRemindBeans) {
            if (bean.getChecked()) {
                if (ids == "") {
                    ids = bean.getId();
                } else {
                    ids += "," + bean.getId();
                }
            }
        }
        return ids;
    }

    //编辑模式开关
    public final void toggleEditMode() {
        editMode = !editMode;
        // The adapter shows or hides the row checkboxes; the button bar and the toggle label then
        // follow the new state.
        adapter.setEditMode(editMode);
        if (editMode) {
            layoutBtn.setVisibility(View.VISIBLE);
            topBar.getTv_right().setText("取消编辑");
        } else {
            layoutBtn.setVisibility(View.GONE);
            topBar.getTv_right().setText("编辑");
        }
    }

    /**
     * 删除消息
     * */
    public void deleteMessages(String ids) {
        showLoading("请稍后...");
        apiService.postDeleteMessage(ids).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int errCode, String errorMessage) {
                dismissLoading();
                // On failure the list and the checks are left as they were.
                Toast.makeText(MessageActivity.this, "删除消息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                List<SuperRemindBean> beans = messageMainData.getSuperRemindBean();
                // Walks backwards so that removing an entry does not shift entries not yet
                // visited. Checked entries leave the shared list the adapter shows, and the edit
                // toggle is hidden once none remain.
                for (int i = beans.size() - 1; i >= 0; i--) {
                    SuperRemindBean bean = beans.get(i);
                    if (bean.getChecked()) {
                        beans.remove(bean);
                    }
                }
                if (beans.size() == 0) topBar.getTv_right().setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                dismissLoading();
            }
        });
    }

    public void markAsRead(String ids) {
        showLoading("请稍后...");
        String msg = "ids" + ids;
        apiService.postMarkMessageReaded(ids).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int errCode, String errorMessage) {
                dismissLoading();
                Toast.makeText(MessageActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                List<SuperRemindBean> beans = messageMainData.getSuperRemindBean();
                for (SuperRemindBean bean: beans) {
                    if (bean.getChecked()) {
                        // Status "1" means onBackPressed no longer counts the entry as unread
                        // ("0"). The check is cleared because edit mode has already closed.
                        bean.setStatus("1");
                        bean.setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                dismissLoading();
            }
        });
    }

    /**
     * The parameter page hides the field of the same name; MessageActivity.this.page refers to the
     * field.
     */
    public final void loadSuperRemindList(final int page) {
        apiService.getSuperRemindListData(-1, page).enqueue(new HttpCallback<BaseResponse<List<SuperRemindBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<SuperRemindBean>>> call, BaseResponse<List<SuperRemindBean>> response) {
                List<SuperRemindBean> list = response.getData();
                // Page 1 stores the response list as it is, even null, and schedules message 1.
                if (page == 1) {
                    messageMainData.setSuperRemindBean(list);
                    handler.sendEmptyMessageDelayed(1, 500);
                } else {
                    List<SuperRemindBean> beans = messageMainData.getSuperRemindBean();
                    // A null list steps the field back so the next load-more retries the same
                    // page. A non-null list sets hasMore. For example, page 3 returning an empty
                    // list sets hasMore to false, appends nothing, and message 2 then shows the
                    // no-more toast.
                    if (list != null) {
                        hasMore = list.size() != 0;
                    } else {
                        MessageActivity.this.page -= 1;
                    }
                    if (hasMore && list != null && list.size() != 0) {
                        beans.addAll(list);
                        messageMainData.setSuperRemindBean(beans);
                    }
                    handler.sendEmptyMessageDelayed(2, 500);
                }

                // After either branch the adapter gets the whole object, and the edit toggle
                // appears once at least one reminder is present.
                if (messageMainData != null) {
                    adapter.setData(messageMainData);
                    List<SuperRemindBean> beans = messageMainData.getSuperRemindBean();
                    if (beans != null && beans.size() != 0) {
                        topBar.getTv_right().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int errCode, String errorMessage) {
                // A failed page 1 leaves the field alone, while a failed later page steps it back.
                // Both spinners stop at once instead of through the handler.
                if (page > 1) MessageActivity.this.page -= 1;
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
                dismissLoading();
            }
        });
    }

    /**
     * Built without a Looper, so it uses the looper of the thread that creates the activity.
     * Message 1 ends a refresh. Message 2 ends a load-more and shows a toast when hasMore is
     * false.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://刷新
                    crlRefresh.refreshComplete();
                    dismissLoading();
                    break;
                case 2://加载更多
                    if (!hasMore) Toast.makeText(MessageActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    crlRefresh.loadMoreComplete();
                    dismissLoading();
                    break;
            }
        }
    };
}
