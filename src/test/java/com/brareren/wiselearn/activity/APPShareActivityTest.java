/*
 * Checks the share screen's WeChat friends option, which depends on whether the WeChat package is
 * installed: with it the share reports success, and without it the app asks to install WeChat and
 * reports no success.
 */
package com.brareren.wiselearn.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.brareren.wiselearn.device.Device;
import com.brareren.wiselearn.device.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class APPShareActivityTest {

    /**
     * Opens the share screen, opens its share panel and chooses WeChat friends.
     */
    private static void shareToWeChatFriends(Device device) {
        device.start(APPShareActivity.class, new Intent());
        device.tap("btn_share");
        device.tap("layout_wxxin");
    }

    @Test
    public void shareToInstalledWeChatReachesTheListener() {
        // Registering the WeChat package name with the package manager shadow makes the app see
        // WeChat as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // SignIn.as gives a device already logged in as this account.
        Device device = SignIn.as("13800000001", "123456");
        shareToWeChatFriends(device);
        assertTrue(device.texts().contains("toast: 分享成功"));
    }

    @Test
    public void withoutWeChatTheAppAsksToInstallIt() {
        Device device = SignIn.as("13800000001", "123456");
        shareToWeChatFriends(device);
        List<String> texts = device.texts();
        assertTrue(texts.contains("toast: 请先安装微信应用"));
        assertFalse(texts.contains("toast: 分享成功"));
    }
}
