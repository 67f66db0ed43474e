/*
 * Loads an image from a URL into an ImageView through Glide for the UnicornGifImageLoader
 * interface, using one drawable as both the placeholder and the error image.
 */
package app.config;

import android.content.Context;
import android.widget.ImageView;

import com.qiyukf.unicorn.api.UnicornGifImageLoader;

import java.io.Serializable;

/**
 * === Gif Loader ===
 * To load GIF images into an ImageView.
 * */

public class GifImageLoader implements UnicornGifImageLoader, Serializable {

    public Context appContext;

    public GifImageLoader(Context context) {
        // Only the application context is kept, so the loader holds no reference to an activity.
        appContext = context.getApplicationContext();
    }

    @Override
    public void loadGifImage(String s, ImageView imageView, String s1) {
        // When either string argument is null, nothing is loaded and the view is left unchanged.
        if (s == null || s1 == null) {
            return;
        }

        com.bumptech.glide.DrawableTypeRequest<String> requestBuilder = com.bumptech.glide.Glide.with(appContext).load(s);
        requestBuilder.placeholder(2131231284);
        requestBuilder.error(2131231284);
        requestBuilder.into(imageView);
    }

}
