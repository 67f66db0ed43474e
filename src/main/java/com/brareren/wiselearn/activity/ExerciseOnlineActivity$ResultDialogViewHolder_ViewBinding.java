/*
 * Fills a ResultDialogViewHolder with the views of the exercise result dialog: a status image,
 * three text labels, a content container, four buttons and a close icon. ButterKnife finds this
 * class from the holder's class name plus the _ViewBinding suffix when ResultDialogViewHolder
 * calls ButterKnife.bind on the dialog, and the holder's fields are usable as soon as that
 * constructor returns.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

public class ExerciseOnlineActivity$ResultDialogViewHolder_ViewBinding implements Unbinder {
    /**
     * Runs once per bind; source is the root view ButterKnife takes from the dialog. Every lookup
     * throws with the field name in its message if the id is absent or the view's type differs, so
     * the inflated result layout must provide all ten views or dialog creation fails.
     */
    public ExerciseOnlineActivity$ResultDialogViewHolder_ViewBinding(ExerciseOnlineActivity.ResultDialogViewHolder target, View source) {
        target.imageStatus = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'imageStatus'", ImageView.class);
        target.tvBeat = Utils.findRequiredViewAsType(source, R.id.tvBeat, "field 'tvBeat'", TextView.class);
        target.tvCridits = Utils.findRequiredViewAsType(source, R.id.tvCridits, "field 'tvCridits'", TextView.class);
        target.tvRightrate = Utils.findRequiredViewAsType(source, R.id.tvRightrate, "field 'tvRightrate'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.btnGoOn = Utils.findRequiredViewAsType(source, R.id.btnGoOn, "field 'btnGoOn'", Button.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", Button.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
        target.btnLottery = Utils.findRequiredViewAsType(source, R.id.btnLottery, "field 'btnLottery'", Button.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", IconTextView.class);
    }

    /**
     * Leaves the bound fields in place; nothing is released when the binding is dropped.
     */
    @Override
    public void unbind() {
    }
}
