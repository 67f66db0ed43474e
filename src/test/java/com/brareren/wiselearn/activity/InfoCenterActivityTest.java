/*
 * Checks that pulling the news list down reloads it exactly once. The list should end back at its
 * top with the same news still shown. pull is public and shared: the credits store's refresh test
 * uses it too.
 */
package com.brareren.wiselearn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoCenterActivityTest {

    /**
     * Synthesizes a drag from the layout's centre: one DOWN, four MOVEs 16 ms apart, each adding a
     * quarter of dy, then UP at 80 ms at the full distance. For dy = 600 the finger sits 150, 300,
     * 450 and 600 px below the start.
     */
    public static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void pullingDownReloadsTheNews() {
        Device device = new Device();
        device.start(InfoCenterActivity.class, new Intent());
        assertTrue(device.texts().stream().anyMatch(t -> t.endsWith("错题本的正确用法")));

        RecyclerView list = (RecyclerView) device.find("can_content_view");
        // An anonymous observer can only change captured locals through an effectively final
        // reference, so a one-slot array holds the count.
        int[] loads = new int[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        pull(device.find("crl_refresh"), 600);
        device.settle();

        // Exactly one onChanged: a second one would mean the reload ran twice.
        assertEquals(1, loads[0]);
        // A top of 0 means the refresh header has collapsed and the list is back in place.
        assertEquals(0, list.getTop());
        assertTrue(device.texts().stream().anyMatch(t -> t.endsWith("错题本的正确用法")));
    }
}
