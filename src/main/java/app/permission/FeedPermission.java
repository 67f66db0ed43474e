/*
 * Guards two SubmitFeedActivity actions behind runtime permissions. Opening the camera needs
 * camera plus read and write storage under request code 2, and opening storage needs the storage
 * pair under code 3. Each request method opens at once when the permissions are held, shows a
 * rationale whose callback asks again with the same code, or asks the system directly. The
 * activity forwards results to onRequestPermissionsResult, which uses the request code to pick the
 * branch and opens the target only when everything was granted.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.brareren.wiselearn.activity.SubmitFeedActivity;

import java.lang.ref.WeakReference;
import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class FeedPermission {
    /**
     * The camera set includes both storage permissions, so openCamera runs only when all three are
     * held.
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

    public static void requestCameraPermission(SubmitFeedActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, cameraAndStoragePermissions)) {
            activity.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraAndStoragePermissions)) {
            activity.showCameraRationale(new FeedCameraCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, cameraAndStoragePermissions, 2);
        }
    }

    public static void requestFeedStoragePermission(SubmitFeedActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, storagePermissions)) {
            activity.openStorage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
            activity.showStorageRationale(new FeedStorageCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storagePermissions, 3);
        }
    }

    /**
     * Codes 2 and 3 here must stay equal to those used by the request methods and the two
     * callbacks; any other code falls through untouched.
     */
    public static void onRequestPermissionsResult(SubmitFeedActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 2) {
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
        } else if (requestCode == 3) {
            // Same pre-M shortcut as the camera branch, checked against the storage pair; it
            // returns without calling the activity.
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
     * Passed to showCameraRationale; proceed asks again with code 2 so the answer lands in the
     * camera branch.
     */
    public static final class FeedCameraCallback implements PermissionRequest {
        public final WeakReference<SubmitFeedActivity> activityRef;

        public FeedCameraCallback(SubmitFeedActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            SubmitFeedActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, FeedPermission.getCameraAndStoragePermissions(), 2);
        }

        /**
         * Left empty, so declining the rationale leaves the screen as it was, with no denial
         * callback.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Storage counterpart of FeedCameraCallback; proceed asks again with code 3 and cancel does
     * nothing.
     */
    public static final class FeedStorageCallback implements PermissionRequest {
        public final WeakReference<SubmitFeedActivity> activityRef;

        public FeedStorageCallback(SubmitFeedActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            SubmitFeedActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, FeedPermission.getStoragePermissions(), 3);
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * Returns the shared array itself, not a copy.
     */
    public static String[] getCameraAndStoragePermissions() {
        return cameraAndStoragePermissions;
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }
}
