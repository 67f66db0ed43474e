/*
 * Covers the start of the app: the guide on first run, login against the stub server, and the
 * splash ad seen with a stored token. It also covers the main screen's tabs. Each test gets its
 * own Device because JUnit builds a new instance of the class per test method, so there is no
 * shared state to reset between tests.
 */
package com.brareren.wiselearn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brareren.wiselearn.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Device device = new Device();

    @Test
    public void firstRunShowsTheGuideThenTheLogin() {
        // A fresh install has no first-run flag, so the splash screen goes on to the guide.
        device.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(GuideActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("登录"));
        device.tap("tv_login");
        assertEquals(OneClickLoginActivity.class, device.current().getClass());
        // Leaving the guide stores the flag, so a later splash start skips the guide.
        assertTrue(PrefsUtil.getBoolean(device.current(), "IS_NOT_FIRST_RUN"));
    }

    @Test
    public void loginShowsTheHomeFilledByTheServer() {
        device.startAndLogIn("13800000002", "abc123");
        assertEquals(MainActivity.class, device.current().getClass());
        // a login earns no credits by itself, and the toast says so
        assertTrue(device.texts().contains("toast: 登录成功"));
        // course titles and the textbook version come from the stub server's state
        assertTrue(device.texts().contains("有理数"));
        assertTrue(device.texts().contains("人教版七年级"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        // The server rejects the password; the message shown is the server's text, and the screen
        // does not move on.
        device.startAndLogIn("13800000002", "wrong");
        assertEquals(OneClickLoginActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("toast: 手机号或密码错误"));
    }

    @Test
    public void storedTokenGoesThroughTheAdToTheMainScreen() {
        // Logging in first stores the token that makes the next splash start show the ad.
        device.startAndLogIn("13800000001", "123456");
        device.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(GuideAdsActivity.class, device.current().getClass());
        // Five seconds of device time let the ad run out by itself with no tap.
        device.waitFor(5000);
        assertEquals(MainActivity.class, device.current().getClass());
    }

    @Test
    public void skippingTheAdGoesStraightOn() {
        device.startAndLogIn("13800000001", "123456");
        device.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // The skip control leaves the ad at once, without the wait of the test above.
        device.tap("tv_skip");
        assertEquals(MainActivity.class, device.current().getClass());
    }

    @Test
    public void theTabsOpen() {
        device.startAndLogIn("13800000002", "abc123");
        // The mine tab shows the logged-in user's name; the heart tab shows its article list.
        device.tap("rl_tab_mine");
        assertTrue(device.texts().contains("小红"));
        device.tap("ll_tab_home");
        assertTrue(device.texts().contains("有理数"));
        device.tap("ll_tab_heart");
        assertTrue(device.texts().contains("考试焦虑怎么办"));
    }
}
