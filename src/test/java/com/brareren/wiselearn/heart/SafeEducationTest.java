/*
 * Drives the safety-education screen through Device and checks where a row tap leads for each kind
 * of account. Each test logs in and opens the screen from its home icon. openSafeEducation fakes a
 * connected Wi-Fi network before logging in. firstRow reads the first bound row of a RecyclerView,
 * so the list must already be laid out when it is called. A VIP account reaches the article web
 * page and then the full-screen player, while a non-VIP account stays put and gets the VIP offer.
 */
package com.brareren.wiselearn.heart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.activity.SafeEducationActivity;
import com.brareren.wiselearn.activity.VideoFullActivity;
import com.brareren.wiselearn.activity.WebDisActivity;
import com.brareren.wiselearn.device.Device;
import com.brareren.wiselearn.video.VideoDetailTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Safety education, opened from the home page: videos for VIP users, articles for everyone. */
@RunWith(RobolectricTestRunner.class)
public class SafeEducationTest {
    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own Device
     * and no login or screen carries over.
     */
    private final Device device = new Device();

    private void openSafeEducation(String phone, String password) {
        // The shadow ConnectivityManager reports an active, connected Wi-Fi network. It is set
        // before startAndLogIn, so every screen opened afterwards sees the connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        device.startAndLogIn(phone, password);
        device.tap("iv_safe_edu");
        // Stops the test at once if the icon did not open SafeEducationActivity, so row lookups
        // never run against another screen.
        assertEquals(SafeEducationActivity.class, device.current().getClass());
    }

    private View firstRow(String listId) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so an
        // empty or not yet laid-out list throws NullPointerException here.
        return ((RecyclerView) device.find(listId)).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aVipWatchesAVideoAndReadsAnArticle() {
        openSafeEducation("13800000002", "abc123");
        // The title and the expected list texts must all be on screen, and containsAll ignores
        // their order.
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("安全教育", "防溺水安全教育", "冬季防火安全知识", "40")));

        // articles react to a tap (touch down and up) on the row
        VideoDetailTest.touch(device, firstRow("rv_article"));
        assertEquals(WebDisActivity.class, device.current().getClass());
        // The article page gets its address through the jump_url extra, which must be the first
        // article's link.
        assertEquals("http://m.learning.example/#safety-1", device.current().getIntent().getStringExtra("jump_url"));
        // Presses back until another screen is on top, but at most three times, so the loop stays
        // finite if back does not leave the page.
        for (int i = 0; i < 3 && device.current() instanceof WebDisActivity; i++) {
            device.back();
        }

        // The video row is clicked directly rather than touched, and the test settles before
        // checking which screen is on top.
        firstRow("rv_video").performClick();
        device.settle();
        assertEquals(VideoFullActivity.class, device.current().getClass());
        // The player gets the playlist id under pl_id.
        assertEquals("pl_safe_1", device.current().getIntent().getStringExtra("pl_id"));
    }

    @Test
    public void notVipGetsTheVipDialogForAVideo() {
        openSafeEducation("13800000001", "123456");
        firstRow("rv_video").performClick();
        device.settle();
        // Without VIP, the click leaves SafeEducationActivity on top and shows the VIP offer
        // instead of opening the player.
        assertEquals(SafeEducationActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("开通VIP会员，观看安全教育视频"));
    }
}
