/*
 * Shows a list of text entries, one of which can be marked selected, and reports each new
 * selection to an OnItemSelectedListener. Selection is kept in two places: each VideoIndexItem's
 * selected flag, which is read at bind time, and selectedView, the one text view currently in the
 * selected state. Binding a selected item and tapping a row both go through selectHolder. It moves
 * the selected state from the old view to the new one and calls the listener only when the view
 * actually changes.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.BaseListAdapter;
import app.config.DensityUtil;

import java.util.List;

public class RecycleVideoIndexAdapter extends BaseListAdapter<RecycleVideoIndexAdapter.VideoIndexItem, RecycleVideoIndexAdapter.ViewHolder> {


    /**
     * The text view last passed through selectHolder. It is null until then, or after its holder
     * is rebound to an unselected item.
     */
    public View selectedView;
    public OnItemSelectedListener listener;

    public RecycleVideoIndexAdapter(Context context, List<VideoIndexItem> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final VideoIndexItem item = items.get(position);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.llContainer.getLayoutParams();
        // Only the first row gets a 13.5dp left margin. The others are set back to zero because
        // holders are recycled.
        if (position == 0) {
            lp.leftMargin = DensityUtil.dp2px(context, 13.5f);
        } else {
            lp.leftMargin = DensityUtil.dp2px(context, 0);
        }
        if (item.isSelected()) {
            selectHolder(holder);
        } else {
            holder.tvVideoIndex.setSelected(false);
            if (selectedView == holder.tvVideoIndex) {
                selectedView = null;
            }
        }

        holder.tvVideoIndex.setText(item.getText());
        holder.tvVideoIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHolder(holder);
            }
        });
    }

    /**
     * Calling this again for the view that is already selected leaves the selected states alone
     * and skips the listener, but still reassigns selectedView. It never changes any
     * VideoIndexItem flag.
     */
    public final void selectHolder(ViewHolder holder) {
        if (selectedView != holder.tvVideoIndex) {
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            holder.tvVideoIndex.setSelected(true);
            if (listener != null) {
                listener.onItemSelected(holder);
            }
        }
        selectedView = holder.tvVideoIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493342, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvVideoIndex;
        public LinearLayout llContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemSelectedListener {
        void onItemSelected(ViewHolder holder);
    }

    public class VideoIndexItem {
        public String text;
        public boolean selected;

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

}
