/*
 * Vertical layout built from two attribute-given layouts: an item row on top and a menu below it,
 * wrapped in a FrameLayout container. The container starts GONE, and open and collapse toggle it
 * together with the opened flag. hide and hideImmediately both just collapse, with no animation.
 * The getters hand out the inflated views so callers can bind data and listeners.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brareren.wiselearn.R;

/**
 * 可展开的条目：上面是条目布局，点开后在下面显示菜单布局
 */
public class CustomExpandableLayout extends LinearLayout {
    private final View itemLayoutView;
    private final FrameLayout menuContainerLayout;
    private final View menuLayoutView;
    private boolean opened;

    public CustomExpandableLayout(Context context) {
        this(context, null);
    }

    public CustomExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Both attributes are optional. A missing id reads as 0 and an empty FrameLayout takes its
        // place, so the getters never return null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomExpandableLayout);
        int itemLayout = a.getResourceId(R.styleable.CustomExpandableLayout_el_itemLayout, 0);
        int menuLayout = a.getResourceId(R.styleable.CustomExpandableLayout_el_menuLayout, 0);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against this with attachToRoot false so its own layout params are kept, then
        // added explicitly.
        itemLayoutView = itemLayout != 0 ? inflater.inflate(itemLayout, this, false) : new FrameLayout(context);
        addView(itemLayoutView);
        menuContainerLayout = new FrameLayout(context);
        menuLayoutView = menuLayout != 0 ? inflater.inflate(menuLayout, menuContainerLayout, false) : new FrameLayout(context);
        menuContainerLayout.addView(menuLayoutView);
        // Starts closed, which matches opened being false.
        menuContainerLayout.setVisibility(GONE);
        addView(menuContainerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getItemLayoutView() {
        return itemLayoutView;
    }

    public View getMenuLayoutView() {
        return menuLayoutView;
    }

    public FrameLayout getMenuContainerLayout() {
        return menuContainerLayout;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        opened = true;
        menuContainerLayout.setVisibility(VISIBLE);
    }

    public void collapse() {
        opened = false;
        menuContainerLayout.setVisibility(GONE);
    }

    public void hide() {
        collapse();
    }

    public void hideImmediately() {
        collapse();
    }
}
