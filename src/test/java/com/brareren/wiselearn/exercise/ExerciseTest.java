/*
 * Robolectric tests of the exercise screens: each test logs in through Device, often opens an
 * activity directly with the extras its caller would pass, then pushes the page's ready event and
 * answers through the page's JavaScript bridge object. Results are read as screen texts, toasts,
 * last loaded WebView URLs or chart data. Two tests move the stub server's clock and undo the
 * shift in finally, so later tests see the normal clock. pageLoaded is public; choose and tapItem
 * serve tests in this package.
 */
package com.brareren.wiselearn.exercise;

import static com.brareren.wiselearn.course.HomeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.activity.AIActivity;
import com.brareren.wiselearn.activity.ExerciseOnlineActivity;
import com.brareren.wiselearn.activity.ExerciseSingleActivity;
import com.brareren.wiselearn.activity.LearningPathActivity;
import com.brareren.wiselearn.activity.OpenVipActivity;
import com.brareren.wiselearn.activity.QuestionBankSActivity;
import com.brareren.wiselearn.activity.RankActivity;
import com.brareren.wiselearn.activity.ReExerciseActivity2;
import com.brareren.wiselearn.credits.CreditsTest;
import com.brareren.wiselearn.device.Device;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import bridge.ExerciseWebBridge;

@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

    /** The WebView has drawn its question page; returns the page's "android" bridge. */
    public static Object pageLoaded(Device device, String webViewId) {
        WebView web = (WebView) device.find(webViewId);
        // Calls the WebView client's onPageFinished by hand, with the URL the shadow recorded, so
        // the activity's page-ready code runs. It returns null if no interface was added under the
        // name "android".
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        device.settle();
        return shadowOf(web).getJavascriptInterface("android");
    }

    /** Opens a filter pop-up and taps one of its choices. */
    static void choose(Device device, String filterId, int position) {
        device.tap(filterId);
        // Tapping the filter opens a popup window. The row is tapped in that latest popup's
        // rv_question_cards list.
        tapRow(device, (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(com.brareren.wiselearn.R.id.rv_question_cards), position);
    }

    static void tapItem(Device device, String listId, int position) {
        AdapterView<?> list = (AdapterView<?>) device.find(listId);
        // The row view comes from the adapter itself, and position doubles as the item id passed
        // to the listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        device.settle();
    }

    @Test
    public void practiseAVideosQuestionsSeeTheResultThenRedoThem() {
        Device device = new Device();
        device.startAndLogIn("13800000002", "abc123");
        // VideoDetailActivity opens the exercises of video 102 this way
        device.start(ExerciseOnlineActivity.class, new Intent().putExtra("vid", 102).putExtra("from", "视频"));
        ExerciseWebBridge page = (ExerciseWebBridge) pageLoaded(device, "webview_exercise");
        assertTrue(device.texts().contains("1/1"));
        // Calls what the page's answer button would call. The correct-answer message that follows
        // shows B is right for this video's only question (1/1).
        page.confirmClick("B");
        device.settle();
        device.tap("btn_next_exercise");
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.contains("恭喜你~回答正确"));
        assertTrue(texts.contains("你击败了全球100%的人"));
        assertTrue(texts.contains("15"));
        device.tap("btnNext");
        // all done: the video screen offers the review, which earns nothing and checks locally
        device.start(ReExerciseActivity2.class, new Intent().putExtra("vid", "102"));
        Object review = pageLoaded(device, "webview_content");
        ((ReExerciseActivity2.ExerciseJsBridge) review).confirmClick("A");
        device.settle();
        assertTrue(device.texts().contains("啊哦~回答错了哟"));
    }

    @Test
    public void aSingleQuestionOpensInItsPage() {
        Device device = new Device();
        device.startAndLogIn("13800000002", "abc123");
        // the feedback list opens a referenced question with its id
        device.start(ExerciseSingleActivity.class, new Intent().putExtra("qid", 1001));
        ExerciseWebBridge page = (ExerciseWebBridge) pageLoaded(device, "wv_exercise");
        WebView web = (WebView) device.find("wv_exercise");
        // The question's text is inside the loaded URL itself. After answering A, the page is told
        // to show the result with C, the right choice, not with the chosen answer.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("下列各数中，是负数的是"));
        page.confirmClick("A");
        device.settle();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("showResult('C')"));
    }

    @Test
    public void reportingAQuestionNeedsATypeAndMoreThanTenCharacters() {
        Device device = new Device();
        device.startAndLogIn("13800000002", "abc123");
        device.start(ExerciseOnlineActivity.class, new Intent().putExtra("vid", 101).putExtra("from", "视频"));
        ExerciseWebBridge page = (ExerciseWebBridge) pageLoaded(device, "webview_exercise");
        // Opens the report dialog. The checks run in order: a type must be chosen first, then the
        // text must be long enough. "选项有错" is 4 characters and fails the length check; the later
        // 15-character text passes.
        page.feedbackClick();
        device.settle();
        device.type("edit_desc", "选项有错");
        device.tap("tv_sure");
        // Checked straight after the tap because texts() reports each toast only once.
        assertTrue(device.texts().contains("toast: 请选择问题类型"));
        tapRow(device, (RecyclerView) device.find("rv_question_type"), 1);
        device.tap("tv_sure");
        assertTrue(device.texts().contains("toast: 请输入问题描述，且内容不低于10个字符"));
        device.type("edit_desc", "选项C和D的内容写反了，请核对");
        device.tap("tv_sure");
        assertTrue(device.texts().contains("toast: 问题已提交成功，我们会尽快核查解决，谢谢您的帮助与支持"));
    }

    @Test
    public void theWrongQuestionBookFiltersByTimeAndResult() {
        Device device = new Device();
        device.startAndLogIn("13800000002", "abc123");
        device.tap("rl_tab_mine");
        device.tap("ll_wrong_topic_book");
        // Item 0 of the course-type grid opens the wrong-question list, which shows 1/2, the first
        // of two questions.
        tapItem(device, "gv_course_type", 0);
        assertEquals(QuestionBankSActivity.class, device.current().getClass());
        pageLoaded(device, "webView_content");
        assertTrue(device.texts().toString(), device.texts().contains("1/2"));
        // 小红 answered both questions over a day ago, so "一天内" leaves nothing, and "全部" brings them back
        choose(device, "layout_exercise_time", 1);
        assertTrue(device.texts().contains("暂无习题"));
        choose(device, "layout_exercise_time", 0);
        assertTrue(device.texts().contains("1/2"));
        // she answered both right, so "错误" leaves nothing
        choose(device, "layout_exercise_result", 2);
        assertTrue(device.texts().contains("暂无习题"));
        // 全部 (the top bar's right button) lists them whatever the subject
        device.back();
        ((com.brareren.wiselearn.view.TopBar) device.find("topbar")).getTv_right().performClick();
        device.settle();
        pageLoaded(device, "webView_content");
        assertTrue(device.texts().toString(), device.texts().contains("1/2"));
        // its 题目范围 lists the courses answered in
        device.tap("layout_exercise_range");
        // The range popup's content view is searched for the course name with its count.
        assertTrue(com.brareren.wiselearn.video.VideoDetailTest.findText(shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView(), "有理数(2)") != null);
    }

    @Test
    public void aiPracticeChoosesASubjectMatchesQuestionsAndReports() {
        Device device = new Device();
        device.startAndLogIn("13800000002", "abc123");
        device.tap("ll_tab_home");
        device.tap("iv_ai_study");
        device.tap("tv_open_AI_study");
        device.tap("btn_confirm");
        ExerciseWebBridge page = (ExerciseWebBridge) pageLoaded(device, "webview");
        // Six questions, each answered C and confirmed. The report then counts 6 questions and 2
        // right.
        for (int i = 0; i < 6; i++) {
            page.confirmClick("C");
            device.settle();
            device.tap("btn_confirm");
        }
        assertTrue(device.texts().toString(), device.texts().contains("本次自测共6题，答对2题"));
        device.tap("btn_finish");
        assertEquals(AIActivity.class, device.current().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("再测一次"));
    }

    @Test
    public void aiPracticeOffersVipToAUserWithout() {
        Device device = new Device();
        // This user is not a VIP, so opening AI study shows the VIP prompt instead of a subject
        // choice.
        device.startAndLogIn("13800000001", "123456");
        device.tap("iv_ai_study");
        device.tap("tv_open_AI_study");
        assertTrue(device.texts().contains("开通VIP会员，开启AI学习"));
        device.tap("tv_confirm");
        assertEquals(OpenVipActivity.class, device.current().getClass());
    }

    @Test
    public void learningStatisticsChangeWithTheTimeRange() {
        Device device = new Device();
        // 小红 played 580 s of video at 1765090000 (state.json): the server's clock 200 days on from it
        long shift = 1765090000L + 200 * 86400 - System.currentTimeMillis() / 1000;
        Device.server().advanceClock(shift);
        try {
            device.startAndLogIn("13800000002", "abc123");
            // choosing a lesson and leaving it unplayed adds no time watched
            CreditsTest.openMyCourse(device, "有理数");
            com.brareren.wiselearn.video.VideoDetailTest.tapText(device, "02  数轴");
            device.back();
            device.tap("rl_tab_mine");
            device.tap("ll_study_report");
            assertEquals(LearningPathActivity.class, device.current().getClass());
            assertTrue(device.texts().contains("视频统计"));
            device.tap("tv_time_choose");
            // Option 2 of the time grid is the half year, as the next check shows. 200 days after
            // the play, nothing is in range, so the total reads "--".
            tapItem(device, "gv_option", 2);
            assertTrue(device.texts().toString(), device.texts().contains("近半年"));
            assertEquals("--", ((android.widget.TextView) device.find("tv_all_watched_video_time")).getText().toString());
            // 100 days on from the play, it is in the half year, in minutes
            Device.server().advanceClock(-100 * 86400);
            device.tap("tv_time_choose");
            tapItem(device, "gv_option", 2);
            // Now 100 days after, the 580 s play counts: 580 / 60 ≈ 9.67, shown rounded as 10mins.
            assertEquals("10mins", ((android.widget.TextView) device.find("tv_all_watched_video_time")).getText().toString());
        } finally {
            Device.server().advanceClock(-shift + 100 * 86400);
        }
    }

    @Test
    public void theWeekChartsShowTodaysStudyUnderTodaysLabel() {
        Device device = new Device();
        // 小红 played 580 s of video at 1765090000 (state.json): the server's clock a few hours on, the same day
        long shift = 1765090000L + 3 * 3600 - System.currentTimeMillis() / 1000;
        Device.server().advanceClock(shift);
        try {
            device.startAndLogIn("13800000002", "abc123");
            device.tap("rl_tab_mine");
            device.tap("ll_study_report");
            // one bar per day label, the last (x = 6) today's, in minutes
            BarDataSet watched = ((BarChart) device.find("cbv_whatch_time")).getData().getDataSetByIndex(0);
            assertEquals(7, watched.getEntryCount());
            // Today's bar is the last of 7, and it carries 580 s as 9.67 minutes.
            assertEquals(580 / 60f, watched.getEntryForIndex(6).getY(), 0.01f);
            BarDataSet answered = ((BarChart) device.find("cc_bar_time_num")).getData().getDataSetByIndex(0);
            assertEquals(7, answered.getEntryCount());
        } finally {
            Device.server().advanceClock(-shift);
        }
    }

    @Test
    public void anEmptyStudyPlanSaysSo() {
        Device device = new Device();
        device.startAndLogIn("13800000002", "abc123");
        device.tap("rl_tab_mine");
        // With no plan stored for this user, the screen shows its empty message.
        device.tap("rl_study_plan"); // 学习规划
        assertTrue(device.texts().toString(), device.texts().contains("还没有学习规划"));
    }

    @Test
    public void theCreditsLeaderboardShowsBothTabs() {
        Device device = CreditsTest.rank("13800000002", "abc123");
        assertTrue(device.current() instanceof RankActivity);
        List<String> texts = device.texts();
        assertTrue(texts.contains("每周之星"));
        assertTrue(texts.contains("围观学霸"));
        assertTrue(texts.contains("650"));
    }
}
