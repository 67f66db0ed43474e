/*
 * Gates a phone call from AboutCJKTActivity behind the CALL_PHONE runtime permission. The request
 * method either calls straight away, shows the activity's rationale with a CallPhoneCallback, or
 * asks the system with request code 0. The activity must forward its results to
 * onRequestPermissionsResult, which either places the call or shows the denied toast.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.brareren.wiselearn.activity.AboutCJKTActivity;

import java.lang.ref.WeakReference;
import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class CallPhonePermission {
    public static final String[] permissions = new String[] {Manifest.permission.CALL_PHONE};

    /**
     * The checks run in order: granted means callPhone runs now, a due rationale hands the choice
     * to the callback, and otherwise the system dialog opens.
     */
    public static void requestCallPhonePermission(AboutCJKTActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, permissions)) {
            activity.callPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.showCallRationale(new CallPhoneCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
    }

    public static void onRequestPermissionsResult(AboutCJKTActivity activity, int requestCode, int[] grantResults) {
        // Code 0 must match the code used by both request paths; results with other codes are
        // ignored.
        if (requestCode == 0) {
            // Below Android M a missing permission cannot be granted at runtime, so it counts as denied.
            if (activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                    && !PermissionUtils.hasSelfPermissions((Context) activity, permissions)) {
                activity.showCallDeniedToast();
                return;
            }
            // verifyPermissions needs every entry in grantResults to be granted, so any denial
            // leads to the toast.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.callPhone();
            } else {
                activity.showCallDeniedToast();
            }
        }
    }

    public static final class CallPhoneCallback implements PermissionRequest {
        /**
         * Weak so a pending rationale does not keep a closed activity in memory; proceed and
         * cancel do nothing once it is cleared.
         */
        public final WeakReference<AboutCJKTActivity> activityRef;

        public CallPhoneCallback(AboutCJKTActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            AboutCJKTActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, CallPhonePermission.getPermissions(), 0);
        }

        @Override
        public void cancel() {
            // Declining the rationale gives the same toast as a denied request.
            AboutCJKTActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showCallDeniedToast();
        }
    }

    public static String[] getPermissions() {
        return permissions;
    }
}
