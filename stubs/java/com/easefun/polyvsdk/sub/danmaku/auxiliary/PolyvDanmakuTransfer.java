// Stand-in for the Polyv VOD SDK's com.easefun.polyvsdk.sub.danmaku.auxiliary.PolyvDanmakuTransfer
// (not served by any registry): danmaku time between milliseconds and Polyv's "hh:mm:ss".
package com.easefun.polyvsdk.sub.danmaku.auxiliary;

import java.util.Locale;

public class PolyvDanmakuTransfer {

    public static String toPolyvDanmakuTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** "hh:mm:ss" (or "mm:ss", "ss") to milliseconds; text that is no time gives 0. */
    public static long toMillis(String time) {
        if (time == null) {
            return 0;
        }
        long seconds = 0;
        try {
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds * 1000;
    }
}
