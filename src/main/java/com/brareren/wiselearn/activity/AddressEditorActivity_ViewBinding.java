/*
 * Fills the view fields of an AddressEditorActivity from an inflated layout, following
 * ButterKnife's binding pattern. The constructor looks up each view by its resource id under the
 * given root view and assigns it directly to the activity's field. The activity must therefore
 * declare those fields with matching types, and should use them only after this constructor has
 * run. Every lookup is required: a missing id makes ButterKnife throw, with the quoted field
 * description in its message, and a view of another class fails the type check. unbind is empty,
 * so the activity's fields keep their views afterwards.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

public class AddressEditorActivity_ViewBinding implements Unbinder {
    public AddressEditorActivity_ViewBinding(AddressEditorActivity addressEditorActivity, View view) {
        // The root view must be the layout that holds every listed id. Lookups run top to bottom,
        // so the first missing id aborts binding and leaves all later fields unset.
        addressEditorActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", TopBar.class);
        addressEditorActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        addressEditorActivity.editName = Utils.findRequiredViewAsType(view, R.id.edit_name, "field 'editName'", EditText.class);
        addressEditorActivity.layoutName = Utils.findRequiredViewAsType(view, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
        addressEditorActivity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        addressEditorActivity.editPhone = Utils.findRequiredViewAsType(view, R.id.edit_phone, "field 'editPhone'", EditText.class);
        addressEditorActivity.layoutPhone = Utils.findRequiredViewAsType(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
        addressEditorActivity.tvPlace = Utils.findRequiredViewAsType(view, R.id.tv_place, "field 'tvPlace'", TextView.class);
        addressEditorActivity.tvPlaceValue = Utils.findRequiredViewAsType(view, R.id.tv_place_value, "field 'tvPlaceValue'", TextView.class);
        addressEditorActivity.iconToright = Utils.findRequiredViewAsType(view, R.id.icon_toright, "field 'iconToright'", IconTextView.class);
        addressEditorActivity.layoutArea = Utils.findRequiredViewAsType(view, R.id.layout_area, "field 'layoutArea'", RelativeLayout.class);
        addressEditorActivity.editPlace = Utils.findRequiredViewAsType(view, R.id.edit_place, "field 'editPlace'", EditText.class);
        addressEditorActivity.layoutAddress = Utils.findRequiredViewAsType(view, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
        addressEditorActivity.iconCheck = Utils.findRequiredViewAsType(view, R.id.icon_check, "field 'iconCheck'", IconTextView.class);
        addressEditorActivity.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        addressEditorActivity.btnDelete = Utils.findRequiredViewAsType(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
