/*
 * Guards UserSettingActivity's camera and storage pickers with runtime permissions. The camera
 * uses camera plus both storage permissions under request code 5, and storage uses the storage
 * pair under code 6. Each request method opens the picker when the permissions are held, shows a
 * rationale that can ask again through a callback, or goes to the system dialog.
 * onRequestPermissionsResult, called by the activity, selects the branch by code, opens the picker
 * on a full grant and reports a denial only once prompts are blocked.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.brareren.wiselearn.activity.UserSettingActivity;

import java.lang.ref.WeakReference;
import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class SettingsPermission {
    /**
     * Granting storage alone does not satisfy this set, so the camera request still asks for
     * CAMERA.
     */
    public static final String[] cameraAndStoragePermissions = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] storagePermissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void requestCameraPermission(UserSettingActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, cameraAndStoragePermissions)) {
            activity.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraAndStoragePermissions)) {
            activity.showCameraRationale(new SettingsCameraCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, cameraAndStoragePermissions, 5);
        }
    }

    public static void requestSettingsStoragePermission(UserSettingActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
            activity.openStorage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.showStorageRationale(new SettingsStorageCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 6);
        }
    }

    /**
     * Codes 5 and 6 must match the request methods and callbacks; results for other codes are
     * ignored.
     */
    public static void onRequestPermissionsResult(UserSettingActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 5) {
            // Below Android M a missing permission cannot be granted at runtime.
            if (activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                    && !PermissionUtils.hasSelfPermissions((Context) activity, cameraAndStoragePermissions)) {
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openCamera();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraAndStoragePermissions)) {
                activity.onCameraDenied();
            }
        } else if (requestCode == 6) {
            // The same pre-M early return as the camera branch, checked against the storage pair.
            if (activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                    && !PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openStorage();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                activity.onStorageDenied();
            }
        }
    }

    /**
     * Handed to showCameraRationale; proceed repeats the request with code 5 so the result returns
     * to the camera branch.
     */
    public static final class SettingsCameraCallback implements PermissionRequest {
        public final WeakReference<UserSettingActivity> activityRef;

        public SettingsCameraCallback(UserSettingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            UserSettingActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, SettingsPermission.getCameraAndStoragePermissions(), 5);
        }

        /**
         * Empty, so dismissing the rationale triggers no denial handling.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Storage version of SettingsCameraCallback, asking again with code 6.
     */
    public static final class SettingsStorageCallback implements PermissionRequest {
        public final WeakReference<UserSettingActivity> activityRef;

        public SettingsStorageCallback(UserSettingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            UserSettingActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, SettingsPermission.getStoragePermissions(), 6);
        }

        @Override
        public void cancel() {
        }
    }

    public static String[] getCameraAndStoragePermissions() {
        return cameraAndStoragePermissions;
    }

    /**
     * Returns the shared array instance, not a copy.
     */
    public static String[] getStoragePermissions() {
        return storagePermissions;
    }
}
