package app.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on, as the playback and download screens test it.
 */
public class NetworkUtil {

    /** No connection. */
    public static final int NETWORK_NONE = -1;
    /** Wi-Fi (or wired), where video plays without asking. */
    public static final int NETWORK_WIFI = 1;
    /** Mobile data or any other connection: playback needs the CARD_NET_SWITCH setting. */
    public static final int NETWORK_MOBILE = 2;

    /**
     * -1 when there is no connected network, 1 for Wi-Fi or Ethernet, 2 for any other connected
     * network (mobile data).
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return NETWORK_WIFI;
        }
        return NETWORK_MOBILE;
    }
}
