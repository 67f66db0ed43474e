/*
 * Binds ten views of a CreditsLotteryActivity: each is looked up by resource id under the root
 * view, cast to the listed type and written straight into the activity's public field. If a view
 * is missing or of another type, Butter Knife raises an error naming the quoted field. The
 * activity relies on these fields being set before its listeners and loaders run.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.LotteryAutoScrollView;

import butterknife.internal.Utils;

public class CreditsLotteryActivity_ViewBinding implements Unbinder {
    public CreditsLotteryActivity_ViewBinding(CreditsLotteryActivity activity, View view) {
        activity.ivTitle = Utils.findRequiredViewAsType(view, 2131296954, "field \'ivTitle\'", ImageView.class);
        activity.tvMyCredits = Utils.findRequiredViewAsType(view, 2131298024, "field \'tvMyCredits\'", TextView.class);
        activity.rlTitle = Utils.findRequiredViewAsType(view, 2131297499, "field \'rlTitle\'", RelativeLayout.class);
        activity.ivBg = Utils.findRequiredViewAsType(view, 2131296843, "field \'ivBg\'", ImageView.class);
        activity.btnStart = Utils.findRequiredViewAsType(view, 2131296463, "field \'btnStart\'", ImageView.class);
        // The activity rotates this view with an ObjectAnimator, loads the wheel image into it and
        // later sets the field to null in onDestroy.
        activity.ivWheel = Utils.findRequiredViewAsType(view, 2131296969, "field \'ivWheel\'", ImageView.class);
        activity.rlWheel = Utils.findRequiredViewAsType(view, 2131297505, "field \'rlWheel\'", RelativeLayout.class);
        activity.tvHaveCreditsNum = Utils.findRequiredViewAsType(view, 2131297967, "field \'tvHaveCreditsNum\'", TextView.class);
        activity.llContent = Utils.findRequiredViewAsType(view, 2131297113, "field \'llContent\'", LinearLayout.class);
        // LotteryAutoScrollView is the app's own view; the activity gives it the winners list from
        // the lottery reply.
        activity.lasv = Utils.findRequiredViewAsType(view, 2131296977, "field \'lasv\'", LotteryAutoScrollView.class);
    }

    /**
     * unbind is empty, so the bound fields keep their views.
     */
    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
