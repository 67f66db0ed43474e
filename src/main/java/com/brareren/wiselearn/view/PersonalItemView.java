/*
 * Builds a row from an inflated layout holding an icon, a title and a description, filled from
 * three custom XML attributes read at construction; an item given no icon resource has its icon
 * hidden. The setters change the same views afterwards, and getDescrible reads the description
 * text back.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brareren.wiselearn.R;

/**
 * @desc 自定义个人自定义属性条目
 */

public class PersonalItemView extends RelativeLayout {
    //自定义属性值
    public String describeText;
    public int iconResId;
    public String titleText;

    public ImageView iconView;
    public TextView titleView;
    public TextView describeView;

    public PersonalItemView(Context context) {
        this(context, null);
    }

    public PersonalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, with attrs possibly null and defStyleAttr 0.
     */
    public PersonalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载视图
        LayoutInflater.from(context).inflate(2131493256,
                this, true);
        //初始化控件
        iconView = (ImageView) findViewById(R.id.iconView);
        // These lookups work because the layout was attached to this view when it was inflated.
        titleView = (TextView) findViewById(R.id.titleView);
        ImageView arrowIcon = (ImageView) findViewById(R.id.arrowIcon);
        describeView = (TextView) findViewById(R.id.describeView);
        //初始化自定义属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PersonalItemView, defStyleAttr, 0);
        // getIndexCount covers only attributes actually given, so unset ones leave the fields null
        // or 0; the case numbers are positions in R.styleable.PersonalItemView.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0:
                    describeText = typedArray.getString(index);
                    break;
                case 1:
                    iconResId = typedArray.getResourceId(index, 0);
                    break;
                case 2:
                    titleText = typedArray.getString(index);
                    break;
            }

        }
        // The TypedArray must not be read after recycle, so every value has already been copied
        // into fields.
        typedArray.recycle();

        //赋值
        if (iconResId != 0) {
            setIvIcon(iconResId);
        } else {
            // A missing icon attribute leaves iconResId at 0, which hides the icon view.
            iconView.setVisibility(GONE);
        }
        setTvItemTitle(titleText);
        if (describeText != null) {
            describeView.setText(describeText);
        }
    }

    //获取描述控件中显示的文本
    public String getDescrible() {
        return describeView.getText().toString();
    }

    //设置图标
    public void setIvIcon(int resId) {
        iconView.setImageResource(resId);
    }

    //设置描述
    public void setTvDescribe(String text) {
        describeView.setText(text);
    }

    //设置标题文字内容
    public void setTvItemTitle(String text) {
        titleView.setText(text);
    }

}
