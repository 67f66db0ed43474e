/*
 * Covers the credits features reached from a course's leaderboard: the gift store with sorting and
 * refresh, gift quantity limits, exchanges and their history, the lottery and its tasks, and
 * address editing. Every test builds its own device through rank and store, starting from a fresh
 * login, so credit spending in one test never carries into another. The numbers assume user
 * 13800000001 starts with 650 credits and that the gift in row 1 costs 150.
 */
package com.brareren.wiselearn.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.activity.CreditsLotteryActivity;
import com.brareren.wiselearn.activity.CreditsStoreActivity;
import com.brareren.wiselearn.activity.CriditsOrderActivity;
import com.brareren.wiselearn.activity.ExchangeDetailActivity;
import com.brareren.wiselearn.activity.GoodsDetailActivity;
import com.brareren.wiselearn.activity.InfoCenterActivityTest;
import com.brareren.wiselearn.activity.MainActivity;
import com.brareren.wiselearn.device.Device;
import com.brareren.wiselearn.video.VideoDetailTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The credits leaderboard, the store it opens, the lottery the store's credits open and the tasks under it. */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {

    /** Taps the row at position of a RecyclerView (by a touch, as its item listeners want) or a list. */
    public static void tapRow(Device device, String listId, int position) {
        // List views take performItemClick, while RecyclerView rows only react to a touch. The two
        // kinds are told apart by type.
        View list = device.find(listId);
        if (list instanceof AdapterView) {
            AdapterView<?> view = (AdapterView<?>) list;
            // position doubles as the item id, which the call requires.
            view.performItemClick(view.getChildAt(position), position, position);
        } else {
            // findViewByPosition maps an adapter position to its row view, so position here is an
            // adapter position, not a child index as in HomeTest.tapRow.
            VideoDetailTest.touch(device, ((RecyclerView) list).getLayoutManager().findViewByPosition(position));
        }
        device.settle();
    }

    /** The system back key on the top screen (a dialog left showing by an earlier screen stays as it is). */
    public static void backKey(Device device) {
        // Calls onBackPressed on the top screen directly instead of going through the device's
        // back.
        device.current().onBackPressed();
        device.settle();
    }

    public static String text(Device device, String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** My courses (the main screen's course tab) → the course's page. */
    public static void openMyCourse(Device device, String title) {
        device.tap("ll_tab_course");
        // The title is searched inside the course tab fragment's own view, so text elsewhere on
        // the main screen cannot match.
        View course = VideoDetailTest.findText(((MainActivity) device.current()).tabSwitcher.getCurrentFragment().getView(), title);
        // The title label itself may not be clickable, so the loop climbs parents until one has a
        // click listener, usually the row.
        while (!course.hasOnClickListeners()) {
            course = (View) course.getParent();
        }
        course.performClick();
        device.settle();
    }

    /** My courses → 有理数 → 简介 → 学霸榜 查看: the credits leaderboard. */
    public static Device rank(String phone, String password) {
        Device device = new Device();
        device.startAndLogIn(phone, password);
        openMyCourse(device, "有理数");
        VideoDetailTest.tapText(device, "简介");
        // The leaderboard entry on the course's intro page.
        device.tap("itv_to_rank");
        return device;
    }

    /** The leaderboard's own avatar opens the store. */
    private static Device store(String phone, String password) {
        Device device = rank(phone, password);
        device.tap("iv_icon");
        return device;
    }

    @Test
    public void giftsListAndSortByCredits() {
        Device device = store("13800000001", "123456");
        // 650 is the user's starting credits.
        assertEquals("650", text(device, "tv_can_exchange_credits"));
        assertTrue(device.texts().contains("学习台灯"));
        // Each tap on the credits header changes the sort; the two taps check one order each,
        // comparing the positions of gifts in the texts list.
        device.tap("ll_credit_need");
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.indexOf("学习台灯") < texts.indexOf("智学定制笔记本"));
        device.tap("ll_credit_need");
        texts = device.texts();
        assertTrue(texts.toString(), texts.indexOf("中性笔套装") < texts.indexOf("智学定制笔记本"));
        // pulling down loads the list again, each gift once
        int gifts = ((CreditsStoreActivity) device.current()).adapter.getItemCount();
        InfoCenterActivityTest.pull(device.find("crl_refresh"), 600);
        device.settle();
        assertEquals(gifts, ((CreditsStoreActivity) device.current()).adapter.getItemCount());
    }

    @Test
    public void giftDetailAllowsOnlyTheQuantityTheCreditsCover() {
        Device device = store("13800000001", "123456");
        tapRow(device, "rv", 1);
        assertTrue(device.current() instanceof GoodsDetailActivity);
        // Three adds raise the quantity from 1 to 4, costing 4 × 150 = 600, which the 650 credits
        // cover.
        for (int i = 0; i < 3; i++) {
            device.tap("btn_add");
        }
        assertEquals("600", text(device, "tv_amount_value"));
        assertTrue(device.find("btn_exchange").isEnabled());
        // A fifth gift makes 750, more than 650, so exchanging is disabled while the count still
        // shows 5.
        device.tap("btn_add");
        assertEquals("5", text(device, "tv_num"));
        assertFalse(device.find("btn_exchange").isEnabled());
    }

    @Test
    public void exchangeAGiftToTheDefaultAddressSpendsCredits() {
        Device device = store("13800000001", "123456");
        int gifts = ((CreditsStoreActivity) device.current()).adapter.getItemCount();
        tapRow(device, "rv", 1);
        device.tap("btn_exchange");
        assertTrue(device.current() instanceof CriditsOrderActivity);
        // The order screen fills in the default address's name.
        assertEquals("张小明", text(device, "tv_name"));
        device.tap("btn_exchange");
        assertTrue(device.texts().contains("toast: 兑换成功"));
        backKey(device);
        // The wait gives the store time to come back and reload its credits.
        device.waitFor(1500);
        assertTrue(String.valueOf(device.current()), device.current() instanceof CreditsStoreActivity);
        // One gift of 150 takes 650 down to 500.
        assertEquals("500", text(device, "tv_can_exchange_credits"));
        // the list is loaded again, each gift once
        assertEquals(gifts, ((CreditsStoreActivity) device.current()).adapter.getItemCount());
    }

    @Test
    public void exchangeHistoryOpensAnExchangesDetail() {
        Device device = store("13800000001", "123456");
        tapRow(device, "rv", 1);
        device.tap("btn_exchange");
        device.tap("btn_exchange");
        backKey(device);
        // The top bar's right control opens the exchange history, which now holds the gift just
        // exchanged.
        device.tap("tv_right");
        assertTrue(device.texts().contains("中性笔套装"));
        tapRow(device, "lv_exchange_history", 0);
        assertTrue(device.current() instanceof ExchangeDetailActivity);
        assertTrue(device.texts().toString(), device.texts().contains("兑换状态：待发货"));
    }

    @Test
    public void drawInTheLotteryEndsWithItsPrize() {
        Device device = store("13800000001", "123456");
        device.tap("ll_credits");
        assertTrue(device.current() instanceof CreditsLotteryActivity);
        device.tap("btn_start");
        // Six seconds let the draw finish. Either result is accepted, but the remaining-draws text
        // must be updated.
        device.waitFor(6000);
        List<String> texts = device.texts();
        assertTrue(texts.toString(), texts.contains("toast: 很遗憾您没有中奖，谢谢参与")
                || texts.stream().anyMatch(t -> t.startsWith("toast: 恭喜你，获得了")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("您今天还剩2")));
    }

    @Test
    public void lotteryWithTooFewCreditsShowsTheCodesMessage() {
        Device device = store("13800000001", "123456");
        // four gifts of 150 leave 50 of the 650 credits
        tapRow(device, "rv", 1);
        for (int i = 0; i < 3; i++) {
            device.tap("btn_add");
        }
        device.tap("btn_exchange");
        device.tap("btn_exchange");
        backKey(device);
        device.waitFor(1500);
        device.tap("ll_credits");
        // The store's credits carry into the lottery screen: 650 − 600 leaves 50.
        assertEquals("我的积分：50", text(device, "tv_my_credits"));
        device.tap("btn_start");
        // The message comes from the server's answer to the draw and is shown as a toast.
        assertTrue(device.texts().contains("toast: 积分不足，请赚点积分再来吧"));
    }

    @Test
    public void claimADoneTaskAddsItsCredits() {
        Device device = store("13800000001", "123456");
        device.tap("ll_credits");
        assertTrue(device.texts().contains("+5离离币"));
        assertTrue(device.texts().contains("领取+10积分"));
        // actionView is the claim button of a finished task; after the claim its label is gone.
        device.tap("actionView");
        assertTrue(device.texts().contains("toast: 积分+10"));
        assertFalse(device.texts().contains("领取+10积分"));
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        // The second user is used here because addresses are added and deleted.
        Device device = store("13800000002", "abc123");
        device.tap("ll_edit");
        device.tap("btn_add");
        assertTrue(device.texts().contains("✔")); // a new address is saved as the default
        device.tap("btn_submit");
        // Submitting an empty form is refused with the name prompt before anything is saved.
        assertTrue(device.texts().contains("toast: 请输入姓名"));
        device.type("edit_name", "李小红");
        device.type("edit_phone", "13800000002");
        device.tap("layout_area");
        // The area picker has three levels, and the first row is taken at each.
        for (int level = 0; level < 3; level++) {
            tapRow(device, "listview", 0);
        }
        device.type("edit_place", "学院路2号");
        device.tap("btn_submit");
        assertTrue(device.texts().contains("toast: 增加成功"));
        assertTrue(device.texts().contains("李小红"));
        device.tap("tv_edit");
        device.type("edit_name", "王小红");
        device.tap("btn_submit");
        assertTrue(device.texts().contains("toast: 修改成功"));
        assertTrue(device.texts().contains("王小红"));
        device.tap("tv_edit");
        device.tap("btn_delete");
        // The dialog's right button confirms the delete; afterwards the empty-address layout is
        // shown.
        device.tap("button_dialog_right");
        assertTrue(device.texts().contains("toast: 删除成功"));
        assertTrue(device.find("layout_blank").isShown());
    }
}
