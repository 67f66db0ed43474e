// Stand-in for Qiyu customer service's UnicornGifImageLoader (SDK not served): the app supplies it.
package com.qiyukf.unicorn.api;

import android.widget.ImageView;

public interface UnicornGifImageLoader {
    void loadGifImage(String url, ImageView imageView, String name);
}
