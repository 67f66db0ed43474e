/*
 * Binds the ten view fields of a SyncCourseActivity to views found in a given source view, each
 * looked up by a fixed resource id and cast to the field's declared type. All lookups happen once,
 * in the constructor, and unbind leaves every field as it is.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.TabLayout.TabLayout;

import butterknife.internal.Utils;

public class SyncCourseActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws an exception
     * naming the quoted field if the id is absent from source. So source must contain every one of
     * these ten views.
     */
    public SyncCourseActivity_ViewBinding(SyncCourseActivity target, View source) {
        target.tvSynVersionStr = Utils.findRequiredViewAsType(source, 2131298185, "field 'tvSynVersionStr'", TextView.class);
        target.ivSynVersionFlag = Utils.findRequiredViewAsType(source, 2131296951, "field 'ivSynVersionFlag'", ImageView.class);
        target.llSynVersion = Utils.findRequiredViewAsType(source, 2131297186, "field 'llSynVersion'", LinearLayout.class);
        target.tvSynGradeStr = Utils.findRequiredViewAsType(source, 2131298184, "field 'tvSynGradeStr'", TextView.class);
        target.ivSynGradeFlag = Utils.findRequiredViewAsType(source, 2131296950, "field 'ivSynGradeFlag'", ImageView.class);
        target.llSynGrade = Utils.findRequiredViewAsType(source, 2131297184, "field 'llSynGrade'", LinearLayout.class);
        target.llVersionGrade = Utils.findRequiredViewAsType(source, 2131297196, "field 'llVersionGrade'", LinearLayout.class);
        target.tlSynModule = Utils.findRequiredViewAsType(source, 2131297736, "field 'tlSynModule'", TabLayout.class);
        target.rvSynCourse = Utils.findRequiredViewAsType(source, 2131297546, "field 'rvSynCourse'", RecyclerView.class);
        target.llSynLayout = Utils.findRequiredViewAsType(source, 2131297185, "field 'llSynLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
