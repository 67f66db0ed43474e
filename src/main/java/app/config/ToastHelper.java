/*
 * Shows toasts but suppresses an identical message repeated within 2000 ms. The last message and
 * its show time are shared static state, kept across every caller.
 */
package app.config;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司类，可防止重复吐吐司
 */
public class ToastHelper {
    public static String lastMessage;
    public static long lastToastTime;

    public static void showToast(Context context, String message, int duration) {
        // message must not be null, because equals is called on it. A different message always
        // shows and resets the timer.
        if (!message.equals(lastMessage)) {
            Toast.makeText(context, message, duration).show();
            lastToastTime = System.currentTimeMillis();
        } else {
            if (System.currentTimeMillis() - lastToastTime > 2000L) {
                Toast.makeText(context, message, duration).show();
                lastToastTime = System.currentTimeMillis();
            }
        }
        // The message is recorded even when it is suppressed; lastToastTime changes only when a
        // toast is actually shown.
        lastMessage = message;
    }
}
