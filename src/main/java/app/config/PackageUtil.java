/*
 * Checks whether an app is installed by asking the PackageManager for its package info; a null
 * context or name counts as not installed.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether another app (QQ, TIM, WeChat ...) is installed on the device.
 */
public class PackageUtil {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // Flags 0 ask for no extra details; a package that is not installed throws
            // NameNotFoundException, and the catch turns that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, WECHAT_PACKAGE);
    }
}
