/*
 * Binds twelve views of a CourseCenterActivity: each is found by resource id under the given root
 * view, cast to the declared type and stored straight into the matching activity field. Each
 * lookup is required, so the constructor stops with a Butter Knife error naming the quoted field
 * if any view is absent or of another type. Because the fields are assigned directly, they must be
 * non-private and must accept the types passed here.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.CounterFab;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TabLayout.TabLayout;
import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

public class CourseCenterActivity_ViewBinding implements Unbinder {
    public CourseCenterActivity_ViewBinding(CourseCenterActivity activity, View view) {
        activity.topbar = Utils.findRequiredViewAsType(view, 2131297748, "field \'topbar\'", TopBar.class);
        activity.tvVersion = Utils.findRequiredViewAsType(view, 2131298243, "field \'tvVersion\'", IconTextView.class);
        activity.tvGrade = Utils.findRequiredViewAsType(view, 2131297958, "field \'tvGrade\'", IconTextView.class);
        activity.cbVersion = Utils.findRequiredViewAsType(view, 2131296494, "field \'cbVersion\'", CheckBox.class);
        activity.cbGrade = Utils.findRequiredViewAsType(view, 2131296488, "field \'cbGrade\'", CheckBox.class);
        // The field named flFilter is bound as a RelativeLayout, so the activity field must be
        // typed to accept a RelativeLayout.
        activity.flFilter = Utils.findRequiredViewAsType(view, 2131296628, "field \'flFilter\'", RelativeLayout.class);
        activity.llTabCourseType = Utils.findRequiredViewAsType(view, 2131297187, "field \'llTabCourseType\'", LinearLayout.class);
        // This TabLayout is the app's own class from com.brareren.wiselearn.view.TabLayout, not a
        // platform or support-library tab layout.
        activity.tlCouseType = Utils.findRequiredViewAsType(view, 2131297732, "field \'tlCouseType\'", TabLayout.class);
        activity.vpCourseChoose = Utils.findRequiredViewAsType(view, 2131298359, "field \'vpCourseChoose\'", ViewPager.class);
        activity.flContainer = Utils.findRequiredViewAsType(view, 2131296623, "field \'flContainer\'", FrameLayout.class);
        activity.fabShopcar = Utils.findRequiredViewAsType(view, 2131296605, "field \'fabShopcar\'", CounterFab.class);
        activity.activityMyCouseCenter = Utils.findRequiredViewAsType(view, 2131296356, "field \'activityMyCouseCenter\'", RelativeLayout.class);
    }

    /**
     * unbind does nothing, so calling it leaves every bound field set.
     */
    @Override  // butterknife.Unbinder
    public void unbind() {
    }
}
