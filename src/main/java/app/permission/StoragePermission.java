/*
 * Asks SplashActivity for storage, camera and phone-state permissions in a single request with
 * code 1, with no rationale step. The splash continues either way: initUmengThenNavigateAlt runs
 * when all four are held or granted, and initUmengThenNavigate runs on any denial.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.brareren.wiselearn.activity.SplashActivity;
import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermission {
    public static final String[] permissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };

    public static void requestStoragePermission(SplashActivity activity) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, permissions)) {
            activity.initUmengThenNavigateAlt();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }

    public static void onRequestPermissionsResult(SplashActivity activity, int requestCode, int[] grantResults) {
        // The pre-M branch and the denied branch both end in initUmengThenNavigate, so every
        // code-1 result calls one of the two navigation methods.
        if (requestCode == 1) {
            // Below Android M a missing permission cannot be granted at runtime, so it counts as denied.
            if (activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                    && !PermissionUtils.hasSelfPermissions((Context) activity, permissions)) {
                activity.initUmengThenNavigate();
                return;
            }
            // One denied permission out of the four is enough to take the initUmengThenNavigate
            // path.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.initUmengThenNavigateAlt();
            } else {
                activity.initUmengThenNavigate();
            }
        }
    }
}
