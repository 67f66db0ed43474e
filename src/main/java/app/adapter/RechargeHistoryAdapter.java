/*
 * BaseAdapter for a ListView of recharge log entries: each row shows the leading part of the
 * payment time, the payment channel and an amount followed by the yuan character. Views are reused
 * through a ViewHolder kept in the row's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.RecharHistoryBean;

import java.util.List;

public class RechargeHistoryAdapter extends BaseAdapter {

    public Context context;
    public List<RecharHistoryBean.LogsBean> logs;

    public RechargeHistoryAdapter(Context context, List<RecharHistoryBean.LogsBean> logs) {
        super();
        this.context = context;
        this.logs = logs;
    }
    @Override
    public int getCount() {
        return logs.size();
    }

    @Override
    public Object getItem(int position) {
        return logs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_recharge_record_item, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.time_textView);
            holder.amountView = (TextView) convertView.findViewById(R.id.amount_textView);
            holder.payportView = (TextView) convertView.findViewById(R.id.payport_textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        RecharHistoryBean.LogsBean logsBean = logs.get(position);
        // Keeps the first 10 characters of pay_time, so the value must be at least that long or
        // substring throws; e.g. a 19-character timestamp is cut to its leading 10.
        String date = logsBean.getPay_time().substring(0,10);
        holder.dateView.setText(date);
        String payport = logsBean.getPayport();
        holder.payportView.setText(payport);
        // payport must be non-null; rows whose payport equals this one fixed label show the amount
        // field, and every other channel shows the price field instead.
        if(payport.equals("后台充值")){
            holder.amountView.setText(logsBean.getAmount()+"元");
        }else{
            holder.amountView.setText(logsBean.getPrice()+"元");
        }

        return convertView;
    }


    public class ViewHolder{
        public TextView dateView,amountView,payportView;
    }

}
