/*
 * transform shrinks the bitmap by sampling, then runs a horizontal and then a vertical box blur
 * over its pixel array. Two one-dimensional passes approximate a square box blur. The result keeps
 * the reduced size.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 高斯模糊（近似）：先按 sampling 缩小，再做 radius 半径的盒式模糊
 */
public class BlurTransformation extends BitmapTransformation {
    private final float radius;
    private final int sampling;

    public BlurTransformation(Context context, float radius, int sampling) {
        super(context);
        this.radius = radius;
        // Clamping to at least 1 keeps the divisions in transform from dividing by zero; 0 or a
        // negative value acts as 1.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // For example, 1000x600 with sampling 4 becomes 250x150. Each side is at least 1 px,
        // however small the input is.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius shrinks with the image: radius 25 with sampling 4 gives (int) 6.25 = 6. The
        // minimum of 1 guarantees some blur.
        int r = Math.max(1, (int) (radius / sampling));
        boxBlur(pixels, width, height, r, true);
        boxBlur(pixels, width, height, r, false);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        // Writes go to a separate buffer so each average reads only unblurred neighbours. The copy
        // back at the end lets the second pass read the first pass's result.
        int[] out = new int[pixels.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                // The window is clipped at the edges, and n counts only the pixels actually
                // summed. With r = 2 at i = 0, k runs 0..2 and n = 3.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = pixels[horizontal ? line * width + k : k * width + line];
                    // The unsigned shift keeps a high alpha from turning the channel negative.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                    n++;
                }
                out[horizontal ? line * width + i : i * width + line] =
                        (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
        System.arraycopy(out, 0, pixels, 0, pixels.length);
    }

    @Override
    public String getId() {
        // Glide 3 keys cached results on this id. Both parameters are included so different blur
        // settings never share a cached bitmap.
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
