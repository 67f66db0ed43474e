/*
 * Replaces a ViewPager's internal scroller through reflection so that page changes take a fixed
 * time. setScrollDuration reads the pager's static interpolator, wraps it in a FixedSpeedScroller
 * that holds the duration, and writes that scroller into the pager. Both startScroll overloads
 * then pass the stored duration on to Scroller.
 */
package app.config;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager tweaks.
 */
public class ViewPagerHelper {

    /**
     * Makes page changes animate over the given number of milliseconds, by giving the pager a
     * Scroller with a fixed duration (ViewPager keeps it in its private field mScroller).
     */
    public static void setScrollDuration(ViewPager viewPager, int duration) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // The pager's own interpolator is reused so only the timing changes, not the easing;
            // the field is static, hence get(null).
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            scrollerField.set(viewPager, new FixedSpeedScroller(viewPager.getContext(), interpolator, duration));
        } catch (Exception e) {
            // Any reflection failure is printed and swallowed, and the pager keeps the scroller it
            // had.
            e.printStackTrace();
        }
    }

    public static class FixedSpeedScroller extends Scroller {
        /**
         * Milliseconds given to every scroll started after this is set.
         */
        public int duration;

        public FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        /**
         * The duration ViewPager works out from distance and velocity is dropped for the fixed
         * one.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        /**
         * Without this override the four-argument form would use Scroller's default duration.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
