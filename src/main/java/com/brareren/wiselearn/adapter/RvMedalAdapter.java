/*
 * Shows medals as images. Each icon is read from a resource array of drawables, indexed by the
 * medal's id. The image view is enabled only when the medal is owned, so the layout can style
 * owned and unowned medals differently. The drawable array is static, so all instances of this
 * adapter share it.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.BaseListAdapter;

import com.brareren.wiselearn.bean.MedalData;

import java.util.List;

public class RvMedalAdapter extends BaseListAdapter<MedalData.MedalBean.BaseMedalBean, RvMedalAdapter.ViewHolder> {

    /**
     * Shared by every instance and replaced whenever an adapter is constructed. An older adapter
     * that is still on screen therefore reads the newest array.
     */
    public static TypedArray medalIcons;

    public RvMedalAdapter(Context context, List<MedalData.MedalBean.BaseMedalBean> items, int root) {
        super(context, items);
        // The previous array is recycled before a new one is obtained, so only one TypedArray is
        // held at a time.
        if (medalIcons != null) {
            medalIcons.recycle();
        }
        medalIcons = context.getResources().obtainTypedArray(2130903050);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position at or past the item count leaves the holder untouched.
        if (position < super.getItemCount()) {
            MedalData.MedalBean.BaseMedalBean baseMedalBean = items.get(position);

            // The medal id is the array index, so an id of 3 picks the fourth drawable.
            Drawable icon = medalIcons.getDrawable(baseMedalBean.getId());

            holder.ivMedal.setImageDrawable(icon);
            String msg = "baseMedalBean.getIsown()" + baseMedalBean.getIsown();
            // An isown of 0 disables the image view; any other value, such as 1 or 2, enables it.
            holder.ivMedal.setEnabled(baseMedalBean.getIsown() != 0);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131493206, null, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivMedal;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
