/*
 * Walks the course screens from the main screen as a user would: knowledge categories, customised
 * packages, package buying and sharing, textbook lessons for VIP and non-VIP users, the course
 * centre, search and the cart. Navigation goes through Device, while lists are tapped with tapRow
 * or rowWithText. Starts that must not be followed are caught with HomeTest.startedBy, which hands
 * back the Intent a click raised. Network type is switched on Robolectric's ConnectivityManager
 * shadow wherever a video needs wifi.
 */
package com.brareren.wiselearn.course;

import static com.brareren.wiselearn.course.HomeTest.startedBy;
import static com.brareren.wiselearn.course.HomeTest.tapRow;
import static com.brareren.wiselearn.exercise.ExerciseTest.pageLoaded;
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
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.ChineseEnglishActivity;
import com.brareren.wiselearn.activity.ConfirmOrderActivity;
import com.brareren.wiselearn.activity.CourseCenterActivity;
import com.brareren.wiselearn.activity.CustomizedPackageActivity;
import com.brareren.wiselearn.activity.ExerciseOnlineActivity;
import com.brareren.wiselearn.activity.KnowledgePointsActivity;
import com.brareren.wiselearn.activity.OpenVipActivity;
import com.brareren.wiselearn.activity.PackageDetailActivity;
import com.brareren.wiselearn.activity.SearchActivity;
import com.brareren.wiselearn.activity.ShoppingCartActivity;
import com.brareren.wiselearn.activity.VideoFullActivity;
import com.brareren.wiselearn.device.Device;
import com.brareren.wiselearn.view.TopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The course screens' jobs: knowledge points, packages, the textbook course, course centre, search, cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CourseTest {
    /**
     * A fresh Device per test, as JUnit makes a new instance for each test method.
     */
    private final Device device = new Device();

    /**
     * Scans only the list's attached children, so a row must already be laid out on screen to be
     * found. Each child's textId label is compared with contentEquals, so a styled CharSequence
     * matches as well as a String. If nothing matches, the method throws an AssertionError instead
     * of returning null, so the failure names the missing row.
     */
    public static View rowWithText(ViewGroup list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View label = list.getChildAt(i).findViewById(textId);
            if (label instanceof TextView && text.contentEquals(((TextView) label).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aKnowledgeCategoryShowsItsFeaturedVideos() {
        device.startAndLogIn("13800000002", "abc123");
        device.tap("rl_tab_mine");
        device.tap("rl_chinese_english"); // 语文英语
        assertEquals(ChineseEnglishActivity.class, device.current().getClass());
        device.tap("rl_chinese_1");
        assertEquals(KnowledgePointsActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("中考作文"));
        assertTrue(device.texts().contains("精选视频 1/2"));
        // the category's courses, a row opening its course page; an English category lists its own
        tapRow(device, (RecyclerView) device.find("rv_knowledge_points"), 0);
        assertEquals(com.brareren.wiselearn.activity.VideoDetailActivity.class, device.current().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("中考作文审题立意"));
        // Two backs leave the course page and then the category screen, returning to the category
        // chooser.
        device.back();
        device.back();
        device.tap("rl_english_1");
        assertTrue(device.texts().contains("一般现在时"));
        device.back();
        device.tap("rl_chinese_1");
        // Wifi is set only now, so the tap on the play button goes straight to the player and no
        // mobile-data prompt appears first.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        device.tap("btn_play");
        assertEquals(VideoFullActivity.class, device.current().getClass());
        // the player found the featured video (pl_101, 600 s)
        assertTrue(device.texts().contains("10:00"));
    }

    @Test
    public void aCustomisedPackageIsChosenByGradeAndTextbook() {
        device.startAndLogIn("13800000002", "abc123");
        CustomizedPackageActivity screen = device.start(CustomizedPackageActivity.class, new Intent());
        // The customise button stays disabled until both a grade and a textbook are picked.
        assertFalse(device.find("tv_customized").isEnabled());
        GridView grades = screen.gvGrade;
        // The grade is clicked by the position of its name in the screen's own list, so the test
        // does not depend on grade order; a null view is enough for the item listener.
        grades.performItemClick(null, screen.gradeNames.indexOf("七年级"), 0);
        screen.gvTextbook.performItemClick(null, 0, 0);
        device.tap("tv_customized");
        assertTrue(device.texts().contains("七年级数学上册全套"));
        // a finger on the card's name
        View name = screen.lvCustomized.getChildAt(0).findViewById(R.id.tv_package_name);
        // Window coordinates plus 5 px put the touch just inside the name. Sending it through the
        // root view lets normal hit testing route it, as a real finger would.
        int[] at = new int[2];
        name.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        name.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        name.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        device.settle();
        assertEquals(PackageDetailActivity.class, device.current().getClass());
        // The package detail screen receives the package's id as the sid extra.
        assertEquals("1", device.current().getIntent().getStringExtra("sid"));
    }

    @Test
    public void aPackageGoesToTheCartIsBoughtAndShared() {
        device.startAndLogIn("13800000001", "123456");
        Intent intent = new Intent();
        intent.putExtra("sid", "1");
        PackageDetailActivity screen = device.start(PackageDetailActivity.class, intent);
        // The first tap adds the package and toasts.
        device.tap("btn_addcart");
        assertTrue(device.texts().contains("toast: 套餐已成功加入购物车"));
        // The second tap on the same button opens the cart.
        device.tap("btn_addcart");
        assertEquals(ShoppingCartActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("七年级数学上册全套(套餐)"));
        device.back();
        device.tap("btn_buy");
        assertEquals(ConfirmOrderActivity.class, device.current().getClass());
        device.back();
        // Child 2 of the top bar is its right-hand control, which here opens the share panel.
        screen.topbar.getChildAt(2).performClick();
        device.tap("share_wechat");
        assertTrue(device.texts().contains("toast: 请先安装微信应用"));
    }

    @Test
    public void aVipUserPlaysATextbookLesson() {
        device.startAndLogIn("13800000002", "abc123");
        device.tap("rl_to_sync_course");
        // On mobile data (the device's network) the lesson first asks for the data switch.
        assertEquals(null, startedBy(rowWithText((ViewGroup) device.find("rv_syn_course"), R.id.tv_syn_video_name, "正数和负数")));
        assertTrue(device.texts().contains("当前无wifi，是否允许用流量播放"));
        // Back closes the prompt.
        device.back();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With wifi the same row now starts the player, and the returned Intent is checked for its
        // class and extras.
        Intent next = startedBy(rowWithText((ViewGroup) device.find("rv_syn_course"), R.id.tv_syn_video_name, "正数和负数"));
        assertEquals(VideoFullActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pl_101", next.getStringExtra("pl_id"));
        assertEquals("正数和负数", next.getStringExtra("title"));
        // A true default makes the check fail if the extra is missing; the flag must be sent as
        // false.
        assertFalse(next.getBooleanExtra("canShare", true));
        // back from the player, a lesson's exercises open by its pl_id
        device.settle();
        device.back();
        // Tapping the module row opens the module, so its lessons' rows are laid out and
        // rowWithText can find the next lesson.
        rowWithText((ViewGroup) device.find("rv_syn_course"), R.id.tv_syn_module_name, "有理数").performClick();
        device.settle();
        rowWithText((ViewGroup) device.find("rv_syn_course"), R.id.tv_syn_video_name, "数轴").findViewById(R.id.tv_syn_video_exercise).performClick();
        device.settle();
        assertEquals(ExerciseOnlineActivity.class, device.current().getClass());
        // The exercise page is a web view; pageLoaded waits for it before its texts are read.
        pageLoaded(device, "webview_exercise");
        assertTrue(device.texts().toString(), device.texts().contains("1/1"));
    }

    @Test
    public void aUserWithoutVipIsOfferedVipForATextbookLesson() {
        device.startAndLogIn("13800000001", "123456");
        device.tap("rl_to_sync_course");
        // Without VIP the lesson starts nothing; the offer dialog appears instead.
        assertEquals(null, startedBy(rowWithText((ViewGroup) device.find("rv_syn_course"), R.id.tv_syn_video_name, "正数和负数")));
        assertTrue(device.texts().contains("开通VIP会员，畅学全部课程"));
        device.tap("tv_confirm");
        assertEquals(OpenVipActivity.class, device.current().getClass());
    }

    @Test
    public void theCourseCentreAndMyCourses() {
        device.startAndLogIn("13800000001", "123456");
        // Row 0 of the home subject list opens the course centre.
        tapRow(device, (RecyclerView) device.find("rv_index_subject"), 0);
        assertEquals(CourseCenterActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("整式的加减"));
        device.back();
        // My courses, the main screen's course tab: only the bought course.
        device.tap("ll_tab_course");
        // The bought course is listed under my courses and a course only seen in the centre is
        // not.
        assertTrue(device.texts().contains("有理数"));
        assertFalse(device.texts().contains("整式的加减"));
    }

    @Test
    public void searchFindsACourse() {
        device.startAndLogIn("13800000001", "123456");
        tapRow(device, (RecyclerView) device.find("rv_index_subject"), 0);
        ((TopBar) device.find("topbar")).getChildAt(2).performClick();
        device.settle();
        assertEquals(SearchActivity.class, device.current().getClass());
        // The search screen shows this word before anything is typed; typing it then lists the
        // matching course.
        assertTrue(device.texts().contains("辅助线"));
        device.type("et_search", "辅助线");
        assertTrue(device.texts().contains("几何辅助线专题"));
    }

    @Test
    public void theCartTakesACourseAndLetsItGo() {
        device.startAndLogIn("13800000001", "123456");
        tapRow(device, (RecyclerView) device.find("rv_index_subject"), 0);
        // The course pager's first child holds the first page's rows, and the course row is found
        // there by its title.
        View row = rowWithText((ViewGroup) ((ViewGroup) device.find("vp_course_choose")).getChildAt(0), R.id.tv_title, "整式的加减");
        row.findViewById(R.id.tv_add_shoppingcar).performClick();
        device.settle();
        device.tap("fab_shopcar");
        assertEquals(ShoppingCartActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("整式的加减(课程)"));
        // The checkout label counts the cart's items, here 1 for the one course.
        assertTrue(device.texts().contains("去结算(1)"));
        device.tap("tv_cart_delete");
        // Deleting the only item leaves the empty-cart text.
        assertTrue(device.texts().contains("购物车空空如也"));
    }
}
