/*
 * Cycles a list of items through a ViewFlipper that alternates two copies of one row layout,
 * switching every two seconds. Each item is drawn in one of two styles by its type: type 1 gets a
 * gray title with iconType, tvSi, t1, t2 and t3 hidden, any other type a blue title with all of
 * them shown, and iconType shows the item's subject. setData fills the two children with items 0
 * and 1 and starts flipping; each showNext advances index and restyles the hidden child with the
 * next item before the swap. A click on the flipper passes index and the whole list to the
 * listener.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.brareren.wiselearn.bean.NewSchoolmationBean;

import java.util.List;

/**
 * @desc 定义两个条目视图实现交替轮播
 */

public class NewAdsAutoScrollView2 extends ViewFlipper {

    /**
     * Null until setData; showNext restyles children only when this is non-empty.
     */
    public List<NewSchoolmationBean.DataBean> items;

    public ViewHolder firstHolder;
    public ViewHolder secondHolder;
    public Context context;
    public int index = 0;//记录下标，用来按顺序展示信息

    public NewAdsAutoScrollView2(Context context) {
        this(context, null);
    }

    public NewAdsAutoScrollView2(Context context, AttributeSet attrs) {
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
        View FirstRecycler = LayoutInflater.from(context).inflate(2131493241, null);
        View SecondRecycler = LayoutInflater.from(context).inflate(2131493241, null);
        firstHolder = new ViewHolder(FirstRecycler);
        secondHolder = new ViewHolder(SecondRecycler);
        addView(FirstRecycler);
        addView(SecondRecycler);
    }

    public void setData(final List<NewSchoolmationBean.DataBean> items) {
        this.items = items;
        // With fewer than two items the list is stored, the children are left as they were and
        // flipping is not started; index is kept across calls.
        if (items != null && items.size() >= 2) {
            // Both branches set the title color and every optional view, because the two children
            // are reused for many items and would otherwise keep the previous item's style.
            if (items.get(0).getType()==1){
                firstHolder.tvTitle.setTextColor(Color.parseColor("#666666"));
                firstHolder.iconType.setVisibility(View.GONE);
                firstHolder.tvSi.setVisibility(View.GONE);
                firstHolder.t1.setVisibility(View.GONE);
                firstHolder.t2.setVisibility(View.GONE);
                firstHolder.t3.setVisibility(View.GONE);
            }else {
                firstHolder.tvTitle.setTextColor(Color.parseColor("#0053FF"));
                firstHolder.iconType.setVisibility(View.VISIBLE);
                firstHolder.tvSi.setVisibility(View.VISIBLE);
                firstHolder.t1.setVisibility(View.VISIBLE);
                firstHolder.t2.setVisibility(View.VISIBLE);
                firstHolder.t3.setVisibility(View.VISIBLE);
            }
            firstHolder.iconType.setText(items.get(0).getSubject());
            firstHolder.tvTitle.setText(items.get(0).getTitle());

            if (items.get(1).getType()==1){
                secondHolder.tvTitle.setTextColor(Color.parseColor("#666666"));
                secondHolder.iconType.setVisibility(View.GONE);
                secondHolder.tvSi.setVisibility(View.GONE);
                secondHolder.t1.setVisibility(View.GONE);
                secondHolder.t2.setVisibility(View.GONE);
                secondHolder.t3.setVisibility(View.GONE);
            }else {
                secondHolder.tvTitle.setTextColor(Color.parseColor("#0053FF"));
                secondHolder.iconType.setVisibility(View.VISIBLE);
                secondHolder.tvSi.setVisibility(View.VISIBLE);
                secondHolder.t1.setVisibility(View.VISIBLE);
                secondHolder.t2.setVisibility(View.VISIBLE);
                secondHolder.t3.setVisibility(View.VISIBLE);
            }
            secondHolder.iconType.setText(items.get(1).getSubject());
            secondHolder.tvTitle.setText(items.get(1).getTitle());
            //如果没有翻转，就开始自动翻转
            if (!isFlipping()) {
                startFlipping();
            }
        }

    }

    /**
     * Replaces any click listener on the flipper; the anonymous listener calls whichever
     * itemClickListener is stored when the click happens.
     */
    public void setOnItemClickListener(NewSchoolAdsItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the raw index and the whole list; while setData has run only
                // once, before any flip, the item on screen is items.get(index % items.size()).
                itemClickListener.onItemClick(index, items);
            }
        });
    }

    @Override
    public void showNext() {
        if (items != null && items.size() != 0) {
            // The reset keeps index small without changing the order: index size + 1 would next
            // become size + 2, and the reset gives 2, the same value modulo size. With 3 items,
            // index 4 becomes 1, then 2, showing item 2 just as 5 would.
            if (index>items.size()){
                index = 1;
            }
            index++;
            // Trace with 3 items: flips show items 1, 2, 0, 1, 2 after setData's item 0; the first
            // flip restyles the second child with item 1, which it already holds.
            int a = index % items.size();
            NewSchoolmationBean.DataBean currentItem = items.get(a);
            // The child about to be shown gets the item: the first child when the second is
            // displayed, and the second otherwise. setData has already put items 0 and 1 there.
            if (getDisplayedChild() == 1) {
                    if (items.get(a).getType()==1){
                        firstHolder.tvTitle.setTextColor(Color.parseColor("#666666"));
                        firstHolder.iconType.setVisibility(View.GONE);
                        firstHolder.tvSi.setVisibility(View.GONE);
                        firstHolder.t1.setVisibility(View.GONE);
                        firstHolder.t2.setVisibility(View.GONE);
                        firstHolder.t3.setVisibility(View.GONE);
                    }else {
                        firstHolder.tvTitle.setTextColor(Color.parseColor("#0053FF"));
                        firstHolder.iconType.setVisibility(View.VISIBLE);
                        firstHolder.tvSi.setVisibility(View.VISIBLE);
                        firstHolder.t1.setVisibility(View.VISIBLE);
                        firstHolder.t2.setVisibility(View.VISIBLE);
                        firstHolder.t3.setVisibility(View.VISIBLE);
                    }
                firstHolder.iconType.setText(items.get(a).getSubject());
                firstHolder.tvTitle.setText(items.get(a).getTitle());
            } else {
                if (items.get(a).getType()==1){
                    secondHolder.tvTitle.setTextColor(Color.parseColor("#666666"));
                    secondHolder.tvSi.setVisibility(View.GONE);
                    secondHolder.iconType.setVisibility(View.GONE);
                    secondHolder.t1.setVisibility(View.GONE);
                    secondHolder.t2.setVisibility(View.GONE);
                    secondHolder.t3.setVisibility(View.GONE);
                }else {
                    secondHolder.tvTitle.setTextColor(Color.parseColor("#0053FF"));
                    secondHolder.tvSi.setVisibility(View.VISIBLE);
                    secondHolder.iconType.setVisibility(View.VISIBLE);
                    secondHolder.t1.setVisibility(View.VISIBLE);
                    secondHolder.t2.setVisibility(View.VISIBLE);
                    secondHolder.t3.setVisibility(View.VISIBLE);
                }
                secondHolder.iconType.setText(items.get(a).getSubject());
                secondHolder.tvTitle.setText(items.get(a).getTitle());
            }
        }
        // Runs even with no items, so an empty flipper still swaps its two children unchanged.
        super.showNext();
    }


    public static class ViewHolder {
        public TextView iconType;
        public TextView t1;
        public TextView t2;
        public ImageView t3;
        public TextView tvSi;
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            // Binds all six fields through the matching ViewBinding class, which throws if the
            // layout lacks any of them.
            ButterKnife.bind(this, itemView);//绑定控件
        }
    }


    public NewSchoolAdsItemClickListener itemClickListener;

    public interface NewSchoolAdsItemClickListener {
        /*
         * 获得点击item的点击事件
         * */
        void onItemClick(int index, List<NewSchoolmationBean.DataBean> items);
    }
}
