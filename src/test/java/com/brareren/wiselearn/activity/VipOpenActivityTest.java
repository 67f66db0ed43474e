/*
 * Pays for a VIP product through the payment flow and checks the failure path: a payment-failed
 * toast, the screen left open, and no VIP flag in the user's stored info.
 */
package com.brareren.wiselearn.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.brareren.wiselearn.device.Device;
import com.brareren.wiselearn.device.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipOpenActivityTest {

    @Test
    public void alipayPaymentEndsUnpaidAndTheUserStaysWithoutVip() {
        // SignIn.as hands back a device already logged in as this user.
        Device device = SignIn.as("13800000001", "123456");
        VipOpenActivity screen = device.start(VipOpenActivity.class, new Intent()
                .putExtra("productId", 1).putExtra("productTitle", "年度会员").putExtra("productPrice", 168));
        device.tap("btn_confirm");

        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("toast: 支付失败")));
        assertFalse(screen.isFinishing());
        // The false default also covers a flag that was never written, so the assertion holds
        // whether or not the key exists.
        assertFalse(screen.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("is_vip", false));
    }
}
