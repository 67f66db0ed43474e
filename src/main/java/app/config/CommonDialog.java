package app.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brareren.wiselearn.R;

/**
 * A Common Dialog
 * */

public class CommonDialog {

    /**
     * Show a common dialog window.
     *
     * @param dialog
     *          the instance of dialog
     * @param context
     *          current context
     * @param light_title
     *          use the light background for the right button
     * @param title
     *          dialog title
     * @param message
     *          dialog message
     * @param buttonText
     *          right button text
     * @param clickListener
     *          right button click listener
     */
    public static void showCommonDialog(final android.app.AlertDialog dialog, Context context, boolean light_title, String title, String message, String buttonText, View.OnClickListener clickListener) {
        Window window = dialog.getWindow();

        // show() comes before setContentView, since AlertDialog installs its own layout on show
        // and would replace the custom one.
        dialog.show();
        window.setContentView(2131493034);

        //set dialog's width
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        // The width is fixed at 317 dp, converted to pixels for the current density.
        lp.width = DensityUtil.dipToPx(context, 317f);

        window.setAttributes(lp);

        //add data
        TextView title_view = (TextView) window.findViewById(R.id.title);
        TextView message_view = (TextView) window.findViewById(R.id.message);
        Button left_button = (Button) window.findViewById(R.id.button_dialog_left);
        Button right_button = (Button) window.findViewById(R.id.button_dialog_right);

        title_view.setText(title);
        message_view.setText(message);

        // The left button always just dismisses, and callers cannot change that.
        left_button.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        right_button.setText(buttonText);
        // The caller's listener does not dismiss the dialog automatically, so it must call dismiss
        // itself when needed.
        right_button.setOnClickListener(clickListener);

        if (light_title) {
            right_button.setBackgroundResource(2131231011);
        } else {
            right_button.setBackgroundResource(2131230994);
        }
    }

}
