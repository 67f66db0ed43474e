/*
 * Flattens a course tree into one RecyclerView list, where the view type read from each TreeItem
 * picks a chapter, module or video holder. Opening a module inserts its child TreeItems into items
 * right after it, and closing removes them, so every later position shifts on each toggle.
 * selectedPosition highlights one module row and is cleared when such a shift could move it. Video
 * rows ask VideoDownloadDao for their download label on every bind, and clicks go to listeners set
 * by the hosting screen, each checked for null before use.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.SynCourseBean;
import com.brareren.wiselearn.bean.TreeItem;

import dao.VideoDownloadDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The textbook course tree as one flat list: chapter rows (level 1), module rows (level 2) and
 * video rows (level 3). A module row opens or closes its videos in place. A video row plays, its
 * exercise text opens the exercises and its download text downloads the video; the screen
 * handles each through the matching listener.
 */
public class RvSynCourseAdapter extends BaseListAdapter<TreeItem<SynCourseBean>, RecyclerView.ViewHolder> {
    public RecyclerView recyclerView;
    /**
     * Created from the adapter's context in the constructor; each video bind asks it whether the
     * row's pl_id is downloaded or queued.
     */
    public VideoDownloadDao downloadDao;
    public ExerciseClickListener exerciseClickListener;
    public VideoClickListener videoClickListener;
    /**
     * The row of the module holding the last video seen; -1 for none.
     */
    public int selectedPosition = -1;

    public RvSynCourseAdapter(Context context, RecyclerView recyclerView, List<TreeItem<SynCourseBean>> items) {
        super(context, items);
        this.recyclerView = recyclerView;
        downloadDao = new VideoDownloadDao(context);
    }

    public void setExerciseClickListener(ExerciseClickListener listener) {
        exerciseClickListener = listener;
    }

    public void setDownloadClickListener(DownloadClickListener listener) {
        // Stored in courseListener, the inherited field that the download text's click reads.
        courseListener = listener;
    }

    public void setVideoClickListener(VideoClickListener listener) {
        videoClickListener = listener;
    }

    /**
     * Marks the module row and scrolls to it.
     */
    public void onItemSelected(int position) {
        selectedPosition = position;
        // An out-of-range value such as -1 skips scrolling but is still stored, so no module row
        // matches and every highlight is cleared.
        if (position >= 0 && position < items.size()) {
            recyclerView.scrollToPosition(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 is a chapter and 2 a module; onCreateViewHolder treats any other value as a video.
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ChapterHolder(inflater.inflate(R.layout.item_syn_course_chapter, parent, false));
        } else if (viewType == 2) {
            return new ModuleHolder(inflater.inflate(R.layout.item_syn_course_module, parent, false));
        }
        return new VideoHolder(inflater.inflate(R.layout.item_syn_course_video, parent, false));
    }

    /**
     * An Integer payload is the new count of answered questions of that video row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                // The count is written into the bean before binding, so the new value remains when
                // the row is later bound again without a payload.
                items.get(position).getData().setComplete_question((Integer) payload);
            }
        }
        // The full bind runs in every case, so a payload refreshes the whole row, and an empty
        // payload list is an ordinary bind.
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TreeItem<SynCourseBean> item = items.get(position);
        final SynCourseBean bean = item.getData();
        if (holder instanceof ChapterHolder) {
            ((ChapterHolder) holder).tvName.setText(bean.getName());
        } else if (holder instanceof ModuleHolder) {
            ModuleHolder moduleHolder = (ModuleHolder) holder;
            moduleHolder.tvName.setText(bean.getName());
            // Only the row whose position equals selectedPosition gets the theme color; all other
            // rows are reset, because holders are reused.
            moduleHolder.tvName.setTextColor(ContextCompat.getColor(context,
                    position == selectedPosition ? R.color.app_theme_color : R.color.colorTextDark));
            // A null count_node shows as 0, and the arrow shows whether the module's videos are
            // open.
            moduleHolder.tvCount.setText((bean.getCount_node() == null ? "0" : bean.getCount_node()) + "个视频 "
                    + (item.isExpand() ? "▲" : "▼"));
            moduleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles by the captured TreeItem rather than by position, because toggle
                    // finds the current index itself.
                    toggle(item);
                }
            });
        } else {
            VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.tvName.setText(bean.getName());
            videoHolder.tvName.setTextColor(ContextCompat.getColor(context,
                    bean.getLast_see() == 1 ? R.color.app_theme_color : R.color.colorTextDark));
            // Compared as text, so only the string 1 shows the free tag.
            videoHolder.tvFree.setVisibility("1".equals(bean.getIsfree()) ? View.VISIBLE : View.GONE);
            videoHolder.tvExercise.setText("习题 " + bean.getComplete_question() + "/" + bean.getQuestion_num());
            // A downloaded video takes precedence over a queued one; the label changes only when
            // the row is bound again.
            if (downloadDao.isDownloaded(bean.getPl_id())) {
                videoHolder.tvDownload.setText("已下载");
            } else if (downloadDao.isInDownloadQueue(bean.getPl_id())) {
                videoHolder.tvDownload.setText("下载中");
            } else {
                videoHolder.tvDownload.setText("下载");
            }
            videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoClickListener != null) {
                        videoClickListener.onVideoClick(bean);
                    }
                }
            });
            final RecyclerView.ViewHolder clicked = holder;
            videoHolder.tvExercise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exerciseClickListener != null) {
                        // Reads the position at click time, not the bound position, because
                        // toggles shift rows after binding. It can be RecyclerView.NO_POSITION
                        // (-1) while the row is being removed.
                        exerciseClickListener.onExerciseClick(clicked.getAdapterPosition());
                    }
                }
            });
            videoHolder.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (courseListener != null) {
                        // The listener receives the bean itself, so it needs no position.
                        courseListener.onDownloadClick(bean);
                    }
                }
            });
        }
    }

    /**
     * Opens a module by putting its video rows after it, or closes it by taking them out.
     */
    public void toggle(TreeItem<SynCourseBean> module) {
        int position = items.indexOf(module);
        List<TreeItem<SynCourseBean>> children = module.getChildrenList();
        // An unknown item, or a module without videos, returns before expand is flipped, so its
        // arrow never changes.
        if (position < 0 || children == null || children.isEmpty()) {
            return;
        }
        if (module.isExpand()) {
            module.setExpand(false);
            // Removes the children by equality from the whole list, passing a copy of the children
            // rather than the module's own list.
            items.removeAll(new ArrayList<>(children));
        } else {
            module.setExpand(true);
            // Inserts the videos right after the module. For a module at row 3 with 4 videos, the
            // videos take rows 4 to 7 and every later row moves down by 4.
            items.addAll(position + 1, children);
        }
        // A selection after the module has shifted by the child count, so the mark is dropped
        // instead of pointing at the wrong row. For example, a selection at 10 after opening a
        // 4-video module at 3 now names some other row, while the marked module sits at 14. A
        // selection at or before the module keeps its index.
        if (selectedPosition > position) {
            selectedPosition = -1;
        }
        // Redraws everything, not just the changed range, so all positions and the highlight
        // refresh together.
        notifyDataSetChanged();
    }

    public interface ExerciseClickListener {
        void onExerciseClick(int position);
    }

    public interface DownloadClickListener {
        void onDownloadClick(SynCourseBean bean);
    }

    public interface VideoClickListener {
        void onVideoClick(SynCourseBean bean);
    }

    public static class ChapterHolder extends RecyclerView.ViewHolder {
        public TextView tvName;

        public ChapterHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_syn_chapter_name);
        }
    }

    public static class ModuleHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvCount;

        public ModuleHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_syn_module_name);
            tvCount = itemView.findViewById(R.id.tv_syn_module_count);
        }
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvFree;
        public TextView tvExercise;
        public TextView tvDownload;

        public VideoHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_syn_video_name);
            tvFree = itemView.findViewById(R.id.tv_syn_video_free);
            tvExercise = itemView.findViewById(R.id.tv_syn_video_exercise);
            tvDownload = itemView.findViewById(R.id.tv_syn_video_download);
        }
    }
}
