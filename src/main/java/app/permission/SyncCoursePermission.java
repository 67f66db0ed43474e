/*
 * Starts a course video download in SyncCourseActivity only when both storage permissions are
 * held. If they are missing, requestSyncCourse stores the bean in a SyncCourseCallback held in the
 * static pendingCallback and asks with request code 4. onRequestPermissionsResult grants that
 * callback on success, which downloads the remembered bean, or shows the denied dialog once
 * prompts are blocked.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.brareren.wiselearn.activity.SyncCourseActivity;
import com.brareren.wiselearn.bean.SynCourseBean;

import java.lang.ref.WeakReference;
import androidx.core.app.ActivityCompat;
import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class SyncCoursePermission {
    public static final String[] permissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Shared by all calls; a second request before the first result replaces the earlier callback,
     * so only the latest bean is downloaded.
     */
    public static GrantableRequest pendingCallback;

    public static void requestSyncCourse(SyncCourseActivity activity, SynCourseBean bean) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, permissions)) {
            activity.downloadVideo(bean);
        } else {
            pendingCallback = new SyncCourseCallback(activity, bean);
            ActivityCompat.requestPermissions(activity, permissions, 4);
        }
    }

    public static void onRequestPermissionsResult(SyncCourseActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 4) {
            // Below Android M a missing permission cannot be granted at runtime.
            if (activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                    && !PermissionUtils.hasSelfPermissions((Context) activity, permissions)) {
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // Read into a local before the null check, then granted, which downloads the bean
                // stored at request time.
                GrantableRequest callback = pendingCallback;
                if (callback != null) {
                    callback.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                activity.showPermissionDeniedDialog();
            }
            // Cleared after both granted and denied results so a later result cannot start an old
            // download again.
            pendingCallback = null;
        }
    }

    public static final class SyncCourseCallback implements GrantableRequest {
        public final WeakReference<SyncCourseActivity> activityRef;
        /**
         * The bean is held strongly while the activity is held weakly, so grant can still pass it
         * on if the activity is alive.
         */
        public final SynCourseBean bean;

        public SyncCourseCallback(SyncCourseActivity activity, SynCourseBean bean) {
            this.activityRef = new WeakReference<>(activity);
            this.bean = bean;
        }

        @Override
        public void grant() {
            SyncCourseActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.downloadVideo(bean);
        }

        @Override
        public void proceed() {
            SyncCourseActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Asks again with code 4 so the result reaches the same handler and the stored
            // callback.
            ActivityCompat.requestPermissions(activity, SyncCoursePermission.getPermissions(), 4);
        }

        @Override
        public void cancel() {
        }
    }

    public static String[] getPermissions() {
        return permissions;
    }
}
