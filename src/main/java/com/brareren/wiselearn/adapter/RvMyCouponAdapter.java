/*
 * Binds one kind of coupon from a MyCouponBean into rows with a name, a type, an expiry line and
 * one button. fill copies the bean's two lists into the adapter's own lists, and getItemCount and
 * onBindViewHolder read the list that type picks. The button's click either ends the hosting
 * screen with the chosen coupon, or calls exchange, which ends the screen only after the server
 * accepts. Both paths cast context to Activity, so the adapter must be built with an Activity
 * whenever inWay is not 0.
 */
package com.brareren.wiselearn.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.MyCouponBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.net.TokenStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Lists the coupons of one kind (0 reductions, 1 exchange coupons) from the single MyCouponBean in
 * the list. With inWay 0 the list only shows them. Otherwise coupons are being chosen for an order:
 * a reduction goes back to the order screen as result 16 ("checkedId", "value"), and an exchange
 * coupon is exchanged for the order (orderId).
 */
public class RvMyCouponAdapter extends RecyclerView.Adapter<RvMyCouponAdapter.ViewHolder> {
    public Context context;
    public int inWay;
    public int type;
    /**
     * Sent with every exchange request and used nowhere else.
     */
    public int orderId;
    /**
     * These are owned lists refilled by fill, so a later change to the caller's list does not
     * reach the rows until setData runs.
     */
    public List<MyCouponBean.ReductionEntity> reductions = new ArrayList<>();
    public List<MyCouponBean.ConvertEntity> converts = new ArrayList<>();

    public RvMyCouponAdapter(Context context, List list, int inWay, int type, int orderId) {
        this.context = context;
        this.inWay = inWay;
        this.type = type;
        this.orderId = orderId;
        fill(list);
    }

    /**
     * Replaces both lists and redraws every row; passing null or an empty list clears them.
     */
    public void setData(List list) {
        fill(list);
        notifyDataSetChanged();
    }

    /**
     * Both lists are cleared first, so null or empty input leaves zero rows. Only the first
     * element is read, and it must be a MyCouponBean or the cast throws ClassCastException. Any
     * further elements are ignored, and a null reduction or convert list yields no rows of that
     * kind.
     */
    private void fill(List list) {
        reductions.clear();
        converts.clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        MyCouponBean bean = (MyCouponBean) list.get(0);
        if (bean.getReduction() != null) {
            reductions.addAll(bean.getReduction());
        }
        if (bean.getConvert() != null) {
            converts.addAll(bean.getConvert());
        }
    }

    @Override
    public int getItemCount() {
        // Type 0 counts reductions and any other value counts exchange coupons, matching the
        // branch in onBindViewHolder.
        return type == 0 ? reductions.size() : converts.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_available_coupon_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // These are final so the click listener below can capture this row's id and value.
        final int id;
        final int value;
        int usable;
        if (type == 0) {
            MyCouponBean.ReductionEntity reduction = reductions.get(position);
            holder.tvName.setText(reduction.getName());
            holder.tvType.setText(reduction.getType_name());
            holder.tvTime.setText("有效期至 " + reduction.getExpire_time());
            id = reduction.getId();
            value = reduction.getValue();
            usable = reduction.getUsable();
        } else {
            MyCouponBean.ConvertEntity convert = converts.get(position);
            holder.tvName.setText(convert.getName());
            holder.tvType.setText(convert.getType_name());
            holder.tvTime.setText("有效期至 " + convert.getExpire_time());
            id = convert.getId();
            value = convert.getValue();
            usable = convert.getUsable();
        }
        if (inWay == 0) {
            // A usable value of 1 gives the usable label; any other value, including 0, gives the
            // unusable one.
            holder.btnUse.setText(usable == 1 ? "可使用" : "不可用");
            // Removing the listener means a tap in view-only mode runs no action.
            holder.btnUse.setOnClickListener(null);
            return;
        }
        // The label follows type, matching the two click actions below.
        holder.btnUse.setText(type == 0 ? "使用" : "兑换");
        holder.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Both values travel as strings in the result Intent's extras, alongside
                    // result code 16, to the screen that started this one.
                    bundle.putString("checkedId", String.valueOf(id));
                    bundle.putString("value", String.valueOf(value));
                    intent.putExtras(bundle);
                    ((Activity) context).setResult(16, intent);
                    ((Activity) context).finish();
                } else {
                    // Exchange coupons are not handed back; the screen closes only from exchange's
                    // success callback.
                    exchange(id);
                }
            }
        });
    }

    /**
     * Sends the user's token and CSRF token together with the coupon id and orderId. On success it
     * shows a toast, sets RESULT_OK with no data and finishes the Activity. On error it only shows
     * the server's message, so the screen stays open and the user can tap again.
     */
    public void exchange(int ticketId) {
        TokenStore tokenStore = TokenStore.getTokenStore();
        RetrofitClient.getAPIService().exchangeCourse(tokenStore.getToken(), ticketId, orderId, tokenStore.getCsrfToken())
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(context, "兑换成功", Toast.LENGTH_SHORT).show();
                        ((Activity) context).setResult(Activity.RESULT_OK);
                        ((Activity) context).finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Holds the four row views, which are looked up once for each inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvType;
        public TextView tvTime;
        public Button btnUse;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_coupon_name);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTime = itemView.findViewById(R.id.tv_coupon_time);
            btnUse = itemView.findViewById(R.id.btn_use);
        }
    }
}
