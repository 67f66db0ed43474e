/*
 * Shows the video download list in a vertical RecyclerView and lets the user select and delete
 * entries in an edit mode. onViewCreated creates videoList and the adapter that shares it, so it
 * has to run before loadDownloadList. loadDownloadList fills that list from VideoDownloadDao as a
 * section marker, the downloading items, a second marker, then the finished items. The select-all
 * and delete buttons drive the adapter, and the adapter reports back through SelectListener so the
 * label and the delete color follow the actual selection. Its view fields are filled by
 * VideoDownloadFragment_ViewBinding.
 */
package com.brareren.wiselearn.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvDownloadListAdapter;
import com.brareren.wiselearn.bean.VideoDownloadInfo;

import java.util.LinkedList;

import dao.VideoDownloadDao;

import androidx.core.content.ContextCompat;

import base.BaseFragment;

public class VideoDownloadFragment extends BaseFragment implements RvDownloadListAdapter.SelectListener {

    /**
     * Mirrors the adapter's mode; set only through setEditMode and read by isEditMode.
     */
    public boolean editMode;

    /**
     * Flattened list of marker entries and downloads, given to the adapter at creation and again
     * through resetItems.
     */
    public LinkedList<VideoDownloadInfo> videoList;
    public RvDownloadListAdapter adapter;

    public RecyclerView rvDownload;
    public TextView tvBlank;
    public FrameLayout flBlank;
    public View viewDivider;
    public TextView tvSelectAll;
    public TextView tvDelete;
    public LinearLayout llEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return layoutInflater.inflate(R.layout.fragment_video_download, null, false);
    }

    @Override
    public void onViewCreated(View contentView) {
        videoList = new LinkedList<>();
        adapter = new RvDownloadListAdapter(context, videoList, rvDownload);
        adapter.setSelectListener(this);
        rvDownload.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvDownload.setAdapter(adapter);
    }

    @Override
    public void loadDownloadList() {
        VideoDownloadDao videoDownloadDao = new VideoDownloadDao(context);
        LinkedList<VideoDownloadInfo> downloadingList = videoDownloadDao.getDownloadingList();
        LinkedList<VideoDownloadInfo> finishedList = videoDownloadDao.getFinishedList();
        // When both DAO lists are empty, only the placeholder is shown and neither videoList nor
        // the adapter is touched.
        if (downloadingList.size() == 0 && finishedList.size() == 0) {
            flBlank.setVisibility(View.VISIBLE);
        } else {
            flBlank.setVisibility(View.GONE);
            // Marker entries carry only a flag: 0 ahead of the downloading part and 2 ahead of the
            // finished part. For 2 downloading and 3 finished videos the list becomes marker(0),
            // d1, d2, marker(2), f1, f2, f3, which is seven entries.
            VideoDownloadInfo info = new VideoDownloadInfo();
            info.setFlag(0);
            videoList.add(info);
            videoList.addAll(downloadingList);
            VideoDownloadInfo info1 = new VideoDownloadInfo();
            info1.setFlag(2);
            videoList.add(info1);
            videoList.addAll(finishedList);
            // The adapter gets both raw lists before the combined list, so it sees the two groups
            // separately as well as the display order.
            adapter.addItems(downloadingList, finishedList);
            adapter.resetItems(videoList);
        }
    }

    /**
     * Shows or hides the bottom edit bar and switches the adapter's mode to match.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            llEdit.setVisibility(View.VISIBLE);
            adapter.enterEditMode();
        } else {
            llEdit.setVisibility(View.GONE);
            adapter.exitEditMode();
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void bindClickListeners() {
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label picks the direction: while it reads 全选 a tap selects
                // everything, otherwise it clears the selection. The adapter may also rewrite the
                // label through onAllSelectedChanged.
                if (tvSelectAll.getText().equals("全选")) {
                    tvSelectAll.setText("取消全选");
                    tvDelete.setTextColor(ContextCompat.getColor(context, R.color.red_e24));
                    adapter.selectAll();
                } else {
                    tvSelectAll.setText("全选");
                    tvDelete.setTextColor(ContextCompat.getColor(context, R.color.red_e24_33));
                    adapter.clearSelection();
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing stays selected after deleteSelected, so the delete button is dimmed back
                // to the faded color.
                adapter.deleteSelected();
                if (deleteListener != null) {
                    deleteListener.onDelete2();
                }
                tvDelete.setTextColor(ContextCompat.getColor(context, R.color.red_e24_33));
                // The label 取消全选 means every item was selected, so the deletion emptied the list
                // and the placeholder is shown.
                if (tvSelectAll.getText().equals("取消全选")) {
                    flBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Adapter callback: the delete button turns full red while anything is selected and faded red
     * otherwise.
     */
    @Override
    public void onSelectionChanged(boolean isSelectedSomething) {
        if (isSelectedSomething) {
            tvDelete.setTextColor(ContextCompat.getColor(context, R.color.red_e24));
        } else {
            tvDelete.setTextColor(ContextCompat.getColor(context, R.color.red_e24_33));
        }
    }

    /**
     * Keeps the select-all label in step when the user selects or clears items one by one.
     */
    @Override
    public void onAllSelectedChanged(boolean isSelectedAll) {
        if (isSelectedAll) {
            tvSelectAll.setText("取消全选");
        } else {
            tvSelectAll.setText("全选");
        }
    }

    /**
     * Optional; while it is null, deletions are not reported to anyone.
     */
    public DeleteListener deleteListener;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener {
        void onDelete2();
    }
}
