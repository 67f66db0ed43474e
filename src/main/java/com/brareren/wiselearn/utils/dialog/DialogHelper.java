package com.brareren.wiselearn.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Ready-made dialogs of the home screen.
 */
public class DialogHelper {

    public Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Tells the user how many tasks were completed and how many credits they earned, with one
     * "知道了" button that closes it.
     */
    public AlertDialog showTaskSuccessDialog(int taskCount, int credits) {
        MyDailogBuilder builder = new MyDailogBuilder(context);
        builder.setTitle("任务完成");
        builder.setMessage("恭喜你完成了" + taskCount + "个任务，获得" + credits + "积分");
        builder.setSingleButton();
        builder.setPositiveButton("知道了", new MyDailogBuilder.OnDialogButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
        return builder.show();
    }
}
