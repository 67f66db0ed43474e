/*
 * Binds a list of free videos to RecyclerView rows, each showing a loaded cover image, a title and
 * a duration line. ButterKnife looks up each row's views once, in the holder constructor.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.HostDataBean;

import app.adapter.BaseListAdapter;
import app.config.DensityUtil;

import java.util.List;

public class RvFreeVideoAdapter extends BaseListAdapter<HostDataBean.FreesBean, RvFreeVideoAdapter.ViewHolder> {


    public RvFreeVideoAdapter(Context context, List<HostDataBean.FreesBean> items) {
        super(context, items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching it gives the row the parent's layout
        // params and leaves attaching to the RecyclerView.
        View view = inflater.inflate(R.layout.item_rv_free_video, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        HostDataBean.FreesBean freesBean = items.get(position);
        // The cover is loaded from the item's image URL, along with an extra 8 dp value converted
        // to pixels for this screen density.
        imageLoader.load(freesBean.getImg(), holder.ivBg, DensityUtil.dpToPx(context, 8.0F));
        holder.tvTitle.setText(freesBean.getTitle());
        // The duration is shown as given, after the 时长： label.
        holder.tvTime.setText("时长：" + freesBean.getDuration());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBg;
        public TextView tvTitle;
        public TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
