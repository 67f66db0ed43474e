/*
 * Cycles a list of items through a ViewFlipper that alternates two copies of one row layout every
 * two seconds, each row holding only an image. The image background is one of two drawables,
 * chosen by whether the item's type is 1. setData styles the two children from items 0 and 1 and
 * starts flipping; each showNext advances index and restyles the hidden child from the next item
 * before the swap. A click on the flipper passes index and the whole list to the listener.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.brareren.wiselearn.bean.NewSchoolmationBean;

import java.util.List;

/**
 * @desc 定义两个条目视图实现交替轮播
 */

public class NewAdsAutoScrollView3 extends ViewFlipper {

    public List<NewSchoolmationBean.DataBean> items;

    public ViewHolder firstHolder;
    public ViewHolder secondHolder;
    public Context context;
    public int index = 0;//记录下标，用来按顺序展示信息

    public NewAdsAutoScrollView3(Context context) {
        this(context, null);
    }

    public NewAdsAutoScrollView3(Context context, AttributeSet attrs) {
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
        View FirstRecycler = LayoutInflater.from(context).inflate(2131493242, null);
        View SecondRecycler = LayoutInflater.from(context).inflate(2131493242, null);
        firstHolder = new ViewHolder(FirstRecycler);
        secondHolder = new ViewHolder(SecondRecycler);
        addView(FirstRecycler);
        addView(SecondRecycler);
    }

    public void setData(final List<NewSchoolmationBean.DataBean> items) {
        this.items = items;
        // With fewer than two items the list is stored, but the children keep their backgrounds
        // and flipping is not started.
        if (items != null && items.size() >= 2) {
            if (items.get(0).getType()==1){
                firstHolder.picType.setBackgroundResource(2131231490);
            }else {
                firstHolder.picType.setBackgroundResource(2131231527);
            }
            if (items.get(1).getType()==1){
                secondHolder.picType.setBackgroundResource(2131231490);
            }else {
                secondHolder.picType.setBackgroundResource(2131231527);
            }
            //如果没有翻转，就开始自动翻转
            if (!isFlipping()) {
                startFlipping();
            }
        }

    }

    public void setOnItemClickListener(NewSchoolPicAdsItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While setData has run only once, before any flip, the listener can find the
                // shown item as items.get(index % items.size()).
                itemClickListener.onItemClick(index, items);
            }
        });
    }

    @Override
    public void showNext() {
        if (items != null && items.size() != 0) {
            // Keeps index bounded without changing the order: with 3 items, index 4 resets to 1
            // and becomes 2, which picks item 2 just as 5 would have.
            if (index>items.size()){
                index = 1;
            }
            index++;
            int a = index % items.size();
            NewSchoolmationBean.DataBean currentItem = items.get(a);
            // With two children, a nonzero displayed child is the second, so the first child,
            // about to be shown, gets the item; otherwise the second child does.
            if (getDisplayedChild() != 0) {
                if (items.get(a).getType()==1){
                    firstHolder.picType.setBackgroundResource(2131231490);
                }else {
                    firstHolder.picType.setBackgroundResource(2131231527);
                }
            } else {
                if (items.get(a).getType()==1){
                    secondHolder.picType.setBackgroundResource(2131231490);
                }else {
                    secondHolder.picType.setBackgroundResource(2131231527);
                }
            }
        }
        // Called with or without items, so an empty list still swaps the children as they are.
        super.showNext();
    }


    public static class ViewHolder {
        public ImageView picType;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);//绑定控件
        }
    }


    public NewSchoolPicAdsItemClickListener itemClickListener;

    public interface NewSchoolPicAdsItemClickListener {
        /*
         * 获得点击item的点击事件
         * */
        void onItemClick(int index, List<NewSchoolmationBean.DataBean> items);
    }
}
