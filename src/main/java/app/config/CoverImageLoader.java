package app.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads cover pictures (albums, tracks, articles, courses) with Glide, centre-cropped to the
 * view, over a light grey placeholder.
 */
public class CoverImageLoader {

    public static final int PLACEHOLDER_COLOR = Color.parseColor("#EEEEEE");

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .centerCrop()
                .into(imageView);
    }

    public static void loadCover(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }
}
