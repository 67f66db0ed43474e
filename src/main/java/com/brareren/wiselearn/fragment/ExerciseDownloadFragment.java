/*
 * Lists the downloaded exercise PDFs stored in VideoDownloadDao in a RecyclerView and shows a
 * blank panel when there are none. A tap on a row shares the file if it still exists; in edit mode
 * the user can select rows and delete them. setupRecyclerView must run before loadPdfList, because
 * loading hands pdfList to the adapter that setupRecyclerView creates. Both need the bound view
 * fields to be set first. The adapter reports taps and selection changes through
 * OnDownloadListener and OnSelectListener, which recolor the delete label and switch the
 * select-all text. That text is also the only record of the select-all state, and deletions are
 * reported outward through DeleteListener.
 */
package com.brareren.wiselearn.fragment;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvExerciseDownloadAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.bean.ExercisePDFInfo;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.config.AppInitializer;
import app.config.ToastHelper;

import dao.VideoDownloadDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import base.BaseFragment;

/**
 * 习题下载
 */
public class ExerciseDownloadFragment extends BaseFragment implements RvExerciseDownloadAdapter.OnDownloadListener,RvExerciseDownloadAdapter.OnSelectListener {
    /**
     * Holds the last dialog built by showShareDialog so its cancel button can dismiss it; it stays
     * null until a share is first requested.
     */
    public AlertDialog shareDialog;
    /**
     * Passed to the adapter when it is built and again through setItems; loadPdfList and
     * onDownload change it in place and then resubmit it.
     */
    public List<ExercisePDFInfo> pdfList = new ArrayList<>();
    public RvExerciseDownloadAdapter adapter;
    /**
     * Assigned only in loadPdfList; onDownload uses it, so loading must have run before any row
     * tap reaches this fragment.
     */
    public VideoDownloadDao downloadManager;
    public boolean editMode;
    public RecyclerView rvDownload;
    public TextView tvBlank;
    public FrameLayout flBlank;
    public View viewDivider;
    public TextView tvSelectAll;
    public TextView tvDelete;
    public LinearLayout llEdit;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // inflates with the base fragment's inflater, not the passed one
        return layoutInflater.inflate(R.layout.fragment_exercise_download,null,false);
    }
    

    @Override
    public void setupRecyclerView(View view) {
        // Replaces the field initializer's list so the adapter and the fragment start from the
        // same empty list.
        pdfList = new ArrayList<>();
        adapter = new RvExerciseDownloadAdapter(context,pdfList);
        adapter.setDownloadListener(this);
        adapter.setSelectListener(this);
        rvDownload.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvDownload.setAdapter(adapter);
    }

    @Override
    public void setupListeners() {
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the label text as the toggle state. While it reads '全选', a tap selects
                // every row, turns the delete label blue4 and sets the text to '取消全选'. Any other
                // text clears the selection and reverses both.
                if (tvSelectAll.getText().equals("全选")) {
                    tvSelectAll.setText("取消全选");
                    tvDelete.setTextColor(ContextCompat.getColor(context, R.color.blue4));
                    adapter.selectAll();
                } else {
                    tvSelectAll.setText("全选");
                    tvDelete.setTextColor(ContextCompat.getColor(context, R.color.gray4));
                    adapter.clearSelection();
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter removes the selected rows first, then the DeleteListener is notified
                // if one is set.
                adapter.deleteSelected();
                if (listener != null) {
                    listener.onDelete();
                }
                tvDelete.setTextColor(ContextCompat.getColor(context, R.color.gray4));
                // If the label still reads '取消全选', every row was selected, so the blank panel is
                // shown after the delete; the label text itself is not reset here.
                if (tvSelectAll.getText().equals("取消全选")) {
                    flBlank.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void loadPdfList() {
        // A new DAO is built on each call and kept in the field for onDownload.
        downloadManager = new VideoDownloadDao(context);
        List<ExercisePDFInfo> list = downloadManager.getAllPdfs();
        // An empty result shows the blank panel and leaves the adapter untouched. Otherwise the
        // rows are appended to pdfList, which keeps anything it already holds, and the list is
        // resubmitted.
        if (list.size() == 0) {
            flBlank.setVisibility(View.VISIBLE);
        } else {
            flBlank.setVisibility(View.GONE);
            pdfList.addAll(list);
            adapter.setItems(pdfList);
        }
    }

    @Override
    public void onDownload(ExercisePDFInfo pdfInfo) {
        // A stored record can outlive its file, so the file's existence is checked before sharing.
        File file = new File(pdfInfo.getPath());
        if (file.exists()) {
            showShareDialog(file);
        } else {
            // When the file is missing, the record is deleted and the user is told to download
            // again. The row is then dropped; removing the last row shows the blank panel before
            // the adapter is refreshed.
            downloadManager.deletePdf(pdfInfo);
            Toast.makeText(context, "文件不存在，请重新下载~", Toast.LENGTH_SHORT).show();
            pdfList.remove(pdfInfo);
            if (pdfList.size() == 0) {
                flBlank.setVisibility(View.VISIBLE);
            }
            adapter.setItems(pdfList);
        }
    }

    /**
     * 显示分享面板
     */
    public final void showShareDialog(File file) {
        // Each call inflates a fresh dialog_share layout and wires its three controls, replacing
        // whatever shareDialog held.
        View shareDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null, false);
        ImageView ivWeChat = shareDialogView.findViewById(R.id.iv_wechat);
        ImageView ivQq = shareDialogView.findViewById(R.id.iv_qq);
        TextView tvCancel = shareDialogView.findViewById(R.id.tv_cancel);
        ivWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShareAPI uMShareAPI = UMShareAPI.get(context);
                // The cast requires the fragment's context to be a BaseActivity; any other context
                // throws ClassCastException here.
                boolean isInstall = uMShareAPI.isInstall(((BaseActivity) context), SHARE_MEDIA.WEIXIN);
                if (isInstall) {
                    Intent intent = new Intent();
                    // Targets one fixed activity in the installed app instead of a system chooser.
                    // The file is attached as EXTRA_STREAM through the URI from
                    // AppInitializer.getUriForFile.
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    intent.setComponent(comp);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("pdf");
                    intent.putExtra(Intent.EXTRA_STREAM, AppInitializer.getUriForFile(context, file));
                    startActivity(intent);
                } else {
                    ToastHelper.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                }
            }
        });
        // Same flow as the SHARE_MEDIA.WEIXIN button, but it checks SHARE_MEDIA.QQ and targets
        // that app's JumpActivity.
        ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShareAPI uMShareAPI = UMShareAPI.get(context);
                boolean isInstall = uMShareAPI.isInstall(((BaseActivity) context), SHARE_MEDIA.QQ);
                if (isInstall) {
                    Intent intent = new Intent();
                    ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    intent.setComponent(comp);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("pdf");
                    intent.putExtra(Intent.EXTRA_STREAM, AppInitializer.getUriForFile(context, file));
                    startActivity(intent);
                } else {
                    ToastHelper.showToast(context, "请先安装QQ应用", Toast.LENGTH_SHORT);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        // Builds a bottom-anchored, fully opaque, cancelable dialog and keeps it in shareDialog so
        // the cancel handler can reach it.
        MyDailogBuilder builder = new MyDailogBuilder(context);
        builder.setContentView(shareDialogView, true);
        builder.setAlpha(1.0f);
        builder.setGravity(Gravity.BOTTOM);
        builder.setCancelable();
        shareDialog = builder.create();
    }
    /**
     * Shows or hides the edit bar and switches the adapter to match; the adapter must already
     * exist from setupRecyclerView.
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
    /**
     * Optional receiver told after the delete button removes the selected rows; it may stay null.
     */
    public DeleteListener listener;

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        void onDelete();
    }

    /**
     * Keeps the delete label blue4 while at least one row is selected and gray4 when none are.
     */
    @Override
    public void onAnySelectedChanged(boolean anySelected) {
        if (anySelected) {
            tvDelete.setTextColor(ContextCompat.getColor(context, R.color.blue4));
        } else {
            tvDelete.setTextColor(ContextCompat.getColor(context, R.color.gray4));
        }
    }
    @Override
    public void onAllSelectedChanged(boolean allSelected) {
        // Keeps the select-all label in step with the adapter, so the text check in the select-all
        // handler sees the current state.
        if (allSelected) {
            tvSelectAll.setText("取消全选");
        } else {
            tvSelectAll.setText("全选");
        }
    }
}
