/*
 * Binds the four views that HomeworkHistoryPagerItemFragment uses by looking up their ids in the
 * given root view and checking each one's class. A missing id or a view of another class throws an
 * error that names the field, so the layout must contain all four.
 */
package com.brareren.wiselearn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.PullToRefreshView;

import butterknife.internal.Utils;

public class HomeworkHistoryPagerItemFragment_ViewBinding implements Unbinder {
  public HomeworkHistoryPagerItemFragment_ViewBinding(HomeworkHistoryPagerItemFragment target,
      View source) {
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshView, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.Listview_homeworkbytime = Utils.findRequiredViewAsType(source, R.id.Listview_homeworkbytime, "field 'Listview_homeworkbytime'", ListView.class);
    target.layout_blank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layout_blank'", FrameLayout.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", FrameLayout.class);
  }

  /**
   * Clears no fields, so the fragment keeps its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
