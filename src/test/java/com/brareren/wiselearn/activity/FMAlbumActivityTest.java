/*
 * Drives the album screen against the stub server and checks the whole flow: its name and tracks
 * load, a tapped track opens the player screen, and the player starts at that track's index. The
 * test then stops the shared server and starts the same album again, expecting the failure to
 * appear as a toast.
 */
package com.brareren.wiselearn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.device.Device;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FMAlbumActivityTest {

    @Test
    public void albumTracksComeFromTheServerAndTheTappedOnePlays() {
        Device device = new Device();
        // The album is chosen only by the album_id and play_count extras; 9001 is the album the
        // stub server answers with the asserted name and tracks.
        device.start(FMAlbumActivity.class, new Intent().putExtra("album_id", 9001L).putExtra("play_count", 2500L));
        assertEquals("晚安小故事", ((TextView) device.find("tv_album_name")).getText().toString());
        assertTrue(device.texts().contains("星星的礼物"));

        RecyclerView list = (RecyclerView) device.find("rv_album");
        // Adapter position 1 is the second track, so the player's current index must also be 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        device.settle();

        assertTrue(device.current() instanceof FMPlayActivity);
        assertEquals("星星的礼物", ((TextView) device.find("tv_album_title")).getText().toString());
        XmPlayerManager player = XmPlayerManager.getInstance(device.current());
        assertEquals(1, player.getCurrentIndex());
        assertTrue(player.isPlaying());

        // with the server gone, an album that cannot load says so
        Device.server().stop();
        // The same extras as before, so only the missing server separates this start from the
        // first one.
        device.start(FMAlbumActivity.class, new Intent().putExtra("album_id", 9001L).putExtra("play_count", 2500L));
        assertTrue(device.texts().stream().anyMatch(t -> t.startsWith("toast: ")));
    }
}
