/*
 * ListView that reads three gestures from whole touch strokes in onTouchEvent. A mostly horizontal
 * swipe on a row opens or closes that row's menu, a long pull down at the top starts a refresh,
 * and a long pull up at the bottom starts a load when enabled. setAdapter wraps the caller's
 * adapter so the single open row is rebuilt with buttons from the SwipeMenuCreator. Callers must
 * call stopRefresh and stopLoadMore when their work ends, because the flags block new triggers
 * until then.
 */
package com.brareren.wiselearn.view.xxlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

/**
 * 可下拉刷新、上拉加载，条目左滑出菜单的ListView
 */
public class XXListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private XListViewListener xListViewListener;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    private String refreshTime;
    private final TextView headerView;
    /**
     * 60dp in pixels. A pull must exceed it vertically, while a swipe only needs half of it
     * horizontally; e.g. at density 2 that is 120px for a pull and 60px for a swipe.
     */
    private final int threshold;
    private float downX;
    private float downY;
    /**
     * Adapter position under the last ACTION_DOWN, with header rows subtracted; it is negative on
     * the header or on empty space, which disables swiping.
     */
    private int downPosition = INVALID_POSITION;
    /**
     * At most one row shows its menu at a time; INVALID_POSITION means none does.
     */
    private int openedPosition = INVALID_POSITION;

    public XXListView(Context context) {
        this(context, null);
    }

    public XXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setVisibility(GONE);
        // The header is a non-selectable row used for the refresh message and stays GONE except
        // while refreshing.
        addHeaderView(headerView, null, false);
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(new BaseAdapter() {
            {
                // Registered once when the wrapper is built. Any data change closes the open menu
                // and redraws, since positions may have shifted.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        openedPosition = INVALID_POSITION;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each call builds a new row and passes null as convertView to the wrapped
                // adapter. The item view takes the remaining width, and the menu buttons follow it
                // at their own widths.
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.addView(adapter.getView(position, null, row),
                        new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                if (position == openedPosition && menuCreator != null) {
                    // Passing the view type lets the creator build a different menu for each view
                    // type.
                    addMenu(row, position, adapter.getItemViewType(position));
                }
                return row;
            }
        });
    }

    private void addMenu(LinearLayout row, final int position, int viewType) {
        final SwipeMenu menu = new SwipeMenu(getContext());
        menu.setViewType(viewType);
        menuCreator.create(menu);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            View button;
            // An item with a title becomes a text button, otherwise an icon button; both get the
            // item's background and width.
            if (item.getTitle() != null) {
                TextView text = new TextView(getContext());
                text.setText(item.getTitle());
                text.setTextSize(item.getTitleSize());
                text.setTextColor(item.getTitleColor());
                text.setGravity(Gravity.CENTER);
                button = text;
            } else {
                ImageView image = new ImageView(getContext());
                image.setImageResource(item.getIcon());
                image.setScaleType(ImageView.ScaleType.CENTER);
                button = image;
            }
            button.setBackground(item.getBackground());
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is closed before the listener runs, so no row is open during the
                    // callback.
                    closeMenu();
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
    }

    private void closeMenu() {
        openedPosition = INVALID_POSITION;
        invalidateViews();
    }

    private boolean cancelTouch(MotionEvent ev) {
        // A copy turned into ACTION_CANCEL lets the base ListView end its own handling of the
        // stroke instead of treating the release as a click. The copy is then recycled, and
        // returning true marks the event as consumed.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY) - getHeaderViewsCount();
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // This branch returns before the pull checks. E.g. at density 2, dx = -80 and dy =
                // 30 opens the row's menu, and dx = +80 closes any open menu.
                if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > threshold / 2f && downPosition >= 0) {
                    // 左滑打开菜单，右滑关闭
                    openedPosition = dx < 0 ? downPosition : INVALID_POSITION;
                    invalidateViews();
                    return cancelTouch(ev);
                }
                // A false canScrollVertically(-1) means the list is at its top; the refreshing
                // flag blocks a second refresh until stopRefresh.
                if (dy > threshold && !canScrollVertically(-1) && !refreshing && xListViewListener != null) {
                    refreshing = true;
                    headerView.setText(refreshTime == null ? "正在刷新..." : "正在刷新...  " + refreshTime);
                    headerView.setVisibility(VISIBLE);
                    xListViewListener.onRefresh();
                    return cancelTouch(ev);
                }
                // A positive -dy means the finger moved up, and a false canScrollVertically(1)
                // means the bottom is reached.
                if (-dy > threshold && pullLoadEnable && !canScrollVertically(1) && !loadingMore
                        && xListViewListener != null) {
                    loadingMore = true;
                    xListViewListener.onLoadMore();
                    return cancelTouch(ev);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setXListViewListener(XListViewListener listener) {
        this.xListViewListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    public void setRefreshTime(String time) {
        this.refreshTime = time;
    }

    public void stopRefresh() {
        refreshing = false;
        headerView.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
