/*
 * Lists coupons that can no longer be used, one ExpiredEntity per row, in the
 * item_available_coupon_rv row layout. BaseListAdapter supplies items, context and inflater.
 * onBindViewHolder fills name, type and expiry time, then turns the button into a status label
 * with the bg_stroke_gray_circle background.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.UselessCouponBean;

import java.util.List;

import app.adapter.BaseListAdapter;

import androidx.core.content.ContextCompat;

public class RvUselessCouponAdapter extends BaseListAdapter<UselessCouponBean.ExpiredEntity, RvUselessCouponAdapter.UselessCouponViewHolder> {

    public RvUselessCouponAdapter(Context context, List<UselessCouponBean.ExpiredEntity> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(final UselessCouponViewHolder holder, int position) {
        // position indexes the list held by BaseListAdapter and passed in through the constructor.
        UselessCouponBean.ExpiredEntity expiredEntity = items.get(position);
        holder.tvName.setText(expiredEntity.getName());
        holder.tvType.setText(expiredEntity.getType_name());
        holder.tvTime.setText("失效时间 " + expiredEntity.getExpire_time());

        // The button shows the coupon's status text. Its background is set on every bind, so a
        // recycled row always gets the same gray drawable.
        holder.btnUse.setText(expiredEntity.getStatus());
        holder.btnUse.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_circle));
    }

    @Override
    public UselessCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.item_available_coupon_rv, parent, false);
        return new UselessCouponViewHolder(item);
    }


    /**
     * Static, so it holds no reference to the adapter. ButterKnife.bind fills its fields through
     * the matching ViewBinding class.
     */
    public static class UselessCouponViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvType;
        public TextView tvTime;
        public Button btnUse;

        public UselessCouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
