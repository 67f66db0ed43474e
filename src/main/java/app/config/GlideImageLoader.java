package app.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader{

    public Context context;

    public GlideImageLoader(Context context) {
        // Holding the application context keeps this long-lived loader from pinning an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // Always returns null; images come only through loadImage.
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // Per the comment below, a non-positive width or height makes both Integer.MIN_VALUE to
        // request the original size.
        if (width <= 0 || height <= 0) {
            // load at original size
            width = Integer.MIN_VALUE;
            height = Integer.MIN_VALUE;
        }

        p2.j_2.c(context)
                .a(uri)
                .g()
                .b(new q3.g_2<Bitmap>(width, height) {
                    @Override
                    public void a(Exception exception, Drawable errorDrawable) {
                        // A null listener means results and failures are dropped.
                        if (listener != null) {
                            listener.onLoadFailed(exception);
                        }
                    }

                    @Override
                    public void a(Bitmap resource, p3.c_2<? super Bitmap> glideAnimation) {
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }
                });
    }
}
