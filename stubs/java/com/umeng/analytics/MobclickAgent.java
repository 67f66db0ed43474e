// Stand-in for Umeng analytics' MobclickAgent (SDK not served): page and event reports are accepted
// and counted locally; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static int events;

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId) {
        events++;
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        events++;
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        events++;
    }
}
