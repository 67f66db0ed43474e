/*
 * Shows the chapters in a shopping cart and tracks which rows are selected. addAll appends items
 * and marks the new indices with defaultSelected in selectionMap; onBindViewHolder reads that map
 * to set the select icon and fills the name, counts and prices. A row tap is handed to
 * itemClickListener with the select icon and position, leaving any change of selection to the
 * listener.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.BaseListAdapter;

import app.config.TextHelper;

import com.brareren.wiselearn.bean.ShoppingCartBean;

import java.util.HashMap;

import java.util.List;
import java.util.Map;

public class RvShoppingCartAdapter extends BaseListAdapter<ShoppingCartBean.ContentsBean.ChaptersBean, RvShoppingCartAdapter.ViewHolder> {
    /**
     * Selection value given to items as addAll appends them; changing it affects later additions,
     * not entries already in the map.
     */
    public boolean defaultSelected = true;           // 默认选中状态
    /**
     * Maps list index to selected state. Keys are positions, not items, so an entry follows the
     * index rather than the chapter.
     */
    public Map<Integer,Boolean> selectionMap = new HashMap<>();   // 选中状态

    public RvShoppingCartAdapter(Context context){
        super(context);
    }

    @Override
    public void addAll(List<ShoppingCartBean.ContentsBean.ChaptersBean> items) {
        // The loop below covers only the new items. For example, with 3 items already present and
        // 2 added, indices 3 and 4 get defaultSelected and earlier choices are kept.
        int start = this.items == null ? 0 : this.items.size();
        super.addAll(items);

        if (this.items != null) {
            for (int i = start; i < this.items.size(); i++) {
                selectionMap.put(i, defaultSelected);
            }
        }
    }

    @Override
    public RvShoppingCartAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(2131493216,viewGroup,false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }




    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ShoppingCartBean.ContentsBean.ChaptersBean entity = items.get(position);

        // is_package 0 gets the 课程 suffix and hides the course count; any other value gets the 套餐
        // suffix and shows the count. Both branches set visibility because a recycled holder keeps
        // the previous row's state.
        if(entity.getIs_package() == 0){
            holder.tvNameItemShoppingcart.setText(entity.getName()+"(课程)");
            holder.tvCourseNum.setVisibility(View.GONE);
        }else{
            holder.tvNameItemShoppingcart.setText(entity.getName() +"(套餐)");
            holder.tvCourseNum.setVisibility(View.VISIBLE);
            holder.tvCourseNum.setText("课程:"+entity.getCount()+"套");
        }
        holder.tvVideoNum.setText("视频:"+entity.getVideos()+"集");
        holder.tvQuestionNum.setText("习题:"+entity.getQ_num()+"题");
        holder.tvPrice.setText(entity.getPrice()+"离离币");
        holder.tvYprice.setText(""+entity.getYprice());

        // Sets tvYpriceLine to what TextHelper.measureViewWidth reports for tvYprice plus 2
        // pixels, so a measured 40 gives 42; tvYprice's text is set on the line above, before this
        // measurement.
        holder.tvYpriceLine.setWidth(TextHelper.measureViewWidth(holder.tvYprice)+2);

        // 加载图片
        sharedStore.loadImage(entity.getImg(), holder.ivItemShoppingcart);

        // Unboxes the map entry for this position; addAll puts one for every appended index, and a
        // position with no entry would throw NullPointerException.
        holder.ivShoppingcartSelect.setSelected(selectionMap.get(position));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind, so it always reports the position this
                // holder was last bound to.
                itemClickListener.onItemClick(holder.ivShoppingcartSelect,position);
            }
        });
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNameItemShoppingcart;
        public TextView tvSnameItemShoppingcart;
        public ImageView ivShoppingcartSelect;
        public ImageView ivItemShoppingcart;
        public TextView tvCourseNum;
        public TextView tvVideoNum;
        public RelativeLayout rl;
        public TextView tvQuestionNum;
        public TextView tvPrice;
        public TextView tvYprice;
        public TextView tvYpriceLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
