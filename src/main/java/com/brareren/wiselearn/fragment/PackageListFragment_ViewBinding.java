/*
 * Binds the package RecyclerView into PackageListFragment and throws if the id is absent; unbind
 * releases nothing.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

public class PackageListFragment_ViewBinding implements Unbinder {


    public PackageListFragment_ViewBinding(PackageListFragment fragment, View view) {
        fragment.rvPackageList = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_package_list, "field 'rvPackageList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
