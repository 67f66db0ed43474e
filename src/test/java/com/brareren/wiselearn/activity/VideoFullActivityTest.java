/*
 * Opens the full-screen player for one server video while the network reads as wifi. It checks
 * that the controller shows the video's length once the player reports it is prepared.
 */
package com.brareren.wiselearn.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brareren.wiselearn.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoFullActivityTest {

    @Test
    public void preparedVideoShowsItsLengthInTheController() {
        // Wifi is set before the screen starts, so the player reads it when it comes up.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Device device = new Device();
        device.start(VideoFullActivity.class, new Intent().putExtra("pl_id", "pl_101").putExtra("title", "正数和负数"));

        // pl_101 lasts 600 s on the server; the controller shows it once the player reports prepared.
        List<String> texts = device.texts();
        // 600 s is 10 minutes and 0 seconds, shown as 10:00.
        assertTrue(texts.toString(), texts.contains("10:00"));
    }
}
