/*
 * Robolectric tests of the course video screens, each starting signed in on simulated Wi-Fi from
 * the home tab. They cover playback of bought and unbought courses, full-screen seeking and
 * sharing, danmaku, likes, comments, rating, the study plan, free videos, watch history, ranking,
 * casting and the small window. The static helpers find views by text or class with a depth-first
 * walk of the view tree, then click or touch them as a finger would; DownloadTest reuses tapText
 * and findText. Each helper that taps ends with device.settle, as the tests do after their own
 * direct clicks.
 */
package com.brareren.wiselearn.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.activity.DiscussDetailActivity;
import com.brareren.wiselearn.activity.ConfirmOrderActivity;
import com.brareren.wiselearn.activity.MainActivity;
import com.brareren.wiselearn.activity.OutStandingStudentActivity;
import com.brareren.wiselearn.activity.SplashActivity;
import com.brareren.wiselearn.activity.VideoFullActivity;
import com.brareren.wiselearn.activity.VideoHistoryActivity;
import com.brareren.wiselearn.activity.VideoDetailActivity;
import com.brareren.wiselearn.device.Device;
import com.brareren.wiselearn.service.SmallVideoService;
import com.brareren.wiselearn.utils.MediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
    private final Device device = new Device();

    @Before
    public void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        device.startAndLogIn("13800000002", "abc123");
        // the home tab reads the VIP flag when it opens; the login stores it while the home opens,
        // so come back to the app as a signed-in user does
        device.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        device.tap("tv_skip");
        if (device.dialog() != null) {
            device.tap("img_close"); // the home's activity popup, shown while this activity id is new
        }
    }

    /** Taps the row (or card) showing this text, as a finger on it would. */
    public static void tapText(Device device, String text) {
        // findText walks the whole window depth-first and returns the first match; if the text is
        // absent it gives null and the next line throws a NullPointerException.
        View view = findText(device.current().getWindow().getDecorView(), text);
        // Climbs from the matched text to the nearest ancestor with a click listener, so a label
        // inside a row clicks the row; the climb stops at the top view, whose parent is not a
        // View, and that view is clicked even without a listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        device.settle();
    }

    /** A finger tap on a list row showing this view (for lists that read touches). */
    public static void touch(Device device, View view) {
        // Climbs to the row that is a direct child of the RecyclerView; a view with no
        // RecyclerView above it ends the climb with a cast or null error.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // Row bounds are relative to the list, so this is the row's centre in the list's
        // coordinates; a row at left 0, width 400, top 200, height 100 gives (200, 250).
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        RecyclerView list = (RecyclerView) view.getParent();
        // Down at 0 ms and up at 50 ms at the same point make a short tap the list's touch
        // handling can read, not a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        device.settle();
    }

    /** A finger drawn across the view from left to right. */
    static void swipeRight(View view) {
        // Events go straight to the view, so coordinates are its own: down at x 10, five moves 40
        // px apart every 20 ms (50, 90, 130, 170, 210), up at 210 after 120 ms, all at half
        // height, a 200 px drag.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, MotionEvent.ACTION_MOVE, 10 + i * 40, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, 210, y, 0));
    }

    /**
     * Unlike the two-argument tapText, clicks the matched view itself without climbing to a
     * clickable ancestor, and searches only under the given view; a missing text throws a
     * NullPointerException.
     */
    static void tapText(Device device, View in, String text) {
        findText(in, text).performClick();
        device.settle();
    }

    /**
     * Pre-order depth-first search that returns the first match or null. A TextView matches on its
     * exact text, and an EditText also matches on its hint in square brackets, so "[发个弹幕吧]" finds
     * the field with that hint; a null hint reads as "[null]".
     */
    public static View findText(View view, String text) {
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || view instanceof EditText && text.equals("[" + ((EditText) view).getHint() + "]"))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void boughtCourseListsItsVideosAndPlaysTheLastStudied() {
        device.tap("newschool_pic1");
        assertEquals(VideoDetailActivity.class, device.current().getClass());
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.contains("02  数轴") && texts.contains("即将播放 : 正数和负数"));
        device.tap("tv_play");
        PolyvVideoView video = (PolyvVideoView) device.find("videoview");
        assertTrue(video.isPlaying());
        // 600_000 ms is ten minutes, the 10:00 length the downloads list shows for this lesson.
        assertEquals(600_000, video.getDuration());
    }

    @Test
    public void courseNotBoughtShowsTheBuyBarPlaysOnlyTheTrialAndIsBought() {
        // course 4 is only listed deep in a topic package; open it as the home cards do
        device.start(VideoDetailActivity.class, new Intent().putExtra("cid", "4").putExtra("cname", "几何辅助线专题"));
        assertEquals(VideoDetailActivity.class, device.current().getClass());
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.contains("加入购物车") && texts.contains("立即购买") && texts.contains("即将播放 : 预览视频"));
        // Tapping a lesson row of a course not bought must leave the player stopped; only tv_play
        // starts it, and the up-next label names the preview.
        tapText(device, "01  倍长中线");
        PolyvVideoView video = (PolyvVideoView) device.find("videoview");
        assertTrue(!video.isPlaying());
        device.tap("tv_play");
        assertTrue(video.isPlaying());
        tapText(device, "立即购买");
        assertEquals(ConfirmOrderActivity.class, device.current().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("59离离币"));
    }

    @Test
    public void freeVideoPlaysFullScreenSeeksBySwipeSharesAndGoesBack() {
        touch(device, findText(device.current().getWindow().getDecorView(), "正数和负数"));
        assertEquals(VideoFullActivity.class, device.current().getClass());
        PolyvVideoView video = (PolyvVideoView) device.find("video_view_land");
        assertTrue(video.isPlaying());
        // The swipe must move playback forward by at least 5000 ms; the message shows both
        // positions if it does not.
        int before = video.getCurrentPosition();
        swipeRight(video);
        device.settle();
        assertTrue(video.getCurrentPosition() + " after " + before, video.getCurrentPosition() >= before + 5000);
        tapText(device, device.find("media_controller_land"), "全屏");
        device.tap("iv_switch_danmu_land");
        device.tap("ll_wechat_share");
        assertTrue(device.texts().contains("toast: 请先安装微信应用"));
        device.back(); // leaves full screen only
        assertEquals(VideoFullActivity.class, device.current().getClass());
        device.back();
        assertEquals(MainActivity.class, device.current().getClass());
    }

    /** Opens the first (bought) course from the home tab and plays its video full screen. */
    private MediaController playFullScreen() {
        device.tap("newschool_pic1");
        device.tap("tv_play");
        // The portrait controller is found before 全屏 is tapped and then returned, so callers
        // search its subtree for 发送, the danmaku field and the like button.
        MediaController controller = (MediaController) device.find("media_controller");
        tapText(device, controller, "全屏");
        return controller;
    }

    @Test
    public void danmakuNeedsTextAndReachesTheServer() throws Exception {
        MediaController controller = playFullScreen();
        tapText(device, controller, "发送");
        assertTrue(device.texts().contains("toast: 发送信息不能为空！"));
        ((EditText) findText(controller, "[发个弹幕吧]")).setText("讲得真好");
        tapText(device, controller, "发送");
        // Reads the danmaku for vid pl_101 back over HTTP and expects the sent text in the body,
        // decoded as UTF-8; try-with-resources closes the stream.
        HttpURLConnection c = (HttpURLConnection) new URL("http://player.polyv.example/danmaku?vid=pl_101").openConnection();
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("讲得真好"));
        }
    }

    @Test
    public void likingAVideoCountsOnce() {
        MediaController controller = playFullScreen();
        // The like count reads 赞 12 first; one tap must raise it to 赞 13, and a second tap must
        // bring the already-liked toast.
        tapText(device, controller, "赞 12");
        assertTrue(findText(controller, "赞 13") != null);
        tapText(device, controller, "赞 13");
        assertTrue(device.texts().contains("toast: 您已经为本视频点过赞了，去为您喜欢的其他视频点赞吧"));
    }

    @Test
    public void commentNeedsTextThenShowsAndTakesReplies() {
        device.tap("newschool_pic1");
        tapText(device, "评论(2)");
        assertTrue(device.texts().toString(), device.texts().contains("2条回复"));
        device.tap("tv_send_comment");
        assertTrue(device.texts().contains("toast: 评论不能为空"));
        // A typed comment must show in the list, and tapping it opens its discussion, where a
        // reply typed into et_discuss must show after sending.
        device.type("et_comment", "负数这里终于懂了");
        device.tap("tv_send_comment");
        assertTrue(device.texts().contains("负数这里终于懂了"));
        tapText(device, "负数这里终于懂了");
        assertEquals(DiscussDetailActivity.class, device.current().getClass());
        device.type("et_discuss", "我也是");
        device.tap("tv_send_comment");
        assertTrue(device.texts().contains("我也是"));
    }

    @Test
    public void ratingACourseAndJoiningTheStudyPlan() {
        device.tap("newschool_pic2"); // 整式的加减: bought, not yet rated, not in the plan
        tapText(device, "简介");
        device.tap("ll_evaluate_container");
        LinearLayout stars = (LinearLayout) device.find("ll_star_container");
        // Child 3 of the star row is the fourth star, which the 4.0 score checked below stands
        // for.
        stars.getChildAt(3).performClick();
        device.tap("tv_evaluate_dialog_submit");
        assertTrue(device.texts().toString(), device.texts().contains("4.0"));
        device.tap("tv_join_study");
        assertTrue(device.texts().contains("toast: 添加成功~"));
        // The join button must be GONE once the course is added.
        assertEquals(View.GONE, device.find("tv_join_study").getVisibility());
        device.back();
        device.tap("newschool_pic1"); // 有理数: two questions answered, both right
        tapText(device, "简介");
        device.tap("tv_join_study");
        device.back();
        device.tap("rl_tab_mine");
        device.tap("rl_study_plan"); // 学习规划: the course's subject as a tab, the course on its page
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.Arrays.asList("数学", "整式的加减", "有理数")));
        assertTrue(device.texts().toString(), device.texts().contains("100")); // 有理数's correct rate
    }

    @Test
    public void theFreeVideosPageListsAndPlaysThem() {
        device.tap("tv_more_free"); // 免费课程 更多
        touch(device, findText(device.current().getWindow().getDecorView(), "正数和负数"));
        assertEquals(VideoFullActivity.class, device.current().getClass());
        // The full-screen screen must be started with the video's pl_id extra, the same pl_101 the
        // danmaku and small-window tests use.
        assertEquals("pl_101", device.current().getIntent().getStringExtra("pl_id"));
    }

    @Test
    public void switchingVideoKeepsWhereTheLastOneWasLeftInTheWatchHistory() {
        device.tap("newschool_pic1");
        device.tap("tv_play"); // goes on from 09:40
        // Five seconds of playback from 09:40 are expected to be saved as 09:45 of 10:00 when
        // another lesson is picked, which the watch history then shows.
        device.waitFor(5000);
        tapText(device, "02  数轴");
        device.back();
        device.tap("rl_tab_mine");
        device.tap("rl_video_history"); // 观看记录
        assertTrue(device.texts().toString(), device.texts().contains("09:45/10:00"));
    }

    @Test
    public void watchHistoryReopensTheCourse() {
        device.tap("rl_tab_mine");
        device.tap("rl_video_history"); // 观看记录
        assertEquals(VideoHistoryActivity.class, device.current().getClass());
        touch(device, findText(device.current().getWindow().getDecorView(), "正数和负数"));
        assertEquals(VideoDetailActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("即将播放 : 正数和负数"));
    }

    @Test
    public void learnerRankingOfAVideo() {
        device.tap("newschool_pic1");
        device.tap("video_more_info");
        device.tap("popup_ranking_ll"); // 学习排行
        assertEquals(OutStandingStudentActivity.class, device.current().getClass());
        // two learners: both in the header, none repeated in the list below
        assertEquals(1, Collections.frequency(device.texts(), "小红"));
    }

    @Test
    public void castingFindsNoTv() {
        device.tap("newschool_pic1");
        device.tap("tv_play");
        device.tap("iv_switch_landscape"); // the controller's cast button
        assertTrue(device.texts().contains("未发现可投屏设备，请确认电视与手机连接同一WiFi"));
    }

    @Test
    public void smallWindowKeepsPlayingOverOtherApps() {
        // Overlay permission is reported as granted, so the app can take the small-window path.
        ShadowSettings.setCanDrawOverlays(true);
        touch(device, findText(device.current().getWindow().getDecorView(), "正数和负数"));
        tapText(device, device.find("media_controller_land"), "小窗");
        assertEquals(MainActivity.class, device.current().getClass());
        // Robolectric records the started service without running it, so the test reads its
        // intent, then builds and starts SmallVideoService itself with that intent (flags 0, start
        // id 1).
        Intent window = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("pl_101", window.getStringExtra("pl_id"));
        Robolectric.buildService(SmallVideoService.class, window).create().startCommand(0, 1);
        device.settle();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The shadow window manager lists every view added to it; the last one is taken as the
        // small window the service just added.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        View small = views.get(views.size() - 1);
        PolyvVideoView video = (PolyvVideoView) findView(small, PolyvVideoView.class);
        assertTrue(video.isPlaying());
    }

    /**
     * Same pre-order search as findText, by class instead of text; isInstance lets subclasses
     * match, and null means no match.
     */
    static View findView(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
