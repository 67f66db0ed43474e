/*
 * Shows a dialog reading "+points" that closes itself after 1.5 seconds.
 */
package app.config;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.brareren.wiselearn.R;

public class PointsDialog {

    public static AlertDialog dialog;

    public static void showPointsGain(Context context, int points, int fraction) {

        dialog = new AlertDialog.Builder(context, 2131821055).create();
        // The timer dismisses this local copy, so a later call that replaces the static dialog
        // does not redirect it.
        final AlertDialog shown = dialog;
        Window window = dialog.getWindow();
        dialog.show();

        window.setContentView(2131493037);

        TextView tv = (TextView) window.findViewById(R.id.tv_score);
        tv.setText("+" + points);

        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                shown.dismiss();
            }
        }, 1500L);

    }

}
