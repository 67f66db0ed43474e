package utils;

import android.content.Context;
import android.net.Uri;

import com.brareren.wiselearn.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.config.AppInitializer;
import okhttp3.ResponseBody;

/**
 * Files of downloaded exercise PDFs.
 */
public class FileUtils {

    /** A content:// URI another app can read the file through (the app's FileProvider). */
    public static Uri getFileUri(Context context, File file) {
        return AppInitializer.getUriForFile(context, file);
    }

    /**
     * The folder PDFs are saved in: "pdf" in the app's external files folder (its internal
     * files folder when there is no external storage), made when missing.
     */
    public static File getPdfDir() {
        Context context = MyApplication.getInstance();
        File dir = context.getExternalFilesDir("pdf");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pdf");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Writes the body to the file; false (and no file left) when reading or writing fails.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        if (body == null) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
