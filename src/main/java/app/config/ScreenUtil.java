/*
 * Reads display sizes and the status bar height from resources, and sets window flags for full
 * screen or a transparent status bar. setImmersiveStatusBar and setupWindow both just apply
 * setTranslucentStatus to the activity's window.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen size, status bar height and window modes.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * The system's status_bar_height dimension, or 0 when it has none.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension by name at run time. An id of 0 means the resource is
        // missing, so the method returns 0 rather than throwing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Hides the status bar: the activity's content takes the whole screen.
     */
    public static void setFullScreen(Activity activity) {
        // The second argument is the mask, so only FLAG_FULLSCREEN changes and other window flags
        // stay as they are.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The content is drawn behind a transparent status bar.
     */
    public static void setTranslucentStatus(Window window) {
        // From Lollipop on, the window draws the bar background itself. The layout flags let
        // content extend under the bar while insets stay stable, and the bar colour is then set to
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Cleared first, because a set translucent flag would stop the status bar colour set
            // below from taking effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Before Lollipop the only option is the system's translucent status bar, which the
            // content is laid out behind.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setImmersiveStatusBar(Activity activity) {
        setTranslucentStatus(activity.getWindow());
    }

    public static void setupWindow(Activity activity) {
        setTranslucentStatus(activity.getWindow());
    }
}
