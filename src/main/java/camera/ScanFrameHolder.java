package camera;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Holds the scan frame of the QR scanner screen: a centred square, 5/8 of the shorter screen
 * side (at least 240 px, at most the shorter side).
 */
public class ScanFrameHolder {

    public static ScanFrameHolder instance;

    public Rect framingRect;

    public static synchronized ScanFrameHolder getInstance() {
        if (instance == null) {
            instance = new ScanFrameHolder();
        }
        return instance;
    }

    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            int shorter = Math.min(dm.widthPixels, dm.heightPixels);
            if (shorter <= 0) {
                return null;
            }
            int size = Math.min(shorter, Math.max(240, shorter * 5 / 8));
            int left = (dm.widthPixels - size) / 2;
            int top = (dm.heightPixels - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }
}
