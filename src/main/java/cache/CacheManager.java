package cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * A disk cache of serialized objects, one file per key in the app's cache folder
 * ("object_cache/<key>").
 */
public class CacheManager {

    public File dir;

    public CacheManager(File dir) {
        this.dir = dir;
    }

    public static CacheManager get(Context context) {
        return new CacheManager(new File(context.getCacheDir(), "object_cache"));
    }

    /** The object stored under key, or null when there is none or it cannot be read. */
    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.isFile()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
