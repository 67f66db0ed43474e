// Stand-in for Qiyu customer service's UnreadCountChangeListener (SDK not served).
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
