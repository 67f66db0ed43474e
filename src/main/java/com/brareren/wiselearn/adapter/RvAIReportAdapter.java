/*
 * Shows a two-level report as one flat list of TreeItem rows: parents with view type 1 and
 * children with view type 2, each chosen by the item's getViewType. The code expects a parent's
 * first child to sit directly after it in every state. The parent's toggle inserts or removes the
 * remaining children straight in items and then tells RecyclerView about that range. Because these
 * edits shift positions, the toggle looks up its parent by uuid at click time rather than relying
 * on the position it was bound at.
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

import com.brareren.wiselearn.bean.ReportListData;
import com.brareren.wiselearn.bean.TreeItem;
import com.brareren.wiselearn.view.IconTextView;

import app.adapter.BaseListAdapter;
import app.config.DensityUtil;
import app.config.TextHelper;

import java.util.List;

public class RvAIReportAdapter extends BaseListAdapter<TreeItem<ReportListData>, RecyclerView.ViewHolder> {
    public RvAIReportAdapter(Context context, List<TreeItem<ReportListData>> dataList) {
        super(context, dataList);
    }

    /**
     * Each TreeItem decides its own row kind: 1 builds a parent holder and 2 a child holder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            bindParentViewHolder(position, (ParentViewHolder) holder);
        } else {
            bindChildViewHolder(position, (ChildViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                View ParentView = LayoutInflater.from(parent.getContext()).inflate(2131493196, parent, false);
                viewHolder = new ParentViewHolder(ParentView);
                break;
            case 2:
                View ChirldView = LayoutInflater.from(parent.getContext()).inflate(2131493195, parent, false);
                viewHolder = new ChildViewHolder(ChirldView);
                break;
            // Any other view type is given a parent row layout and holder.
            default:
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(2131493196, parent, false);
                viewHolder = new ParentViewHolder(emptyView);
        }
        return viewHolder;
    }

    public final void bindParentViewHolder(int position, final ParentViewHolder holder) {
        // Every parent except the first gets a 16dp top margin to separate subject blocks. The
        // first is set to zero explicitly because holders are recycled.
        if (position == 0) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = DensityUtil.dp2px(context, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = DensityUtil.dp2px(context, 16);
        }
        final TreeItem item = items.get(position);
        TextHelper.setLetterSpacing(holder.tvSubject, 0.3f);
        String subject = ((ReportListData) item.getData()).getName();
        holder.tvSubject.setText(subject);

        // The subject name picks the row background. Any name outside the seven listed falls back
        // to the same background as 小学数学.
        switch (subject) {
            case "初中数学":
                holder.itemView.setBackgroundResource(2131231668);
                break;
            case "高中数学":
                holder.itemView.setBackgroundResource(2131231667);
                break;
            case "小学数学":
                holder.itemView.setBackgroundResource(2131231670);
                break;
            case "语文":
                holder.itemView.setBackgroundResource(2131231665);
                break;
            case "化学":
                holder.itemView.setBackgroundResource(2131231664);
                break;
            case "英语":
                holder.itemView.setBackgroundResource(2131231666);
                break;
            case "物理":
                holder.itemView.setBackgroundResource(2131231669);
                break;
            default:
                holder.itemView.setBackgroundResource(2131231670);

        }

        // Label and icon follow the item's stored expand flag, so a rebound holder shows the state
        // of its current item rather than the item it showed before.
        if (item.isExpand()) {
            holder.tvExpandCollapse.setText("收起全部");
            holder.itvExpandCollapse.setText(2131755458);
        } else {
            holder.tvExpandCollapse.setText("展开全部");
            holder.itvExpandCollapse.setText(2131755154);
        }

        // A parent with at most one child has nothing to expand, so the toggle is hidden.
        if (item.getChildrenList() == null || item.getChildrenList().size() <= 1) {
            holder.llExpandCollapse.setVisibility(View.GONE);
        } else {
            holder.llExpandCollapse.setVisibility(View.VISIBLE);
        }

        // The listener captures this item and holder. It is replaced on every bind, so a recycled
        // holder always acts on the item it currently shows.
        holder.llExpandCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the parent's current position again, because expanding or collapsing a
                // parent above it shifts its position after this bind.
                int pos = findPositionByUuid(item.getUuid());
                if (item.isExpand()) {
                    item.setExpand(false);
                    holder.tvExpandCollapse.setText("展开全部");
                    holder.itvExpandCollapse.setText(2131755154);
                    // Collapsing keeps the first child at pos + 1 and removes the next size - 1
                    // rows. For example, a parent at 3 with 4 children has them at rows 4 to 7;
                    // subList(5, 8).clear() removes rows 5, 6 and 7, and notifyItemRangeRemoved(5,
                    // 3) reports them after the list has already changed.
                    items.subList(pos + 2, pos + item.getChildrenList().size() - 1 + 2).clear();
                    RvAIReportAdapter.this.notifyItemRangeRemoved(pos + 2, item.getChildrenList().size() - 1);
                } else {
                    item.setExpand(true);
                    holder.tvExpandCollapse.setText("收起全部");
                    holder.itvExpandCollapse.setText(2131755458);
                    // Expanding re-inserts children 1 to the end right after the first child. With
                    // the same parent at 3 and 4 children, three rows go in at 5, so the children
                    // again fill rows 4 to 7.
                    List<TreeItem<ReportListData>> list = item.getChildrenList().subList(1, item.getChildrenList().size());
                    items.addAll(pos + 2, list);
                    RvAIReportAdapter.this.notifyItemRangeInserted(pos + 2, list.size());
                }
            }
        });


    }

    /**
     * Bind the child data to the child ViewHolder
     *
     * @param position    The position of the child item in the list
     * @param holder      The child ViewHolder
     */
    public final void bindChildViewHolder(int position, final ChildViewHolder holder) {
        final TreeItem<ReportListData> item = items.get(position);
        ReportListData data = item.getData();
        // A child with no data leaves all three views as they were.
        if (data != null) {
            final String title = data.getName();
            TreeItem<ReportListData> parentBean = item.getParentBean();

            holder.tvSubjectModule.setText(title);
            // When the parent and its data are present, the label reads parent name, a space, then
            // the child name; for example, child X under parent P shows "P X". Otherwise it shows
            // only the child name.
            if (parentBean != null) {
                ReportListData parentData = parentBean.getData();
                if (parentData != null) {
                    holder.tvSubjectModule.setText(parentData.getName() + " " + title);
                }
            }
            // Concatenating with an empty string turns the number into text before it is passed to
            // setText.
            holder.tvPracticedNum.setText("" + data.getNumber());
            holder.tvPracticedRate.setText(data.getRate());
        }
    }

    public static class ParentViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSubject;
        public TextView tvExpandCollapse;
        public IconTextView itvExpandCollapse;
        public LinearLayout llExpandCollapse;

        public ParentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubjectModule;
        public TextView tvPracticedNum;
        public TextView tvPracticedRate;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Scans items from the start, comparing uuids without regard to case, and returns the first
     * match or -1 if none matches. The uuid argument must not be null, because equalsIgnoreCase is
     * called on it.
     */
    public int findPositionByUuid(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            if (uuid.equalsIgnoreCase(items.get(i).getUuid())) {
                return i;
            }
        }
        return -1;
    }


}
