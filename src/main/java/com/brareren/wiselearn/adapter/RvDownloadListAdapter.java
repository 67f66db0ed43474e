/*
 * Drives one RecyclerView list of video downloads in which each item's flag picks the row. Flag 1
 * gives an in-progress row, 0 and 2 give layout-only rows, and 3 or any other value gives a
 * finished row. In-progress rows attach listeners to the Polyv downloader for the item's vid and
 * bitrate. Those listeners write the percent to VideoDownloadDao and push payload-4 partial
 * rebinds; on success they re-flag the item, persist it as finished and move it to the end. In
 * edit mode, checks live in two selected lists and are reported through SelectListener, and
 * deleteSelected removes the videos, records and rows together.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.VideoFullActivity;
import com.brareren.wiselearn.bean.VideoDownloadInfo;

import app.adapter.BaseListAdapter;
import dao.VideoDownloadDao;
import app.config.DensityUtil;
import app.config.TimeUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class RvDownloadListAdapter extends BaseListAdapter<VideoDownloadInfo, RecyclerView.ViewHolder> {

    /**
     * Kept only so each downloader listener can hold a weak reference to it and stop touching
     * views once it is gone.
     */
    public RecyclerView recyclerView;
    public VideoDownloadDao downloadManager;
    /**
     * These two lists are filled only by addItems and onDownloadSuccess, never from items.
     * selectAll copies them and the all-selected check compares against their sizes, so they need
     * the same entries as the flag-1 and flag-3 rows of items.
     */
    public List<VideoDownloadInfo> downloadingList = new LinkedList<>();
    public List<VideoDownloadInfo> finishedList = new LinkedList<>();

    /**
     * The selected lists are the source of truth for check state. Each bind copies membership into
     * info.setSelected, so checks survive view recycling and selectAll or clearSelection only need
     * a refresh.
     */
    public List<VideoDownloadInfo> selectedDownloadingList = new LinkedList<>();
    public List<VideoDownloadInfo> selectedFinishedList = new LinkedList<>();

    /**
     * Read on every bind; enterEditMode and exitEditMode flip it and refresh all rows.
     */
    public boolean editMode;//是否是编辑模式

    /**
     * Optional; every selection callback is skipped while it is null.
     */
    public SelectListener selectListener;


    /**
     * items is displayed as given, while the backing lists stay empty until addItems is called.
     */
    public RvDownloadListAdapter(Context context, List<VideoDownloadInfo> items, RecyclerView recyclerView) {
        super(context, items);
        this.recyclerView = recyclerView;
        downloadManager = new VideoDownloadDao(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The flag doubles as the view type, so changing a flag (as onDownloadSuccess does with 3)
        // needs a rebind before the row switches holder class.
        return items.get(position).getFlag();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be an Integer. A value of 4, sent by
            // DownloadProgressListener, refreshes just the percent text and bar without
            // re-attaching listeners; any other value changes nothing.
            int status = (int) payloads.get(0);
            if (status == 4) {
                // The cast holds because onDownload sends payload 4 only after checking that the
                // position's view type is 1.
                DownloadingHolder h = (DownloadingHolder) holder;
                h.tvRate.setText(items.get(position).getPercent() + "%");
                h.progressDownload.setProgress(items.get(position).getPercent());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Types 0 and 2 get a SimpleHolder with no bound fields and 1 gets the downloading layout;
        // every other value falls through to the finished layout.
        if (viewType == 0) {
            v = inflater.inflate(R.layout.item_head, parent, false);
            return new RvDownloadListAdapter.SimpleHolder(v);
        } else if (viewType == 1) {
            v = inflater.inflate(R.layout.rv_item_downloading_list, parent, false);
            return new RvDownloadListAdapter.DownloadingHolder(v);
        } else if (viewType == 2) {
            v = inflater.inflate(R.layout.item_download_spcace, parent, false);
            return new RvDownloadListAdapter.SimpleHolder(v);
        } else {
            v = inflater.inflate(R.layout.rv_item_finished_list, parent, false);
            return new RvDownloadListAdapter.DownloadFinishHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int type = getItemViewType(position);
        final VideoDownloadInfo info = items.get(position);
        if (type == 1) {
            final DownloadingHolder holder = (DownloadingHolder) viewHolder;
            // contains relies on VideoDownloadInfo equality. Syncing info.setSelected here lets
            // the click handler below toggle from the current state.
            if (selectedDownloadingList.contains(info)) {
                //此项被勾选上
                info.setSelected(true);
                holder.ivSelect.setImageResource(R.mipmap.select);
            } else {
                //此项没被勾选上
                info.setSelected(false);
                holder.ivSelect.setImageResource(R.mipmap.unselected);
            }

            // The title's LayoutParams are changed in place. Both branches set a margin, so a
            // recycled holder never keeps the other mode's value: edit mode uses 25dp to leave
            // room for the check icon, browse mode 60dp.
            ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) holder.tvTitle.getLayoutParams();
            if (editMode) {
                //编辑模式
                holder.ivSelect.setVisibility(View.VISIBLE);
                titleParams.rightMargin = DensityUtil.dp2px(context, 25.0F);

            } else {
                //浏览模式
                holder.ivSelect.setVisibility(View.GONE);
                titleParams.rightMargin = DensityUtil.dp2px(context, 60.0F);
            }

            // A downloading row followed by a flag-2 row hides its divider, so the last
            // in-progress row before it shows none.
            if (getItemViewType(position + 1) == 2) {
                //最后一个正在下载的条目
                holder.viewDivider.setVisibility(View.GONE);
            } else {
                holder.viewDivider.setVisibility(View.VISIBLE);
            }

            // The downloader is looked up by vid and bitrate. The button label is chosen from its
            // live isDownloading state, and DownloadClickListener later reads that label back as
            // the state.
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
            holder.tvTitle.setText(info.getTitle());
            // Duration is a numeric string truncated to whole units, e.g. "125.7" gives 125; a
            // non-numeric value throws NumberFormatException during bind.
            int d = (int) Float.parseFloat(info.getDuration());
            holder.tvTime.setText("时长：" + TimeUtils.formatDuration(d));
            holder.tvSize.setText("大小：" + Formatter.formatFileSize(context, info.getFilesize()));
            holder.tvRate.setText(info.getPercent() + "%");
            holder.tvQNum.setText(info.getQ_num() + "题");
            holder.progressDownload.setProgress(info.getPercent());
            if(downloader.isDownloading()){
                holder.btnDownload.setText(context.getString(R.string.pause));
            }else{
                holder.btnDownload.setText(context.getString(R.string.issued));
            }

            holder.btnDownload.setOnClickListener(new DownloadClickListener(info));

            // Registers progress and start listeners that point at this holder, so callbacks can
            // update it while it is still referenced.
            holder.bindDownloader(position, downloader, info);
            holder.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting clears the all-selected state at once, but reports no selection
                    // only when both selected lists are empty.
                    if (info.isSelected()) {
                        info.setSelected(false);
                        holder.ivSelect.setImageResource(R.mipmap.unselected);
                        //删除该下载项
                        selectedDownloadingList.remove(info);
                        if (selectListener != null) {
                            selectListener.onAllSelectedChanged(false);
                            if ((selectedDownloadingList.size() + selectedFinishedList.size()) == 0) {
                                selectListener.onSelectionChanged(false);
                            }
                        }
                    } else {
                        info.setSelected(true);
                        holder.ivSelect.setImageResource(R.mipmap.select);
                        //添加该下载项
                        selectedDownloadingList.add(info);
                        if (selectListener != null) {
                            selectListener.onSelectionChanged(true);
                            // All-selected compares against the backing lists. With 2 downloading
                            // and 3 finished entries, checking the fifth item makes 5 == 5 and
                            // fires onAllSelectedChanged(true).
                            if ((selectedDownloadingList.size() + selectedFinishedList.size()) == (downloadingList.size() + finishedList.size())) {
                                selectListener.onAllSelectedChanged(true);
                            }
                        }
                    }
                }
            });
        } else if (type == 3) {
            final DownloadFinishHolder holder = (DownloadFinishHolder) viewHolder;
            if (selectedFinishedList.contains(info)) {
                //此项被勾选上
                info.setSelected(true);
                holder.ivSelect.setImageResource(R.mipmap.select);
            } else {
                //此项没被勾选上
                info.setSelected(false);
                holder.ivSelect.setImageResource(R.mipmap.unselected);
            }

            ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) holder.tvTitle.getLayoutParams();
            if (editMode) {
                //编辑模式
                holder.ivSelect.setVisibility(View.VISIBLE);
                titleParams.rightMargin = DensityUtil.dp2px(context, 25.0F);

            } else {
                //浏览模式
                holder.ivSelect.setVisibility(View.GONE);
                titleParams.rightMargin = DensityUtil.dp2px(context, 60.0F);
            }

            // Only the row at the final index of items drops its divider.
            if (position == items.size() - 1) {
                holder.viewDivider.setVisibility(View.GONE);
            } else {
                holder.viewDivider.setVisibility(View.VISIBLE);
            }

            holder.tvTitle.setText(info.getTitle());
            int d = (int) Float.parseFloat(info.getDuration());
            holder.tvTime.setText("时长：" + TimeUtils.formatDuration(d));
            holder.tvSize.setText("大小：" + Formatter.formatFileSize(context, info.getFilesize()));
            holder.tvQNum.setText(info.getQ_num() + "题");

            // Playback is gated by the item's deadline in PlayClickListener. The toggle below runs
            // the same logic as downloading rows, but on selectedFinishedList.
            holder.btnPlay.setOnClickListener(new RvDownloadListAdapter.PlayClickListener(info));
            holder.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.isSelected()) {
                        info.setSelected(false);
                        holder.ivSelect.setImageResource(R.mipmap.unselected);
                        //删除该下载项
                        selectedFinishedList.remove(info);
                        if (selectListener != null) {
                            selectListener.onAllSelectedChanged(false);
                            if ((selectedDownloadingList.size() + selectedFinishedList.size()) == 0) {
                                selectListener.onSelectionChanged(false);
                            }
                        }
                    } else {
                        info.setSelected(true);
                        holder.ivSelect.setImageResource(R.mipmap.select);
                        //添加该下载项
                        selectedFinishedList.add(info);
                        if (selectListener != null) {
                            selectListener.onSelectionChanged(true);
                            if ((selectedDownloadingList.size() + selectedFinishedList.size()) == (downloadingList.size() + finishedList.size())) {
                                selectListener.onAllSelectedChanged(true);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 增加List
     */
    public void addItems(List<VideoDownloadInfo> downloadingList, List<VideoDownloadInfo> finishedList) {
        // Appends to the backing lists only; items is untouched and no refresh is posted. This
        // feeds the selection counts and selectAll, not what is displayed.
        this.downloadingList.addAll(downloadingList);
        this.finishedList.addAll(finishedList);
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Copies the backing lists, so any row in items missing from them stays unchecked; no
        // SelectListener callback is made here.
        selectedFinishedList.clear();
        selectedFinishedList.addAll(finishedList);
        selectedDownloadingList.clear();
        selectedDownloadingList.addAll(downloadingList);
        notifyDataSetChanged();
    }

    /**
     * 取消全部勾选
     */
    public void clearSelection() {
        // Empties both selections and rebinds so every check icon resets; no SelectListener
        // callback is made.
        selectedDownloadingList.clear();
        selectedFinishedList.clear();
        notifyDataSetChanged();
    }

    /**
     * 进入编辑模式
     */
    public void enterEditMode() {
        // A full refresh is needed because every visible row must re-read editMode for icon
        // visibility and title margin.
        editMode = true;
        notifyDataSetChanged();
    }

    /**
     * 退出编辑模式
     */
    public void exitEditMode() {
        editMode = false;
        notifyDataSetChanged();
    }

    /**
     * 删除勾选的条目
     */
    public void deleteSelected() {
        // Each selected item's file is removed through its downloader, and its DAO record through
        // the table matching its list, before the in-memory lists are pruned.
        for (VideoDownloadInfo info : selectedDownloadingList) {
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
            //删除视频
            downloader.deleteVideo();
            downloadManager.deleteDownloading(info);
        }
        for (VideoDownloadInfo info : selectedFinishedList) {
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
            //删除视频
            downloader.deleteVideo();
            downloadManager.deleteFinished(info);
        }
        // removeAll matches by VideoDownloadInfo equality, so layout-only rows in items are kept;
        // no SelectListener callback is made.
        downloadingList.removeAll(selectedDownloadingList);
        finishedList.removeAll(selectedFinishedList);
        items.removeAll(selectedDownloadingList);
        items.removeAll(selectedFinishedList);
        selectedDownloadingList.clear();
        selectedFinishedList.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置是否全选的观察类
     */
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 已完成的视频
     */
    public class DownloadFinishHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvQNum;
        public TextView tvSize;
        public RelativeLayout layoutPlay;
        public Button btnPlay;
        public ImageView ivSelect;
        public View viewDivider;

        public DownloadFinishHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 未完成的视频
     */
    public class DownloadingHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvRate;
        public ProgressBar progressDownload;
        public TextView tvTime;
        public TextView tvQNum;
        public TextView tvSize;
        public RelativeLayout layoutPlay;
        public Button btnDownload;
        public ImageView ivSelect;
        public View viewDivider;

        public DownloadingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 绑定下载IPolyvDownloader到viewholder, 便于刷新进度
         */
        public void bindDownloader(int position, PolyvDownloader downloader, final VideoDownloadInfo info) {
            // Listeners are built fresh on each bind. They hold the RecyclerView and this holder
            // weakly and the info strongly.
            downloader.setPolyvDownloadProressListener(new RvDownloadListAdapter.DownloadProgressListener(position, recyclerView, this, info));
            downloader.setPolyvDownloadStartListener(new RvDownloadListAdapter.DownloadStartListener(recyclerView, this));
        }
    }

    /**
     * 只显示布局的条目（头部、间隔）
     */
    public class SimpleHolder extends RecyclerView.ViewHolder {
        public SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 用于播放的点击事件监听
     */
    public class PlayClickListener implements View.OnClickListener {
        public VideoDownloadInfo info;

        public PlayClickListener(VideoDownloadInfo info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // A null or empty deadline plays at once. The empty case also turns off danmu, which
            // the other two launch paths leave unset.
            if (info.getDeadline() != null) {
                if (info.getDeadline().equals("")) {
                    String vid = info.getVid();
                    String title = info.getTitle();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("pl_id", vid);
                    bundle.putBoolean("isFromLocal", true);
                    bundle.putBoolean("canShare", false);
                    bundle.putBoolean("canSelectBitrate", false);
                    bundle.putBoolean("canShowDanmu", false);
                    Intent intent = new Intent(context, VideoFullActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {

                    // Both times go through the same Date(String) parser. Now is formatted as
                    // yyyy/MM/dd HH:mm:ss, and the deadline's dashes become slashes, so a
                    // yyyy-MM-dd HH:mm:ss deadline becomes yyyy/MM/dd HH:mm:ss. An unparseable
                    // deadline makes new Date throw IllegalArgumentException.
                    String timeNow = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
                    String times = info.getDeadline().replaceAll("-","/");
                    Date dtimes = new Date(times);
                    Date dtimnow = new Date(timeNow);
                    long timess = (dtimes.getTime() - dtimnow.getTime());
                    // A deadline strictly after the current second plays; an equal or earlier one
                    // shows the expiry toast.
                    if (timess > 0) {
                        String vid = info.getVid();
                        String title = info.getTitle();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("pl_id", vid);
                        bundle.putBoolean("isFromLocal", true);
                        bundle.putBoolean("canShare", false);
                        bundle.putBoolean("canSelectBitrate", false);
                        Intent intent = new Intent(context, VideoFullActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }else {
                        Toast.makeText(context,"您此课程已过期，请购买后重新下载",Toast.LENGTH_SHORT).show();
                    }


                }
            } else {
                String vid = info.getVid();
                String title = info.getTitle();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("pl_id", vid);
                bundle.putBoolean("isFromLocal", true);
                bundle.putBoolean("canShare", false);
                bundle.putBoolean("canSelectBitrate", false);
                Intent intent = new Intent(context, VideoFullActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

        }
    }

    /**
     * 下载开始监听
     */
    public class DownloadStartListener implements IPolyvDownloaderStartListener {
        public WeakReference<RecyclerView> recyclerRef;
        public WeakReference<DownloadingHolder> holderRef;

        public DownloadStartListener(RecyclerView recyclerView, DownloadingHolder holder) {
            recyclerRef = new WeakReference<RecyclerView>(recyclerView);
            holderRef = new WeakReference<DownloadingHolder>(holder);
        }

        /**
         * Weak references keep this listener from holding the RecyclerView and holder alive; it
         * acts only while both remain reachable.
         */
        public final boolean isViewAlive() {
            return recyclerRef.get() != null && holderRef.get() != null;
        }

        @Override
        public void onStart() {
            if (isViewAlive()) {
                DownloadingHolder holder = holderRef.get();
                holder.btnDownload.setText("暂停");
            }
        }
    }

    /**
     * 视频下载的点击事件监听
     */
    public class DownloadClickListener implements View.OnClickListener {
        public VideoDownloadInfo info;

        public DownloadClickListener(VideoDownloadInfo info) {
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // The button label is the download state. The issued label starts and the pause label
            // stops, each flipping the label first; any other label is ignored.
            Button btn = (Button) v;
            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());

            if (btn.getText().equals(context.getString(R.string.issued))) {
                btn.setText(context.getString(R.string.pause));
                // 开始缓存
                downloader.start(context);
            } else if (btn.getText().equals(context.getString(R.string.pause))) {
                btn.setText(context.getString(R.string.issued));
                // 停止缓存
                downloader.stop();
            }
        }
    }

    /**
     * 下载视频的监听
     */
    public class DownloadProgressListener implements IPolyvDownloaderProgressListener {
        public WeakReference<RecyclerView> recyclerRef;
        public WeakReference<DownloadingHolder> holderRef;
        public VideoDownloadInfo info;
        public int position;

        public DownloadProgressListener(int position, RecyclerView recyclerView, DownloadingHolder holder, VideoDownloadInfo info) {
            recyclerRef = new WeakReference<>(recyclerView);
            holderRef = new WeakReference<>(holder);
            this.info = info;
            this.position = position;
        }

        public final boolean isViewAlive() {
            return recyclerRef.get() != null && holderRef.get() != null;
        }

        /**
         * 实时返回当前视频的下载进度
         */
        @Override
        public void onDownload(long current, long total) {
            // The product is computed in long before the int cast, e.g. current 512 of total 2048
            // gives 51200 / 2048 = 25; a total of 0 throws ArithmeticException.
            int percent = (int) (current * 100 / total);
            info.setPercent(percent);
            // The percent is written to memory and the DAO on every callback, even when the views
            // are gone.
            downloadManager.updatePercent(info, percent);
            if (isViewAlive()) {
                DownloadingHolder holder = holderRef.get();
                holder.progressDownload.setProgress(percent);
                // Payload 4 triggers the partial bind for the item's current position.
                int current_position = items.indexOf(info);
                // The index is looked up again because onDownloadSuccess moves items and deletions
                // shift rows, so the stored position can be stale. The type check keeps payload 4
                // off rows already flagged finished.
                if (current_position >= 0 && getItemViewType(current_position) == 1) {
                    notifyItemChanged(current_position, 4);
                }
            }
        }

        /**
         * 下载视频失败调用在这里 将btn改为未下载的状态
         */
        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
            // On failure only the button label changes, to the literal 开始; percent and DAO state
            // are left as they were.
            if (isViewAlive()) {
                DownloadingHolder holder = holderRef.get();
                holder.btnDownload.setText("开始");
            }
        }

        /**
         * 下载完成成功
         */
        @Override
        public void onDownloadSuccess() {
            // Persistence runs before the view check. Percent 100 is saved, the flag becomes 3,
            // and the record is replaced by deleting by vid and inserting it as finished.
            info.setPercent(100);
            //已下载完成，更新数据库
            downloadManager.savePercent(info, 100L);
            info.setFlag(3);
            downloadManager.deleteByVid(info.getVid());
            downloadManager.insertFinished(info);
            if (isViewAlive()) {
                // Re-adding at the end places the now-finished row last. A checked item stays
                // checked by moving from selectedDownloadingList to selectedFinishedList, and a
                // full refresh is needed because its view type changed.
                items.remove(info);
                items.add(info);
                downloadingList.remove(info);
                finishedList.add(info);
                if (selectedDownloadingList.remove(info)) {
                    selectedFinishedList.add(info);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * onAllSelectedChanged reports whether every backing-list entry is checked.
     * onSelectionChanged(true) follows each check, and (false) fires only when no item is checked.
     */
    public interface SelectListener {
        /**
         * 是否全选
         */
        void onAllSelectedChanged(boolean isSelectAll);

        void onSelectionChanged(boolean hasSelected);
    }
}
