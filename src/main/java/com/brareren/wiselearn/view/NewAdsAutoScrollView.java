/*
 * Cycles through a list of items one at a time in a ViewFlipper that alternates between two copies
 * of the same row layout, each held by a ViewHolder with a label and a title. setData writes items
 * 0 and 1 into the two children and starts a two-second auto flip when there are at least two
 * items. Each showNext then advances index, writes the next item into the hidden child and records
 * it in currentItem. A click on the whole view hands currentItem to the listener together with
 * index.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.brareren.wiselearn.bean.InfomationBean;

import java.util.List;

/**
 * @desc 定义两个条目视图实现交替轮播
 */

public class NewAdsAutoScrollView extends ViewFlipper {

    public List<InfomationBean.DataBeanX.DataBean> items;

    public ViewHolder firstHolder;
    public ViewHolder secondHolder;
    public Context context;
    public int index = 0;//记录下标，用来按顺序展示信息

    public NewAdsAutoScrollView(Context context) {
        this(context, null);
    }

    public NewAdsAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        configureFlipper();
    }

    /**
     * 配置ViewFlipper
     */
    public final void configureFlipper() {
        setInAnimation(getContext(), com.brareren.wiselearn.R.anim.auto_scroll_in);
        setOutAnimation(getContext(), com.brareren.wiselearn.R.anim.auto_scroll_out);
        setFlipInterval(2 * 1000);
        initViews();
    }

    /**
     * 两个条目视图交替显示
     */

    public final void initViews() {
        View FirstRecycler = LayoutInflater.from(context).inflate(2131493244, null);
        View SecondRecycler = LayoutInflater.from(context).inflate(2131493244, null);
        firstHolder = new ViewHolder(FirstRecycler);
        secondHolder = new ViewHolder(SecondRecycler);
        addView(FirstRecycler);
        addView(SecondRecycler);
    }

    public void setData(final List<InfomationBean.DataBeanX.DataBean> items) {
        this.items = items;
        // With fewer than two items the list is still stored, but nothing is written and flipping
        // is not started; index is not reset, so a new list continues from the old count.
        if (items != null && items.size() >= 2) {
            firstHolder.iconType.setText(items.get(0).getLabel());
            firstHolder.tvTitle.setText(items.get(0).getTitle());
            secondHolder.iconType.setText(items.get(1).getLabel());
            secondHolder.tvTitle.setText(items.get(1).getTitle());
            currentItem = items.get(0);

            if (!isFlipping()) {
                startFlipping();
            }
        }

    }

    /**
     * This is null until setData shows items, and then holds the item currently shown.
     */
    public InfomationBean.DataBeanX.DataBean currentItem;

    public void setOnItemClickListener(NewAdsItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
        // Replaces any click listener on the flipper itself; each click reads index and
        // currentItem as they are at click time.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the raw flip count, and currentItem is the item currently shown.
                itemClickListener.onItemClick(index, currentItem);
            }
        });
    }

    @Override
    public void showNext() {
        if (items == null || items.size() == 0) {
            super.showNext();
        } else {
            // Trace with 3 items: flips give index 1, 2, 3, 4 and items 1, 2, 0, 1, so after
            // setData's item 0 the display runs 0, 1, 2, 0, 1; the first flip rewrites item 1 into
            // the second child, which setData already filled.
            index++;
            int a = index % items.size();
            currentItem = items.get(a);
            // Each flip writes into the child that is about to be shown, so the two children
            // alternate whatever the number of items.
            if (getDisplayedChild() != 0) {
                firstHolder.iconType.setText(items.get(a).getLabel());
                firstHolder.tvTitle.setText(items.get(a).getTitle());
            } else {
                secondHolder.iconType.setText(items.get(a).getLabel());
                secondHolder.tvTitle.setText(items.get(a).getTitle());
            }
            super.showNext();
        }
    }


    public static class ViewHolder {
        public TextView iconType;
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            // ButterKnife fills iconType and tvTitle through the matching ViewBinding class, which
            // throws if the layout lacks either.
            ButterKnife.bind(this, itemView);//绑定控件
        }
    }


    public NewAdsItemClickListener itemClickListener;

    public interface NewAdsItemClickListener {
        /*
         * 获得点击item的点击事件
         * */
        void onItemClick(int index, InfomationBean.DataBeanX.DataBean items);
    }
}
