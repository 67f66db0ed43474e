// Stand-in for Umeng share's UMShareAPI (SDK not served): a target counts as installed and supported
// when the device's package manager knows its app. Its sign-in (getPlatformInfo, a sign-in service
// not rebuilt here) reports onStart, then refuses with onError once the main thread comes back; only
// a test's own call to signInForTest gives the next sign-in an account.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    /** The account the next sign-in answers with; none unless a test gave one. */
    private static Map<String, String> account;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            activity.getPackageManager().getPackageInfo(media.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSupport(Activity activity, SHARE_MEDIA media) {
        return isInstall(activity, media);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** For tests only: the next sign-in completes with this account's data (uid, accessToken ...). */
    public static void signInForTest(Map<String, String> data) {
        account = data;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        final Map<String, String> data = account;
        account = null;
        listener.onStart(media);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data == null) {
                    listener.onError(media, 2, new IllegalStateException("sign-in refused"));
                } else {
                    listener.onComplete(media, 2, data);
                }
            }
        });
    }
}
