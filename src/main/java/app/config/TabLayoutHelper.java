/*
 * Gives every tab of a TabLayout the same width share by resizing each tab view to its label's
 * text width and centring it with equal side margins. The work is posted to the TabLayout so it
 * runs after layout, when the TabLayout and its labels have real widths.
 */
package app.config;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutHelper {
    /**
     * 为了每个标签一样的宽度
     */
    public static void padTabs(final Context context, final TabLayout tabLayout) {
        // Posting defers the work until after layout; if it ran immediately, getWidth could still
        // return 0.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout layout = (LinearLayout) tabLayout.getChildAt(0);
                    int tabLayoutWidth = tabLayout.getWidth();
                    int child_count = layout.getChildCount();
                    int padding = DensityUtil.dpToPx(context, 5.0F);
                    for (int i = 0; i < child_count; i++) {
                        View child = layout.getChildAt(i);
                        // Reads the tab view's private label field by reflection. If the field is
                        // absent, the exception below is printed and no tab after that point is
                        // adjusted.
                        Field textViewField = child.getClass().getDeclaredField("mTextView");
                        textViewField.setAccessible(true);
                        TextView textView = (TextView) textViewField.get(child);
                        child.setPadding(0, 0, 0, 0);
                        int width = textView.getWidth();
                        // A label that has not been laid out yet reports width 0, so it is
                        // measured unconstrained instead.
                        if (width == 0) {
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        // Example: a width of 1080 with 4 tabs, a label width of 100 and 5dp equal
                        // to 15px gives (270 - 100) / 2 - 15 = 70px on each side.
                        int leftMargin = (tabLayoutWidth / child_count - width) / 2 - padding;
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        params.width = width;
                        params.leftMargin = leftMargin;
                        params.rightMargin = leftMargin;
                        child.setLayoutParams(params);
                        child.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
