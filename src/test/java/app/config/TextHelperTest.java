/*
 * Checks how a message's HTML link is shown on the message detail screen: the link text is
 * replaced with a fixed tap label, and tapping it opens the video screen with the link's chapter
 * and video ids.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.brareren.wiselearn.activity.MessageDetailActivity;
import com.brareren.wiselearn.activity.VideoDetailActivity;
import com.brareren.wiselearn.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {

    @Test
    public void messageLinkBecomesTapToWatchTheVideo() {
        Device device = new Device();
        // The type, date and message extras feed the screen; the message holds an anchor whose
        // href carries chapter_id and video_id query parameters.
        Intent intent = new Intent().putExtra("type", "remind").putExtra("date", "2026-12-01")
                .putExtra("message", "老师回复了你<a href=\"http://m.example/v?chapter_id=3&video_id=42\">视频</a>");
        MessageDetailActivity screen = device.start(MessageDetailActivity.class, intent);

        TextView detail = (TextView) device.find("tv_detail");
        // The anchor's own text is dropped; only the fixed label follows the message prefix.
        assertEquals("老师回复了你点击查看", detail.getText().toString());
        ClickableSpan[] links = ((Spanned) detail.getText()).getSpans(0, detail.length(), ClickableSpan.class);
        links[0].onClick(detail);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The ids arrive as strings: chapter_id=3 becomes extra "cid" with "3", and video_id=42
        // becomes "vid" with "42".
        assertEquals("3", opened.getStringExtra("cid"));
        assertEquals("42", opened.getStringExtra("vid"));
    }
}
