/*
 * Adapts PullToRefreshView to the XRefreshViewListener interface. The base view's header and
 * footer refresh events are forwarded to onRefresh and onLoadMore(false) when a listener is set.
 * Pull-up loading starts disabled and is switched by setPullLoadEnable, and stopRefresh ends the
 * header refresh through the base view.
 */
package com.brareren.wiselearn.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;

import com.brareren.wiselearn.view.PullToRefreshView;

/**
 * 首页用的刷新布局：下拉刷新，可选上拉加载
 */
public class XRefreshView extends PullToRefreshView {
    private XRefreshViewListener listener;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pull-up loading stays off until setPullLoadEnable(true) is called.
        setEnablePullLoadMoreDataStatus(false);
        setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // The base callback carries no silence flag, so this class always reports
                // load-more as not silent.
                if (listener != null) {
                    listener.onLoadMore(false);
                }
            }
        });
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        setEnablePullLoadMoreDataStatus(enable);
    }

    public void setMoveForHorizontal(boolean moveForHorizontal) {
    }

    public void setMoveFootWhenDisablePullLoadMore(boolean moveFoot) {
    }

    public void stopRefresh() {
        onHeaderRefreshComplete();
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore(boolean isSilence);

        void onHeaderMove(double headerMovePercent, int offsetY);

        void onStateChanged(boolean isPinnedTop);
    }
}
