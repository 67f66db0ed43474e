/*
 * Covers three flows from the profile area, each with a new Device: the my-class screen and its
 * invitations, reading and submitting feedback with a photo, and opening the service chat from a
 * push-notification extra. Platform pieces are faked with Robolectric shadows. An installed
 * package gives the share a target, a registered content stream and an activity result stand for
 * the picked photo, and the clipboard is read back after the link copy.
 * MyClassActivity.popupWindow is read again after each invite tap rather than reused.
 */
package com.brareren.wiselearn.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.FeedbackActivity;
import com.brareren.wiselearn.activity.MyClassActivity;
import com.brareren.wiselearn.activity.SubmitFeedActivity;
import com.brareren.wiselearn.activity.TransparentActivity;
import com.brareren.wiselearn.device.Device;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClassTest {
    private final Device device = new Device();

    @Test
    public void myClassShowsTheClassAndInvitesBySmsAndShare() {
        // The share target's package is installed in the shadow package manager before launch, so
        // the invite popup's share button finds an app to send to.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        device.startAndLogIn("13800000001", "123456");
        device.tap("rl_tab_mine");
        device.tap("rl_my_class");
        device.tap("ivMyClass");
        MyClassActivity myClass = (MyClassActivity) device.current();
        assertTrue(device.texts().containsAll(List.of("七年级（1）班", "王老师", "李老师", "小红")));

        device.tap("invite_student");
        View popup = myClass.popupWindow.getContentView();
        ((EditText) popup.findViewById(R.id.name)).setText("张三");
        ((EditText) popup.findViewById(R.id.phone_no)).setText("13800000009");
        // OK sends the invitation with the typed name and number. On success a toast appears and
        // the popup closes.
        popup.findViewById(R.id.ok_btn).performClick();
        device.settle();
        assertTrue(device.texts().contains("toast: 发送成功"));
        assertFalse(myClass.popupWindow.isShowing());

        device.tap("invite_teacher");
        popup = myClass.popupWindow.getContentView();
        // The link button copies the invite link to the clipboard. Only the ending, with class id
        // 1 and the teacher role, is checked, so the rest of the link can change.
        popup.findViewById(R.id.link).performClick();
        ClipboardManager clipboard = (ClipboardManager) myClass.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().endsWith("?class_id=1&role=teacher"));
        // Sharing to the installed app reports success with a toast.
        popup.findViewById(R.id.wechat).performClick();
        device.settle();
        assertTrue(device.texts().contains("toast: 分享成功"));
    }

    @Test
    public void readFeedbackAndSubmitOneWithAPhoto() {
        device.startAndLogIn("13800000001", "123456");
        device.tap("rl_tab_mine");
        device.tap("rl_setting");
        device.tap("rl_feedback");
        assertEquals(FeedbackActivity.class, device.current().getClass());
        assertTrue(device.texts().containsAll(List.of("这道题的解析有点简单", "感谢反馈，已补充解析。")));

        device.tap("tv_feedback");
        Activity submit = device.current();
        assertEquals(SubmitFeedActivity.class, submit.getClass());
        device.tap("iv_add_photo");
        // Picks position 1 of the add-photo chooser dialog. The view argument is null because the
        // list's click listener is driven directly.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The content URI is backed by three bytes, so the screen can read the image when the pick
        // result arrives.
        shadowOf(submit.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // receiveResult matches this intent's action and type against the one the screen started
        // for a result, and delivers RESULT_OK with the photo URI as data.
        shadowOf(submit).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(photo));
        device.type("et_content", "视频播放时偶尔卡顿");
        device.tap("tv_submit");
        assertTrue(device.texts().contains("toast: 提交成功"));
        assertEquals(FeedbackActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("视频播放时偶尔卡顿"));
        // The new feedback is the first row, and its image area is visible, showing that the photo
        // was sent with it.
        assertEquals(View.VISIBLE, ((FeedbackActivity) device.current()).rvFeedback
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llIvs).getVisibility());
    }

    @Test
    public void aServicePushOpensTheChat() {
        device.startAndLogIn("13800000001", "123456");
        // This notification extra alone makes the transparent screen route to
        // ServiceMessageActivity.
        device.start(TransparentActivity.class,
                new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN", "1"));
        assertEquals(ServiceMessageActivity.class, device.current().getClass());
        assertTrue(device.texts().containsAll(List.of("在线客服", "点击推送进入", "连接客服成功!")));
    }
}
