/*
 * Binds the picker's top bar and list view from its layout through ButterKnife in the constructor;
 * each lookup throws if the ID is absent or the view has another type. initData uses listview
 * directly, so it must already be bound.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

public class PlaceSettingActivity_ViewBinding implements Unbinder {
	public PlaceSettingActivity_ViewBinding(PlaceSettingActivity target, View source) {
		target.topbar = Utils.findRequiredViewAsType(source, 2131297748, "field 'topbar'", TopBar.class);
		target.listview = Utils.findRequiredViewAsType(source, 2131297090, "field 'listview'", ListView.class);
	}

	@Override
	public void unbind() {}
}
