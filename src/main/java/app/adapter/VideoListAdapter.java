/*
 * Binds a course's videos to expandable rows. Each row shows a title, a free label, a
 * download-state icon, practice and credit counts, and a WebView that renders the video
 * description through a JsBridge. Adapter fields remember the row whose menu was last opened, so
 * that opening another row first folds or hides that one. Clicks go to optional listeners set by
 * the owner. The more icon opens a bottom dialog with download, practice and ranking actions.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.OutStandingStudentActivity;
import com.brareren.wiselearn.bean.VideoDetailBean;
import com.brareren.wiselearn.bean.VideoDownloadInfo;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.CustomExpandableLayout;
import com.brareren.wiselearn.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import dao.VideoDownloadDao;
import app.config.DensityUtil;
import app.config.JsStringEscaper;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends BaseAdapter {
    /**
     * Set by showActionDialog each time it opens, and read by that dialog's click handlers so they
     * can dismiss it.
     */
    public AlertDialog dialog;
    /**
     * The holder, bean, bridge and position of the row whose menu was last opened. They are set
     * together so that a later open can return that row's description to a single line and
     * collapse or hide it.
     */
    public ViewHolder expandedHolder;
    public VideoDownloadDao downloadDao;
    public Context context;
    public List<VideoDetailBean.VideosBean> videos;
    public BitrateSelectListener bitrateListener;
    public ItemSelectListener itemSelectListener;
    public QuestionListener questionListener;
    public VideoSelectListener videoSelectListener;
    public DownloadListener downloadListener;
    public RotateAnimation rotateAnimation;
    /**
     * The position the user last chose, or -1 for none. getView highlights and reopens this row
     * when it is rebound, so the choice survives scrolling and notifyDataSetChanged.
     */
    public int selectedPosition = -1;
    /**
     * When true, the free label is hidden and the practice and ranking dialog actions go ahead
     * instead of showing a purchase prompt.
     */
    public boolean purchased = false;
    public int expandeadPosition = -1;
    public VideoDetailBean.VideosBean expandedBean;
    /**
     * Holds the position last picked through the dialog's download entry, not one of the holder's
     * 0/1/2 states. That handler compares it with the clicked position.
     */
    public int expandState = -1;
    public JsBridge expandedJsBridge;
    // -1: no exercises, 0: all exercises done, 1: exercises left
    public int exerciseState = -1;

    public interface BitrateSelectListener {
        void onBitrateSelected(int position);
    }

    public interface DownloadListener {
        void onDownloadClick(int position, boolean confirm);
    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    public interface QuestionListener {
        void onQuestionClick(int position);
    }

    public interface VideoSelectListener {
        void onVideoSelected(VideoDetailBean.VideosBean videosBean);
    }

    public VideoListAdapter(Context context, List<VideoDetailBean.VideosBean> videos) {
        this.context = context;
        this.videos = videos;
        new ArrayList<>();
        this.downloadDao = new VideoDownloadDao(context);
        // A full turn around the view's centre: type 1 is RELATIVE_TO_SELF with pivot 0.5, 0.5,
        // and a repeat count of -1 is INFINITE, so the spinner turns once every 500 ms until it is
        // cleared.
        this.rotateAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
        this.rotateAnimation.setDuration(500L);
        this.rotateAnimation.setRepeatCount(-1);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the method returns 0 instead of throwing.
        if (this.videos == null) {
            return 0;
        }
        return this.videos.size();
    }

    @Override
    public Object getItem(int position) {
        return this.videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches one row's views. The item part and the menu part both come from the expandable
     * layout, and each child view is looked up inside its own part.
     */
    public class ViewHolder {
        public CustomExpandableLayout expandableLayout;
        public TextView freeLabel;
        public WebView descWebView;
        public IconTextView expandToggle;
        public LinearLayout bottomLayout;
        public View itemLayout;
        public View menuLayout;
        public ImageView downloadIcon;
        public ImageView downloadProgress;
        public ImageView questionIcon;
        public ImageView moreIcon;
        public TextView titleView;
        public TextView rateView;
        public TextView scoreView;
        public TextView creditsView;
        public FrameLayout buttonContainer;
        // 0: page loaded, 1: description expanded, 2: description on a single line
        public int expandState;

        /**
         * findViewById returns null for an id that is not in that part, which would leave the
         * matching field null.
         */
        public ViewHolder(View view) {
            this.expandableLayout = (CustomExpandableLayout) view.findViewById(R.id.video_expand);
            this.itemLayout = this.expandableLayout.getItemLayoutView();
            this.downloadIcon = (ImageView) this.itemLayout.findViewById(R.id.video_download_icon);
            this.downloadProgress = (ImageView) this.itemLayout.findViewById(R.id.video_download_progress);
            this.questionIcon = (ImageView) this.itemLayout.findViewById(R.id.question_icon);
            this.moreIcon = (ImageView) this.itemLayout.findViewById(R.id.video_more_info);
            this.freeLabel = (TextView) this.itemLayout.findViewById(R.id.tv_video_free_label);
            this.titleView = (TextView) this.itemLayout.findViewById(R.id.tv_video_title);
            this.buttonContainer = (FrameLayout) this.itemLayout.findViewById(R.id.video_download_container);
            this.menuLayout = this.expandableLayout.getMenuLayoutView();
            this.descWebView = (WebView) this.menuLayout.findViewById(R.id.webview_desc);
            this.bottomLayout = (LinearLayout) this.menuLayout.findViewById(R.id.video_bottom_layout);
            this.rateView = (TextView) this.menuLayout.findViewById(R.id.video_rate);
            this.scoreView = (TextView) this.menuLayout.findViewById(R.id.video_score);
            this.creditsView = (TextView) this.menuLayout.findViewById(R.id.video_integral);
            this.expandToggle = (IconTextView) this.menuLayout.findViewById(R.id.video_desc_toggle);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.video_list_item, (ViewGroup) null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final VideoDetailBean.VideosBean video = this.videos.get(position);
        // The WebView is set up on every bind, including reused rows. Each bind creates a new
        // bridge for this holder and reloads the page. Background colour 0 makes the page
        // transparent over the row.
        holder.descWebView.getSettings().setJavaScriptEnabled(true);
        holder.descWebView.setBackgroundColor(0);
        holder.descWebView.setVerticalScrollBarEnabled(false);
        final JsBridge jsBridge = new JsBridge(this.context, holder);
        holder.descWebView.addJavascriptInterface(jsBridge, "android");
        // TEXT_AUTOSIZING exists from API 19, so older releases fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            holder.descWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            holder.descWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // The page's script functions exist only after loading, so the description is sent from
        // onPageFinished below, not right after loadUrl.
        holder.descWebView.loadUrl("file:///android_asset/videodesc.html");
        holder.descWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Each page load resets the row to state 0 and shows the description in
                // single-line mode. Newlines are removed here, while the expand toggle turns them
                // into <br/>.
                jsBridge.setSingleLine();
                String content = video.getDesc().replace("\n", "");
                holder.expandState = 0;
                jsBridge.setContent(content);
            }
        });
        // Only the string "1" counts as free, and the label is hidden once the course is
        // purchased.
        if (video.getIsfree().equals("1") && !this.purchased) {
            holder.freeLabel.setVisibility(View.VISIBLE);
        } else {
            holder.freeLabel.setVisibility(View.GONE);
        }
        // is_complete arrives as a string and is parsed. A non-numeric value throws
        // NumberFormatException. Completed videos get the fixed colour, and the others get the
        // default colour.
        if (Integer.parseInt(video.getIs_complete()) == 1) {
            holder.titleView.setTextColor(Color.parseColor("#b2b2b2"));
        } else {
            holder.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.defaultColor));
        }
        // The first nine rows are padded to two digits: position 0 shows "01  title" and position
        // 9 shows "10  title".
        if (position < 9) {
            holder.titleView.setText("0" + (position + 1) + "  " + video.getTitle());
        } else {
            holder.titleView.setText((position + 1) + "  " + video.getTitle());
        }
        // Each branch sets both the icon and the spinner, because a reused row may still carry the
        // previous row's state. A finished download shows the done icon. A recorded task spins
        // only while the downloader for its vid and bitrate reports that it is running. Otherwise
        // the plain download icon is shown.
        if (this.downloadDao.isDownloaded(video.getPl_id())) {
            holder.downloadProgress.clearAnimation();
            holder.downloadProgress.setVisibility(View.GONE);
            holder.downloadIcon.setImageResource(R.drawable.download_done);
        } else if (this.downloadDao.hasDownloadTask(video.getPl_id())) {
            VideoDownloadInfo info = this.downloadDao.getDownloadInfo(video.getPl_id());
            if (PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate()).isDownloading()) {
                holder.downloadProgress.setVisibility(View.VISIBLE);
                holder.downloadProgress.startAnimation(this.rotateAnimation);
                holder.downloadIcon.setImageResource(R.drawable.download_progress);
            } else {
                holder.downloadProgress.clearAnimation();
                holder.downloadProgress.setVisibility(View.GONE);
                holder.downloadIcon.setImageResource(R.drawable.download_ic);
            }
        } else {
            holder.downloadProgress.clearAnimation();
            holder.downloadProgress.setVisibility(View.GONE);
            holder.downloadIcon.setImageResource(R.drawable.download_ic);
        }
        holder.rateView.setText(video.getRate_rate() + " %");
        // A null question count is read as 0.
        int totalQuestion = video.getQuestion_num() == null ? 0 : Integer.parseInt(video.getQuestion_num());
        if (totalQuestion == 0 || video.getComplete_question() != totalQuestion) {
            holder.questionIcon.setImageResource(R.drawable.practice_nodone);
        } else {
            holder.questionIcon.setImageResource(R.drawable.practice_nodone);
        }
        // Only the completed count is coloured. For "3 / 10" the span runs from index 0 to the
        // length of "3", so one character is coloured.
        SpannableStringBuilder builder = new SpannableStringBuilder(video.getComplete_question() + " / " + video.getQuestion_num());
        builder.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this.context, R.color.rate_red)), 0, String.valueOf(video.getComplete_question()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.scoreView.setText(builder);
        // Credits are coloured the same way: "12 / 40" colours the first two characters.
        SpannableStringBuilder builder2 = new SpannableStringBuilder(video.getUser_credits() + " / " + video.getTotal_cridits());
        builder2.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this.context, R.color.rate_red)), 0, String.valueOf(video.getUser_credits()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.creditsView.setText(builder2);
        // Listeners are set again on every bind so that they capture this bind's position, holder,
        // bridge and video.
        holder.questionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VideoListAdapter.this.questionListener != null) {
                    VideoListAdapter.this.questionListener.onQuestionClick(position);
                }
            }
        });
        holder.buttonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VideoListAdapter.this.downloadListener != null) {
                    VideoListAdapter.this.downloadListener.onDownloadClick(position, false);
                }
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row click marks this position as selected. If it is not the last opened
                // position, the listener is notified, this title turns red, and the previous row's
                // title colour is restored according to its completion state.
                VideoListAdapter.this.selectedPosition = position;
                if (VideoListAdapter.this.expandeadPosition != position) {
                    if (VideoListAdapter.this.itemSelectListener != null) {
                        VideoListAdapter.this.itemSelectListener.onItemSelected(position);
                    }
                    holder.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(VideoListAdapter.this.context, R.color.rate_red));
                    if (VideoListAdapter.this.expandedHolder != null) {
                        if (Integer.parseInt(VideoListAdapter.this.expandedBean.getIs_complete()) == 1) {
                            VideoListAdapter.this.expandedHolder.titleView.setTextColor(Color.parseColor("#b2b2b2"));
                        } else {
                            VideoListAdapter.this.expandedHolder.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(VideoListAdapter.this.context, R.color.defaultColor));
                        }
                    }
                }
                // If this row's menu is already open, it is closed. An expanded description (state
                // 1) is first sent back as a single line and the toggle label is reset before
                // collapsing. State 2 just collapses. State 0 or unset hides the menu.
                CustomExpandableLayout expandableLayout = holder.expandableLayout;
                if (expandableLayout.isOpened()) {
                    if (holder.expandState == 1) {
                        jsBridge.setSingleLine();
                        String content = video.getDesc().replace("\n", "");
                        holder.expandState = 2;
                        jsBridge.setContent(content);
                        holder.expandToggle.setText(R.string.global_expand);
                        expandableLayout.collapse();
                    } else if (holder.expandState == 2) {
                        expandableLayout.collapse();
                    } else {
                        expandableLayout.hide();
                    }
                    // References are dropped only when a different row is closed here. Clicking
                    // the open row again keeps it stored.
                    if (VideoListAdapter.this.expandeadPosition != position) {
                        VideoListAdapter.this.expandedJsBridge = null;
                        VideoListAdapter.this.expandedBean = null;
                        VideoListAdapter.this.expandedHolder = null;
                    }
                } else {
                    // Otherwise the menu opens. The previously stored row, if it is another row,
                    // is closed by the same state rules, and this row becomes the stored one.
                    expandableLayout.open();
                    if (VideoListAdapter.this.expandedHolder != null && VideoListAdapter.this.expandeadPosition != position) {
                        if (VideoListAdapter.this.expandedHolder.expandState == 1) {
                            VideoListAdapter.this.expandedJsBridge.setSingleLine();
                            String content2 = VideoListAdapter.this.expandedBean.getDesc().replace("\n", "");
                            VideoListAdapter.this.expandedHolder.expandState = 2;
                            VideoListAdapter.this.expandedJsBridge.setContent(content2);
                            VideoListAdapter.this.expandedHolder.expandToggle.setText(R.string.global_expand);
                            VideoListAdapter.this.expandedHolder.expandableLayout.collapse();
                        } else if (VideoListAdapter.this.expandedHolder.expandState == 2) {
                            VideoListAdapter.this.expandedHolder.expandableLayout.collapse();
                        } else {
                            VideoListAdapter.this.expandedHolder.expandableLayout.hide();
                        }
                    }
                    VideoListAdapter.this.expandedJsBridge = jsBridge;
                    VideoListAdapter.this.expandedBean = video;
                    VideoListAdapter.this.expandedHolder = holder;
                }
                // Recorded in both branches, so the next click on this same row is treated as the
                // same-row case.
                VideoListAdapter.this.expandeadPosition = position;
            }
        });
        holder.expandToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's own label is its state: matching the expand string means the text
                // is folded. Expanding sets the menu container and WebView heights to -2
                // (WRAP_CONTENT), adds a 9 dp bottom margin, and sends the text with newlines
                // turned into <br/>.
                if (holder.expandToggle.getText().equals(VideoListAdapter.this.context.getString(R.string.global_expand))) {
                    holder.expandableLayout.getMenuContainerLayout().getLayoutParams().height = -2;
                    holder.descWebView.getLayoutParams().height = -2;
                    ((LinearLayout.LayoutParams) holder.bottomLayout.getLayoutParams()).bottomMargin = DensityUtil.dp2px(VideoListAdapter.this.context, 9.0f);
                    jsBridge.setExpand();
                    String content = video.getDesc().replace("\n", "<br/>");
                    holder.expandState = 1;
                    jsBridge.setContent(content);
                    holder.expandToggle.setText(R.string.global_fold);
                    return;
                }
                // Folding fixes the WebView at 18 dp and resends the description flattened, in
                // single-line mode, as state 2.
                holder.descWebView.getLayoutParams().height = DensityUtil.dp2px(VideoListAdapter.this.context, 18.0f);
                jsBridge.setSingleLine();
                String content2 = video.getDesc().replace("\n", "");
                holder.expandState = 2;
                jsBridge.setContent(content2);
                holder.expandToggle.setText(R.string.global_expand);
            }
        });
        holder.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoListAdapter.this.showActionDialog(holder, position, video);
            }
        });
        // A rebound selected row is highlighted again. If its menu is closed, it is opened, and
        // the previously stored row is closed by the same state rules. Every other row has its
        // menu hidden at once, so a reused view does not show a stale open menu.
        if (this.selectedPosition == position) {
            holder.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.rate_red));
            if (!holder.expandableLayout.isOpened()) {
                holder.expandableLayout.open();
                if (this.expandedHolder != null) {
                    if (this.expandedHolder.expandState == 1) {
                        this.expandedJsBridge.setSingleLine();
                        String content2 = this.expandedBean.getDesc().replace("\n", "");
                        this.expandedHolder.expandState = 2;
                        this.expandedJsBridge.setContent(content2);
                        this.expandedHolder.expandToggle.setText(R.string.global_expand);
                        this.expandedHolder.expandableLayout.collapse();
                    } else if (this.expandedHolder.expandState == 2) {
                        this.expandedHolder.expandableLayout.collapse();
                    } else {
                        this.expandedHolder.expandableLayout.hide();
                    }
                }
                this.expandedJsBridge = jsBridge;
                this.expandedBean = video;
                this.expandedHolder = holder;
                this.expandeadPosition = position;
            }
        } else {
            holder.expandableLayout.hideImmediately();
        }
        return convertView;
    }

    public final void showActionDialog(ViewHolder holder, final int position, final VideoDetailBean.VideosBean video) {
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_video_choice, (ViewGroup) null, false);
        LinearLayout downloadLayout = (LinearLayout) dialogView.findViewById(R.id.popup_caption_ll);
        LinearLayout practiceLayout = (LinearLayout) dialogView.findViewById(R.id.popup_practice_layout);
        LinearLayout rankingLayout = (LinearLayout) dialogView.findViewById(R.id.popup_ranking_ll);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.dialog_cancel);
        // exerciseState is set before the handlers are wired, because the practice and ranking
        // handlers read this shared field when clicked. For example, 2 of 5 done gives 1. 0 of 0
        // fails the first test and then gives -1. 5 of 5 gives 0.
        int totalQuestion = video.getQuestion_num() == null ? 0 : Integer.parseInt(video.getQuestion_num());
        if (video.getComplete_question() < totalQuestion) {
            this.exerciseState = 1;
        } else if (totalQuestion == 0) {
            this.exerciseState = -1;
        } else {
            this.exerciseState = 0;
        }
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download entry dismisses the dialog and selects the row. Unless this
                // position was the one last picked here, it notifies the bitrate listener and
                // swaps the title colours. It then stores the row as the opened one but leaves
                // expandedJsBridge unchanged.
                VideoListAdapter.this.dialog.dismiss();
                VideoListAdapter.this.selectedPosition = position;
                if (VideoListAdapter.this.expandState != position) {
                    if (VideoListAdapter.this.bitrateListener != null) {
                        VideoListAdapter.this.bitrateListener.onBitrateSelected(position);
                    }
                    if (VideoListAdapter.this.expandedHolder != null) {
                        if (Integer.parseInt(VideoListAdapter.this.expandedBean.getIs_complete()) == 1) {
                            VideoListAdapter.this.expandedHolder.titleView.setTextColor(Color.parseColor("#b2b2b2"));
                        } else {
                            VideoListAdapter.this.expandedHolder.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(VideoListAdapter.this.context, R.color.defaultColor));
                        }
                    }
                    holder.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(VideoListAdapter.this.context, R.color.color_player_title));
                }
                VideoListAdapter.this.expandedBean = video;
                VideoListAdapter.this.expandedHolder = holder;
                VideoListAdapter.this.expandeadPosition = position;
                VideoListAdapter.this.expandState = position;
            }
        });
        practiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoListAdapter.this.dialog.dismiss();
                // Practice requires a purchase. States 0 and 1 both hand the video to the select
                // listener, and -1 shows a toast saying the course has no exercises yet.
                if (VideoListAdapter.this.purchased) {
                    switch (VideoListAdapter.this.exerciseState) {
                        case -1:
                            Toast.makeText(VideoListAdapter.this.context, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                            return;
                        case 0:
                            if (VideoListAdapter.this.videoSelectListener != null) {
                                VideoListAdapter.this.videoSelectListener.onVideoSelected(video);
                                return;
                            }
                            return;
                        case 1:
                            if (VideoListAdapter.this.videoSelectListener != null) {
                                VideoListAdapter.this.videoSelectListener.onVideoSelected(video);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                // Reached only when the course is not purchased, since every switch case returns.
                Toast.makeText(VideoListAdapter.this.context, "您尚未购买此课程，暂不能下载习题，快去购买吧", Toast.LENGTH_SHORT).show();
            }
        });
        rankingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoListAdapter.this.dialog.dismiss();
                if (VideoListAdapter.this.purchased) {
                    // The ranking entry records an analytics event for the purchased or
                    // unpurchased case. For states 0 and 1 it opens OutStandingStudentActivity
                    // with the video's vid in the extras.
                    MobclickAgent.onEvent(VideoListAdapter.this.context, "video_havebuy_comment");
                    Intent intent = new Intent(VideoListAdapter.this.context, OutStandingStudentActivity.class);
                    Bundle bundle = new Bundle();
                    switch (VideoListAdapter.this.exerciseState) {
                        case -1:
                            Toast.makeText(VideoListAdapter.this.context, "本课程暂未提供习题，不能查看学习排行", Toast.LENGTH_SHORT).show();
                            return;
                        case 0:
                            bundle.putString("vid", video.getVid());
                            intent.putExtras(bundle);
                            VideoListAdapter.this.context.startActivity(intent);
                            return;
                        case 1:
                            bundle.putString("vid", video.getVid());
                            intent.putExtras(bundle);
                            VideoListAdapter.this.context.startActivity(intent);
                            return;
                        default:
                            return;
                    }
                }
                MobclickAgent.onEvent(VideoListAdapter.this.context, "video_nobuy_comment");
                Toast.makeText(VideoListAdapter.this.context, "您尚未购买此课程，暂不能查看学习排名，快去购买吧", Toast.LENGTH_SHORT).show();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoListAdapter.this.dialog.dismiss();
            }
        });
        // The dialog is stored so each handler can dismiss it. It sits at the bottom, and the width
        // scale of 1.0 fills the screen width.
        MyDailogBuilder builder = new MyDailogBuilder(this.context);
        builder.setView(dialogView, true);
        builder.setWidthScale(1.0f);
        builder.setGravity(Gravity.BOTTOM);
        builder.setAnimation();
        this.dialog = builder.show();
    }

    /**
     * Rebinds all visible rows after setting the selection, so getView highlights and opens that
     * row.
     */
    public void selectPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Nothing is rebound here, so the free labels change only on the next getView.
     */
    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setQuestionListener(QuestionListener questionListener) {
        this.questionListener = questionListener;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setBitrateListener(BitrateSelectListener bitrateListener) {
        this.bitrateListener = bitrateListener;
    }

    public void setVideoSelectListener(VideoSelectListener videoSelectListener) {
        this.videoSelectListener = videoSelectListener;
    }

    public class JsBridge {
        public ViewHolder holder;

        public JsBridge(Context context, ViewHolder holder) {
            this.holder = holder;
        }

        @JavascriptInterface
        public void setContent(final String content) {
            this.holder.descWebView.post(new Runnable() {
                @Override
                public void run() {
                    // The description goes through JsStringEscaper.escape because it is placed
                    // inside a single-quoted JavaScript literal in the URL.
                    JsBridge.this.holder.descWebView.loadUrl("javascript: setContent('" + JsStringEscaper.escape(content, true) + "')");
                }
            });
        }

        @JavascriptInterface
        public void contentComplete() {
        }

        @JavascriptInterface
        public void setExpand() {
            this.holder.descWebView.post(new Runnable() {
                @Override
                public void run() {
                    JsBridge.this.holder.descWebView.loadUrl("javascript: setExpand()");
                }
            });
        }

        @JavascriptInterface
        public void setSingleLine() {
            this.holder.descWebView.post(new Runnable() {
                @Override
                public void run() {
                    JsBridge.this.holder.descWebView.loadUrl("javascript: setSingleLine()");
                }
            });
        }

        @JavascriptInterface
        public void confirmClick(String data) {
        }
    }
}
