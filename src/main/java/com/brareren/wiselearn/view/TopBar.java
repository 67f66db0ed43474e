/*
 * Builds a 48dp-high title bar in code from three TextViews placed left, centered and right in a
 * RelativeLayout, then applies the title and right text from XML attributes. The left view
 * finishes the hosting Activity until setLeftOnClickListener replaces that listener. The right
 * view stays hidden until setRightText gives it text. The getters expose the views for further
 * styling.
 */
package com.brareren.wiselearn.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brareren.wiselearn.R;

/**
 * 标题栏：左边返回，中间标题，右边操作
 */
public class TopBar extends RelativeLayout {
    private final TextView tv_left;
    private final TextView tv_title;
    private final TextView tv_right;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        // Side padding is a quarter of the bar height; e.g. at density 2 the height is 96px and
        // the padding is 24px.
        int padding = height / 4;
        tv_left = new TextView(context);
        tv_left.setText("返回");
        tv_left.setGravity(Gravity.CENTER_VERTICAL);
        tv_left.setPadding(padding, 0, padding, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(tv_left, leftParams);

        tv_title = new TextView(context);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // The title is centered against the whole bar, not between the side views, because its
        // rules do not refer to them.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tv_title, titleParams);

        tv_right = new TextView(context);
        tv_right.setGravity(Gravity.CENTER_VERTICAL);
        tv_right.setPadding(padding, 0, padding, 0);
        // GONE until setRightText, so an unset right action takes no space and gets no clicks.
        tv_right.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(tv_right, rightParams);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
            setTitle(a.getString(R.styleable.TopBar_topbar_title));
            String right = a.getString(R.styleable.TopBar_topbar_right_text);
            // Only a present attribute reveals the right view; calling setRightText with null
            // would show an empty view.
            if (right != null) {
                setRightText(right);
            }
            // The TypedArray must be recycled after the last read from it.
            a.recycle();
        }
        // 默认返回键关闭当前页面
        tv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished; in any other context the default click
                // does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setRightText(String text) {
        tv_right.setText(text);
        tv_right.setVisibility(VISIBLE);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        tv_left.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        tv_right.setOnClickListener(listener);
    }

    public TextView getTv_left() {
        return tv_left;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_right() {
        return tv_right;
    }
}
