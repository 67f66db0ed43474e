/*
 * Handles a session that is no longer valid. It clears the stored login token, removes the push
 * alias for the stored user id and shows a dialog whose button opens LoginActivity. The static
 * reloginDialog makes a second call return early while the previous dialog is still showing.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.brareren.wiselearn.activity.LoginActivity;
import com.brareren.wiselearn.activity.SplashActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class ReloginHelper {

    /**
     * Relogin Dialog
     */
    public static android.app.AlertDialog reloginDialog;

    /**
     * Show relogin window to notice user.
     *
     * @param context
     *          current context
     */
    public static void showReloginDialog(Context context) {
        String logText = "showReloginWindow.context" + context;
        // Returns without changes while a relogin dialog is showing or when called from
        // SplashActivity, so neither the token nor the alias is touched in those cases.
        if ((reloginDialog != null && reloginDialog.isShowing())
                || context instanceof SplashActivity) {
            return;
        }

        // 既然要show重新登录dialog,就说明当前session不再有效,
        // 顺便将当前session清空
        SharedPreferences.Editor editor = (context.getSharedPreferences("Login", Context.MODE_PRIVATE)).edit();
        editor.putString("token", null);
        // commit writes synchronously, so the cleared token is stored before the dialog appears.
        editor.commit();

        String uid = context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("uid", null);

        // 删除别名
        PushAgent pushAgent = PushAgent.getInstance(context);
        if (uid != null) {
            // The alias type is cjkt_id. The callback ignores the result, so a failed removal has
            // no visible effect.
            pushAgent.deleteAlias(uid, "cjkt_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {

                }
            });
        }

        reloginDialog = new android.app.AlertDialog.Builder(context).create();
        String title = "\u6e29\u99a8\u63d0\u793a";
        String message = "\u68c0\u6d4b\u5230\u60a8\u7684\u8d26\u53f7\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\uff0c\u82e5\u4e0d\u662f\u672c\u4eba\u6240\u4e3a\u8bf7\u5c3d\u5feb\u4fee\u6539\u5bc6\u7801";
        String bottonText = "\u91cd\u65b0\u767b\u5f55";

        // false selects the non-light background for the right button. The left button of the
        // common dialog only dismisses it.
        CommonDialog.showCommonDialog(reloginDialog, context, false, title, message, bottonText, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reloginDialog.dismiss();

                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        });
    }

}
