package app.config;

import android.content.Context;

/**
 * Decides which requests of the exercise web pages are dropped (answered with an empty
 * response): ad and tracking hosts that pages or networks inject.
 */
public class UrlBlocker {

    /** Parts of a URL that mark it as blocked (matched against the lower-cased URL). */
    public static final String[] BLOCKED = {
            "doubleclick.net", "googlesyndication.com", "googleadservices.com",
            "google-analytics.com", "hm.baidu.com", "pos.baidu.com", "cpro.baidu.com",
            "cnzz.com", "adservice", "/ads/", "/adv/"
    };

    /**
     * True when the (lower-cased) URL holds one of the BLOCKED parts. Local pages (file:,
     * data:) are never blocked.
     */
    public static boolean isBlocked(Context context, String url) {
        if (url == null || url.startsWith("file:") || url.startsWith("data:")) {
            return false;
        }
        String lower = url.toLowerCase();
        for (String part : BLOCKED) {
            if (lower.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appended to the WebView's user agent so the pages know the app and its client code,
     * e.g. " AppClient/500".
     */
    public static String getUserAgentSuffix(int clientCode) {
        return " AppClient/" + clientCode;
    }

    public static String getAgentSuffix(int clientCode) {
        return getUserAgentSuffix(clientCode);
    }
}
