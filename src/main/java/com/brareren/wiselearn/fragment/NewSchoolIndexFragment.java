/*
 * Builds and drives the school home screen: it requests the home bundle, personal data, news,
 * study methods, the subject grid and an activity popup, then fills the banner, free courses,
 * topic cards, hot and special lists, and the sync-course panel from the answers. Each request's
 * callback writes its own fields and calls resetItems on adapters, so the adapters and views must
 * exist before any callback runs. initView creates the adapters and registers for EventBus
 * messages. refreshData, pull-to-refresh and SchoolLevel events all end in loadHomeData. Paid
 * video entries check isVip first and otherwise go through showVipDialog, which sends the user
 * either to OpenVipActivity or to the grade dialog, depending on vipStatus.
 */
package com.brareren.wiselearn.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.AIActivity;
import com.brareren.wiselearn.activity.CourseCenterActivity;
import com.brareren.wiselearn.activity.FreeVideoActivity;
import com.brareren.wiselearn.activity.GradeSettingActivity;
import com.brareren.wiselearn.activity.InfoCenterActivity;
import com.brareren.wiselearn.activity.MainActivity;
import com.brareren.wiselearn.activity.OpenVipActivity;
import com.brareren.wiselearn.activity.PackageDetailActivity;
import com.brareren.wiselearn.activity.SafeEducationActivity;
import com.brareren.wiselearn.activity.SettingActivity;
import com.brareren.wiselearn.activity.SubjectDetailActivity;
import com.brareren.wiselearn.activity.SyncCourseActivity;
import com.brareren.wiselearn.activity.TopicCourseDetailActivity;
import com.brareren.wiselearn.activity.TopicCoursesActivity;
import com.brareren.wiselearn.activity.VideoDetailActivity;
import com.brareren.wiselearn.activity.VideoFullActivity;
import com.brareren.wiselearn.activity.WebDisActivity;
import com.brareren.wiselearn.adapter.RecycleCsgAdapter;
import com.brareren.wiselearn.adapter.RecycleFreeCourseAdapter;
import com.brareren.wiselearn.adapter.RecycleLimitCourseAdapter;
import com.brareren.wiselearn.adapter.RecycleNewHotCourseAdapter;
import com.brareren.wiselearn.adapter.RvIndexSubjectAdapter;
import com.brareren.wiselearn.adapter.RvSyncSubjectAdapter;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.ActivityDialogInfoBean;
import com.brareren.wiselearn.bean.CsrfTokenBean;
import com.brareren.wiselearn.bean.IndexHomeBean;
import com.brareren.wiselearn.bean.IndexSubjectStudyData;
import com.brareren.wiselearn.bean.LastLearnSyncInfo;
import com.brareren.wiselearn.bean.NewSchoolStudyMethodBean;
import com.brareren.wiselearn.bean.NewSchoolmationBean;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.bean.SchoolLevel;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RefreshTokenData;
import com.brareren.wiselearn.net.TokenStore;
import com.brareren.wiselearn.utils.dialog.DialogHelper;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.NewAdsAutoScrollView2;
import com.brareren.wiselearn.view.NewAdsAutoScrollView3;
import com.brareren.wiselearn.view.RoundImageView;
import com.brareren.wiselearn.view.refreshview.XRefreshView;

import app.config.CoverImageLoader;
import app.config.DensityUtil;
import app.config.DeviceInfo;
import app.config.DividerItemDecoration;
import app.config.NetworkUtil;
import app.config.ScreenUtil;
import app.config.TimeUtils;

import prefs.PrefsUtil;

import statusbar.StatusBarUtils;

import decoration.SpaceItemDecoration;

import listener.ItemTouchListener;

import callback.FragmentCallback;

import androidx.core.content.ContextCompat;

import base.BaseFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The FragmentCallback hooks are onLoginStatusChanged and refreshData, and both lead back to
 * loadHomeData.
 */
public class NewSchoolIndexFragment extends BaseFragment implements FragmentCallback {

    /**
     * The id of the selected sync subject. It starts at 1 and is replaced by the first sync
     * subject after each home load and by taps in rv_subject. onActivityResult and the sync-course
     * button read it.
     */
    public int subjectId = 1;
    /**
     * Replaced by each subject-grid response and handed to indexSubjectAdapter. The grid tap
     * handler indexes this list by adapter position, so it must be the list the adapter shows.
     */
    public List<IndexSubjectStudyData.SubjectBean> subjectList = new ArrayList<>();
    public RecycleFreeCourseAdapter freeCourseAdapter;
    /**
     * Raw free chapters and videos from the last response; the merged form the UI uses is
     * freeCourseList.
     */
    public List<IndexHomeBean.FreeBean.ChaptersBean> freeChapters = new ArrayList<>();
    public List<IndexHomeBean.FreeBean.VideosBean> freeVideos = new ArrayList<>();
    /**
     * Videos first with flag 1, then chapters with flag 2. The click handler uses the flag to
     * choose between playing directly and opening the detail page.
     */
    public List<IndexHomeBean.FreeBean.ChapterVideoBean> freeCourseList = new ArrayList<>();
    public RecycleLimitCourseAdapter limitCourseAdapter;

    public RecycleNewHotCourseAdapter newHotCourseAdapter;
    public List<IndexHomeBean.HotsBean.ChaptersBeanX> hotChapters = new ArrayList<>();
    public List<IndexHomeBean.HotsBean.PackageBean> hotPackages = new ArrayList<>();
    public List<IndexHomeBean.TemaiBean> specialTopics = new ArrayList<>();
    /**
     * After a successful home load this list holds at least one entry, because a placeholder ad is
     * added when the server sends none. The banner click handler indexes it by position.
     */
    public List<IndexHomeBean.AdBean> bannerAds = new ArrayList<>();
    /**
     * Holds only news items whose type is 2. The same list object is given to both auto-scroll
     * views.
     */
    public List<NewSchoolmationBean.DataBean> newsList = new ArrayList<>();

    public TextView tv_sync_version;
    public TextView tv_learned_lesson;
    /**
     * Stays -1 when the selected subject has no last-learn record. Together with syncGradeId, it
     * is written to the "lock" preferences before SyncCourseActivity starts.
     */
    public int syncVersionId = -1;
    public int syncGradeId = -1;
    public TextView tv_total_lesson;
    public RvSyncSubjectAdapter syncSubjectAdapter;
    /**
     * The ids of subjects whose has_step is 1, rebuilt on each subject-grid response and saved
     * under "syn_subject_list".
     */
    public List<Integer> syncSubjectIds = new ArrayList<>();
    /**
     * Cleared and refilled in place rather than replaced, so the RvSyncSubjectAdapter built in
     * initBanner keeps holding this same list object.
     */
    public List<IndexHomeBean.SynchronizeBean> syncSubjects = new ArrayList<>();
    public NewAdsAutoScrollView2 vfRecom;
    public NewAdsAutoScrollView3 vfRecom2;

    public LinearLayout ll_not_learned;
    public LinearLayout ll_learned_status;
    /**
     * Replaced by the study-method response. The four newschool_pic click handlers read entries 0
     * to 3, so the list must hold at least four items before those views are tapped.
     */
    public List<NewSchoolStudyMethodBean.DataBean> studyMethods = new ArrayList<>();
    public TextView tvAnimationMore;

    public ImageView ivHeartWeb, ivSafeEdu, ivAiStudy;
    public LinearLayout llTopic;
    public TextView tvMoreTopic;
    public RelativeLayout rlTopic;
    public LinearLayout llTopicSingle;
    public RoundImageView rivTopicSingle;
    public TextView tvTopicSingle;
    /**
     * The "token" preferences file, read for "school_level". It must be set before
     * updateSchoolLevelUi runs.
     */
    public SharedPreferences tokenPrefs;
    /**
     * The level last read by updateSchoolLevelUi; the tvCsg click handler branches on whether it
     * equals 1.
     */
    public int schoolLevel;

    public LinearLayout llAnimationPaimary;
    public LinearLayout llAnimationJunior;
    public LinearLayout llAnimationSenior;
    public TextView tvCsg;
    public RelativeLayout rlCsg;
    public TextView tvMyIndexNoNetWork;

    public LinearLayout llLearningMethod;
    public ImageView imgCsg;
    public ImageView imgXsc;
    public ImageView imgAnimation;
    /**
     * Capped at two entries and shown by both rvCsg and rvAnimationSenior through the one
     * csgAdapter.
     */
    public List<IndexHomeBean.Hs1Bean> csgList = new ArrayList<>();
    public RecycleCsgAdapter csgAdapter;

    public List<IndexHomeBean.TopicCoursesBean> topicCourses = new ArrayList<>();
    public LinearLayout layoutNews;
    /**
     * Read from the "userInfo" preferences in refreshData and on the "grade" event, and set true
     * directly on the "openVip" event. Video entries that need membership check it.
     */
    public boolean isVip;


    public ImageView animation_math;
    public ImageView animation_chinese;
    public ImageView animation_english;
    public ImageView animation_physics;
    public ImageView animation_chemstry;
    public ImageView newschool_pic1;
    public ImageView newschool_pic2;
    public ImageView newschool_pic3;
    public ImageView newschool_pic4;

    public ImageView imgMathPaimary;
    public ImageView imgEnglishPaimary;
    public ImageView imgArticlesPaimary;
    public ImageView imgSciencePaimary;
    /**
     * Both dialogs are built on first use and then reused by calling show() again.
     */
    public AlertDialog vipDialog;
    public AlertDialog gradeDialog;
    /**
     * The grade string from the last personal-data response. A non-empty value other than "1000"
     * routes to OpenVipActivity; null, empty or "1000" routes to the grade dialog.
     */
    public String vipStatus;

    public NestedScrollView nsvFragmentMyIndex;
    public CoordinatorLayout clSnackbar;
    public FrameLayout frameLayoutMyIndexNoInternet;
    public TextView tvMyIndexNoInternet2;
    public ImageView ivMyIndexNoInternet;
    public ConvenientBanner cbBanner;
    public com.bigkoo.convenientbanner.holder.CBViewHolderCreator bannerHolderCreator;
    public XRefreshView xrvFragmentIndex;
    public RecyclerView rv_subject;
    public RvIndexSubjectAdapter indexSubjectAdapter;
    public IndexSubjectStudyData subjectStudyData;
    public RecyclerView rvFreeCourse;

    public RecyclerView rvAnimationSenior;

    public RecyclerView rvCsg;

    public RelativeLayout rl_to_sync_course;
    /**
     * Starts at -1, so the first tap on any sync subject differs from it and triggers a load.
     * loadHomeData resets it to 0.
     */
    public int syncSubjectPosition = -1;
    /**
     * Checks resultCode, not requestCode, so any returning activity that reports 5026 reloads the
     * last-learn panel for the current subjectId.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 5026) {
            loadLastLearnSync(subjectId);
        }
    }

    /**
     * Pairs with the register call in initView, so EventBus stops holding this fragment once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event payload is ignored. The reload calls updateSchoolLevelUi on success, which reads
     * the level from preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(SchoolLevel schoolLevel) {
        loadHomeData();
    }

    /**
     * Hiding stops the banner and both flippers so they do not keep animating off screen. Showing
     * again reapplies the same status bar colour as createView and restarts them. The isTurning
     * and isFlipping checks stop a running animation from being started twice.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (cbBanner.isTurning()) {
                cbBanner.stopTurning();
            }
            if (vfRecom.isFlipping()) {
                vfRecom.stopFlipping();
            }
            if (vfRecom2.isFlipping()) {
                vfRecom2.stopFlipping();
            }
        } else {
            StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(context, 2131099907));
            if (!cbBanner.isTurning()) {
                // Uses the same 3000 ms interval as initBanner.
                cbBanner.startTurning(3000L);
            }
            if (!vfRecom.isFlipping()) {
                vfRecom.startFlipping();
            }
            if (!vfRecom2.isFlipping()) {
                vfRecom2.startFlipping();
            }
        }
    }

    /**
     * The grade dialog's detail button opens GradeSettingActivity without closing the dialog, so
     * the dialog can still be showing here. If vipStatus now holds a non-empty value other than
     * "1000", the user goes on to OpenVipActivity and the dialog is cancelled. The "grade"
     * EventBus message refreshes vipStatus through loadPersonalData.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (gradeDialog != null) {
            if (gradeDialog.isShowing()) {
                if (vipStatus != null && !vipStatus.equals("") && !vipStatus.equals("1000")) {
                    Intent intent = new Intent(context, OpenVipActivity.class);
                    startActivity(intent);
                    gradeDialog.cancel();
                }
            }
        }
    }

    /**
     * Caches the PersonalBean under "USER_DATA" and copies its grade into vipStatus. It then may
     * show the task dialog and updates the unread marker on the host activity. Errors are ignored,
     * so vipStatus keeps its previous value.
     */
    public final void loadPersonalData() {
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean personalBean = response.getData();
                PrefsUtil.put(context, "USER_DATA", personalBean);
                vipStatus = personalBean.getGrade();
                PersonalBean.TaskBean taskBean = personalBean.getTask();
                if (taskBean != null) {
                    // The task count and credits must be decimal integer strings. Only a count
                    // above 1 qualifies; for example, count "3" with credits "20" shows a dialog
                    // with 3 and 20.
                    if (Integer.parseInt(taskBean.getCount()) > 1) {
                        // Shows the dialog at most once per day value from TimeUtils.getToday.
                        // Storing today's value right after showing makes a second load on the
                        // same day skip it.
                        if (TimeUtils.getToday() != PrefsUtil.getInt(context, "SHOW_TASKSUC_DIALOG_LASTDAY")) {
                            new DialogHelper(context).showTaskSuccessDialog(Integer.parseInt(taskBean.getCount()),
                                    Integer.parseInt(taskBean.getCredits()));
                            PrefsUtil.put(context, "SHOW_TASKSUC_DIALOG_LASTDAY", TimeUtils.getToday());
                        }
                    }
                }
                // The cast requires the host activity to be MainActivity. A non-zero unread count
                // shows the dot; zero calls onTabSwitched instead.
                if (personalBean.getUnread() != 0) {
                    ((MainActivity) activity).showUnreadDot();
                } else {
                    ((MainActivity) activity).onTabSwitched();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    /**
     * The banner height is 0.515 of the screen width, truncated to an int; for example, a width of
     * 1080 gives 556.2, stored as 556. The holder creator is kept in a field because loadHomeData
     * passes it to setPages again with each new ad list.
     */
    public final void initBanner() {
        int ratio = (int) (ScreenUtil.getScreenWidth(context) * 0.515F);
        cbBanner.getLayoutParams().height = ratio;
        cbBanner.setPointViewVisible(true).startTurning(3000L)
                .setPageIndicator(new int[]{2131231101, 2131231099})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        bannerHolderCreator = new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public AdBannerHolder createHolder() {
                return new AdBannerHolder();
            }
        };
        cbBanner.setPages(bannerHolderCreator, bannerAds);

        // The sync subject adapter is bound to syncSubjects here. loadHomeData refills that same
        // list instead of replacing it.
        syncSubjectAdapter = new RvSyncSubjectAdapter(getContext(), syncSubjects);
        rv_subject.setAdapter(syncSubjectAdapter);
        rv_subject.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));


    }

    /**
     * Starts six asynchronous requests: personal data, the home bundle, news, study methods, the
     * subject grid and the activity popup. Their callbacks can arrive in any order, and each
     * touches only its own fields and views, except that the home callback also starts
     * loadLastLearnSync.
     */
    public final void loadHomeData() {
        loadPersonalData();
        // Sends the platform "android" and the app's version name with the home request.
        Call<BaseResponse<IndexHomeBean>> call = apiService.getSchoolIndexHomeData("android", DeviceInfo.getVersionName(context));
        call.enqueue(new HttpCallback<BaseResponse<IndexHomeBean>>() {
            @Override
            public void onError(int errorCode, String msg) {
                // On failure the loading indicator and pull-to-refresh header are stopped, and all
                // sections keep their previous content.
                hideLoading();
                xrvFragmentIndex.stopRefresh();
            }

            @Override
            public void onSuccess(Call<BaseResponse<IndexHomeBean>> call, BaseResponse<IndexHomeBean> response) {
                // Re-reads the school level first so that section visibility matches the stored
                // level before the data is filled in.
                updateSchoolLevelUi();
                xrvFragmentIndex.stopRefresh();

                IndexHomeBean indexHomeBean = response.getData();
                /*
                Banner
                 */
                bannerAds = indexHomeBean.getAd();
                // A null ad list becomes an empty one, so the size checks below cannot throw.
                if (bannerAds == null) bannerAds = new ArrayList<>();
                // The listener is set again on every successful load. The context is cast to
                // MainActivity to refresh its course tab.
                ivHeartWeb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) context).refreshMyCourseTab();
                    }
                });

                // Zero ads gets a local placeholder ad, with looping and dots turned off. One ad
                // also turns them off. Two or more turn both on; for example, three ads loop with
                // three dots.
                if (bannerAds.size() == 0) {
                    IndexHomeBean.AdBean adBean = new IndexHomeBean.AdBean();
                    adBean.setResId(2131231285);
                    bannerAds.add(adBean);
                    cbBanner.setCanLoop(false);
                    cbBanner.setPointViewVisible(false);
                } else if (bannerAds.size() == 1) {
                    cbBanner.setCanLoop(false);
                    cbBanner.setPointViewVisible(false);
                } else {
                    cbBanner.setCanLoop(true);
                    cbBanner.setPointViewVisible(true);
                }
                cbBanner.setPages(bannerHolderCreator, bannerAds);

                /*
                免费课程
                 */
                IndexHomeBean.FreeBean free = indexHomeBean.getFree();
                // When free is null, freeCourseList and its adapter keep the previous items.
                if (free != null) {
                    // Rebuilds the merged list: videos first, then chapters. For example, 2 videos
                    // and 3 chapters give 5 items, where positions 0–1 have flag 1 and positions
                    // 2–4 have flag 2.
                    freeCourseList.clear();
                    freeChapters = free.getChapters();
                    freeVideos = free.getVideos();
                    if (freeVideos != null) {
                        for (IndexHomeBean.FreeBean.VideosBean vBean : freeVideos) {
                            IndexHomeBean.FreeBean.ChapterVideoBean vBean2 = new IndexHomeBean.FreeBean.ChapterVideoBean();
                            vBean2.setId(vBean.getId());
                            vBean2.setDuration(vBean.getDuration());
                            vBean2.setImg(vBean.getImg());
                            vBean2.setIslearning(vBean.getIslearning());
                            vBean2.setPl_id(vBean.getPl_id());
                            vBean2.setTitle(vBean.getTitle());
                            vBean2.setFlag(1);
                            freeCourseList.add(vBean2);
                        }
                    }
                    if (freeChapters != null) {
                        for (IndexHomeBean.FreeBean.ChaptersBean cBean : freeChapters) {
                            IndexHomeBean.FreeBean.ChapterVideoBean cBean2 = new IndexHomeBean.FreeBean.ChapterVideoBean();
                            cBean2.setId(cBean.getId());
                            cBean2.setImg(cBean.getPic_url());
                            // For chapters, the buyers value goes into the islearning slot and the
                            // chapter's video list and total are copied. No title or duration is
                            // set.
                            cBean2.setIslearning(cBean.getBuyers());
                            cBean2.setVideos(cBean.getVideos());
                            cBean2.setTotal_videos(cBean.getTotal_videos());
                            cBean2.setFlag(2);
                            freeCourseList.add(cBean2);
                        }
                    }
                    freeCourseAdapter.resetItems(freeCourseList);
                }

                // 最多显示前两个
                csgList = indexHomeBean.getHs1();
                // Null becomes an empty list, and more than two entries are cut with subList(0,
                // 2), which is a view over the server's list. For example, 5 entries show the
                // first 2, and 2 entries pass through unchanged.
                csgList = csgList == null ? new ArrayList<>() : csgList.size() > 2 ? csgList.subList(0, 2) : csgList;
                csgAdapter.resetItems(csgList);

                // The topic count picks the layout. With 0, all four topic views are hidden. With
                // 1, only the single card is shown. With 2, the grid is shown without the more
                // link. With 3 or more, the grid and the more link are both shown.
                topicCourses = indexHomeBean.getTopic_courses();
                int topicSize = topicCourses == null ? 0 : topicCourses.size();
                if (null == topicCourses || topicSize == 0) {
                    rlTopic.setVisibility(View.GONE);
                    tvMoreTopic.setVisibility(View.GONE);
                    llTopicSingle.setVisibility(View.GONE);
                    llTopic.setVisibility(View.GONE);
                } else {
                    rlTopic.setVisibility(View.VISIBLE);
                    //专题课程单个显示
                    if (topicSize == 1) {
                        tvMoreTopic.setVisibility(View.GONE);
                        llTopicSingle.setVisibility(View.VISIBLE);
                        llTopic.setVisibility(View.GONE);
                        // The topic course is captured by the listener, and its id is passed as a
                        // string extra named "id".
                        IndexHomeBean.TopicCoursesBean topicCourse = topicCourses.get(0);
                        CoverImageLoader.load(context, topicCourse.getImg(), rivTopicSingle);
                        tvTopicSingle.setText(topicCourse.getTitle());
                        llTopicSingle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, TopicCourseDetailActivity.class);
                                intent.putExtra("id", String.valueOf(topicCourse.getId()));
                                startActivity(intent);
                            }
                        });
                    } else {
                        //两个以上显示查看更多按钮
                        llTopicSingle.setVisibility(View.GONE);
                        llTopic.setVisibility(View.VISIBLE);
                        if (topicSize == 2) {
                            tvMoreTopic.setVisibility(View.GONE);
                        } else {
                            tvMoreTopic.setVisibility(View.VISIBLE);
                        }
                        // Fills llTopic's child at index i, using that child's child 0 as the
                        // image and child 1 as the title. llTopic must therefore contain at least
                        // topicSize LinearLayout children.
                        for (int i = 0; i < topicSize; i++) {
                            IndexHomeBean.TopicCoursesBean topicCourse = topicCourses.get(i);
                            LinearLayout layout = (LinearLayout) llTopic.getChildAt(i);
                            ImageView img = (ImageView) layout.getChildAt(0);
                            CoverImageLoader.load(context, topicCourse.getImg(), img);
                            TextView title = (TextView) layout.getChildAt(1);
                            title.setText(topicCourse.getTitle());
                            layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(context, TopicCourseDetailActivity.class);
                                    intent.putExtra("id", String.valueOf(topicCourse.getId()));
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }

                /*
                特价版块
                 */
                specialTopics = indexHomeBean.getTemai();
                // The server's list replaces specialTopics and goes straight to
                // limitCourseAdapter; it is not null-checked here.
                limitCourseAdapter.resetItems(specialTopics);

                /*
                热门课程
                 */
                if (indexHomeBean.getHots() != null) {
                    // An empty package list gets a single placeholder package with a local image
                    // resource. The chapters list then goes to newHotCourseAdapter.
                    hotPackages = indexHomeBean.getHots().getPackages();
                    if (hotPackages != null) {
                        if (hotPackages.size() == 0) {
                            IndexHomeBean.HotsBean.PackageBean packageBean = new IndexHomeBean.HotsBean.PackageBean();
                            packageBean.setResId(2131231285);
                            hotPackages.add(packageBean);
                        } else if (hotPackages.size() >= 1) {
                        }
                    }
                    hotChapters = indexHomeBean.getHots().getChapters();
                    newHotCourseAdapter.resetItems(hotChapters);
                }

                /*
                同步课程
                 */

                syncSubjects.clear();
                // syncSubjects was cleared in place just above and is refilled here, keeping the
                // list object the sync adapter holds.
                if (indexHomeBean.getSynchronize() != null) {
                    syncSubjects.addAll(indexHomeBean.getSynchronize());
                }
                // When subjects exist, the first one is selected: position 0, subjectId parsed
                // from its id, and its last-learn record is requested. With no subjects, the old
                // subjectId and position stay.
                if (syncSubjects != null && syncSubjects.size() > 0) {
                    syncSubjectAdapter.resetItems(syncSubjects);
                    syncSubjectPosition = 0;
                    syncSubjectAdapter.setSelectedPosition(0);
                    subjectId = Integer.parseInt(syncSubjects.get(0).getId());
                    loadLastLearnSync(Integer.parseInt(syncSubjects.get(0).getId()));
                }
                hideLoading();
                xrvFragmentIndex.stopRefresh();
            }
        });

        /**
         * 教育资讯
         */
        Call<NewSchoolmationBean> newschoolCall = apiService.getNewShcoolInfoListData();
        // Uses a plain Retrofit callback. A null body returns without touching newsList, and only
        // items with type 2 are kept before both scroll views get the list.
        newschoolCall.enqueue(new Callback<NewSchoolmationBean>() {
            @Override
            public void onResponse(Call<NewSchoolmationBean> call, Response<NewSchoolmationBean> response) {
                NewSchoolmationBean newSchoolmationBean = response.body();
                if (newSchoolmationBean == null) {
                    return;
                }
                List<NewSchoolmationBean.DataBean> data = newSchoolmationBean.getData();
                if (data != null) {
                    newsList.clear();
                    for (NewSchoolmationBean.DataBean dataBean : data) {
                        if (dataBean.getType() == 2)
                            newsList.add(dataBean);
                    }
                    vfRecom.setData(newsList);
                    vfRecom2.setData(newsList);
                }
            }

            @Override
            public void onFailure(Call<NewSchoolmationBean> call, Throwable t) {
                t.getMessage();

            }
        });

        /**
         * 新学习方法
         */
        Call<NewSchoolStudyMethodBean> call1 = apiService.getNewSchoolStudyMethod();
        // A null body leaves the previous studyMethods in place; otherwise the server's list
        // replaces it.
        call1.enqueue(new Callback<NewSchoolStudyMethodBean>() {
            @Override
            public void onResponse(Call<NewSchoolStudyMethodBean> call, Response<NewSchoolStudyMethodBean> response) {
                NewSchoolStudyMethodBean studyMethod = response.body();
                if (studyMethod == null) {
                    return;
                }
                studyMethods = studyMethod.getData();
            }

            @Override
            public void onFailure(Call<NewSchoolStudyMethodBean> call, Throwable t) {

            }
        });
        /**
         * 科目
         */
        Call<BaseResponse<IndexSubjectStudyData>> subjectCall = apiService.getIndexSubjectStudyData(DeviceInfo.getVersionCode(context));
        // The subject grid is requested with the app's version code. For example, subjects 1, 2
        // and 3 with has_step 1, 0 and 1 save [1, 3] under "syn_subject_list".
        subjectCall.enqueue(new HttpCallback<BaseResponse<IndexSubjectStudyData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<IndexSubjectStudyData>> call, BaseResponse<IndexSubjectStudyData> response) {
                subjectStudyData = response.getData();
                subjectList = subjectStudyData.getSubject();
                indexSubjectAdapter.resetItems(subjectList);
                syncSubjectIds.clear();
                for (IndexSubjectStudyData.SubjectBean subjectBean : subjectList) {
                    if (subjectBean.getHas_step() == 1) {
                        syncSubjectIds.add(subjectBean.getId());
                    }

                }
                PrefsUtil.put(context, "syn_subject_list", syncSubjectIds);
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });

        // The activity popup check runs on every home load; loadActivityDialog decides whether to
        // show it.
        loadActivityDialog();


    }

    /**
     * Built once with a width scale of 0.86 and not cancelable, so only the cancel button closes
     * it. The detail button opens GradeSettingActivity but leaves the dialog showing, which lets
     * onResume find it on return.
     */
    public final void showGradeDialog() {
        if (gradeDialog == null) {
            View view = LayoutInflater.from(context).inflate(2131493155, null, false);
            TextView cancelBtn = view.findViewById(R.id.dialog_cancel_btn);
            TextView detailBtn = view.findViewById(R.id.dialog_detail_btn);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gradeDialog.cancel();
                }
            });
            detailBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GradeSettingActivity.class);
                    startActivity(intent);
                }
            });
            MyDailogBuilder builder = new MyDailogBuilder(context);
            builder.setView(view, true);
            builder.setWidthScale(0.86f);
            builder.setCancelable(false);
            builder.create();
            gradeDialog = builder.show();
        } else {
            gradeDialog.show();
        }
    }

    /**
     * Only "grade" and "openVip" have an effect; any other string is ignored. "grade" reloads
     * personal data and re-reads is_vip from preferences, while "openVip" sets isVip true without
     * touching preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String str) {
        if (str.equals("grade")) {
            loadPersonalData();
            SharedPreferences userInfo = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            isVip = userInfo.getBoolean("is_vip", false);
        } else if (str.equals("openVip")) {
            isVip = true;
        }
    }

    /**
     * Built once and reused. The detail button always cancels it first, then routes on vipStatus:
     * for example, "1000", empty or null opens the grade dialog, while any other non-empty value
     * opens OpenVipActivity.
     */
    public final void showVipDialog() {
        if (vipDialog == null) {
            View view = LayoutInflater.from(context).inflate(2131493357, null, false);
            TextView cancelBtn = view.findViewById(R.id.dialog_cancel_btn);
            TextView detailBtn = view.findViewById(R.id.dialog_detail_btn);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vipDialog.cancel();
                }
            });
            detailBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vipDialog.cancel();
                    if (vipStatus != null && !vipStatus.equals("") && !vipStatus.equals("1000")) {
                        Intent intent = new Intent(context, OpenVipActivity.class);
                        startActivity(intent);
                    } else {
                        showGradeDialog();
                    }
                }
            });
            MyDailogBuilder builder = new MyDailogBuilder(context);
            builder.setView(view, true);
            builder.setWidthScale(0.86f);
            builder.setCancelable(false);
            builder.create();
            vipDialog = builder.show();
        } else {
            vipDialog.show();
        }
    }

    /**
     * The stored level defaults to 0. The default branch sits between case 1 and case 3 but still
     * matches only values other than 1 and 3, and each branch ends in break, so nothing falls
     * through. For example, level 0 or 2 shows the junior animation and learning method, and level
     * 3 hides rlCsg and rvCsg and shows the senior animation.
     */
    public final void updateSchoolLevelUi() {
        schoolLevel = tokenPrefs.getInt("school_level", 0);
        switch (schoolLevel) {
            case 1:
                ivSafeEdu.setImageResource(2131558558);
                ivHeartWeb.setImageResource(2131558431);
                layoutNews.setVisibility(View.VISIBLE);
                ivAiStudy.setVisibility(View.VISIBLE);
                llAnimationJunior.setVisibility(View.GONE);
                llAnimationPaimary.setVisibility(View.VISIBLE);
                llLearningMethod.setVisibility(View.GONE);
                imgCsg.setVisibility(View.GONE);
                imgXsc.setVisibility(View.VISIBLE);
                rlCsg.setVisibility(View.VISIBLE);
                rvCsg.setVisibility(View.VISIBLE);
                llAnimationSenior.setVisibility(View.GONE);
                imgAnimation.setVisibility(View.VISIBLE);
                break;
            default:
                ivSafeEdu.setImageResource(2131558522);
                ivHeartWeb.setImageResource(2131558516);
                layoutNews.setVisibility(View.VISIBLE);
                ivAiStudy.setVisibility(View.VISIBLE);
                llAnimationJunior.setVisibility(View.VISIBLE);
                llAnimationPaimary.setVisibility(View.GONE);
                llLearningMethod.setVisibility(View.VISIBLE);
                imgCsg.setVisibility(View.VISIBLE);
                imgXsc.setVisibility(View.GONE);
                rlCsg.setVisibility(View.VISIBLE);
                rvCsg.setVisibility(View.VISIBLE);
                llAnimationSenior.setVisibility(View.GONE);
                imgAnimation.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivSafeEdu.setImageResource(2131558559);
                ivHeartWeb.setImageResource(2131558432);
                layoutNews.setVisibility(View.VISIBLE);
                ivAiStudy.setVisibility(View.VISIBLE);
                llAnimationJunior.setVisibility(View.GONE);
                llAnimationPaimary.setVisibility(View.GONE);
                llLearningMethod.setVisibility(View.GONE);
                imgCsg.setVisibility(View.GONE);
                imgXsc.setVisibility(View.VISIBLE);
                rlCsg.setVisibility(View.GONE);
                rvCsg.setVisibility(View.GONE);
                llAnimationSenior.setVisibility(View.VISIBLE);
                imgAnimation.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the popup when no "activity_id" is stored, or when the server's id is non-empty and
     * differs from the stored one. Because && binds tighter than ||, a stored "7" with server "8"
     * shows it, server "7" skips it, and an empty stored value shows it whatever the server sends.
     */
    public final void loadActivityDialog() {
        Call<BaseResponse<ActivityDialogInfoBean>> call = apiService.getActivityDialogInfo();
        call.enqueue(new HttpCallback<BaseResponse<ActivityDialogInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ActivityDialogInfoBean>> call, BaseResponse<ActivityDialogInfoBean> response) {
                ActivityDialogInfoBean bean = response.getData();
                if (bean != null) {
                    ActivityDialogInfoBean.DialogBean dialogBean = bean.getDialog();
                    if (dialogBean != null) {
                        String localDate = PrefsUtil.getString(context, "activity_id");
                        String serverDate = dialogBean.getId();
                        if (TextUtils.isEmpty(localDate) || !TextUtils.isEmpty(serverDate) && !serverDate.equals(localDate)) {
                            showActivityDialog(dialogBean);
                            // The server's id is stored right after showing, so the same popup is
                            // not shown again on the next load.
                            PrefsUtil.put(context, "activity_id", serverDate);

                        }
                    }
                }

            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    /**
     * Set by each showActivityDialog call. The close and banner listeners dismiss whichever dialog
     * this field holds when they are clicked.
     */
    public AlertDialog activityDialog;

    /**
     * Only a change to logged in has an effect. refreshData goes on to call loadHomeData, which
     * requests personal data as well.
     */
    @Override
    public void onLoginStatusChanged(boolean isLogin) {
        if (isLogin) {
            loadPersonalData();
            refreshData();
        }
    }

    /**
     * Builds a new full-width, non-cancelable dialog on each call. The image is loaded to the
     * screen width minus 50 dp. Tapping the image opens WebDisActivity with the popup's link and
     * dismisses the dialog.
     */
    public final void showActivityDialog(ActivityDialogInfoBean.DialogBean bean) {
        View v = inflater.inflate(2131492919, null, false);
        ImageView imgClose = v.findViewById(R.id.img_close);
        ImageView imgBanner = v.findViewById(R.id.img_banner);
        imageLoader.loadFitWidth(bean.getImg(), imgBanner, ScreenUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50f));

        final ActivityDialogInfoBean.DialogBean dialogBean = bean;
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityDialog.dismiss();
            }
        });
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebDisActivity.class);
                intent.putExtra("jump_url", dialogBean.getLinkurl());
                startActivity(intent);
                activityDialog.dismiss();
            }
        });
        MyDailogBuilder builder = new MyDailogBuilder(context);
        builder.setView(v, true);
        builder.setWidthScale(1.00f);
        builder.setCancelable(false);
        builder.create();
        activityDialog = builder.show();
    }

    /**
     * Wires every click and touch handler. Several handlers read state that only loadHomeData
     * fills (studyMethods, syncSubjects, bannerAds, freeCourseList), so their lists must hold the
     * tapped position by the time the user taps.
     */
    @Override
    public void setListeners() {
        tvCsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                // Any level other than 1 opens subject "7"; level 1 opens subject "2". Both use
                // category 0 and their own fixed title.
                if (schoolLevel != 1) {
                    bundle.putInt("categories", 0);
                    bundle.putString("subjectId", "7");
                    bundle.putString("title", "高中数学");
                    intent.putExtras(bundle);
                } else {
                    bundle.putInt("categories", 0);
                    bundle.putString("subjectId", "2");
                    bundle.putString("title", "初中数学");
                    intent.putExtras(bundle);
                }
                startActivity(intent);
            }
        });
        tvAnimationMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This entry needs membership; without it the VIP dialog is shown instead.
                if (isVip) {
                    Intent intent = new Intent(context, SubjectDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("categories", 0);
                    bundle.putString("subjectId", "7");
                    bundle.putString("title", "高中数学");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showVipDialog();
                }
            }
        });
        tvMoreTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TopicCoursesActivity.class);
                startActivity(intent);
            }
        });
        // 免费课程的更多：全部免费视频
        rootView.findViewById(R.id.tv_more_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, FreeVideoActivity.class));
            }
        });
        // Only items of type 1 open InfoCenterActivity. The position is bounds-checked against the
        // list the view passes in.
        vfRecom2.setOnItemClickListener(new NewAdsAutoScrollView3.NewSchoolPicAdsItemClickListener() {
            @Override
            public void onItemClick(int position, List<NewSchoolmationBean.DataBean> data) {
                if (data != null && position < data.size()) {
                    if (data.get(position).getType() == 1) {
                        Intent intent = new Intent(getActivity(), InfoCenterActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // Type 1 items open their URL in WebDisActivity. Other items need membership and open
        // VideoDetailActivity with the item's id and title.
        vfRecom.setOnItemClickListener(new NewAdsAutoScrollView2.NewSchoolAdsItemClickListener() {
            @Override
            public void onItemClick(int position, List<NewSchoolmationBean.DataBean> data) {
                if (data != null && position < data.size()) {
                    if (data.get(position).getType() == 1) {
                        Intent intent = new Intent(getContext(), WebDisActivity.class);
                        intent.putExtra("jump_url", data.get(position).getUrl());
                        startActivity(intent);
                    } else {
                        if (isVip) {
                            Intent intent = new Intent(context, VideoDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", data.get(position).getId());
                            bundle.putString("cname", data.get(position).getTitle());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            showVipDialog();
                        }
                    }
                }
            }
        });
        // The four pictures map to studyMethods entries 0 to 3. They start the detail page with
        // request code 5026.
        newschool_pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVip) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", studyMethods.get(0).getId());
                    bundle.putString("cname", studyMethods.get(0).getTitle());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 5026);
                }else {
                    showVipDialog();
                }
            }
        });
        newschool_pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVip) {

                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", studyMethods.get(1).getId());
                    bundle.putString("cname", studyMethods.get(1).getTitle());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 5026);
                } else {
                    showVipDialog();
                }
            }
        });
        newschool_pic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVip) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", studyMethods.get(2).getId());
                    bundle.putString("cname", studyMethods.get(2).getTitle());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 5026);
                } else {
                    showVipDialog();
                }
            }
        });
        newschool_pic4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVip) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", studyMethods.get(3).getId());
                    bundle.putString("cname", studyMethods.get(3).getTitle());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 5026);
                } else {
                    showVipDialog();
                }
            }
        });
        // These five animation entries open SubjectDetailActivity with fixed subject ids "2", "1",
        // "3", "4" and "5" and fixed titles, with no membership check.
        animation_math.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", "2");
                bundle.putString("title", "思维数学");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        animation_chinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", "1");
                bundle.putString("title", "经典语文");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        animation_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", "3");
                bundle.putString("title", "趣味英语");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        animation_physics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", "4");
                bundle.putString("title", "神奇物理");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        animation_chemstry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", "5");
                bundle.putString("title", "实验化学");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The four primary entries use fixed subject ids "9", "27", "33" and "34".
        imgMathPaimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", "9");
                bundle.putString("title", "思维数学");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        imgSciencePaimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", "27");
                bundle.putString("title", "奇幻科学");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        imgEnglishPaimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", "33");
                bundle.putString("title", "趣味英语");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        imgArticlesPaimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("categories", 0);
                bundle.putString("subjectId", "34");
                bundle.putString("title", "光影作文");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Tapping the subject that is already selected does nothing. For example, with position 0
        // selected, tapping position 2 selects it, parses subjectId from syncSubjects[2] and loads
        // that subject's last-learn record.
        rv_subject.addOnItemTouchListener(new ItemTouchListener(rv_subject) {
            @Override
            public void onItemSelected(RecyclerView.ViewHolder vh) {
                int index = vh.getAdapterPosition();
                if(syncSubjectPosition != index){
                    syncSubjectAdapter.setSelectedPosition(index);
                    syncSubjectPosition = index;
                    subjectId = Integer.parseInt(syncSubjects.get(index).getId());
                    loadLastLearnSync(Integer.parseInt(syncSubjects.get(index).getId()));
                }

            }

        });
        // The empty listener makes the no-internet overlay clickable, so taps on it do not reach
        // the views beneath.
        frameLayoutMyIndexNoInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The retry starts a full refresh, then shows or hides the overlay based on the network
        // type. Only values above 0 hide it.
        tvMyIndexNoNetWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
                int networkStatus = NetworkUtil.getNetworkType(context);
                if (networkStatus > 0) {
                    frameLayoutMyIndexNoInternet.setVisibility(View.GONE);
                } else {
                    frameLayoutMyIndexNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });

        ivAiStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AIActivity.class);
                startActivity(intent);
            }
        });

        ivSafeEdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SafeEducationActivity.class);
                startActivity(intent);
            }
        });
        // The ad's type string picks the target: "chapter" opens a video, "package" opens a
        // package, and "webpage" goes through the URL checks below. Any other type does nothing.
        cbBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                switch (bannerAds.get(position).getType()) {
                    case "chapter":
                        intent.setClass(getActivity(), VideoDetailActivity.class);
                        bundle.putString("cid", bannerAds.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "webpage":
                        String url = bannerAds.get(position).getUrl();
                        if (url.contains("cjkt://app")) {
                            Intent intentT = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intentT);
                        } else if (URLUtil.isValidUrl(bannerAds.get(position).getUrl()) || Patterns.WEB_URL.matcher(bannerAds.get(position).getUrl()).matches()) {
                            Intent intent1 = new Intent(context, WebDisActivity.class);
                            intent1.putExtra("jump_url", bannerAds.get(position).getUrl());
                            startActivity(intent1);
                        } else {
                            try {
                                // Expects JSON with an "Android" object holding "className" and
                                // starts that class with an empty bundle. A missing class is
                                // ignored.
                                JSONObject jsonObject = new JSONObject(bannerAds.get(position).getUrl()).getJSONObject("Android");
                                String className = jsonObject.getString("className");
                                intent.setClass(context, Class.forName(className));
                                startActivity(intent);
                            } catch (JSONException e) {
                                // When the text is not JSON, it is split on "/" and must yield
                                // exactly two parts. For example, "packagedetail/42" opens
                                // PackageDetailActivity with sid "42", "coursedetail/42" opens
                                // VideoDetailActivity with cid "42", and any other shape does
                                // nothing.
                                String[] param = bannerAds.get(position).getUrl().split("/");
                                if (param.length == 2) {
                                    String clazz = param[0];
                                    if (clazz.equals("packagedetail")) {
                                        intent.setClass(context, PackageDetailActivity.class);
                                        bundle.putString("sid", param[1]);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else if (clazz.equals("coursedetail")) {
                                        intent.setClass(context, VideoDetailActivity.class);
                                        bundle.putString("cid", param[1]);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            } catch (ClassNotFoundException e) {
                            }
                        }
                        break;
                    case "package":
                        intent.setClass(getActivity(), PackageDetailActivity.class);
                        bundle.putString("sid", bannerAds.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }

            }
        });


        // Pulling down reloads everything through loadHomeData. Load-more is disabled in initView,
        // so its callback stays empty.
        xrvFragmentIndex.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                loadHomeData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onStateChanged(boolean isPinnedTop) {
            }
        });

        // A flag of 1 marks a video and goes to playFreeVideo. Any other flag, in practice 2 for
        // chapters, opens the chapter's detail page.
        rvFreeCourse.addOnItemTouchListener(new ItemTouchListener(rvFreeCourse) {
            @Override
            public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                IndexHomeBean.FreeBean.ChapterVideoBean nBean = freeCourseList.get(position);
                if (nBean.getFlag() == 1) {
                    playFreeVideo(nBean);
                } else {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    bundle.putString("cid", nBean.getId());
                    bundle.putString("cname", nBean.getTitle());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

        });

        rl_to_sync_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit() writes synchronously, so the subject, version and grade ids are stored
                // before SyncCourseActivity starts. The version and grade are -1 when the subject
                // has no last-learn record.
                SharedPreferences sp = context.getSharedPreferences("lock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("subjectID", subjectId);
                editor.putInt("syn_version_id",syncVersionId);
                editor.putInt("syn_grade_id",syncGradeId);
                editor.commit();
                Intent intent = new Intent(context, SyncCourseActivity.class);
                startActivityForResult(intent, 5026);
            }
        });
    }

    /**
     * Packs the video's pl_id, id (used as both vid and shareId), title and picture with type 1.
     * The network type then decides whether to play, warn or ask.
     */
    public final void playFreeVideo(IndexHomeBean.FreeBean.ChapterVideoBean nBean) {

        final Intent intent = new Intent(context, VideoFullActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("pl_id", nBean.getPl_id());
        bundle.putString("vid", nBean.getId());
        bundle.putString("shareId", nBean.getId());
        bundle.putString("title", nBean.getTitle());
        bundle.putString("picUrl", nBean.getImg());
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        int networkStatus = NetworkUtil.getNetworkType(context);
        boolean cardNetSwitch = PrefsUtil.getBoolean(context, "CARD_NET_SWITCH");
        // A network type of -1 only shows a toast. Type 1 starts the player with request code
        // 5026. Any other type plays only if CARD_NET_SWITCH is on; otherwise a dialog offers to
        // open SettingActivity.
        switch (networkStatus) {
            case -1:
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                startActivityForResult(intent, 5026);
                break;
            default:
                if (cardNetSwitch) {
                    // This branch uses startActivity, so returning from it does not reach
                    // onActivityResult.
                    startActivity(intent);
                    Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                } else {
                    MyDailogBuilder builder = new MyDailogBuilder(context);
                    builder.setTitle("提示");
                    builder.setMessage("当前无wifi，是否允许用流量播放");
                    builder.addCancelButton();
                    builder.setPositiveButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            Intent intent = new Intent(context, SettingActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                }
                break;
        }
    }

    /**
     * Sets the status bar colour before inflating the layout; onHiddenChanged reapplies the same
     * colour when the fragment is shown again.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(context, 2131099907));
        return inflater.inflate(2131493135, container, false);
    }

    /**
     * Sets up state that the network callbacks rely on. The preferences are read before
     * updateSchoolLevelUi uses them, and every adapter is created so that the resetItems calls
     * have a target.
     */
    @Override
    public void initView(View view) {
        // Registration pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        tokenPrefs = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        updateSchoolLevelUi();

        csgAdapter = new RecycleCsgAdapter(context, csgList);
        csgAdapter.setListener(new RecycleCsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final IndexHomeBean.Hs1Bean entity) {
                // The VIP-gated result is started through MainActivity with request code 1111, so
                // the activity's onActivityResult receives it, not this fragment's.
                if (isVip) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", entity.getCid());
                    bundle.putString("cname", entity.getTitle());
                    intent.putExtras(bundle);
                    ((MainActivity) context).startActivityForResult(intent, 1111);
                } else {
                    showVipDialog();
                }
            }
        });

        rvCsg.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        rvCsg.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(context, 16f)));
        rvCsg.setAdapter(csgAdapter);

        // rvAnimationSenior shares csgAdapter with rvCsg, so both two-column grids show the same,
        // at most two, items.
        rvAnimationSenior.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        rvAnimationSenior.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(context, 16f)));
        rvAnimationSenior.setAdapter(csgAdapter);

        // Horizontal moves are allowed and pull-up loading is turned off, leaving pull-down
        // refresh as the only gesture.
        xrvFragmentIndex.setMoveForHorizontal(true);
        xrvFragmentIndex.setPullLoadEnable(false);
        xrvFragmentIndex.setMoveFootWhenDisablePullLoadMore(false);

        // initBanner also creates and attaches the sync subject adapter, so it must run before
        // loadHomeData refills syncSubjects.
        initBanner();

        if (subjectList == null) {
            subjectList = new ArrayList<>();
        }
        indexSubjectAdapter = new RvIndexSubjectAdapter(context, subjectList);
        // The subject grid: a subject opens the course centre for it.
        final RecyclerView rvIndexSubject = view.findViewById(R.id.rv_index_subject);
        rvIndexSubject.setLayoutManager(new GridLayoutManager(context, 4));
        rvIndexSubject.setAdapter(indexSubjectAdapter);
        // A tap opens CourseCenterActivity with the tapped subject's id as the "subject" extra.
        rvIndexSubject.addOnItemTouchListener(new ItemTouchListener(rvIndexSubject) {
            @Override
            public void onItemSelected(RecyclerView.ViewHolder vh) {
                Intent intent = new Intent(context, CourseCenterActivity.class);
                intent.putExtra("subject", subjectList.get(vh.getAdapterPosition()).getId());
                startActivity(intent);
            }
        });

        freeCourseAdapter = new RecycleFreeCourseAdapter(context, freeCourseList);
        rvFreeCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvFreeCourse.addItemDecoration(new DividerItemDecoration(context, 0, DensityUtil.dp2px(context, 12f), Color.WHITE));
        rvFreeCourse.setAdapter(freeCourseAdapter);

        // Both adapters are created over the field lists so that loadHomeData's resetItems calls
        // have a target.
        limitCourseAdapter = new RecycleLimitCourseAdapter(context, specialTopics);

        newHotCourseAdapter = new RecycleNewHotCourseAdapter(context, hotChapters);
        // The overlay starts visible unless the network type is above 0.
        int networkStatus = NetworkUtil.getNetworkType(context);
        if (networkStatus > 0) {
            frameLayoutMyIndexNoInternet.setVisibility(View.GONE);
        } else {
            frameLayoutMyIndexNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /*
        最后一次同步学习
         */
    public final void loadLastLearnSync(int subjectID) {

        // Reads the raw body, so a missing "data" key can be told apart from a record. When
        // present, "data" is parsed with Gson; for example, version_id "12" and grade_id "3" set
        // the two ids to 12 and 3 and show the learned and total counts. When absent, a prompt is
        // shown and the ids stay -1.
        Call<ResponseBody> call = apiService.getLastLearnSyncInf2(subjectID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody liveBean = response.body();
                // The ids are reset before parsing, so a null body, a parse error or a missing
                // record all leave both ids at -1.
                syncVersionId = -1;
                syncGradeId = -1;
                if (liveBean == null) {
                    return;
                }
                try {
                    // A ResponseBody can be read only once, and string() consumes it here.
                    JSONObject object = new JSONObject(liveBean.string());
                    if (object.has("data")) {
                        String datas = object.optString("data");
                        LastLearnSyncInfo.DataBean lastLearnSyncInfo = new Gson().fromJson(datas, LastLearnSyncInfo.DataBean.class);
                        syncVersionId = Integer.parseInt(lastLearnSyncInfo.getVersion_id());
                        syncGradeId = Integer.parseInt(lastLearnSyncInfo.getGrade_id());
                        tv_sync_version.setText(lastLearnSyncInfo.getName());
                        tv_learned_lesson.setText(lastLearnSyncInfo.getComplete_videos() + "");
                        tv_total_lesson.setText(lastLearnSyncInfo.getVideos() + "");
                        ll_not_learned.setVisibility(View.GONE);
                        ll_learned_status.setVisibility(View.VISIBLE);
                    } else {
                        syncVersionId = -1;
                        syncGradeId = -1;
                        tv_sync_version.setText("赶紧去选择教材学习吧");
                        ll_learned_status.setVisibility(View.GONE);
                        ll_not_learned.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the ids are reset, but the panel's text and visibility keep their
                // previous state.
                syncVersionId = -1;
                syncGradeId = -1;
            }
        });
    }

    /**
     * banner 条目视图
     */
    public class AdBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<IndexHomeBean.AdBean> {
        /**
         * The banner page view for one ad, created by the holder creator that initBanner stores
         * and reuses.
         */
        public RoundImageView bannerImage;

        public AdBannerHolder() {
        }

        @Override
        public View createView(Context context) {
            // The radius is 0 dp, so all eight corner values are zero and the image has square
            // corners. FIT_XY stretches each image to fill the page.
            int radius = DensityUtil.dp2px(NewSchoolIndexFragment.this.context, 0f);
            bannerImage = new RoundImageView(context, new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            return bannerImage;
        }

        @Override
        public void UpdateUI(Context context, int position, IndexHomeBean.AdBean data) {
            // Ads with an id load their remote image at the banner's current size. The local
            // placeholder ad built in loadHomeData has no id, so it shows the bundled image
            // resource instead.
            int http = data.getId() != null ? 1 : 2;
            switch (http) {
                case 1:
                    imageLoader.load(data.getImg(), bannerImage, cbBanner.getWidth(), cbBanner.getHeight());
                    break;
                case 2:
                    imageLoader.load(2131231285, bannerImage);
                    break;
            }
        }
    }

    public final void onRefreshComplete() {
    }


    /**
     * Re-reads is_vip from preferences, then requests a CSRF token and stores it in TokenStore as
     * RefreshTokenData with a null first value. loadHomeData starts right after without waiting
     * for the token response.
     */
    @Override
    public void refreshData() {
        SharedPreferences userInfo = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        isVip = userInfo.getBoolean("is_vip", false);
        apiService.getCsrfToken().enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> response) {
                String csrf_token = response.getCsrf_token();
                RefreshTokenData refreshTokenData = new RefreshTokenData(null, csrf_token);
                TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
        loadHomeData();
        onRefreshComplete();
    }

}
