/*
 * Tests the message centre, order messages and class messages. openCentre logs in, checks the
 * unread dot on the profile tab and opens the centre. row reads typed view holders from the
 * centre's RecyclerView. In these tests, position 1 opens the order messages, 2 has a swipe menu
 * and 3 opens a detail. openClassMessages opens the class message screen, and swipeOpen fakes a
 * leftward drag on its ListView to reveal a row's menu. Changes are checked both on screen and
 * after reopening, where the screen reloads from the server.
 */
package com.brareren.wiselearn.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.ClassMessageActivity;
import com.brareren.wiselearn.activity.InfoCenterActivityTest;
import com.brareren.wiselearn.activity.LeaveMessageActivity;
import com.brareren.wiselearn.activity.MessageActivity;
import com.brareren.wiselearn.activity.MessageDetailActivity;
import com.brareren.wiselearn.activity.OrderActivity;
import com.brareren.wiselearn.activity.OrderMessageActivity;
import com.brareren.wiselearn.activity.TeacherMessageActivity;
import com.brareren.wiselearn.adapter.RvMessageAdapter;
import com.brareren.wiselearn.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * JUnit 4 makes a new instance per test, so each test gets a new Device.
     */
    private final Device device = new Device();

    /** Mine → 消息中心; the profile tab shows the unread dot. */
    private MessageActivity openCentre() {
        device.startAndLogIn("13800000001", "123456");
        device.tap("rl_tab_mine");
        // The dot must be visible before the centre opens. The first test relies on this to show
        // the dot going away.
        assertEquals(View.VISIBLE, device.find("iv_tab_mine_dot").getVisibility());
        device.tap("rl_message");
        return (MessageActivity) device.current();
    }

    private RvMessageAdapter.CommonViewHolder row(MessageActivity centre, int position) {
        // The cast exposes contentView. The result is null when the position has no bound holder.
        return (RvMessageAdapter.CommonViewHolder) centre.rvMessage.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void messageCentreReadsDeletesAndClearsTheProfileDot() {
        MessageActivity centre = openCentre();
        assertTrue(device.texts().contains("物理《机械运动》有新的练习题。"));
        // the order message read on its own screen
        row(centre, 1).contentView.performClick();
        device.settle();
        ((OrderMessageActivity) device.current()).menuRecyclerViewMessage.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.content_view).performClick();
        device.settle();
        device.back();
        device.back();
        row(centre, 3).contentView.performClick();
        device.settle();
        assertEquals(MessageDetailActivity.class, device.current().getClass());
        assertTrue(device.texts().containsAll(List.of("消息详情", "你已经3天没有学习数学了，加油！")));
        device.back();
        ((RvMessageAdapter.ViewHolderWithMenu) row(centre, 2)).negative.performClick();
        device.settle();
        assertFalse(device.texts().contains("物理《机械运动》有新的练习题。"));
        // every message read: back on the profile tab its dot goes
        device.back();
        assertEquals(View.GONE, device.find("iv_tab_mine_dot").getVisibility());
        // the server kept both changes: one reminder left, read
        device.tap("rl_message");
        centre = (MessageActivity) device.current();
        // A new MessageActivity has been built from a fresh server reply, so the count and status
        // show what the server stored, not the old screen's state.
        assertEquals(3, centre.adapter.getItemCount());
        assertEquals("1", centre.messageMainData.getSuperRemindBean().get(0).getStatus());
    }

    @Test
    public void orderMessageOpensItsOrder() {
        MessageActivity centre = openCentre();
        row(centre, 1).contentView.performClick();
        device.settle();
        assertEquals(OrderMessageActivity.class, device.current().getClass());
        OrderMessageActivity orders = (OrderMessageActivity) device.current();
        // pull down to refresh the list first
        InfoCenterActivityTest.pull(device.find("crlRefresh"), 600);
        device.settle();
        orders.menuRecyclerViewMessage.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.content_view).performClick();
        device.settle();
        assertTrue(device.texts().containsAll(List.of("订单详情", "您购买的《有理数》已开通，快去学习吧。")));
        // rl_content on the order detail opens OrderActivity.
        device.tap("rl_content");
        assertEquals(OrderActivity.class, device.current().getClass());
        device.back();
        device.back();
        // Three backs leave the order, the detail and the order list, so the order list finishes
        // and sets its result code.
        device.back();
        // every order message is read now
        assertEquals(1, shadowOf(orders).getResultCode());
    }

    /** Mine → my class (the class homework screen) → its message icon. */
    private void openClassMessages() {
        device.startAndLogIn("13800000001", "123456");
        device.tap("rl_tab_mine");
        device.tap("rl_my_class");
        device.tap("iconNews");
        assertEquals(ClassMessageActivity.class, device.current().getClass());
    }

    /** Swipes a class message row left, which opens its menu, and returns the row. */
    private ViewGroup swipeOpen(ListView list, int position) {
        // getChildAt counts header views too, so the header count is added to reach the data row.
        // The row must be on screen to have a child view.
        View row = list.getChildAt(list.getHeaderViewsCount() + position);
        float y = row.getTop() + row.getHeight() / 2f;
        // Down 5 px from the right edge and up 5 px from the left, 50 ms later, with no move
        // events between. On a 480 px list this is a 470 px drag to the left.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() - 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, y, 0));
        device.settle();
        // The row is fetched again after settle, because the list may have rebuilt its children.
        return (ViewGroup) list.getChildAt(list.getHeaderViewsCount() + position);
    }

    @Test
    public void classMessagesMarkReadAndDelete() {
        openClassMessages();
        assertTrue(device.texts().contains("你已加入七年级（1）班"));
        ListView list = (ListView) device.find("xx_list_view_class_message");
        // In an opened row, child 2 marks the message read and child 1 deletes it, as the checks
        // after each click show.
        swipeOpen(list, 0).getChildAt(2).performClick();
        device.settle();
        // The unread mark becomes INVISIBLE rather than GONE, so the row keeps its space.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.tv_unread).getVisibility());
        swipeOpen(list, 0).getChildAt(1).performClick();
        device.settle();
        assertTrue(device.texts().contains("toast: 删除成功"));
        assertFalse(device.texts().contains("你已加入七年级（1）班"));
    }

    @Test
    public void twoClassMessagesDeletedQuicklyAreTheTwoGone() {
        openClassMessages();
        ListView list = (ListView) device.find("xx_list_view_class_message");
        swipeOpen(list, 0).getChildAt(1).performClick();
        // the next row is swiped open (one frame drawn, no reply handled yet) and deleted too
        View row = list.getChildAt(list.getHeaderViewsCount() + 1);
        float y = row.getTop() + row.getHeight() / 2f;
        // The same drag as swipeOpen but with no settle, so the first delete's reply is still
        // waiting.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() - 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, y, 0));
        // Measuring and laying out at the list's current size updates the swiped row's children
        // without running pending work. This lets its delete button be clicked before the first
        // delete completes.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        ((ViewGroup) list.getChildAt(list.getHeaderViewsCount() + 1)).getChildAt(1).performClick();
        // Both deletes then finish together. The first two messages must be gone while the third
        // remains, so the second delete must not land on a row that slid up.
        device.settle();
        List<String> texts = device.texts();
        assertFalse(texts.contains("你已加入七年级（1）班"));
        assertFalse(texts.contains("老师，第二题不太懂。"));
        assertTrue(texts.contains("这周的作业记得按时完成。"));
    }

    @Test
    public void replyToATeachersMessage() {
        openClassMessages();
        device.tap("privateMessageButton");
        ListView list = (ListView) device.find("message_listView");
        assertTrue(device.texts().contains("老师，第二题不太懂。"));
        // A click on row 0 with a null view selects the reply target. Sending empty text is
        // refused with a toast before any reply goes out.
        list.performItemClick(null, 0, 0);
        device.tap("message_reply_send_tv");
        assertTrue(device.texts().contains("toast: 请先输入内容"));
        device.type("message_empty_edittext", "我明白了");
        device.tap("message_reply_send_tv");
        assertTrue(device.texts().contains("toast: 回复成功"));

        // a thread with replies opens on its own screen; the teacher's reply can be answered there
        list.performItemClick(null, 1, 1);
        device.settle();
        assertEquals(TeacherMessageActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("有不懂的题随时问我。"));
        ListView replies = (ListView) device.find("id_reply_list");
        // Clicking reply 1 in the thread sets which reply the answer goes to.
        replies.performItemClick(null, 1, 1);
        device.type("id_et_replay", "谢谢老师");
        // The latest toast is held before sending, and assertNotSame then proves the success toast
        // is a new one, not the one left by the earlier reply with the same text.
        Toast before = ShadowToast.getLatestToast();
        device.tap("id_btn_send_reply");
        assertNotSame(before, ShadowToast.getLatestToast());
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // After sending, the reply panel is hidden.
        assertEquals(View.GONE, device.find("id_reply_panel").getVisibility());
        // the screen reloads the same thread, now with the reply
        assertTrue(device.texts().contains("这周的作业记得按时完成。"));
        // The reloaded thread's reply count reads 3.
        assertEquals("3", ((TextView) device.find("tv_reply_count")).getText().toString());
    }

    @Test
    public void leaveAMessageToATeacher() {
        openClassMessages();
        device.tap("privateMessageButton");
        device.tap("messageList_leave_layout");
        assertEquals(LeaveMessageActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("王老师"));
        device.type("et_leave_message", "明天讲第3题吗？");
        device.tap("tv_send");
        assertTrue(device.texts().contains("toast: 留言成功"));
        // Sending the message returns to ClassMessageActivity, whose list now shows the new text.
        assertEquals(ClassMessageActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("明天讲第3题吗？"));
    }
}
