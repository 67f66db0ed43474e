/*
 * Lists downloaded exercise PDFs in a RecyclerView, with a download button on every row and an
 * edit mode that shows a selector on each row for bulk deletion. Selection is kept in
 * selectedItems and copied into each item's selected flag during binding. Row taps change the
 * selection and report to OnSelectListener. selectAll, clearSelection and the edit-mode switches
 * change shared state and rebind every row. deleteSelected removes the selected items' files,
 * their VideoDownloadDao records and their list entries.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.ExercisePDFInfo;

import app.adapter.BaseListAdapter;
import app.config.DensityUtil;
import dao.VideoDownloadDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RvExerciseDownloadAdapter extends BaseListAdapter<ExercisePDFInfo, RvExerciseDownloadAdapter.ViewHolder> {

    /**
     * When true, rows show the selector and the title keeps a smaller right margin; enterEditMode
     * and exitEditMode set it and rebind the rows.
     */
    public boolean editMode;
    public VideoDownloadDao downloadManager;

    public RvExerciseDownloadAdapter(Context context, List<ExercisePDFInfo> items) {
        super(context, items);
        downloadManager = new VideoDownloadDao(context);
    }

    /**
     * Holds the current selection; membership is tested with contains and removed with remove, so
     * it depends on ExercisePDFInfo equality.
     */
    public List<ExercisePDFInfo> selectedItems = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_exercise_download, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final ExercisePDFInfo exercise = items.get(position);
        // Rebuilds the item's selected flag from selectedItems on every bind, because selectAll
        // and clearSelection change only the list, and a recycled holder must not keep the
        // previous row's icon.
        if (selectedItems.contains(exercise)) {
            exercise.setSelected(true);
            holder.ivSelect.setImageResource(R.mipmap.ic_select2);
        } else {
            exercise.setSelected(false);
            holder.ivSelect.setImageResource(R.mipmap.ic_select1);
        }

        // Edits the existing layout params in place: 25 dp in edit mode, where the selector is
        // visible, and 60 dp otherwise, converted to pixels for this context.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.tvTitle.getLayoutParams();
        if (editMode) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            params.rightMargin = DensityUtil.dpToPx(context, 25.0F);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
            params.rightMargin = DensityUtil.dpToPx(context, 60.0F);
        }

        // Only the last row hides its divider; with 4 items, only position 3 does.
        if (position == items.size() - 1)
            holder.viewDivider.setVisibility(View.GONE);
        else
            holder.viewDivider.setVisibility(View.VISIBLE);


        holder.tvTitle.setText(exercise.getTitle());
        // Shows the question count; for example, a qNum of 12 gives 数量：共12题.
        holder.tvQNum.setText("数量：共" + exercise.getqNum() + "题");

        // A new listener is attached on each bind so it captures this position's item; if no
        // download listener is set, the click is dropped.
        holder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadListener != null)
                    downloadListener.onDownload(exercise);
            }
        });

        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exercise.isSelected()) {

                    exercise.setSelected(false);
                    holder.ivSelect.setImageResource(R.mipmap.ic_select1);
                    selectedItems.remove(exercise);
                    if (selectListener != null) {
                        // Removing any item always ends the all-selected state, but any-selected
                        // turns false only once the list is empty.
                        selectListener.onAllSelectedChanged(false);
                        if (selectedItems.size() == 0)
                            selectListener.onAnySelectedChanged(false);
                    }
                } else {
                    exercise.setSelected(true);
                    holder.ivSelect.setImageResource(R.mipmap.ic_select2);
                    selectedItems.add(exercise);
                    if (selectListener != null) {
                        selectListener.onAnySelectedChanged(true);
                        // With 3 items, selecting the third raises selectedItems to 3 and reports
                        // all selected. selectAll and clearSelection never call this listener.
                        if (selectedItems.size() == items.size())
                            selectListener.onAllSelectedChanged(true);
                    }
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvQNum;
        public View viewDivider;
        public RelativeLayout layoutPlay;
        public Button btnDownload;
        public ImageView ivSelect;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Clearing the list before copying every item in keeps selectedItems free of duplicates.
     */
    public void selectAll() {
        selectedItems.clear();
        selectedItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public void enterEditMode() {
        editMode = true;
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        editMode = false;
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        // Each selected item's file is removed before its record is deleted; a file already gone
        // from disk is skipped, and its record is still deleted.
        for (ExercisePDFInfo pdfInfo : selectedItems) {
            //删除文件
            File file = new File(pdfInfo.getPath());
            if (file.exists())
                file.delete();

            downloadManager.delete(pdfInfo);
        }
        // Drops every list entry equal to a selected item, then empties the selection so no
        // removed item stays selected.
        items.removeAll(selectedItems);
        selectedItems.clear();

        notifyDataSetChanged();
    }

    public OnSelectListener selectListener;

    public interface OnSelectListener {
        void onAnySelectedChanged(boolean anySelected);

        void onAllSelectedChanged(boolean allSelected);
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }


    public OnDownloadListener downloadListener;

    public interface OnDownloadListener {
        void onDownload(ExercisePDFInfo pdfInfo);
    }

    public void setDownloadListener(OnDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
