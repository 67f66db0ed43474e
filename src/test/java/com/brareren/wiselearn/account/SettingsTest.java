/*
 * Covers profile edits reached from the mine tab, checking each through its success toast and the
 * text shown afterwards. Dialogs are reached through Robolectric's latest-dialog shadow, picked
 * images and activity results are injected through the content resolver and activity shadows, and
 * list screens are driven by the pick helper, which settles the device after each tap so the next
 * screen is current.
 */
package com.brareren.wiselearn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.EmailSettingActivity;
import com.brareren.wiselearn.activity.GradeSettingActivity;
import com.brareren.wiselearn.activity.OneClickLoginActivity;
import com.brareren.wiselearn.activity.PlaceSettingActivity;
import com.brareren.wiselearn.activity.SubjectSettingActivity;
import com.brareren.wiselearn.activity.UserSettingActivity;
import com.brareren.wiselearn.device.Device;
import com.brareren.wiselearn.net.TokenStore;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import prefs.PrefsUtil;

/** Profile and settings jobs, from the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Device device = new Device();

    /**
     * Logs in and opens the personal data screen from the mine tab, the starting point of most
     * tests here.
     */
    private void openProfile() {
        device.startAndLogIn("13800000003", "pass789");
        device.tap("rl_tab_mine");
        device.tap("ll_personal_data");
        assertEquals(UserSettingActivity.class, device.current().getClass());
    }

    @Test
    public void nickAndAvatarAreEditedAndTheMineTabShowsThem() {
        openProfile();
        device.tap("piv_nick");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The nick dialog's text field is found by searching its decor view for the first
        // EditText.
        find(dialog.getWindow().getDecorView(), EditText.class).setText("丽丽");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // settle lets the work started by the click finish before the toast is checked.
        device.settle();
        assertTrue(device.texts().contains("toast: 修改成功"));

        device.tap("layout_avatar");
        // The second item of the avatar menu starts an image pick, whose result is fed in below.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        device.settle();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 PNG is encoded and its bytes registered under the content URI, so the screen
        // reads an image when it opens that URI.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(device.current().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(device.current()).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(photo));
        device.settle();
        assertTrue(device.texts().contains("toast: 头像修改成功"));

        // Going back to the mine tab shows the new nick.
        device.back();
        assertTrue(device.current() + " " + device.texts(), device.texts().contains("丽丽"));
    }

    @Test
    public void aQqAccountIsBoundThroughItsSignIn() {
        // Registering the QQ package with the package manager shadow makes the app find QQ
        // installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        openProfile();
        device.tap("layout_qq");
        // With no sign-in prepared, the first tap fails and the row stays unbound.
        assertTrue(device.texts().contains("toast: QQ登录失败"));
        assertEquals("未绑定", ((TextView) device.find("tv_qq")).getText().toString());
        // Gives the next sign-in a uid and an access token, which the following tap binds.
        UMShareAPI.signInForTest(Map.of("uid", "qq-open-3", "accessToken", "qq-token-3"));
        device.tap("layout_qq");
        assertTrue(device.texts().contains("toast: 绑定成功"));
        assertEquals("已绑定", ((TextView) device.find("tv_qq")).getText().toString());
    }

    @Test
    public void theMobileDataSwitchIsKept() {
        device.startAndLogIn("13800000001", "123456");
        device.tap("rl_tab_mine");
        device.tap("rl_setting");
        // The switch preference is false until first tapped, and one tap stores true.
        assertFalse(PrefsUtil.getBoolean(device.current(), "CARD_NET_SWITCH"));
        device.tap("switch_card_net");
        assertTrue(PrefsUtil.getBoolean(device.current(), "CARD_NET_SWITCH"));
    }

    @Test
    public void gradeAndClassAreSet() {
        openProfile();
        // The profile starts with grade and class joined by a space.
        assertTrue(device.texts().toString(), device.texts().contains("初三 1班"));
        device.tap("piv_grade");
        assertEquals(GradeSettingActivity.class, device.current().getClass());
        // The grade is picked first and the class second, both through the list; the profile then
        // shows the new pair joined the same way.
        pick("初二");
        pick("5班");
        assertTrue(device.texts().contains("toast: 修改成功"));
        assertTrue(device.texts().contains("初二 5班"));
    }

    @Test
    public void theRegionIsPickedStepByStep() {
        openProfile();
        device.tap("piv_place");
        assertEquals(PlaceSettingActivity.class, device.current().getClass());
        // Province, city and district are picked in turn; after the district the screen returns to
        // the profile, which shows all three joined by spaces.
        pick("广东省");
        pick("深圳市");
        pick("南山区");
        assertEquals(UserSettingActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("广东省 深圳市 南山区"));
    }

    @Test
    public void followedSubjectsAreSavedAndShownAgain() {
        device.startAndLogIn("13800000003", "pass789");
        device.tap("rl_tab_mine");
        device.tap("rl_setting");
        device.tap("rl_subject_setting");
        assertEquals(SubjectSettingActivity.class, device.current().getClass());
        // Each tap toggles a subject, and reopening the screen shows the saved choice: the two
        // tapped subjects selected, the others not.
        device.tap("tv_math");
        device.tap("tv_physics");
        device.tap("btn_information_submit");
        assertTrue(device.texts().contains("toast: 修改成功"));

        device.tap("rl_subject_setting");
        assertTrue(device.find("tv_math").isSelected() && device.find("tv_physics").isSelected());
        assertFalse(device.find("tv_chinese").isSelected());
    }

    @Test
    public void anEmailAddressIsBound() {
        openProfile();
        device.tap("piv_email");
        assertEquals(EmailSettingActivity.class, device.current().getClass());
        device.type("email_edit", "xiaoli@example.com");
        // Once the verification mail is sent, the screen shows the address that was typed.
        device.tap("btn_getemail");
        List<String> texts = device.texts();
        assertTrue(device.current() + " " + texts, texts.contains("toast: 验证邮件发送成功，请登录邮箱验证"));
        assertTrue(device.current() + " " + device.texts(), device.texts().contains("xiaoli@example.com"));
    }

    @Test
    public void loggingOutReturnsToTheLogin() {
        device.startAndLogIn("13800000001", "123456");
        device.tap("rl_tab_mine");
        device.tap("rl_setting");
        device.tap("btn_logout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // settle lets the confirmed logout finish; the token is then cleared and the one-click
        // login screen is on top.
        device.settle();
        assertEquals(OneClickLoginActivity.class, device.current().getClass());
        assertNull(TokenStore.getTokenStore().getToken());
    }

    /** Taps the list row showing the text (grade, class and region lists). */
    private void pick(String text) {
        ListView list = (ListView) device.find("listview");
        // Rows are built from the adapter rather than read from the list's children, so rows not
        // laid out on screen are still matched; the position is passed as the row id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(R.id.name_view)).getText().toString())) {
                list.performItemClick(row, i, i);
                device.settle();
                return;
            }
        }
        // A missing row fails the test with the text that was sought.
        throw new AssertionError("no row " + text);
    }

    /**
     * Searches depth-first, returning the view itself when it matches, else the first match among
     * its children in order, or null when none matches.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
