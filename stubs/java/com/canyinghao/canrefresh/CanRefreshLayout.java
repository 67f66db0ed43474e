/*
 * Stand-in for CanRefresh's CanRefreshLayout (library not served): a layout holding a header, a
 * content view and a footer. Dragging the content down past the header's height calls
 * OnRefreshListener.onRefresh(); dragging it up past the footer's height calls
 * OnLoadMoreListener.onLoadMore(). The header and footer stay out until refreshComplete() /
 * loadMoreComplete(). Header and footer are the children implementing CanRefresh placed before
 * and after the content (the first other child); their ids do not matter.
 */
package com.canyinghao.canrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class CanRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /** The content follows the finger at half its speed. */
    private static final float DRAG_RATE = 0.5f;
    /** Trigger distance when the header or footer has no height of its own. */
    private static final int DEFAULT_TRIGGER_DP = 60;

    private View headerView;
    private View contentView;
    private View footerView;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    private int state = STATE_IDLE;
    /** Content offset in px: above 0 the header shows, below 0 the footer shows. */
    private int offset;
    private boolean prepared;

    private final int touchSlop;
    private final int defaultTrigger;
    private float downY;
    private boolean dragging;
    private boolean pullDown;

    public CanRefreshLayout(Context context) {
        this(context, null);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (DEFAULT_TRIGGER_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /** Colours the area the header and footer are pulled into. */
    public void setRefreshBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** Ends a running refresh: the header gets onComplete() and the content slides back. */
    public void refreshComplete() {
        if (state == STATE_REFRESHING) {
            if (headerView != null) {
                ((CanRefresh) headerView).onComplete();
            }
            reset();
        }
    }

    /** Ends a running load: the footer gets onComplete() and the content slides back. */
    public void loadMoreComplete() {
        if (state == STATE_LOADING) {
            if (footerView != null) {
                ((CanRefresh) footerView).onComplete();
            }
            reset();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        findChildren();
    }

    private void findChildren() {
        headerView = null;
        contentView = null;
        footerView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CanRefresh) {
                if (contentView == null && headerView == null) {
                    headerView = child;
                    ((CanRefresh) child).setIsHeaderOrFooter(true);
                } else if (contentView != null && footerView == null) {
                    footerView = child;
                    ((CanRefresh) child).setIsHeaderOrFooter(false);
                }
            } else if (contentView == null) {
                contentView = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        if (contentView != null) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            contentWidth = contentView.getMeasuredWidth();
            contentHeight = contentView.getMeasuredHeight();
        }
        int width = resolveSize(Math.max(contentWidth + horizontalPadding, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + verticalPadding, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerWidth = Math.max(0, width - horizontalPadding);
        int innerHeight = Math.max(0, height - verticalPadding);
        if (contentView != null) {
            contentView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        measureEdge(headerView, innerWidth, innerHeight);
        measureEdge(footerView, innerWidth, innerHeight);
    }

    private void measureEdge(View edge, int innerWidth, int innerHeight) {
        if (edge == null) {
            return;
        }
        LayoutParams lp = edge.getLayoutParams();
        int heightSpec = lp != null && lp.height >= 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
        edge.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (contentView != null) {
            contentView.layout(left, top + offset, right, bottom + offset);
        }
        if (headerView != null) {
            headerView.layout(left, top + offset - headerView.getMeasuredHeight(), right, top + offset);
        }
        if (footerView != null) {
            footerView.layout(left, bottom + offset, right, bottom + offset + footerView.getMeasuredHeight());
        }
    }

    private int headerTrigger() {
        return headerView != null && headerView.getMeasuredHeight() > 0 ? headerView.getMeasuredHeight() : defaultTrigger;
    }

    private int footerTrigger() {
        return footerView != null && footerView.getMeasuredHeight() > 0 ? footerView.getMeasuredHeight() : defaultTrigger;
    }

    private boolean canStartDrag(float dy) {
        if (contentView == null || state != STATE_IDLE || !isEnabled()) {
            return false;
        }
        if (dy > touchSlop) {
            return onRefreshListener != null && !contentView.canScrollVertically(-1);
        }
        if (dy < -touchSlop) {
            return onLoadMoreListener != null && !contentView.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    if (canStartDrag(dy)) {
                        dragging = true;
                        pullDown = dy > 0;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging) {
                    if (!canStartDrag(dy)) {
                        return true;
                    }
                    dragging = true;
                    pullDown = dy > 0;
                }
                int pulled = (int) (dy * DRAG_RATE);
                moveTo(pullDown ? Math.max(0, pulled) : Math.min(0, pulled));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Moves content, header and footer to the given offset and reports the pull. */
    private void moveTo(int newOffset) {
        int delta = newOffset - offset;
        if (delta != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetTopAndBottom(delta);
            }
            offset = newOffset;
            invalidate();
        }
        if (state != STATE_IDLE) {
            return;
        }
        View edge = offset > 0 ? headerView : offset < 0 ? footerView : null;
        int trigger = offset > 0 ? headerTrigger() : footerTrigger();
        if (edge != null) {
            ((CanRefresh) edge).onPositionChange(Math.abs(offset) / (float) trigger);
            if (!prepared && Math.abs(offset) >= trigger) {
                prepared = true;
                ((CanRefresh) edge).onPrepare();
            }
        }
        if (Math.abs(offset) < trigger) {
            prepared = false;
        }
    }

    /** Finger lifted: starts the refresh or load when pulled far enough, otherwise slides back. */
    private void release() {
        if (offset > 0 && offset >= headerTrigger()) {
            moveTo(headerTrigger());
            state = STATE_REFRESHING;
            if (headerView != null) {
                ((CanRefresh) headerView).onRelease();
            }
            onRefreshListener.onRefresh();
        } else if (offset < 0 && -offset >= footerTrigger()) {
            moveTo(-footerTrigger());
            state = STATE_LOADING;
            if (footerView != null) {
                ((CanRefresh) footerView).onRelease();
            }
            onLoadMoreListener.onLoadMore();
        } else {
            reset();
        }
    }

    private void reset() {
        state = STATE_IDLE;
        prepared = false;
        moveTo(0);
        if (headerView != null) {
            ((CanRefresh) headerView).onReset();
        }
        if (footerView != null) {
            ((CanRefresh) footerView).onReset();
        }
    }
}
