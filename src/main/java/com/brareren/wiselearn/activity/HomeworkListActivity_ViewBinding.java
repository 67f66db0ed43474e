/*
 * Binds the activity's view fields to the views in its layout by id, with one required lookup per
 * field, and provides an unbind step. Each lookup passes a description naming the field, which
 * ButterKnife puts in its error if that id is absent or of the wrong type.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.MyListView;
import com.brareren.wiselearn.view.PullToRefreshView;

import butterknife.internal.Utils;

public class HomeworkListActivity_ViewBinding implements Unbinder {
  /**
   * This must run before setListeners or loadData use these fields. Every lookup is required, so a
   * missing id or a mismatched view class throws here rather than leaving a null field. The layout
   * must also declare the custom classes IconTextView, MyListView and PullToRefreshView for their
   * ids.
   */
  public HomeworkListActivity_ViewBinding(HomeworkListActivity target, View source) {
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.iconBack, "field 'iconBack'", IconTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.iconNews = Utils.findRequiredViewAsType(source, R.id.iconNews, "field 'iconNews'", IconTextView.class);
    target.layoutTopbar = Utils.findRequiredViewAsType(source, R.id.layoutTopbar, "field 'layoutTopbar'", RelativeLayout.class);
    target.MyListViewHomework = Utils.findRequiredViewAsType(source, R.id.MyListViewHomework, "field 'MyListViewHomework'", MyListView.class);
    target.btnCheckmore = Utils.findRequiredViewAsType(source, R.id.btnCheckmore, "field 'btnCheckmore'", Button.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tvBlank, "field 'tvBlank'", TextView.class);
    target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layoutBlank, "field 'layoutBlank'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshView, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", FrameLayout.class);
    target.ivHomeworkHistory = Utils.findRequiredViewAsType(source, R.id.ivHomeworkHistory, "field 'ivHomeworkHistory'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.ivWrongQuestionBook = Utils.findRequiredViewAsType(source, R.id.ivWrongQuestionBook, "field 'ivWrongQuestionBook'", ImageView.class);
    target.ivMyClass = Utils.findRequiredViewAsType(source, R.id.ivMyClass, "field 'ivMyClass'", ImageView.class);
  }

  /**
   * Does nothing, so the activity's view fields keep their references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
