/*
 * Binds news items to RecyclerView rows. BaseListAdapter supplies the inflater, context and items
 * used here. Each row shows the item's label and title as one text, with a LabelSpan over the
 * label characters, plus the hit count and a divider that is hidden on the last row.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.NewsDataBean;

import app.adapter.BaseListAdapter;
import app.config.DensityUtil;

import java.util.List;

import span.LabelSpan;

public class InfoListAdapter extends BaseListAdapter<NewsDataBean.DataBean, InfoListAdapter.ViewHolder> {


    public InfoListAdapter(Context context, List<NewsDataBean.DataBean> items) {
        super(context, items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the root view's layout parameters,
        // and RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_info_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsDataBean.DataBean bean = items.get(position);
        // For label "Hot" and title "News" the text is "HotNews", and the span covers indexes 0 to
        // 3, which is only the label.
        SpannableString spannableString = new SpannableString(bean.getLabel() + bean.getTitle());
        spannableString.setSpan(new LabelSpan(context, Color.parseColor("#5481FF"), Color.parseColor("#5481FF"), DensityUtil.dp2px(context, 3.0F), DensityUtil.dp2px(context, 11.0F)),
                0, bean.getLabel().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.tvInfoName.setText(spannableString);
        holder.tvWatchTimes.setText(bean.getHits());
        // Visibility is set in both branches because a holder bound at the last position may later
        // be bound at another one.
        if (position == items.size() - 1) {
            holder.viewDividerLine.setVisibility(View.GONE);
        }else {
            holder.viewDividerLine.setVisibility(View.VISIBLE);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvInfoName;
        public TextView tvWatchTimes;
        public View viewDividerLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
