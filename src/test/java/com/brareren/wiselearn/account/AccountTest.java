/*
 * Drives the app through a Device that starts screens, taps and types by view id name, and lists
 * visible texts with toasts as "toast: ..." entries. A server behind Device.server() holds the
 * accounts and records each SMS code sent, and the tests read those codes to finish phone checks.
 * The private helpers log in from either the one-click or the password login screen.
 */
package com.brareren.wiselearn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.AccountSafeActivity;
import com.brareren.wiselearn.activity.BindAccountActivity;
import com.brareren.wiselearn.activity.BindPhoneActivity;
import com.brareren.wiselearn.activity.DialogLoginOutActivity;
import com.brareren.wiselearn.activity.GetPasswordBackActivity;
import com.brareren.wiselearn.activity.LoginActivity;
import com.brareren.wiselearn.activity.MainActivity;
import com.brareren.wiselearn.activity.OneClickLoginActivity;
import com.brareren.wiselearn.activity.PhoneSettingActivity;
import com.brareren.wiselearn.activity.RestPasswordActivity;
import com.brareren.wiselearn.activity.SplashActivity;
import com.brareren.wiselearn.device.Device;
import com.brareren.wiselearn.net.RefreshTokenData;
import com.brareren.wiselearn.net.TokenStore;
import com.brareren.wiselearn.view.VerificationBoxView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.ReloginHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Account jobs: password recovery, phone binding and change, third-party binding, forced logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own Device and no
     * screen stack carries over.
     */
    private final Device device = new Device();

    @Test
    public void passwordIsRecoveredWithTheSmsCode() {
        device.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        device.tap("tv_login");
        device.type("et_phone", "13800000003");
        device.tap("tv_forget_password");
        assertEquals(GetPasswordBackActivity.class, device.current().getClass());
        EditText box = ((VerificationBoxView) device.find("vb_verification")).getEditText();
        // Picks whichever of 000000 and 111111 is not the code last sent to this number, so the
        // first entry is surely wrong and is refused with the wrong-code toast.
        box.setText("000000".equals(Device.server().lastSmsCode("13800000003")) ? "111111" : "000000");
        device.tap("tv_next_step");
        assertTrue(device.texts().contains("toast: 验证码错误"));

        // The real code moves on to the reset screen.
        box.setText(Device.server().lastSmsCode("13800000003"));
        device.tap("tv_next_step");
        assertEquals(RestPasswordActivity.class, device.current().getClass());
        device.type("et_password", "new789");
        device.type("et_password_again", "new789");
        device.tap("tv_submit");
        // After the reset the app goes to one-click login rather than straight in, so the new
        // password must be typed to reach the main screen.
        assertEquals(OneClickLoginActivity.class, device.current().getClass());
        logIn("13800000003", "new789");
        assertEquals(MainActivity.class, device.current().getClass());
    }

    @Test
    public void aVirtualAccountSkipsOrBindsAPhone() {
        // A virtual account's first login lands on the phone binding screen, which can be skipped.
        device.startAndLogIn("13800000004", "guest4");
        assertEquals(BindPhoneActivity.class, device.current().getClass());
        device.tap("bindphone_pass");
        assertEquals(MainActivity.class, device.current().getClass());
        // Backs out of the main screen, at most three times, until the binding screen is on top
        // again.
        for (int i = 0; i < 3 && device.current() instanceof MainActivity; i++) {
            device.back();
        }

        device.type("phone_number", "13900000004");
        device.tap("send_code");
        // The code comes from the server's record for the new number.
        device.type("code_number", Device.server().lastSmsCode("13900000004"));
        device.tap("phone_bindings");
        assertEquals(MainActivity.class, device.current().getClass());
        // the account now signs in with the bound number
        signsIn("13900000004", "guest4");
    }

    @Test
    public void theSafetyPageShowsTheBoundPhone() {
        device.startAndLogIn("13800000001", "123456");
        device.tap("rl_tab_mine");
        device.tap("rl_setting");
        device.tap("rl_account_safe");
        assertEquals(AccountSafeActivity.class, device.current().getClass());
        // The bound number is shown masked, 13800000001 as 138****0001, keeping the first three
        // and last four digits.
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("已绑定", "138****0001", "更换号码")));
    }

    @Test
    public void thePhoneNumberIsChangedWithACode() {
        device.startAndLogIn("13800000003", "pass789");
        device.tap("rl_tab_mine");
        device.tap("rl_setting");
        device.tap("rl_account_safe");
        device.tap("btn_bind");
        assertEquals(PhoneSettingActivity.class, device.current().getClass());
        device.type("phonesetting_new_phone_number", "13900000003");
        // The code is sent to the new number and then read back from the server's record for that
        // number.
        device.tap("btn_sendsms");
        device.type("phonesetting_code", Device.server().lastSmsCode("13900000003"));
        device.tap("btn_complete");
        assertTrue(device.texts().contains("toast: 绑定成功"));
        assertEquals(AccountSafeActivity.class, device.current().getClass());
        // The old password now works with the new number.
        signsIn("13900000003", "pass789");
    }

    @Test
    public void aThirdPartyLoginIsBoundToAnExistingAccount() {
        // The intent carries an openid, access token and type as a third-party sign-in hands them
        // over; logging in with existing credentials binds that sign-in to the account.
        device.start(BindAccountActivity.class, thirdPartyLogin());
        device.type("et_login_phone", "13800000001");
        device.type("et_login_password", "123456");
        device.tap("tv_bind_login");
        assertEquals(MainActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("toast: 登录成功"));
        // the profile now lists WeChat as bound
        device.tap("rl_tab_mine");
        device.tap("ll_personal_data");
        assertTrue(device.texts().contains("已绑定"));
    }

    @Test
    public void registeringWithAThirdPartyLoginNeedsTheAgreement() {
        device.start(BindAccountActivity.class, thirdPartyLogin());
        ((ViewPager) device.find("vp_bind_account")).setCurrentItem(1);
        device.type("et_phone_bind", "13900000011");
        device.tap("tv_send_captcha");
        device.type("et_captcha", Device.server().lastSmsCode("13900000011"));
        device.type("et_set_password", "new123");
        // The agreement box starts ticked, so this first tap clears it and the register tap is
        // refused with the agreement toast; the second tap ticks it again.
        device.tap("icon_check");
        device.tap("tv_register_bind");
        assertTrue(device.texts().contains("toast: 请先同意《示例应用用户协议》"));

        device.tap("icon_check");
        device.tap("tv_register_bind");
        assertEquals(MainActivity.class, device.current().getClass());
        signsIn("13900000011", "new123");
    }

    @Test
    public void aRejectedTokenLeadsToLoggingInAgain() {
        device.startAndLogIn("13800000001", "123456");
        // Stores a refresh token the server does not accept, so the next request that needs it
        // fails.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("revoked", null));
        device.tap("rl_tab_mine");
        // The failure opens the logged-out dialog screen and clears the stored token.
        assertEquals(DialogLoginOutActivity.class, device.current().getClass());
        assertNull(TokenStore.getTokenStore().getToken());
        device.tap("btn_login_again");
        assertEquals(OneClickLoginActivity.class, device.current().getClass());
        logIn("13800000001", "123456");
        assertEquals(MainActivity.class, device.current().getClass());
    }

    @Test
    public void signingInOnAnotherDeviceAsksToLogInAgain() throws Exception {
        device.startAndLogIn("13800000001", "123456");
        device.tap("rl_tab_mine");
        device.tap("rl_my_class");
        // the same user logs in on a second device, which replaces this device's token
        HttpURLConnection second = (HttpURLConnection) new URL("http://api.example/auth/login").openConnection();
        second.setDoOutput(true);
        second.getOutputStream().write("from=android&type=username&username=13800000001&password=123456".getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(second.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
        // This request carries the replaced token, so the app shows the relogin dialog instead of
        // the class page.
        device.tap("ivMyClass"); // 我的班级
        assertTrue(ReloginHelper.reloginDialog.isShowing());
        // The right-hand button confirms, and settle lets the resulting screen start.
        ReloginHelper.reloginDialog.findViewById(R.id.button_dialog_right).performClick();
        device.settle();
        assertEquals(LoginActivity.class, device.current().getClass());
        // the profile tab forgot the stored phone, so it is typed
        assertTrue(device.texts().toString(), device.texts().containsAll(Arrays.asList("[请输入手机号]", "[请输入密码]", "登录", "忘记密码")));
        // The phone is typed again, and a wrong password first checks that the error toast appears
        // before the correct one logs in.
        device.type("tv_phone_number", "13800000001");
        device.type("et_password", "654321");
        device.tap("tv_login");
        assertTrue(device.texts().contains("toast: 手机号或密码错误"));
        device.type("et_password", "123456");
        device.tap("tv_login");
        assertEquals(MainActivity.class, device.current().getClass());
    }

    /** Signs in again on the password login screen. */
    private void signsIn(String phone, String password) {
        // The "account" extra fills the phone in, so the screen shows it together with the hints,
        // which texts() lists in brackets.
        device.start(LoginActivity.class, new Intent().putExtra("account", phone));
        assertTrue(device.texts().containsAll(Arrays.asList(phone, "[请输入密码]", "登录", "忘记密码")));
        device.type("et_password", password);
        device.tap("tv_login");
        assertEquals(MainActivity.class, device.current().getClass());
    }

    private void logIn(String phone, String password) {
        device.type("et_phone", phone);
        device.type("et_password", password);
        // Tapping toggles the agreement box, so it is tapped only when not yet ticked; tapping a
        // ticked box would clear it and block the login.
        if (!((CheckBox) device.find("cb_agreement")).isChecked()) {
            device.tap("cb_agreement");
        }
        device.tap("tv_login");
    }

    /**
     * Extras shaped like a WeChat app sign-in: the "weixin_app" type with an openid and an access
     * token.
     */
    private static Intent thirdPartyLogin() {
        return new Intent().putExtra("openid", "wx-open-1").putExtra("access_token", "wx-token-1")
                .putExtra("type", "weixin_app");
    }
}
