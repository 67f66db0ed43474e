package app.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.UserManager;

/**
 * Facts about this build and device, for requests and feedback.
 */
public class DeviceInfo {

    public static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The id the server knows this installed build by: its version code (the callers send it as
     * the versionCode query parameter).
     */
    public static int getDeviceId(Context context) {
        return getVersionCode(context);
    }

    /**
     * Device and app lines appended to feedback, e.g. "设备型号:Pixel 4 系统版本:Android 10
     * 应用版本:1.0(1)".
     */
    public static String getInfo(Context context) {
        return "设备型号:" + Build.MANUFACTURER + " " + Build.MODEL
                + " 系统版本:Android " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")"
                + " 应用版本:" + getVersionName(context) + "(" + getVersionCode(context) + ")";
    }

    /**
     * True when a device administrator has set restrictions for this app (a managed or
     * restricted profile); the web screen then follows no outside links.
     */
    public static boolean isDeviceRestricted(Context context) {
        UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
        if (um == null) {
            return false;
        }
        Bundle restrictions = um.getApplicationRestrictions(context.getPackageName());
        return restrictions != null && !restrictions.isEmpty();
    }
}
