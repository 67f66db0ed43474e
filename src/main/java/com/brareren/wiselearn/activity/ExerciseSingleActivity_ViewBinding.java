/*
 * Binds the activity's WebView field from the source view with ButterKnife; unbind is empty, so
 * nothing is cleared on release.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ExerciseSingleActivity_ViewBinding implements Unbinder {
    public ExerciseSingleActivity_ViewBinding(ExerciseSingleActivity target, View source) {
        target.wvExercise = Utils.findRequiredViewAsType(source, 2131298384, "field 'wvExercise'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
