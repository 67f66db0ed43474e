/*
 * Robolectric tests of the topbar view as two screens use it. MessageDetailActivity sets its title
 * from the message type and closes on the left tap. QuestionStoreActivity shows a right action
 * whose click starts QuestionBankSActivity with subject -1.
 */
package com.brareren.wiselearn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brareren.wiselearn.activity.MessageDetailActivity;
import com.brareren.wiselearn.activity.QuestionBankSActivity;
import com.brareren.wiselearn.activity.QuestionStoreActivity;
import com.brareren.wiselearn.device.Device;
import com.brareren.wiselearn.device.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopBarTest {

    @Test
    public void screenSetsTheTitleAndBackClosesIt() {
        Device device = new Device();
        MessageDetailActivity screen = device.start(MessageDetailActivity.class,
                new Intent().putExtra("type", "order").putExtra("message", "订单已发货"));
        assertEquals("订单详情", screen.topbar.getTv_title().getText().toString());

        screen.topbar.getTv_left().performClick();
        device.settle();
        // No current screen is expected once the only started screen finishes.
        assertNull(device.current());
    }

    @Test
    public void rightActionRunsTheScreensListener() {
        Device device = SignIn.as("13800000001", "123456");
        QuestionStoreActivity screen = device.start(QuestionStoreActivity.class, new Intent());
        assertEquals("全部", screen.topbar.getTv_right().getText().toString());

        screen.topbar.getTv_right().performClick();
        // getNextStartedActivity returns the intent the click sent, without running that screen.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionBankSActivity.class.getName(), opened.getComponent().getClassName());
        // Default 0 tells a missing extra apart from the expected -1.
        assertEquals(-1, opened.getIntExtra("subject", 0));
    }
}
