package app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.brareren.wiselearn.activity.VideoDetailActivity;

import java.lang.ref.WeakReference;

public final class VideoDetailPermission {
    public static final String[] permissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * One waiting download at a time; a new request replaces the stored position and flag before
     * the earlier result arrives.
     */
    public static rb.a_2 pendingCallback;

    public static void requestVideoDetail(VideoDetailActivity activity, int position, boolean flag) {
        if (rb.c_2.a((Context) activity, permissions)) {
            activity.requestDownload(position, flag);
        } else {
            // Set before branching so the rationale path and the direct request both end in the
            // same callback.
            pendingCallback = new VideoDetailCallback(activity, position, flag);
            if (rb.c_2.a(activity, permissions)) {
                // The rationale receives the stored callback itself; its b() repeats the request
                // with code 7.
                activity.showFileStorageRationale(pendingCallback);
            } else {
                q.a_2.a(activity, permissions, 7);
            }
        }
    }

    public static void onRequestPermissionsResult(VideoDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 7) {
            // Below Android M a missing permission cannot be granted at runtime.
            if (rb.c_2.a(activity) < Build.VERSION_CODES.M
                    && !rb.c_2.a((Context) activity, permissions)) {
                return;
            }
            if (rb.c_2.a(grantResults)) {
                // Read into a local because the static field can be replaced between the check and
                // the call.
                rb.a_2 callback = pendingCallback;
                if (callback != null) {
                    callback.a();
                }
            } else if (!rb.c_2.a(activity, permissions)) {
                activity.showStoragePermissionDialog();
            }
            // Cleared after each handled result so a later grant cannot repeat an earlier
            // download.
            pendingCallback = null;
        }
    }

    public static final class VideoDetailCallback implements rb.a_2 {
        public final WeakReference<VideoDetailActivity> activityRef;
        public final int position;
        public final boolean flag;

        public VideoDetailCallback(VideoDetailActivity activity, int position, boolean flag) {
            this.activityRef = new WeakReference<>(activity);
            this.position = position;
            this.flag = flag;
        }

        @Override
        public void a() {
            VideoDetailActivity activity = activityRef.get();
            // If the activity has been collected, the download is dropped.
            if (activity == null) {
                return;
            }
            activity.requestDownload(position, flag);
        }

        @Override
        public void b() {
            VideoDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            q.a_2.a(activity, VideoDetailPermission.getPermissions(), 7);
        }

        @Override
        public void cancel() {
        }
    }

    public static String[] getPermissions() {
        return permissions;
    }
}
