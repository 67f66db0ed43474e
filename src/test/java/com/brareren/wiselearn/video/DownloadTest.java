/*
 * Robolectric tests that drive the app through a Device signed in on a simulated Wi-Fi connection
 * with storage permissions granted. One downloads a lesson at the first bitrate and plays it
 * locally from the downloads list. The other downloads an exercise sheet, tries to share it and
 * deletes it in edit mode. Setup leaves each test on the home tab, and tapIn clicks inside a
 * single pager page.
 */
package com.brareren.wiselearn.video;

import static com.brareren.wiselearn.video.VideoDetailTest.findText;
import static com.brareren.wiselearn.video.VideoDetailTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brareren.wiselearn.activity.VideoFullActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;

import com.brareren.wiselearn.activity.SplashActivity;
import com.brareren.wiselearn.device.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final Device device = new Device();

    @Before
    public void signedInOnWifi() {
        // Wi-Fi is made the active, connected network before any screen starts, so every screen
        // started below finds it when it asks ConnectivityManager.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Both storage permissions are granted on the application's shadow, so permission checks
        // for them pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.startAndLogIn("13800000002", "abc123");
        device.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        device.tap("tv_skip");
        if (device.dialog() != null) {
            device.tap("img_close"); // the home's activity popup, shown while this activity id is new
        }
    }

    @Test
    public void downloadALessonAndPlayItOffline() {
        device.tap("newschool_pic1");
        device.tap("video_download_container"); // the first lesson's download button
        ListView bitrates = (ListView) device.find("lv_bitrate");
        assertEquals(2, bitrates.getCount()); // 流畅 / 高清
        // Clicks the first row, at position 0 with id 0, as a tap on it would; the list was
        // asserted to hold two rows just before.
        bitrates.performItemClick(bitrates.getChildAt(0), 0, 0);
        device.settle();
        assertTrue(device.texts().contains("toast: 下载任务已经增加到队列"));
        device.back();
        device.tap("rl_tab_mine");
        device.tap("rl_my_down_load");
        List<String> texts = device.texts();
        // Passing the screen texts as the message shows every text on the screen if the downloaded
        // lesson is missing.
        assertTrue(texts.toString(), texts.contains("正数和负数") && texts.contains("时长：10:00"));
        device.tap("btn_play_finish");
        assertEquals(VideoFullActivity.class, device.current().getClass());
        PolyvVideoView video = (PolyvVideoView) device.find("video_view_land");
        assertTrue(video.isLocalPlay() && video.isPlaying());
    }

    @Test
    public void exerciseSheetIsSavedSharedAndDeleted() {
        device.tap("newschool_pic1");
        device.tap("video_more_info");
        device.tap("popup_practice_layout"); // 下载习题
        assertTrue(device.texts().contains("toast: 下载成功~"));
        // The share prompt that follows the download is dismissed before going back.
        device.tap("tv_share_cancel");
        device.back();
        device.tap("rl_tab_mine");
        device.tap("rl_my_down_load");
        tapText(device, "习题下载");
        assertTrue(device.texts().toString(), device.texts().contains("正数和负数"));
        device.tap("btnDownload");
        device.tap("iv_wechat");
        assertTrue(device.texts().contains("toast: 请先安装微信应用"));
        device.back();
        tapText(device, "编辑");
        // Child 1 of the vp_download pager is taken as the exercises page, and tapIn looks its ids
        // up only inside that page, not the whole screen.
        View exercises = ((ViewGroup) device.find("vp_download")).getChildAt(1);
        tapIn(exercises, "tv_select_all");
        tapIn(exercises, "tv_delete");
        assertTrue(device.texts().contains("暂无下载的习题"));
    }

    /**
     * Resolves the id name in the app package at run time; a name with no id gives 0 from
     * getIdentifier, so no view is found and the click fails.
     */
    private void tapIn(View page, String idName) {
        Context app = RuntimeEnvironment.getApplication();
        page.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName())).performClick();
        device.settle();
    }
}
