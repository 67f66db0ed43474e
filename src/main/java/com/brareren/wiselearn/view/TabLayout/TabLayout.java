/*
 * Extends the Material TabLayout with two settings that are applied as each tab is added: a custom
 * layout id and a minimum tab width. Both are stored by setters and read in addTab, so they only
 * affect tabs added after the setter is called. The other two methods map directly onto the base
 * indicator-width and tab-mode options.
 */
package com.brareren.wiselearn.view.TabLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

/**
 * 在设计库TabLayout上加了：指示器按文字宽度、自定义tab布局、tab最小宽度
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    private int myCustomViewId;
    /**
     * -1 means no minimum is applied; any value of 0 or more is set on each new tab view.
     */
    private int requestedTabMinWidth = -1;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 指示器宽度是否跟随文字
     */
    public void setIndicatorAutoFitText(boolean autoFitText) {
        setTabIndicatorFullWidth(!autoFitText);
    }

    /**
     * tab宽度是否跟随文字（可横向滚动）
     */
    public void setTabFitText(boolean fitText) {
        setTabMode(fitText ? MODE_SCROLLABLE : MODE_FIXED);
    }

    /**
     * 自定义的tab布局，其中id为android:id/text1的TextView显示标题
     */
    public void setMyCustomViewId(int layoutId) {
        myCustomViewId = layoutId;
    }

    public void setRequestedTabMinWidth(int minWidth) {
        requestedTabMinWidth = minWidth;
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        if (myCustomViewId != 0 && tab.getCustomView() == null) {
            tab.setCustomView(myCustomViewId);
        }
        if (requestedTabMinWidth >= 0) {
            tab.view.setMinimumWidth(requestedTabMinWidth);
        }
        super.addTab(tab, position, setSelected);
    }
}
