/*
 * Supplies the customer-service SDK with images by handing its load requests to Glide as bitmap
 * requests and forwarding Glide's success or failure to the SDK's listener. Only the asynchronous
 * path does any loading; the synchronous method returns null. The application context is kept so a
 * request is not bound to one screen.
 */
package app.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader{

    public Context context;

    public GlideImageLoader(Context context) {
        // Keeps the application context so this long-lived loader does not hold on to an Activity
        // that may be destroyed.
        this.context = context.getApplicationContext();
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // Always returns null, so callers receive a bitmap only through loadImage.
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // Any non-positive dimension resets both width and height, for example 0x300 becomes
        // MIN_VALUE x MIN_VALUE.
        if (width <= 0 || height <= 0) {
            // load at original size
            width = Integer.MIN_VALUE;
            height = Integer.MIN_VALUE;
        }

        com.bumptech.glide.Glide.with(context)
                .load(uri)
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onLoadFailed(Exception exception, Drawable errorDrawable) {
                        // The listener may be null, and in that case the result is dropped
                        // silently.
                        if (listener != null) {
                            listener.onLoadFailed(exception);
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }
                });
    }
}
