package app.config;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows HTML text (with emoticon img tags) in a TextView and colours one range of it.
 */
public class TextViewHelper {

    /**
     * Renders the HTML text; images load in the background and appear once loaded. When span is
     * not null it colours [start, end) of the shown text (offsets counted on the text before
     * any tag, e.g. a "回复 name：" prefix).
     */
    public static void highlightText(final TextView textView, String html, ForegroundColorSpan span, int start, int end) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final LevelListDrawable holder = new LevelListDrawable();
                Glide.with(textView.getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        Drawable d = new BitmapDrawable(textView.getResources(), bitmap);
                        int size = (int) (textView.getTextSize() * 1.2f);
                        holder.addLevel(1, 1, d);
                        holder.setBounds(0, 0, size, size);
                        holder.setLevel(1);
                        textView.setText(textView.getText());
                    }
                });
                return holder;
            }
        };
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, imageGetter, null));
        if (span != null && start >= 0 && end > start && end <= text.length()) {
            text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
