/*
 * Shows a list as pages of three rows that scroll into view every two seconds, using a ViewFlipper
 * with two vertical RecyclerViews as children. setData splits the list into pages and starts
 * flipping. Each showNext then loads the next page, chosen by pageIndex modulo the page count,
 * into the adapter of the hidden child just before the flipper swaps to it. showFirst tracks which
 * child is on screen, so the page being written is the one off screen. Until setData runs, flips
 * just swap the two children as they are.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.bean.LotteryBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseListAdapter;

/**
 * @desc 定义两个RecyclerView实现交替轮播
 */

public class LotteryAutoScrollView extends ViewFlipper {

    public RecyclerView FirstRecycler;
    public RecyclerView SecondRecycler;
    public RvAdapter firstAdapter;
    public RvAdapter secondAdapter;
    /**
     * Page most recently loaded into an adapter; at construction this same empty list is handed to
     * both adapters.
     */
    public List<LotteryBean.LotlistBean> currentItems = new ArrayList<>();

    /**
     * Null until setData, and empty when setData got an empty list; showNext treats both as having
     * no data.
     */
    public List<List<LotteryBean.LotlistBean>> pages;
    public boolean showFirst = true;// 控制当前是否显示第一页
    public int pageIndex = 0; // 切换下一页的次数
    public Context context;

    public LotteryAutoScrollView(Context context) {
        this(context, null);
    }

    public LotteryAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before configureFlipper because initViews builds both recyclers from this field.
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

    /*
     * 两个recyclerview交替显示
     * */
    public final void initViews() {
        FirstRecycler = new RecyclerView(context);
        FirstRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        firstAdapter = new RvAdapter(context, currentItems);
        FirstRecycler.setAdapter(firstAdapter);

        SecondRecycler = new RecyclerView(context);
        SecondRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        secondAdapter = new RvAdapter(context, currentItems);
        SecondRecycler.setAdapter(secondAdapter);

        addView(FirstRecycler);
        addView(SecondRecycler);
    }

    public void setData(List<LotteryBean.LotlistBean> list) {
        pages = paginate(list, 3);
        if (!isFlipping()) {
            startFlipping();
        }
    }

    /*
     * 将列表按每页条数分页
     * */
    public static List<List<LotteryBean.LotlistBean>> paginate(List<LotteryBean.LotlistBean> list, int pageSize) {
        List<List<LotteryBean.LotlistBean>> listPageTmp = new ArrayList<>();
        // Rounds up: 7 items with pageSize 3 give 3 pages of 3, 3 and 1 items; an empty list gives
        // no pages, and a pageSize of 0 throws ArithmeticException.
        int totalPage = list.size() % pageSize == 0 ? list.size() / pageSize : list.size() / pageSize + 1;
        for (int page = 0; page < totalPage; page++) {
            List<LotteryBean.LotlistBean> subListTmp = new ArrayList<>();
            //循环将需要的page的数据加入到新的list中
            for (int i = page * pageSize; i <= (page + 1) * pageSize - 1; i++) {
                // Guards the last page, whose index range can run past the end of the list.
                if (i <= list.size() - 1) {
                    subListTmp.add(list.get(i));
                }
            }
            listPageTmp.add(subListTmp);//将返回的pageTmp加入到listPage中，直接即为分好的page的集合
        }
        return listPageTmp;
    }

    @Override
    public void showNext() {
        if (pages == null || pages.isEmpty()) {
            super.showNext();
            return;
        }
        // pageIndex only grows, so the modulo wraps it: with 3 pages, the fifth flip (pageIndex 4)
        // loads page 1. setData does not reset it, so a new list continues from the same count.
        int index = pageIndex % pages.size();
        currentItems = pages.get(index);
        // showFirst true means the first child is on screen, so the second child, about to be
        // shown, gets the page.
        if (showFirst) {
            // 填充第二页
            secondAdapter.resetItems(currentItems);
        } else {
            // 填充第一页
            firstAdapter.resetItems(currentItems);
        }
        pageIndex++;
        showFirst = !showFirst;
        super.showNext();
    }

    public class RvAdapter extends BaseListAdapter<LotteryBean.LotlistBean, RvAdapter.ViewHolder> {

        public RvAdapter(Context context, List<LotteryBean.LotlistBean> items) {
            super(context, items);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // items, sharedStore and inflater come from BaseListAdapter; the row shows the bean's
            // avatar, nick and lottery value.
            LotteryBean.LotlistBean bean = items.get(position);
            sharedStore.loadImage(bean.getAvatar(), holder.iv);
            holder.tvNick.setText(bean.getNick());
            holder.tvLots.setText(bean.getLottery());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null root drops the row root's layout_ attributes, so RecyclerView
            // gives the row default layout params.
            View view = inflater.inflate(2131493243, null, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv;
            public TextView tvLots;
            public TextView tvNick;

            public ViewHolder(View inflate) {
                super(inflate);
                // Fills iv, tvNick and tvLots through the matching ViewBinding class, which throws
                // if the row lacks any of them.
                ButterKnife.bind(this, inflate);
            }
        }
    }


}
