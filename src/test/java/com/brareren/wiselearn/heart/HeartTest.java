/*
 * Robolectric tests of the heart tab and the screens it opens: FM albums and the player,
 * meditations, quizzes and articles. Each test logs in on its own Device, taps rows of
 * RecyclerViews through the row and tapRow helpers, and checks the activity reached, its intent
 * extras, its texts and the players' state. Non-VIP and VIP users are compared by logging in with
 * different accounts.
 */
package com.brareren.wiselearn.heart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.ArtcleConsultationActivity;
import com.brareren.wiselearn.activity.FMActivity;
import com.brareren.wiselearn.activity.FMAlbumActivity;
import com.brareren.wiselearn.activity.FMPlayActivity;
import com.brareren.wiselearn.activity.FunquizActivity;
import com.brareren.wiselearn.activity.MainActivity;
import com.brareren.wiselearn.activity.MeditaterelaxActivity;
import com.brareren.wiselearn.activity.MeditaterelaxDetailsActivity;
import com.brareren.wiselearn.activity.SplashActivity;
import com.brareren.wiselearn.activity.WebDisActivity;
import com.brareren.wiselearn.device.Device;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The heart tab: its banner and lists, FM albums and playing, meditation, quizzes and articles. */
@RunWith(RobolectricTestRunner.class)
public class HeartTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a new Device and a new
     * stub server.
     */
    private final Device device = new Device();

    private void openHeart(String phone, String password) {
        device.startAndLogIn(phone, password);
        device.tap("ll_tab_heart");
    }

    /** The row at position of the list with id listId, or the view with id viewId inside it. */
    private View row(String listId, int position, int viewId) {
        // Only rows already laid out have a view holder, so the position must be on screen. A
        // viewId of 0 returns the whole row.
        View item = ((RecyclerView) device.find(listId)).findViewHolderForAdapterPosition(position).itemView;
        return viewId == 0 ? item : item.findViewById(viewId);
    }

    private void tapRow(String listId, int position, int viewId) {
        row(listId, position, viewId).performClick();
        device.settle();
    }

    /** Back until the web page is left (the emulated WebView counts its loads as history). */
    private void leaveWebPage() {
        // At most three backs, stopping as soon as the top is no longer the web screen.
        for (int i = 0; i < 3 && device.current() instanceof WebDisActivity; i++) {
            device.back();
        }
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void heartTabShowsTheListsAndTheBannerOpensItsLink() {
        openHeart("13800000001", "123456");
        assertTrue(device.texts().containsAll(java.util.Arrays.asList(
                "Unit 1 Greetings", "学习压力自测", "考试焦虑怎么办", "考前放松冥想")));
        // The banner's first child is its pager. Its first page is clicked directly, and the link
        // it opens is read from the jump_url extra.
        ViewGroup pager = (ViewGroup) ((ViewGroup) device.find("banner")).getChildAt(0);
        pager.getChildAt(0).performClick();
        device.settle();
        assertEquals(WebDisActivity.class, device.current().getClass());
        assertEquals("http://m.learning.example/#heart-1", device.current().getIntent().getStringExtra("jump_url"));
    }

    @Test
    public void fmCategoriesOpenAnAlbumWithItsTracks() {
        openHeart("13800000002", "abc123");
        device.tap("ll_fm");
        assertEquals(FMActivity.class, device.current().getClass());
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("睡前故事", "英语听力", "晚安小故事")));
        tapRow("rv_album", 0, 0);
        assertEquals(FMAlbumActivity.class, device.current().getClass());
        assertEquals("晚安小故事", text("tv_album_name"));
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("小熊找月亮", "星星的礼物")));
    }

    @Test
    public void aRecommendedTrackPlaysIsControlledAndTheMiniPlayerFollows() {
        openHeart("13800000001", "123456");
        tapRow("rv_fm", 0, 0);
        assertEquals(FMPlayActivity.class, device.current().getClass());
        XmPlayerManager player = XmPlayerManager.getInstance(device.current());
        assertTrue(player.isPlaying());
        assertEquals("Unit 1 Greetings", text("tv_album_title"));
        assertEquals("07:00", text("tv_total_time"));

        // paused, the position holds while the controls move it
        device.tap("img_play");
        assertFalse(player.isPlaying());
        SeekBar seekBar = (SeekBar) device.find("seekbar_progress");
        int at = seekBar.getProgress();
        // The seek bar works in milliseconds: each skip button moves it 15000 while paused, with 1
        // ms allowed.
        device.tap("img_fm_after_15");
        assertEquals(at + 15000, seekBar.getProgress(), 1);
        device.tap("img_fm_before_15");
        assertEquals(at, seekBar.getProgress(), 1);
        seekBar.setProgress(210000);
        // setProgress does not call the listener's release handler, so it is called by hand, as if
        // the user let go. 210000 ms is 3 min 30 s, and five seconds of waiting while paused keeps
        // it there.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        device.waitFor(5000);
        assertEquals("03:30", text("tv_curr_position"));
        device.tap("img_play");
        assertTrue(player.isPlaying());
        // Once resumed, playback carries the position past 210000.
        assertTrue(seekBar.getProgress() > 210000);

        device.tap("img_back");
        assertEquals(MainActivity.class, device.current().getClass());
        // the mini player (the home page's popup also has an img_close, so look inside the card)
        View mini = device.find("cv_player");
        assertEquals(View.VISIBLE, mini.getVisibility());
        mini.findViewById(R.id.img_play).performClick();
        device.settle();
        assertFalse(player.isPlaying());
        mini.findViewById(R.id.img_close).performClick();
        device.settle();
        assertEquals(View.GONE, mini.getVisibility());
    }

    @Test
    public void aVipBrowsesTheMeditationsAndPlaysOne() throws InterruptedException {
        // Registers this URL with a 600000 ms (10 min) duration and no preparation delay, so the
        // shadow media player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/meditation/2.mp3"),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        openHeart("13800000002", "abc123");
        device.tap("meditaterelax_more");
        assertEquals(MeditaterelaxActivity.class, device.current().getClass());
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("心灵冥想", "考前放松冥想", "860次倾听")));
        // For a VIP, the latest dialog created is not showing: no VIP prompt.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tapRow("activity_meditaterelax_recycler", 1, R.id.mt_local_avatar);
        MeditaterelaxDetailsActivity details = (MeditaterelaxDetailsActivity) device.current();
        assertEquals("睡前助眠冥想", text("meditaterelax_title"));
        assertTrue(details.mediaPlayer.isPlaying());
        device.tap("meditaterelax_btn");
        assertFalse(details.mediaPlayer.isPlaying());
        device.tap("meditaterelax_btn");
        assertTrue(details.mediaPlayer.isPlaying());

        // played to its end, it plays again at the next tap (the screen's timer ticks once a real second)
        device.waitFor(600000);
        assertFalse(details.mediaPlayer.isPlaying());
        Thread.sleep(1200);
        device.tap("meditaterelax_btn");
        assertTrue(details.mediaPlayer.isPlaying());
    }

    @Test
    public void afterTheAppIsClosedAndStartedAgainARecommendedTrackStillPlays() {
        openHeart("13800000001", "123456");
        device.back(); // the home's activity popup
        device.back(); // the tasks-done dialog
        device.back(); // leaves the app
        // Three backs emptied the stack. The same Device and stub server are used for the new
        // start, so server state from the first run carries over.
        assertNull(device.current());
        device.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        device.tap("tv_skip");
        device.tap("ll_tab_heart");
        tapRow("rv_fm", 0, 0);
        assertEquals(FMPlayActivity.class, device.current().getClass());
        assertTrue(XmPlayerManager.getInstance(device.current()).isPlaying());
    }

    @Test
    public void notVipGetsTheVipDialogOnEveryMoreEntry() {
        openHeart("13800000001", "123456");
        // Five entries, each checked for the VIP dialog over MainActivity. Tapping ok closes it
        // before the next entry; otherwise find would search the dialog first and miss the entry.
        for (String entry : new String[]{"ll_fm", "think_more", "meditaterelax_more", "funquiz_more", "ArticleConsultation_more"}) {
            device.tap(entry);
            assertEquals(entry, MainActivity.class, device.current().getClass());
            assertTrue(entry, device.texts().contains("开通VIP会员，畅学全部课程"));
            device.tap("ok");
        }
    }

    @Test
    public void quizzesAndArticlesOpenTheirPagesAndAReadCounts() {
        openHeart("13800000002", "abc123");
        // Row 1's psychology view opens the quiz screen, whose WebView field's last loaded URL is
        // checked.
        tapRow("funquiz_layout", 1, R.id.rl_psychology);
        assertEquals("http://m.learning.example/#psy-2",
                shadowOf(((FunquizActivity) device.current()).funquiz_webview).getLastLoadedUrl());
        device.back();
        tapRow("ArticleConsultation_recyclerView", 2, R.id.readButton);
        assertEquals(WebDisActivity.class, device.current().getClass());
        assertEquals("http://m.learning.example/#heart-a3", device.current().getIntent().getStringExtra("jump_url"));
        // Returns to the main screen, where the more-articles entry is found.
        leaveWebPage();

        device.tap("ArticleConsultation_more");
        assertEquals(ArtcleConsultationActivity.class, device.current().getClass());
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("如何保持专注", "151人已看")));
        // Row 0 of the full article list opens its web page, checked by the jump_url extra.
        tapRow("artcleConsultation_recyclerview", 0, R.id.article_container);
        assertEquals("http://m.learning.example/#heart-a1", device.current().getIntent().getStringExtra("jump_url"));
    }
}
