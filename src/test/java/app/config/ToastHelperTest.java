/*
 * Checks that ToastHelper drops a repeat of the same text shown within two seconds of the last,
 * while a different text is shown at once.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {
    @Test
    public void repeatedMessageIsShownOnceWithinTwoSeconds() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ToastHelper.showToast(context, "已保存", Toast.LENGTH_SHORT);
        // The identical second call comes right after the first, inside the window, so only one
        // toast is counted.
        ToastHelper.showToast(context, "已保存", Toast.LENGTH_SHORT);
        assertEquals(1, ShadowToast.shownToastCount());
        // A new text is not held back by the window, which brings the count to 2.
        ToastHelper.showToast(context, "网络错误", Toast.LENGTH_SHORT);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }
}
