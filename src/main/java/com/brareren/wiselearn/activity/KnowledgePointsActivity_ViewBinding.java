/*
 * Finds the banner, the course RecyclerView and the TopBar in source by resource id, checks each
 * against its expected class and assigns it to the KnowledgePointsActivity fields.
 * findRequiredViewAsType throws if one is missing or of another type. unbind is empty, so the
 * fields stay set.
 */
package com.brareren.wiselearn.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brareren.wiselearn.view.TopBar;

public class KnowledgePointsActivity_ViewBinding implements Unbinder {

  public KnowledgePointsActivity_ViewBinding(KnowledgePointsActivity target, View source) {
    target.cbKnowledgePoints = Utils.findRequiredViewAsType(source, 2131296491, "field 'cbKnowledgePoints'", ConvenientBanner.class);
    target.rvKnowledgePoints = Utils.findRequiredViewAsType(source, 2131297529, "field 'rvKnowledgePoints'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, 2131297668, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
  }
}
