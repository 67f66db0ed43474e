/*
 * Shows watch-history rows built from VideoHistoryData: a picture, the title, the watched position
 * against the total length, and when the video was watched. All times arrive in seconds and are
 * multiplied by 1000 to give the milliseconds SimpleDateFormat expects.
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
import com.brareren.wiselearn.bean.VideoHistoryData;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import app.adapter.BaseListAdapter;

/**
 * 观看历史
 */
public class RvVideoHistoryAdapter extends BaseListAdapter<VideoHistoryData, RvVideoHistoryAdapter.ViewHolder> {
    public RvVideoHistoryAdapter(Context context, List<VideoHistoryData> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoHistoryData data = items.get(position);
        sharedStore.displayImage(data.getPic_url(), holder.iv);
        holder.tvTitle.setText(data.getTitle());
        // 观看时长 和 时长
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        // UTC keeps the device's offset out of these durations. For example, position 125 and
        // timelen 600 display as "02:05/10:00".
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Casting to long before multiplying by 1000 keeps the millisecond value out of int
        // overflow.
        holder.tvPosition.setText(format.format((long) data.getPosition() * 1000) + "/" + format.format((long)data.getTimelen() * 1000));
        // 观看时间
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // end_time is read as epoch seconds and formatted in the device's default time zone,
        // unlike the UTC durations above.
        holder.tvTime.setText(format2.format((long) data.getEnd_time() * 1000));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_history_video_rv, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public TextView tvPosition;
        public TextView tvTitle;
        public TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
