/*
 * Defers VideoDetailActivity.downloadGranted(position, flag) until both storage permissions are
 * held. If they are missing, the arguments are stored in a VideoDetailCallback in the static
 * pendingCallback. That callback is either handed to the activity's rationale or waits for a
 * direct request with code 7. On success onRequestPermissionsResult grants it, so the remembered
 * position and flag reach downloadGranted, and then clears it.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.brareren.wiselearn.activity.VideoDetailActivity;

import java.lang.ref.WeakReference;
import androidx.core.app.ActivityCompat;
import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class VideoDetailPermission {
    public static final String[] permissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Holds the arguments of the most recent unfinished request; each new request overwrites it.
     */
    public static GrantableRequest pendingCallback;

    public static void requestVideoDetail(VideoDetailActivity activity, int position, boolean flag) {
        if (PermissionUtils.hasSelfPermissions((Context) activity, permissions)) {
            activity.downloadGranted(position, flag);
        } else {
            // Stored before branching so both the rationale path and the direct request find the
            // same callback when the result arrives.
            pendingCallback = new VideoDetailCallback(activity, position, flag);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                // The rationale receives the stored callback itself; its proceed() repeats the request
                // with code 7.
                activity.showStorageRationale(pendingCallback);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, 7);
            }
        }
    }

    public static void onRequestPermissionsResult(VideoDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 7) {
            // Below Android M a missing permission cannot be granted at runtime.
            if (activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                    && !PermissionUtils.hasSelfPermissions((Context) activity, permissions)) {
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest callback = pendingCallback;
                if (callback != null) {
                    callback.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                // Shown only once the user has blocked further prompts; an ordinary denial ends
                // silently.
                activity.showStoragePermissionDialog();
            }
            // Cleared after every code-7 result that passes the pre-M check, so a later grant
            // cannot replay these arguments.
            pendingCallback = null;
        }
    }

    public static final class VideoDetailCallback implements GrantableRequest {
        public final WeakReference<VideoDetailActivity> activityRef;
        /**
         * position and flag are copied unchanged into downloadGranted by grant.
         */
        public final int position;
        public final boolean flag;

        public VideoDetailCallback(VideoDetailActivity activity, int position, boolean flag) {
            this.activityRef = new WeakReference<>(activity);
            this.position = position;
            this.flag = flag;
        }

        @Override
        public void grant() {
            VideoDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.downloadGranted(position, flag);
        }

        @Override
        public void proceed() {
            VideoDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, VideoDetailPermission.getPermissions(), 7);
        }

        /**
         * Declining the rationale does nothing here, leaving pendingCallback set until the next
         * request replaces it or a code-7 result clears it.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Returns the shared array itself, not a copy.
     */
    public static String[] getPermissions() {
        return permissions;
    }
}
