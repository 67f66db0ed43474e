/*
 * ViewPager that, when its height is not fixed, sizes itself to the tallest child page it
 * currently holds.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随当前页内容变化的ViewPager
 */
public class AutoHeightViewpager extends ViewPager {
    public AutoHeightViewpager(Context context) {
        super(context);
    }

    public AutoHeightViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an EXACTLY spec the given height wins. Otherwise every attached child is measured
        // with unbounded height, and the largest (e.g. pages of 200 and 350 px give 350) becomes
        // an exact spec for the normal ViewPager measure.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
