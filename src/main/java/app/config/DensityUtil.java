package app.config;

import android.content.Context;

/**
 * dp / px conversion with the screen density.
 */
public class DensityUtil {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxRound(Context context, float dp) {
        return Math.round(dp * getDensity(context));
    }

    /** px to dp, rounded to the nearest dp. */
    public static int px2dp(Context context, float px) {
        return (int) (px / getDensity(context) + 0.5f);
    }
}
