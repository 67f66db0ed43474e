/*
 * Covers the home tab from login on: the feed and its pull-to-refresh, banner targets, topic
 * courses for a non-VIP user, the mobile-data prompt, subject filters and the subject trial video.
 * tapRow and startedBy are shared with CourseTest. startedBy clears Robolectric's record of
 * started activities before a click, so the Intent it returns belongs to that click alone.
 */
package com.brareren.wiselearn.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.activity.MainActivity;
import com.brareren.wiselearn.activity.PackageDetailActivity;
import com.brareren.wiselearn.activity.SubjectDetailActivity;
import com.brareren.wiselearn.activity.TopicCourseDetailActivity;
import com.brareren.wiselearn.activity.TopicCoursesActivity;
import com.brareren.wiselearn.activity.VideoDetailActivity;
import com.brareren.wiselearn.activity.VideoFullActivity;
import com.brareren.wiselearn.activity.WebDisActivity;
import com.brareren.wiselearn.device.Device;
import com.brareren.wiselearn.video.VideoDetailTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;
import java.util.Map;

/** The home tab's jobs, from the start as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A fresh Device per test, as JUnit makes a new instance for each test method.
     */
    private final Device device = new Device();

    /** A finger tap on the index-th row of a list (the app reads list taps from touches). */
    public static void tapRow(Device device, RecyclerView list, int index) {
        // index counts the list's attached children, not adapter positions.
        VideoDetailTest.touch(device, list.getChildAt(index));
    }

    /** Clicks the view and returns the screen it starts, without following it there. */
    static Intent startedBy(View view) {
        // getNextStartedActivity pops one recorded start per call and returns null once the record
        // is empty, so this loop drains the record.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier starts were followed already
        }
        view.performClick();
        // The result is null when the click starts no screen, for example when it shows a dialog
        // instead.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Unlike the info centre's pull, the drag starts 10 px from the top instead of at the centre.
     * For dy = 600 the MOVEs land at 160, 310, 460 and 610 px, and UP comes at 610 px after 80 ms.
     */
    static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10 + dy * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, 10 + dy, 0));
    }

    @Test
    public void theFeedFillsAndPullingDownReloadsIt() {
        device.startAndLogIn("13800000002", "abc123");
        assertTrue(device.texts().contains("七年级数学上册全套"));
        assertTrue(device.texts().contains("正数和负数"));
        // A one-slot array lets the anonymous observer count onChanged calls.
        int[] loads = new int[1];
        ((RecyclerView) device.find("rv_free_course")).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        pull(device.find("xrv_fragment_index"), 600);
        device.settle();
        // Exactly one reload for one pull.
        assertEquals(1, loads[0]);
    }

    @Test
    public void bannerLinksOpenTheWebPageTheCourseAndThePackage() {
        device.startAndLogIn("13800000002", "abc123");
        // The banner's first child is its pager, and each page child is one banner.
        ViewGroup pager = (ViewGroup) ((ViewGroup) device.find("cb_banner")).getChildAt(0);
        Map<String, String> opened = new HashMap<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            Intent next = startedBy(pager.getChildAt(i));
            // Each target reads a different extra: a web link, a course id (cid) or a package id
            // (sid), tried in that order.
            String extra = next.getStringExtra("jump_url") != null ? next.getStringExtra("jump_url")
                    : next.getStringExtra("cid") != null ? next.getStringExtra("cid") : next.getStringExtra("sid");
            // The map is keyed by target class, so a later banner with the same target replaces an
            // earlier one's extra.
            opened.put(next.getComponent().getClassName(), extra);
        }
        assertEquals("http://m.learning.example/#winter", opened.get(WebDisActivity.class.getName()));
        assertEquals("2", opened.get(VideoDetailActivity.class.getName()));
        assertEquals("1", opened.get(PackageDetailActivity.class.getName()));
    }

    @Test
    public void aTopicsCourseTappedByANonVipUserAsksToOpenVip() {
        device.startAndLogIn("13800000001", "123456");
        device.tap("tv_more_topic");
        // Row 0 of the topic list opens the topic's detail screen.
        tapRow(device, (RecyclerView) device.find("rv_topic_courses"), 0);
        assertEquals(TopicCourseDetailActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("有理数"));
        // The tapped course row keeps the user on the same screen and shows the VIP offer instead
        // of opening the course.
        tapRow(device, (RecyclerView) device.find("rv_course"), 0);
        assertEquals(TopicCourseDetailActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("开通VIP会员，畅学全部课程"));
    }

    @Test
    public void aFreeVideoOnMobileDataWithTheSwitchOffAsksFirst() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network reads as mobile data before login, so the free video's tap finds no wifi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        device.startAndLogIn("13800000002", "abc123");
        tapRow(device, (RecyclerView) device.find("rv_free_course"), 0);
        assertTrue(device.texts().contains("当前无wifi，是否允许用流量播放"));
        // The prompt shows over the main screen, and no player is started.
        assertEquals(MainActivity.class, device.current().getClass());
    }

    @Test
    public void aSubjectsCoursesFilterByVersionAndGrade() {
        device.startAndLogIn("13800000002", "abc123");
        device.tap("animation_math");
        assertTrue(device.texts().contains("机械运动"));
        SubjectDetailActivity subject = (SubjectDetailActivity) device.current();
        // This tap opens the version and grade choosers; position 1 in each is picked next.
        device.tap("tv_unselected");
        tapRow(device, subject.versionRecycler, 1);
        tapRow(device, subject.gradeRecycler, 1);
        assertEquals("北师大版", subject.tvSelectedVersion.getText().toString());
        assertEquals("七年级", subject.tvSelectedGrade.getText().toString());
        // The chosen version and grade filter out a course that the default selection showed.
        assertFalse(device.texts().contains("机械运动"));
    }

    @Test
    public void aSubjectsTrialVideoOpensThePlayer() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wifi is set before login, so the trial video starts the player directly.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        device.startAndLogIn("13800000002", "abc123");
        device.tap("animation_chinese");
        Intent next = startedBy(device.find("tv_watch_video"));
        assertEquals(VideoFullActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pl_101", next.getStringExtra("pl_id"));
        assertEquals("正数和负数", next.getStringExtra("title"));
    }
}
