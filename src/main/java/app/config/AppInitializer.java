package app.config;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.brareren.wiselearn.application.MyApplication;

import java.io.File;

/**
 * App-wide file places: the cache folder (guide-ad images are kept there by name) and content
 * URIs for files handed to other apps.
 */
public class AppInitializer {

    /**
     * The app's cache folder as a path, without a trailing '/'.
     */
    public static String getCacheDir() {
        return MyApplication.getInstance().getCacheDir().getAbsolutePath();
    }

    /**
     * A content:// URI for the file through the app's FileProvider (authority
     * "<package>.fileprovider"), so another app may read it.
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
