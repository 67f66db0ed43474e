/*
 * Loads the icon font from the app's assets through the application instance and keeps each loaded
 * Typeface in a static map keyed by asset path, so repeated lookups reuse one object.
 */
package app.config;

import android.content.Context;
import android.graphics.Typeface;

import com.brareren.wiselearn.application.MyApplication;

/**
 * 加载图标字体
 */
public class FontHelper {
    /**
     * 返回图标的真实字体对象
     *
     * @return typeface对象
     */
    public static Typeface getIconFont() {
        return TypefaceCache.loadTypeface("iconfont/iconfont.ttf", MyApplication.getInstance());
    }

    public static class TypefaceCache {
        public static androidx.collection.SimpleArrayMap<String, Typeface> cache = new androidx.collection.SimpleArrayMap<>();

        public static Typeface loadTypeface(String fontNameInAssets, Context context) {
            Typeface tf = cache.get(fontNameInAssets);
            // On a cache miss the font is read from assets; if that throws, null is returned and
            // nothing is cached, so the next call tries to load it again.
            if (tf == null) {
                try {
                    tf = Typeface.createFromAsset(context.getAssets(), fontNameInAssets);
                    cache.put(fontNameInAssets, tf);
                } catch (Exception e) {
                    tf = null;
                }
            }
            return tf;
        }
    }
}
