/*
 * Tells whether a service is running by scanning the ActivityManager's list of running services
 * for a matching class name.
 */
package app.config;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Service state checks.
 */
public class ServiceUtils {

    /**
     * True when a service of the given class name (e.g. "<package>.service.SmallVideoService")
     * is running.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service the system will report, so that none is
        // cut off by the limit.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // The match is on the exact fully qualified class name, and className must not be
            // null.
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
