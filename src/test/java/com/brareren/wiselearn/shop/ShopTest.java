/*
 * Walks the shop flows screen by screen as a logged-in user: orders, checkout with a coupon and
 * the balance, coupons, the wallet and its history, cash back, VIP plans and invitations. Most
 * flows start from the profile tab that mine opens; the row, text and back-key helpers come from
 * the credits tests. Payments go as far as the payment call and are checked to end in a failure
 * toast, with the screen left open or the wallet balance left as it was.
 */
package com.brareren.wiselearn.shop;

import static com.brareren.wiselearn.credits.CreditsTest.backKey;
import static com.brareren.wiselearn.credits.CreditsTest.tapRow;
import static com.brareren.wiselearn.credits.CreditsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.APPShareActivity;
import com.brareren.wiselearn.activity.BuyOrderInfoActivity;
import com.brareren.wiselearn.activity.ConfirmOrderActivity;
import com.brareren.wiselearn.activity.InfoCenterActivityTest;
import com.brareren.wiselearn.activity.PayActivity;
import com.brareren.wiselearn.activity.UseCouponActivity;
import com.brareren.wiselearn.activity.UserVipActivity;
import com.brareren.wiselearn.activity.VipOpenActivity;
import com.brareren.wiselearn.adapter.ListViewConfirmOrderAdapter;
import com.brareren.wiselearn.course.CourseTest;
import com.brareren.wiselearn.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Orders, checkout, coupons, wallet, cash-back, VIP and invitations, from the login on. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Returns a fresh Device, logged in with the given account and showing the profile tab.
     */
    private static Device mine(String phone, String password) {
        Device device = new Device();
        device.startAndLogIn(phone, password);
        device.tap("rl_tab_mine");
        return device;
    }

    @Test
    public void myOrdersListThePaidOrdersAndOpenOnesDetail() {
        Device device = mine("13800000001", "123456");
        device.tap("rl_my_order");
        // The list shows each order's total followed by the currency sign; the detail screen's
        // first item is then read from its orderItems list.
        assertTrue(device.texts().toString(), device.texts().contains("99.0￥"));
        // an order's detail
        tapRow(device, "vp_my_order", 0);
        BuyOrderInfoActivity detail = (BuyOrderInfoActivity) device.current();
        assertEquals("有理数", detail.orderItems.get(0).getName());
        assertTrue(device.texts().toString(), device.texts().contains("59元"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void checkoutWithACouponAndAlipayEndsUnpaid() throws Exception {
        Device device = new Device();
        device.startAndLogIn("13800000001", "123456");
        // 整式的加减 (99, not bought) from the course centre through the cart
        com.brareren.wiselearn.course.HomeTest.tapRow(device, (androidx.recyclerview.widget.RecyclerView) device.find("rv_index_subject"), 0);
        CourseTest.rowWithText((ViewGroup) ((ViewGroup) device.find("vp_course_choose")).getChildAt(0), R.id.tv_title, "整式的加减")
                .findViewById(R.id.tv_add_shoppingcar).performClick();
        device.settle();
        device.tap("fab_shopcar");
        device.tap("tv_cart_settle"); // 去结算(1)
        ConfirmOrderActivity checkout = (ConfirmOrderActivity) device.current();
        // 99 less the coupon (20) and the balance (20)
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.Arrays.asList("立减20元", "59元")));
        // The adapter's row view is built directly and its ViewHolder tag read, to check that the
        // row lists the course's two videos.
        Object row = checkout.adapter.getView(0, null, checkout.lvConfirmorder).getTag();
        assertEquals("2集", ((ListViewConfirmOrderAdapter.ViewHolder) row).tvVideoNum.getText().toString());
        // Picking the coupon in the coupon list returns to the same checkout screen with the same
        // totals.
        device.tap("layoutCoupon");
        device.tap("btn_use");
        assertTrue(device.current() == checkout);
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.Arrays.asList("立减20元", "59元")));
        device.tap("layoutCoupon");
        ((com.brareren.wiselearn.view.TopBar) device.find("topbar")).getTv_right().performClick(); // 不使用
        device.settle();
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.Arrays.asList("暂不使用优惠券", "79元")));
        device.tap("switchBalance");
        assertTrue(device.texts().toString(), device.texts().contains("99元"));
        // With Alipay chosen, submitting ends in a failure toast, and the checkout screen stays
        // open instead of finishing.
        device.tap("layoutAlipay");
        device.tap("tv_submit_order");
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("toast: 支付失败")));
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void usableCouponsAndClearingTheExpiredOnes() {
        Device device = mine("13800000001", "123456");
        device.tap("rl_my_wallet");
        device.tap("rl_use_coupon");
        assertTrue(device.current() instanceof UseCouponActivity);
        assertTrue(device.texts().toString(), device.texts().contains("初中理化专题"));
        // Both coupon kinds appear among the usable ones; the expired list is reached after going
        // back.
        assertTrue(device.texts().toString(), device.texts().contains("课程优惠券") && device.texts().contains("套餐优惠券"));
        backKey(device);
        device.tap("rl_useless_coupon");
        assertTrue(device.texts().toString(), device.texts().contains("满50减10"));
        ((com.brareren.wiselearn.view.TopBar) device.find("tb_title")).getTv_right().performClick();
        device.settle();
        assertFalse(device.texts().toString(), device.texts().contains("满50减10"));
    }

    @Test
    public void walletTopUpEndsUnpaidAndTheHistoryFilters() {
        Device device = mine("13800000002", "abc123");
        device.tap("rl_my_wallet");
        // 300 is checked again after the failed top-up, to show that nothing was credited.
        assertEquals("300", text(device, "tv_balance_value"));
        device.tap("tv_online_recharge");
        device.tap("tv_recharge");
        device.tap("btn_pay");
        assertTrue(device.current() instanceof PayActivity);
        device.tap("tv_surepay");
        assertTrue(device.texts().stream().anyMatch(t -> t.startsWith("toast: 支付失败")));
        // Two back keys leave the payment and top-up screens and return to the wallet.
        backKey(device);
        backKey(device);
        assertEquals("300", text(device, "tv_balance_value"));
        device.tap("tv_online_recharge_card");
        device.type("et_card_key", "ZX20260001");
        device.tap("tv_submit");
        device.tap("tv_recharge_record");
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.Arrays.asList("30.0元", "100.0元")));
        ((com.brareren.wiselearn.view.TopBar) device.find("topbar")).getTv_right().performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView filter = popup.getContentView().findViewById(com.brareren.wiselearn.R.id.lv_popFilter);
        // Picking filter position 1 hides the 30.0 entry and keeps the 100.0 one.
        filter.performItemClick(null, 1, 1);
        device.settle();
        assertFalse(device.texts().toString(), device.texts().contains("30.0元"));
        assertTrue(device.texts().toString(), device.texts().contains("100.0元"));
        // pulling down keeps the chosen period
        InfoCenterActivityTest.pull(device.find("crl_refresh"), 600);
        device.settle();
        assertFalse(device.texts().toString(), device.texts().contains("30.0元"));
        assertTrue(device.texts().toString(), device.texts().contains("100.0元"));
    }

    @Test
    public void cashBackListAndBindingAnAlipayAccount() {
        Device device = mine("13800000001", "123456");
        device.tap("rl_my_wallet");
        device.tap("rl_cash_back");
        device.tap("tv_cash_back_detail");
        assertTrue(device.texts().toString(), device.texts().contains("邀请好友小刚购课返现"));
        // the service's WeChat id, as the mine tab got it from the server
        device.tap("iv_custom_service");
        assertTrue(device.texts().toString(), device.texts().contains("微信号：zhixue_kefu"));
        // back closes the service dialog, and the back key leaves the detail list.
        device.back();
        backKey(device);
        device.tap("tv_bind_account");
        // The confirm button starts disabled and is tapped only after both the account and the
        // name are typed.
        assertFalse(device.find("tv_bind_sure").isEnabled());
        device.type("et_account", "xiaoming@example.com");
        device.type("et_trueName", "张小明");
        device.tap("tv_bind_sure");
        assertTrue(device.texts().contains("toast: 绑定成功！"));
        assertTrue(device.texts().toString(), device.texts().contains("支付宝：xiaoming@example.com"));
    }

    @Test
    public void vipPlansOpenThePaymentOfTheChosenPlan() {
        Device device = mine("13800000001", "123456");
        device.tap("ll_study_report");
        // For this account the report row shows a dialog first; its ok button leads to the plan
        // list, and buying opens the payment screen for the 168 plan.
        device.tap("ok");
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.Arrays.asList("168", "298")));
        device.tap("img_buy");
        assertTrue(device.current() instanceof VipOpenActivity);
        assertTrue(device.texts().toString(), device.texts().contains("¥168"));
    }

    @Test
    public void vipStatusAndItsRecords() {
        Device device = new Device();
        device.startAndLogIn("13800000002", "abc123");
        // The VIP screen reads is_vip, days and datetime from its Intent; the 3 in the message
        // matches the days extra.
        device.start(UserVipActivity.class, new Intent().putExtra("is_vip", true).putExtra("days", 3).putExtra("datetime", "2031-01-01"));
        assertTrue(device.texts().toString(), device.texts().contains("你的会员还有3天过期"));
        // The top bar's right text opens the purchase records, which list a 298.0 payment.
        device.tap("tv_right");
        assertTrue(device.texts().toString(), device.texts().contains("298.0元"));
    }

    @Test
    public void invitingFriendsShowsTheCodeAndTheRules() {
        Device device = new Device();
        device.startAndLogIn("13800000002", "abc123");
        device.start(APPShareActivity.class, new Intent());
        // The invite code only has to be non-empty; the rule dialog must then add more than two
        // visible texts.
        assertFalse(text(device, "tv_code").isEmpty());
        ((APPShareActivity) device.current()).showRuleDialog();
        device.settle();
        assertTrue(device.texts().toString(), device.texts().size() > 2);
    }
}
