/*
 * Lists purchase orders. Each row shows the order number, the status name, the title with a fixed
 * prefix, the membership length with a label, the fee with a currency sign, the pay time and a
 * cover image. Holders are inflated from item_order_year and bound by position straight from the
 * stored list. Tapping a row opens BuyOrderInfoActivity for that order.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.CoverImageLoader;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.BuyOrderInfoActivity;
import com.brareren.wiselearn.bean.OrderBean;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {

    public List<OrderBean.DataEntity> orders;
    public Context context;

    public OrderAdapter(List<OrderBean.DataEntity> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        holder.orderIdView.setText(orders.get(position).getOrderid());
        holder.statusView.setText(orders.get(position).getStatus_name());
        // The title is shown after a fixed text prefix.
        holder.titleView.setText("晨光课堂"+orders.get(position).getTitle());
        holder.yearView.setText("会员时长："+orders.get(position).getYear());
        // The fee value is followed by the yuan sign, so a fee of 30 shows "30￥".
        holder.feeView.setText(orders.get(position).getFee()+"￥");
        // A null pay time leaves the view empty.
        if (orders.get(position).getPay_time()!=null) {
            holder.payTimeView.setText(orders.get(position).getPay_time());
        } else {
            holder.payTimeView.setText("");
        }
        // The cover image URL is loaded into the row's ImageView through CoverImageLoader.
        CoverImageLoader.load(context, orders.get(position).getImg(),holder.coverView);
        // A tap opens the order's detail, by its order number as the order screens take "id".
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, BuyOrderInfoActivity.class).putExtra("id", orders.get(position).getOrderid())));
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so binding is never asked for.
        return orders != null ? orders.size() : 0;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null root, so the root element's own layout_ attributes are not applied
        // as layout params.
        View view = layoutInflater.inflate(R.layout.item_order_year, null);
        return new OrderHolder(view);
    }

    public class OrderHolder extends  RecyclerView.ViewHolder{
        public TextView orderIdView;
        public TextView statusView;
        public ImageView coverView;
        public TextView titleView;
        public TextView yearView;
        public TextView feeView;
        public TextView payTimeView;

        public OrderHolder(View itemView) {
            super(itemView);
            orderIdView= (TextView) itemView.findViewById(R.id.tv_order_id);
            statusView= (TextView) itemView.findViewById(R.id.tv_pay_status);
            coverView= (ImageView) itemView.findViewById(R.id.iv_cover);
            titleView= (TextView) itemView.findViewById(R.id.tv_order_title);
            yearView= (TextView) itemView.findViewById(R.id.tv_year);
            feeView= (TextView) itemView.findViewById(R.id.tv_price);
            payTimeView= (TextView) itemView.findViewById(R.id.tv_pay_time);
        }
    }
}
