// Stand-in for Qiyu customer service's Unicorn entry point (SDK not served): init marks it ready,
// openServiceActivity opens a plain chat screen that shows the consult source, and unread-count
// listeners are kept (no agent ever writes, so the count stays 0).
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import java.util.ArrayList;
import java.util.List;

public class Unicorn {
    private static boolean init;
    private static final List<UnreadCountChangeListener> listeners = new ArrayList<>();

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        init = context != null;
        return init;
    }

    public static boolean isInit() {
        return init;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class);
        intent.putExtra(ServiceMessageActivity.EXTRA_TITLE, title);
        intent.putExtra(ServiceMessageActivity.EXTRA_SOURCE_TITLE, source == null ? null : source.title);
        intent.putExtra(ServiceMessageActivity.EXTRA_PROMPT, source == null ? null : source.prompt);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean register) {
        if (register) {
            listeners.add(listener);
            listener.onUnreadCountChange(0);
        } else {
            listeners.remove(listener);
        }
    }
}
