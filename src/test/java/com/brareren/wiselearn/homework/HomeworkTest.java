/*
 * Exercises the class homework flow through Device: the list, the VIP gate and recharge, doing and
 * submitting questions, question timing, history, refresh, ranking and explanation review.
 * homeworkList and tapRow are package-visible helpers. homeworkList takes a fresh Device to the
 * homework list, and tapRow clicks an AdapterView row. The pull and pageLoaded helpers come from
 * sibling test classes. Assertions read device.texts(), where a toast appears as an entry prefixed
 * "toast: ", and the class of device.current(). Some tests change server state by advancing its
 * clock, stopping it or moving an account into another class.
 */
package com.brareren.wiselearn.homework;

import static com.brareren.wiselearn.activity.InfoCenterActivityTest.pull;
import static com.brareren.wiselearn.exercise.ExerciseTest.pageLoaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.DoHomeworkActivity;
import com.brareren.wiselearn.activity.HomeworkExerciseActivity;
import com.brareren.wiselearn.activity.HomeworkRankActivity;
import com.brareren.wiselearn.activity.LookExerciseExplainActivity;
import com.brareren.wiselearn.activity.VipRechargeActivity;
import com.brareren.wiselearn.device.Device;
import com.brareren.wiselearn.net.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /** Logged in, on the class homework list (Mine → my class). */
    static Device homeworkList(String phone, String password) {
        // Each call builds a new Device, so every caller gets its own session. The helper only
        // taps the two tabs and does not check where it ended up.
        Device device = new Device();
        device.startAndLogIn(phone, password);
        device.tap("rl_tab_mine");
        device.tap("rl_my_class");
        return device;
    }

    static void tapRow(Device device, String listId, int position) {
        AdapterView<?> list = (AdapterView<?>) device.find(listId);
        // Builds the row view fresh from the adapter, with no convertView, and passes it to
        // performItemClick, with the position doubling as the row id. This fires the item-click
        // listener even if the row is not on screen, and settle runs before the caller looks at
        // the result.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        device.settle();
    }

    @Test
    public void withoutVipOrTrialDaysAHomeworkCannotBeDone() {
        Device device = homeworkList("13800000001", "123456");
        assertTrue(device.texts().contains("正数和负数 预习"));
        // Row 0 is the preview homework. For an account with neither VIP nor trial days, tapping
        // it brings up the recharge prompt instead of the homework.
        tapRow(device, "MyListViewHomework", 0);
        assertTrue(device.texts().contains("你不是vip会员哦，快去充值vip吧"));
        // Confirming the prompt does not open the homework. A toast gives the reason, and
        // HomeworkListActivity stays on top.
        device.tap("btnConfirm");
        assertTrue(device.texts().contains("toast: 您不是vip，暂不能做题"));
        assertTrue(device.current() instanceof com.brareren.wiselearn.activity.HomeworkListActivity);
        // recharging: the month plan's order reaches the (unpaid) Alipay payment
        device.tap("btnRecharge");
        assertTrue(device.current() instanceof VipRechargeActivity);
        // the two plans' terms, as the server prices them
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("月度1个月\n年度1年", "月度18元\n年度168元")));
        device.tap("layout_month_vip");
        device.tap("button_pay");
        // Only the prefix of the failure toast is checked, so any reason text after it passes.
        assertTrue(device.texts().stream().anyMatch(t -> t.startsWith("toast: 支付失败")));
    }

    @Test
    public void doAHomeworkWatchAnswerAndSubmit() {
        // A connected Wi-Fi network is faked before login, so the homework video and question
        // screens open with it in place.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Device device = homeworkList("13800000002", "abc123");
        // the list's first homework, 正数和负数 预习: two videos with their questions
        tapRow(device, "MyListViewHomework", 0);
        assertEquals(DoHomeworkActivity.class, device.current().getClass());
        // The counter must start at 0 of 2 questions. The whole texts list is passed as the
        // failure message, so a mismatch shows what was on screen.
        assertTrue(device.texts().toString(), device.texts().contains("去做题（0/2）"));
        device.tap("do_homework_video");
        assertEquals(HomeworkExerciseActivity.class, device.current().getClass());
        // pageLoaded returns the bridge object of the web view with this id. The test calls that
        // object directly in place of the page's script.
        HomeworkExerciseActivity.JsBridge page = (HomeworkExerciseActivity.JsBridge) pageLoaded(device, "webview_json");
        // One answer per question, with a settle after each, so the first answer's work finishes
        // before the second is given.
        page.confirmClick("C");
        device.settle();
        page.confirmClick("A");
        device.settle();
        // The finish button lives in the most recent popup window, so it is found through that
        // popup's content view rather than through the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_finish).performClick();
        device.settle();
        assertTrue(device.texts().contains("toast: 提交成功"));
        // A successful submit returns to DoHomeworkActivity.
        assertEquals(DoHomeworkActivity.class, device.current().getClass());
    }

    @Test
    public void aQuestionAnsweredAfterAMinuteShowsThatMinuteInItsExplanation() {
        Device device = homeworkList("13800000002", "abc123");
        tapRow(device, "MyListViewHomework", 1); // 有理数 练习, homework 2
        HomeworkExerciseActivity exercise = (HomeworkExerciseActivity) device.current();
        HomeworkExerciseActivity.JsBridge page = (HomeworkExerciseActivity.JsBridge) pageLoaded(device, "webview_json");
        // the question's clock ticks every 100 ms from its own timer thread, off the looper: 650 ticks are 65 s
        for (int i = 0; i < 650; i++) exercise.timerHandler.sendEmptyMessage(1);
        device.settle();
        String clock = ((TextView) device.find("tv_time")).getText().toString(); // mm:ss:tenths, e.g. 01:05:3
        page.confirmClick("A");
        device.settle();
        // The review is opened directly with hid 2, the same homework as row 1 of the list.
        device.start(LookExerciseExplainActivity.class, new Intent().putExtra("hid", "2"));
        pageLoaded(device, "webview");
        // The explanation shows minutes and seconds without tenths, so only the first five
        // characters are compared: 01:05:3 becomes 01:05.
        assertEquals(clock.substring(0, 5), ((TextView) device.find("tv_time")).getText().toString());
    }

    @Test
    public void theHistoryListsTheClassHomeworks() {
        Device device = homeworkList("13800000002", "abc123");
        device.tap("ivHomeworkHistory");
        List<String> texts = device.texts();
        assertTrue(texts.contains("作业记录"));
        assertTrue(texts.contains("同步课"));
        assertTrue(texts.contains("机械运动 同步"));
        assertTrue(texts.contains("完成作业"));
        // pulled up past the last page, then left at once
        pull(device.find("mPullToRefreshView"), -600);
        // Backing out right after the pull, then waiting a second, lets the pending page load
        // finish after its screen has closed.
        device.back();
        device.waitFor(1000);
        // with a login grown stale, the history says so instead of loading on
        Device.server().advanceClock(7200);
        device.tap("ivHomeworkHistory");
        assertTrue(device.texts().contains("toast: token已过期"));
        // The loading overlay must be hidden again once the expired-token toast is shown, not left
        // up.
        assertFalse(device.find("layout_loading").isShown());
    }

    @Test
    public void anEmptyListFillsOnARefreshAndAFailedRefreshSaysWhy() throws Exception {
        // This account first joins a class by code through the dialog, so the test builds its own
        // Device instead of using homeworkList.
        Device device = new Device();
        device.startAndLogIn("13800000003", "pass789");
        device.tap("rl_tab_mine");
        device.tap("rl_my_class");
        device.type("enterClassCodeDialogClassCodeInput", "13900000012");
        device.tap("enterClassCodeDialogNextStepTv");
        device.tap("tv_join");
        // My class is tapped again after joining, to reach the new class's homework list.
        device.tap("rl_my_class");
        // his new class has no homework yet
        assertTrue(device.find("layoutBlank").isShown());
        // With no rows, the blank layout shows and the check-more button stays hidden.
        assertFalse(device.find("btnCheckmore").isShown());
        // he is moved to a class with homework, then pulls the list down
        RetrofitClient.getAPIService().postJoinClassById("1").execute();
        // A positive distance pulls down to refresh. The history test pulls by a negative distance
        // to load the next page.
        pull(device.find("mPullToRefreshView"), 600);
        device.waitFor(1000);
        assertTrue(device.texts().contains("正数和负数 预习"));
        assertFalse(device.find("layoutBlank").isShown());
        assertTrue(device.find("btnCheckmore").isShown());
        // with the server gone, a refresh says why and stops
        Device.server().stop();
        pull(device.find("mPullToRefreshView"), 600);
        device.settle();
        // A failed refresh shows the network toast and must also clear the in-progress refresh
        // text, so the pull ends on failure as well.
        assertTrue(device.texts().contains("toast: 请检查网络"));
        assertFalse(device.texts().contains("正在刷新..."));
    }

    @Test
    public void anEndedHomeworkShowsItsClassRanking() {
        Device device = homeworkList("13800000002", "abc123");
        device.tap("ivHomeworkHistory");
        // fhi_button2 in the history opens HomeworkRankActivity for an ended homework, showing a
        // student and a percentage.
        device.tap("fhi_button2");
        assertEquals(HomeworkRankActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("小明"));
        assertTrue(device.texts().contains("50%"));
        // the ended homework from the class list: its video's explanations, whose answer card ranks the class
        device.back();
        // Two backs leave the ranking and the history, returning to the class homework list.
        device.back();
        // Row 2 is the ended homework. Its video opens a web page of explanations, where the
        // answer card leads to the ranking.
        tapRow(device, "MyListViewHomework", 2);
        device.tap("do_homework_video");
        pageLoaded(device, "webview");
        device.tap("answer_card_btn");
        // The statistics button is inside the answer card's popup, reached through the latest
        // popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.statisticsBtn).performClick();
        device.settle();
        assertEquals(HomeworkRankActivity.class, device.current().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("小明"));
    }

    @Test
    public void explanationsStopAtTheFirstAndCloseAfterTheLast() {
        Device device = new Device();
        device.startAndLogIn("13800000002", "abc123");
        // the homework list opens the review of a question homework with its id
        device.start(LookExerciseExplainActivity.class, new Intent().putExtra("hid", "2"));
        LookExerciseExplainActivity.WebJsBridge page = (LookExerciseExplainActivity.WebJsBridge) pageLoaded(device, "webview");
        // The homework title on screen shows that hid 2 loaded the right homework.
        assertTrue(device.texts().contains("有理数 练习"));
        // Going back from the first question is refused with a toast, and the review stays on that
        // question.
        page.lastClick();
        device.settle();
        assertTrue(device.texts().contains("toast: 当前已经是第一题了"));
        // Two forward steps go past the last question, after which the review must no longer be
        // current. The check also accepts device.current() being null.
        page.nextClick();
        device.settle();
        page.nextClick();
        device.settle();
        assertTrue(device.current() == null || !(device.current() instanceof LookExerciseExplainActivity));
    }
}
