/*
 * Drives the app through its profile tab with the Device helper, against the stub server, and
 * checks what the screens show and start. One test moves the server's clock across the end of a
 * membership and moves it back in a finally block, so later tests see the usual clock. The others
 * log in, tap views by their id names, and read the visible texts or the shadowed intents,
 * clipboard and permission requests, then walk back to where they started.
 */
package com.brareren.wiselearn.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.brareren.wiselearn.activity.AboutCJKTActivity;
import com.brareren.wiselearn.activity.DownloadListActivity;
import com.brareren.wiselearn.activity.HomeworkListActivity;
import com.brareren.wiselearn.activity.LearningPathActivity;
import com.brareren.wiselearn.activity.OrderActivity;
import com.brareren.wiselearn.activity.QuestionStoreActivity;
import com.brareren.wiselearn.activity.SettingActivity;
import com.brareren.wiselearn.activity.UserSettingActivity;
import com.brareren.wiselearn.activity.UseAgreementActivity;
import com.brareren.wiselearn.activity.WalletActivity;
import com.brareren.wiselearn.activity.WebDisActivity;
import com.brareren.wiselearn.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * JUnit builds a new instance for each test, so every test starts from its own Device with no
     * screen open.
     */
    private final Device device = new Device();

    @Test
    public void vipCardCountsDownToItsEnd() {
        // 小红's membership ends at vip_end (state.json): move the server's clock to two days and an hour before it
        long left = 1924963200L - System.currentTimeMillis() / 1000 - 2 * 86400 - 3600;
        // After this call the server reads vip_end less 2 days and 3600 s; after the next 2 days
        // it reads an hour before vip_end, and after 7200 s more an hour past it.
        Device.server().advanceClock(left);
        try {
            device.startAndLogIn("13800000002", "abc123");
            device.tap("rl_tab_mine");
            assertTrue(device.texts().contains("VIP会员"));
            assertTrue(device.texts().contains("有效期至：2天后到期"));
            Device.server().advanceClock(2 * 86400);
            // Switching to the home tab and back makes the profile tab read the membership again
            // at the new server time.
            device.tap("ll_tab_home");
            device.tap("rl_tab_mine");
            assertTrue(device.texts().contains("有效期至：已过期"));
            Device.server().advanceClock(7200);
            device.tap("ll_tab_home");
            device.tap("rl_tab_mine");
            assertTrue(device.texts().contains("您还未开通会员"));
            device.tap("ll_wrong_topic_book");
            // the membership checks stay in force once it has ended
            assertTrue(device.texts().contains("开通VIP会员，畅学全部课程"));
        } finally {
            // Undoes all three moves (left, 2 days, 7200 s), so the total shift is zero even when
            // an assertion failed part way.
            Device.server().advanceClock(-left - 2 * 86400 - 7200);
        }
    }

    @Test
    public void eachRowOpensItsScreen() {
        device.startAndLogIn("13800000002", "abc123");
        device.tap("rl_tab_mine");
        assertTrue(device.texts().contains("小红"));
        // Only the prefix of the expiry line is checked, so the test does not depend on the day it
        // runs; the text list is the failure message.
        assertTrue(device.texts().toString(), device.texts().stream().anyMatch(t -> t.startsWith("有效期至：20")));
        // rows and screens are parallel arrays: the id at each index must open the activity at the
        // same index, and the id labels a failed assertion.
        String[] rows = {"ll_personal_data", "rl_setting", "ll_wrong_topic_book", "ll_study_report", "rl_my_order",
                "rl_my_wallet", "rl_my_down_load", "rl_my_class"};
        Class<?>[] screens = {UserSettingActivity.class, SettingActivity.class, QuestionStoreActivity.class,
                LearningPathActivity.class, OrderActivity.class, WalletActivity.class, DownloadListActivity.class,
                HomeworkListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Activity main = device.current();
            device.tap(rows[i]);
            assertEquals(rows[i], screens[i], device.current().getClass());
            // Back is pressed until the activity that was current before the tap is on top again,
            // however many screens the row opened, ready for the next row.
            while (device.current() != main) {
                device.back();
            }
        }
        device.tap("rl_kefu");
        // The service row already reports the id as copied; copy_open then puts it on the
        // clipboard and tries to open the messaging app, which is not installed here, hence the
        // toast.
        assertTrue(device.texts().contains("微信号:zhixue_kefu 已复制"));
        device.tap("copy_open");
        ClipboardManager clip = (ClipboardManager) device.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("zhixue_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(device.texts().contains("toast: 请先安装微信应用"));
    }

    @Test
    public void myClassJoinsByTheTeachersCodeThenOpensHomework() {
        device.startAndLogIn("13800000003", "pass789");
        device.tap("rl_tab_mine");
        device.tap("rl_my_class");
        // The class code is the teacher's phone number: 123 fails the phone format check, while
        // the 11-digit number finds the class and its teacher.
        device.type("enterClassCodeDialogClassCodeInput", "123");
        device.tap("enterClassCodeDialogNextStepTv");
        assertTrue(device.texts().contains("toast: 手机号格式不正确"));
        device.type("enterClassCodeDialogClassCodeInput", "13900000011");
        device.tap("enterClassCodeDialogNextStepTv");
        assertTrue(device.texts().contains("王老师的班级"));
        assertTrue(device.texts().contains("七年级（1）班"));
        device.tap("tv_join");
        assertTrue(device.texts().contains("toast: 成功加入班级"));
        // Once the account belongs to a class, the same row goes straight to the homework list
        // instead of the code dialog.
        device.tap("rl_my_class");
        assertEquals(HomeworkListActivity.class, device.current().getClass());
    }

    @Test
    public void aboutShowsVersionAndReachesSupport() throws Exception {
        device.startAndLogIn("13800000002", "abc123");
        device.tap("rl_tab_mine");
        device.tap("rl_setting");
        device.tap("rl_about");
        AboutCJKTActivity about = (AboutCJKTActivity) device.current();
        assertTrue(device.texts().contains("WiseLearn1.0.0"));
        // the call asks for the permission first; allowed, it dials the support number
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        device.tap("piv_phone");
        // piv_phone opens a dialog; clicking its number while the permission is denied makes the
        // activity request CALL_PHONE instead of dialling.
        device.find("tel_tv").performClick();
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE}, shadowOf(about).getLastRequestedPermission().requestedPermissions);
        // The test answers the request itself, first denied and then granted; only the granted
        // answer starts the call intent.
        about.onRequestPermissionsResult(0, new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(device.texts().contains("toast: 拨打电话权限被拒绝了~"));
        about.onRequestPermissionsResult(0, new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
        // Closes the phone dialog before the next row is used.
        device.back();
        device.find("piv_email").performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals("support@wiselearn.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        device.tap("piv_qqqun");
        assertTrue(device.texts().contains("toast: QQ应用未安装，QQ群号已复制到剪贴板"));
        ClipboardManager clip = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("000000000", clip.getPrimaryClip().getItemAt(0).getText().toString());
        device.tap("piv_agreement");
        assertEquals(UseAgreementActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("用户协议"));
        device.back();
        device.tap("piv_useraggrement");
        assertEquals("http://www.edu-app.example/policy/million-volume-classroom.html",
                shadowOf(((WebDisActivity) device.current()).webView).getLastLoadedUrl());
        // offline, the copy the app ships (back goes through the page's history first)
        device.back();
        device.back();
        ConnectivityManager cm = (ConnectivityManager) about.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        device.tap("piv_useraggrement");
        String url = shadowOf(((WebDisActivity) device.current()).webView).getLastLoadedUrl();
        try (InputStream page = about.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>隐私保护政策</title>"));
        }
    }
}
