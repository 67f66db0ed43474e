/*
 * Vertical wrapper that turns overscroll of its inflated child into refresh or load-more.
 * onInterceptTouchEvent takes over a move once the child cannot scroll further in the drag
 * direction. onTouchEvent then tracks the distance from the down point, and a release beyond a 60
 * dp threshold shows the header or footer label and calls the matching listener. The header and
 * footer stay visible until onHeaderRefreshComplete, onFooterRefreshComplete or onRefreshComplete
 * hides them. state records the pull direction and returns to idle after each release or cancel.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的布局：包住一个内容控件，内容到顶继续下拉即刷新，到底继续上拉即加载更多
 */
public class PullToRefreshView extends LinearLayout {
    /**
     * Pull direction of the gesture in progress; only startPull moves it away from idle.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;

    private final TextView headerView;
    private final TextView footerView;
    /**
     * 60 dp in pixels, e.g. 120 px at density 2.0. A release must travel this far, and half of it
     * fires onPullHalf.
     */
    private final int threshold;
    private float downY;
    private int state = STATE_IDLE;
    /**
     * Makes onPullHalf fire at most once per gesture; reset on the intercepted ACTION_DOWN.
     */
    private boolean halfReported;
    private boolean enablePullToRefresh = true;
    private boolean enablePullLoadMore = true;
    private OnHeaderRefreshListener onHeaderRefreshListener;
    private OnFooterRefreshListener onFooterRefreshListener;
    private OnPullHalfListener onPullHalfListener;
    private OnPullListener onPullListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setText("下拉刷新");
        headerView.setVisibility(GONE);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setText("加载更多");
        footerView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation so the first XML child sits at index 1 between header and footer,
        // which content relies on.
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private View content() {
        // With only the header and footer present there is no content, and pulls are then allowed
        // in both directions.
        return getChildCount() > 2 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                halfReported = false;
                // The down is never intercepted, so the child keeps receiving taps. downY is
                // recorded here because onTouchEvent may never see this down.
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A downward drag is taken only when the content is already at its top
                // (canScrollVertically(-1) false); the upward case mirrors this for the bottom.
                if (dy > 0 && enablePullToRefresh && (content == null || !content.canScrollVertically(-1))) {
                    startPull(STATE_PULL_DOWN);
                    return true;
                }
                if (dy < 0 && enablePullLoadMore && (content == null || !content.canScrollVertically(1))) {
                    startPull(STATE_PULL_UP);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startPull(int pullState) {
        // Ignored while a pull is already in progress, so onPullStart fires once per pull.
        if (state == STATE_IDLE) {
            state = pullState;
            if (onPullListener != null) {
                onPullListener.onPullStart();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Computed before the switch, so for ACTION_DOWN it uses the previous downY; that case
        // then resets it.
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_IDLE) {
                    // Reached when no child claimed the gesture and events arrive here directly.
                    // The direction comes from the sign of the first move, and a dy of 0 counts as
                    // a pull up.
                    startPull(dy > 0 ? STATE_PULL_DOWN : STATE_PULL_UP);
                }
                // E.g. with a 120 px threshold, the first move beyond 60 px in either direction
                // reports half-way.
                if (!halfReported && Math.abs(dy) > threshold / 2f) {
                    halfReported = true;
                    if (onPullHalfListener != null) {
                        onPullHalfListener.onPullHalf();
                    }
                }
                if (onPullListener != null) {
                    onPullListener.onPull();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Refresh needs both the recorded direction and the distance. With a 120 px
                // threshold, a pull down released at dy 130 refreshes and one released at 100
                // cancels. enablePullToRefresh is checked again at release.
                if (state == STATE_PULL_DOWN && dy >= threshold && enablePullToRefresh) {
                    headerView.setText("正在刷新...");
                    headerView.setVisibility(VISIBLE);
                    // state returns to idle before the listener runs, while the header keeps
                    // showing until a complete call hides it.
                    endPull();
                    if (onHeaderRefreshListener != null) {
                        onHeaderRefreshListener.onHeaderRefresh(this);
                    }
                } else if (state == STATE_PULL_UP && -dy >= threshold && enablePullLoadMore) {
                    footerView.setText("正在加载...");
                    footerView.setVisibility(VISIBLE);
                    endPull();
                    if (onFooterRefreshListener != null) {
                        onFooterRefreshListener.onFooterRefresh(this);
                    }
                } else {
                    // Any other release, including a drag back past the down point, cancels
                    // without refresh or load-more.
                    cancelPull();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancelPull();
                return true;
            default:
                return true;
        }
    }

    private void endPull() {
        state = STATE_IDLE;
        if (onPullListener != null) {
            onPullListener.onPullEnd();
        }
    }

    private void cancelPull() {
        state = STATE_IDLE;
        if (onPullListener != null) {
            onPullListener.onPullCancel();
        }
    }

    public void onHeaderRefreshComplete() {
        headerView.setVisibility(GONE);
    }

    public void onFooterRefreshComplete() {
        footerView.setVisibility(GONE);
    }

    public void onRefreshComplete() {
        onHeaderRefreshComplete();
        onFooterRefreshComplete();
    }

    /**
     * Disabling also stops new downward pulls from being intercepted.
     */
    public void setEnablePullTorefresh(boolean enable) {
        enablePullToRefresh = enable;
    }

    public void setEnablePullLoadMoreDataStatus(boolean enable) {
        enablePullLoadMore = enable;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        onHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        onFooterRefreshListener = listener;
    }

    public void setOnPullHalfListener(OnPullHalfListener listener) {
        onPullHalfListener = listener;
    }

    public void setOnPullListener(OnPullListener listener) {
        onPullListener = listener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    public interface OnPullHalfListener {
        default void onPullHalf() {
        }
    }

    public interface OnPullListener {
        default void onPullStart() {
        }

        default void onPull() {
        }

        default void onPullEnd() {
        }

        default void onPullCancel() {
        }
    }
}
