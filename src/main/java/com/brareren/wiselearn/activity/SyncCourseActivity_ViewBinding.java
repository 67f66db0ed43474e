package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.TabLayout.TabLayout;

import viewbinding.ViewFinder;

/**
 * Fills each view field of target from source, looking each view up by its id and expected type.
 * The string names the target field for that lookup. Every field here is required, so all of these
 * ids must exist in the layout that source holds.
 */
public class SyncCourseActivity_ViewBinding implements Unbinder {
    public SyncCourseActivity_ViewBinding(SyncCourseActivity target, View source) {
        target.tvSynVersionStr = ViewFinder.findRequiredViewAsType(source, 2131298185, "field 'tvSynVersionStr'", TextView.class);
        target.ivSynVersionFlag = ViewFinder.findRequiredViewAsType(source, 2131296951, "field 'ivSynVersionFlag'", ImageView.class);
        target.llSynVersion = ViewFinder.findRequiredViewAsType(source, 2131297186, "field 'llSynVersion'", LinearLayout.class);
        target.tvSynGradeStr = ViewFinder.findRequiredViewAsType(source, 2131298184, "field 'tvSynGradeStr'", TextView.class);
        target.ivSynGradeFlag = ViewFinder.findRequiredViewAsType(source, 2131296950, "field 'ivSynGradeFlag'", ImageView.class);
        target.llSynGrade = ViewFinder.findRequiredViewAsType(source, 2131297184, "field 'llSynGrade'", LinearLayout.class);
        target.llVersionGrade = ViewFinder.findRequiredViewAsType(source, 2131297196, "field 'llVersionGrade'", LinearLayout.class);
        target.tlSynModule = ViewFinder.findRequiredViewAsType(source, 2131297736, "field 'tlSynModule'", TabLayout.class);
        target.rvSynCourse = ViewFinder.findRequiredViewAsType(source, 2131297546, "field 'rvSynCourse'", RecyclerView.class);
        target.llSynLayout = ViewFinder.findRequiredViewAsType(source, 2131297185, "field 'llSynLayout'", LinearLayout.class);
    }
}
