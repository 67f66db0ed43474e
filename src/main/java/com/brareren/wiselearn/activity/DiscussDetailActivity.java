/*
 * Shows the replies under one comment, fetched page by page into a list that a pull refresh resets
 * to page 1 and a load-more extends. Sending posts either to the comment or to the reply last
 * tapped, which is held in replyTo, and a success clears the input, resets replyTo and reloads
 * page 1. The emoji panel and the soft keyboard take turns below the input: showing the panel
 * hides the keyboard, and tapping the field hides the panel. Posting and liking are offered only
 * when the course was bought.
 */
package com.brareren.wiselearn.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.DiscussDetailListAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.DiscussReplyBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TopBar;
import com.canyinghao.canrefresh.CanRefreshLayout;

import app.config.EmotionPanel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The discussion under one video comment: its replies, paged, with pull to refresh and load more.
 * A bought course may reply to the comment, or to a reply by tapping it, and like replies.
 * Started from the comment rows of VideoDetailActivity with Bundle "id" (the comment) and
 * "isPurchased".
 */
public class DiscussDetailActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {

    public RelativeLayout rootView;
    public ListView lvNormalDiscuss;
    public CanRefreshLayout refreshLayout;
    public EditText etDiscuss;
    public TopBar topbar;
    public TextView tvSendComment;
    public IconTextView iconFace;
    public ViewPager faceViewpager;
    public LinearLayout faceDotsContainer;
    public LinearLayout llFaceContainer;
    public LinearLayout layoutInput;

    /**
     * Read as a string and parsed to an int for each request.
     */
    public String commentId;
    /**
     * Set once from the Bundle; initView uses it to decide input visibility and liking.
     */
    public boolean isPurchased;
    public List<DiscussReplyBean.DataBean> replyList = new ArrayList<>();
    public DiscussDetailListAdapter adapter;
    /**
     * The reply being answered; null means the answer goes to the comment itself.
     */
    public DiscussReplyBean.DataBean replyTo;
    /**
     * The last page requested; raised before a load-more request and stepped back when that page
     * fails or comes back empty.
     */
    public int page = 1;
    public int pageSize = 20;
    public InputMethodManager inputMethodManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discuss_detail;
    }

    @Override
    public void readIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commentId = bundle.getString("id");
            // Defaults to false, which hides the input and disables likes.
            isPurchased = bundle.getBoolean("isPurchased", false);
        }
    }

    @Override
    public void initView() {
        topbar.setTitle("评论详情");
        adapter = new DiscussDetailListAdapter(context, replyList);
        adapter.setCanLike(isPurchased);
        lvNormalDiscuss.setAdapter(adapter);
        // Only a bought course may reply, as on the video page.
        layoutInput.setVisibility(isPurchased ? View.VISIBLE : View.GONE);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        new EmotionPanel(etDiscuss, context, faceViewpager, faceDotsContainer);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setListener(new DiscussDetailListAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(int position) {
                // This reply is the target until a send succeeds; a later tap on another reply
                // replaces it.
                replyTo = replyList.get(position);
                etDiscuss.setHint("回复 " + replyTo.getNick());
                // The field is focused first, since showSoftInput works on the focused view.
                etDiscuss.requestFocus();
                inputMethodManager.showSoftInput(etDiscuss, 0);
            }
        });
        iconFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llFaceContainer.getVisibility() == View.VISIBLE) {
                    llFaceContainer.setVisibility(View.GONE);
                } else {
                    // The keyboard is closed before the panel is shown, so only one of them is
                    // open.
                    inputMethodManager.hideSoftInputFromWindow(etDiscuss.getWindowToken(), 0);
                    llFaceContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        etDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field closes the panel so that only the keyboard is shown.
                llFaceContainer.setVisibility(View.GONE);
            }
        });
        faceViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // One dot per page is assumed: the dot at the page's index is selected and every
                // other dot is cleared.
                for (int i = 0; i < faceDotsContainer.getChildCount(); i++) {
                    faceDotsContainer.getChildAt(i).setSelected(i == position);
                }
            }
        });
        tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent untrimmed; only the check below ignores surrounding spaces.
                String content = etDiscuss.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    Toast.makeText(context, "评论不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled until the request ends so a double tap cannot post twice.
                tvSendComment.setEnabled(false);
                submitReply(content);
            }
        });
    }

    @Override
    public void loadData() {
        // The blocking dialog is only for the first load; refresh and load-more use the layout's
        // own indicators.
        showLoading("正在加载...");
        loadReplies();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadReplies();
    }

    @Override
    public void onLoadMore() {
        // Example: after page 2, load more asks for page 3; if that comes back empty or fails,
        // page returns to 2, so the next attempt asks for 3 again.
        page++;
        loadReplies();
    }

    /**
     * GET video/get_reply for the current page. Page 1 replaces the list; later pages append, and
     * an empty later page steps the page back.
     */
    public void loadReplies() {
        apiService.getDiscussReplyData(Integer.parseInt(commentId), page, pageSize)
                .enqueue(new HttpCallback<BaseResponse<DiscussReplyBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<DiscussReplyBean>> call, BaseResponse<DiscussReplyBean> response) {
                        hideLoading();
                        // Both indicators are stopped because the same callback serves refresh and
                        // load-more.
                        refreshLayout.refreshComplete();
                        refreshLayout.loadMoreComplete();
                        // The list is cleared only when the response arrives, so a failed refresh
                        // keeps the old replies.
                        if (page == 1) {
                            replyList.clear();
                        }
                        // A missing response body counts as an empty page.
                        List<DiscussReplyBean.DataBean> data = response.getData() == null ? null : response.getData().getData();
                        if (data != null && data.size() > 0) {
                            replyList.addAll(data);
                        } else if (page > 1) {
                            page--;
                            Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        refreshLayout.refreshComplete();
                        refreshLayout.loadMoreComplete();
                        // A failed first page leaves page at 1 and the list untouched.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * POST video/add_comment_reply to answer the comment, or video/add_reply to answer the tapped
     * reply; then the first page is loaded again.
     */
    public void submitReply(String content) {
        Call<BaseResponse<DiscussReplyBean.DataBean>> call;
        if (replyTo == null) {
            // The comment id and the tapped reply's id are both strings, parsed here.
            call = apiService.replyParentComment(Integer.parseInt(commentId), content);
        } else {
            call = apiService.replyParentSubComment(Integer.parseInt(replyTo.getId()), content);
        }
        call.enqueue(new HttpCallback<BaseResponse<DiscussReplyBean.DataBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<DiscussReplyBean.DataBean>> call, BaseResponse<DiscussReplyBean.DataBean> response) {
                tvSendComment.setEnabled(true);
                // A successful send resets the input to answer the comment again, closes the panel
                // and keyboard, then reloads page 1 so the new reply appears in the replaced list.
                etDiscuss.setText("");
                etDiscuss.setHint("写下你的回复");
                replyTo = null;
                llFaceContainer.setVisibility(View.GONE);
                inputMethodManager.hideSoftInputFromWindow(etDiscuss.getWindowToken(), 0);
                page = 1;
                loadReplies();
            }

            @Override
            public void onError(int code, String message) {
                // Re-enabled here as well, or a failed send would leave the button off.
                tvSendComment.setEnabled(true);
                // The text and replyTo are kept so the same reply can be sent again.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
