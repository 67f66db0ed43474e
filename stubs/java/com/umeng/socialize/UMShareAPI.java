// Stand-in for Umeng share's UMShareAPI (SDK not served): a target counts as installed and supported
// when the device's package manager knows its app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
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
}
