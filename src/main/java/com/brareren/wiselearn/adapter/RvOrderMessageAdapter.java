/*
 * Shows order messages in a list, one row per message with a title, description, time, read state
 * and selection box. Each row's delete, mark-as-read and open actions are handed to the hosting
 * order-message screen, and opening a row also starts a detail screen with the message text and
 * date. A select mode adds a checkbox to every row, and each message's checked flag is kept on the
 * bean so it survives row recycling. A payload rebind repaints one row as read without rebinding
 * its data.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.activity.MessageDetailActivity;
import com.brareren.wiselearn.activity.OrderMessageActivity;
import com.brareren.wiselearn.bean.MessageBean;
import com.brareren.wiselearn.view.IconTextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseListAdapter;

public class RvOrderMessageAdapter extends BaseListAdapter<MessageBean.OrderMessageBean, RvOrderMessageAdapter.MyViewHolder> {

    /**
     * Read on every bind; change it through setSelectMode so that visible rows are redrawn.
     */
    public boolean selectMode;
    /**
     * Kept separately because the click handlers cast it to OrderMessageActivity, so the adapter
     * must be created with that activity as its context.
     */
    public Context context3;

    public RvOrderMessageAdapter(Context context, List<MessageBean.OrderMessageBean> items) {
        super(context, items);
        context3 = context;
    }


    /**
     * Any non-empty payload list is treated as a "now read" update and restyles only the colours,
     * button and icon; the bean's status is left as it is.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, so the call is delegated to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Partial update: show the item as read
            int color = context3.getResources().getColor(2131099803);
            holder.tvDesc.setTextColor(color);
            holder.tvTitle.setTextColor(color);
            holder.positive.setVisibility(View.GONE);
            holder.tvIcon.setImageResource(2131231452);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, so the theme comes from the
        // context the adapter was built with.
        View view = LayoutInflater.from(context3).inflate(2131493211, parent, false);
        // Passing true makes the holder bind its view fields; with false they would stay null and
        // the first bind would fail.
        MyViewHolder holder = new MyViewHolder(view, true);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        MessageBean.OrderMessageBean message = items.get(position);
        String s = "newsdata" + message.toString();
        String s1 = "message" + message.getMessage();
        holder.tvDesc.setText(message.getMessage());
        holder.tvTitle.setText("订单消息");
        // Only the first 16 characters of the dateline are shown, so a dateline shorter than 16
        // characters throws StringIndexOutOfBoundsException here.
        holder.tvTime.setText(message.getDateline().substring(0, 16));

        // Status "0" gets the unread styling and a visible mark-as-read button; every other
        // status, including an empty one, is styled as read.
        if (message.getStatus().equals("0")) {
            holder.tvDesc.setTextColor(context3.getResources().getColor(2131099793));
            holder.tvTitle.setTextColor(context3.getResources().getColor(2131099788));
            holder.positive.setVisibility(View.VISIBLE);
            holder.tvIcon.setImageResource(2131231451);

        } else {
            //已读
            int color = context3.getResources().getColor(2131099803);
            holder.tvDesc.setTextColor(color);
            holder.tvTitle.setTextColor(color);
            holder.positive.setVisibility(View.GONE);
            holder.tvIcon.setImageResource(2131231452);

        }


        // The delete request goes to the activity by id only; removing the row is left to whatever
        // that activity does.
        holder.negative.setOnClickListener(v -> {
            message.setChecked(true);
            ((OrderMessageActivity) context3).deleteMessages(message.getId());
        });
        // The position is captured when the row is bound and passed in a one-element list, so it
        // can go stale if rows move before the click.
        holder.positive.setOnClickListener(v -> {
            message.setChecked(true);
            ArrayList<Integer> list = new ArrayList<>();
            list.add(position);
            ((OrderMessageActivity) context3).markAsRead(message.getId(), list);
        });


        // Tapping an unread row first asks the activity to mark it read, then always opens the
        // detail screen with the "order" type.
        holder.contentView.setOnClickListener(view -> {
            if (message.getStatus().equals("0")) {
                message.setChecked(true);
                ArrayList<Integer> list = new ArrayList<>();
                list.add(position);
                ((OrderMessageActivity) context3).markAsRead(message.getId(), list);
            }
            Intent intent = new Intent(context3, MessageDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("message", message.getMessage());
            bundle.putString("date", message.getDateline());
            bundle.putString("type", "order");
            intent.putExtras(bundle);
            context3.startActivity(intent);
        });


        // The listener is attached before setChecked is called below, so restoring the checked
        // state also runs it. It writes the same value back to the bean and reports it to
        // checkedListener. Replacing the listener first keeps a recycled row from changing the
        // previous message's flag.
        holder.cbItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            message.setChecked(isChecked);
            if (checkedListener != null)
                checkedListener.onItemChecked(isChecked);
        });
        // In select mode both the checkbox and its spacer view are shown and the checkbox mirrors
        // the bean's flag; otherwise both are hidden.
        if (selectMode) {
            holder.cbItem.setVisibility(View.VISIBLE);
            holder.cbViewBlank.setVisibility(View.VISIBLE);
            if (message.isChecked())
                holder.cbItem.setChecked(true);
            else holder.cbItem.setChecked(false);
        } else {
            holder.cbItem.setVisibility(View.GONE);
            holder.cbViewBlank.setVisibility(View.GONE);
        }
    }

    /**
     * A full data-set refresh is needed because every visible row must show or hide its checkbox.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled by the matching view
     * binding.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public CheckBox cbItem;
        public IconTextView negative;
        public TextView positive;
        public View cbViewBlank;
        public ImageView tvIcon;
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvDesc;
        public LinearLayout contentView;


        /**
         * When isItem is false no binding happens and every field stays null.
         */
        public MyViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }

    }


    /**
     * Receives the new state each time any row's checkbox changes, including the changes made
     * while rows are being bound.
     */
    public interface OnItemCheckedListener {

        void onItemChecked(boolean checked);
    }

    public OnItemCheckedListener checkedListener;

    public void setCheckedListener(OnItemCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

}
