/*
 * Checks the number NetworkUtil.getNetworkType reports for the active network: 1 for Wi-Fi, 2 for
 * mobile data, and -1 when the network is disconnected or absent. Each test sets the active
 * network through Robolectric's ConnectivityManager shadow before asking.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a NetworkInfo of the given type whose detailed and plain states agree, connected or
     * disconnected, and makes it the active network; the subtype 0 and availability true stay
     * fixed.
     */
    private void connect(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void wifiIsOne() {
        connect(ConnectivityManager.TYPE_WIFI, true);
        assertEquals(1, NetworkUtil.getNetworkType(context));
    }

    @Test
    public void mobileDataIsTwo() {
        connect(ConnectivityManager.TYPE_MOBILE, true);
        assertEquals(2, NetworkUtil.getNetworkType(context));
    }

    @Test
    public void noConnectionIsMinusOne() {
        connect(ConnectivityManager.TYPE_WIFI, false);
        // A Wi-Fi network that is present but disconnected still gives -1, so its type counts only
        // when it is connected.
        assertEquals(-1, NetworkUtil.getNetworkType(context));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network at all the answer is also -1, not an exception.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(-1, NetworkUtil.getNetworkType(context));
    }
}
