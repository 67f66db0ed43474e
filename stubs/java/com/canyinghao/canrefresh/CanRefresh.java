/*
 * Stand-in for CanRefresh's CanRefresh interface (library not served): the callbacks a header or
 * footer view gets from CanRefreshLayout while it is pulled, released and reset.
 */
package com.canyinghao.canrefresh;

public interface CanRefresh {

    /** Back at rest, nothing pulled. */
    void onReset();

    /** Pulled past the trigger distance: letting go now starts the refresh or load. */
    void onPrepare();

    /** Let go past the trigger distance: the refresh or load is running. */
    void onRelease();

    /** refreshComplete() / loadMoreComplete() was called. */
    void onComplete();

    /** Pull distance as a fraction of the trigger distance (1 = trigger reached). */
    void onPositionChange(float currentPercent);

    /** true when the view is used as the header, false as the footer. */
    void setIsHeaderOrFooter(boolean isHeader);
}
