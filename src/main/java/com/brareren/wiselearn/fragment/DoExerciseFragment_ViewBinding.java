package com.brareren.wiselearn.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.view.IconTextView;
import com.umeng.umcrash.R;

import binding.ViewFinder;

public class DoExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Binds every view of the exercise screen. Each ID must exist in the fragment's layout with the
   * cast type, or binding fails.
   */
  public DoExerciseFragment_ViewBinding(DoExerciseFragment fragment, View view) {
    fragment.tvExerciseRange = (TextView)ViewFinder.findViewAsType(view, 2131297917, "field 'tvExerciseRange'", TextView.class);
    fragment.iconExerciseRange = (IconTextView)ViewFinder.findViewAsType(view, 2131296697, "field 'iconExerciseRange'", IconTextView.class);
    fragment.layoutExerciseRange = (RelativeLayout)ViewFinder.findViewAsType(view, 2131297008, "field 'layoutExerciseRange'", RelativeLayout.class);
    fragment.tvExerciseResult = (TextView)ViewFinder.findViewAsType(view, 2131297919, "field 'tvExerciseResult'", TextView.class);
    fragment.iconExerciseResult = (IconTextView)ViewFinder.findViewAsType(view, 2131296698, "field 'iconExerciseResult'", IconTextView.class);
    fragment.layoutExerciseResult = (RelativeLayout)ViewFinder.findViewAsType(view, 2131297009, "field 'layoutExerciseResult'", RelativeLayout.class);
    fragment.tvExerciseTime = (TextView)ViewFinder.findViewAsType(view, 2131297921, "field 'tvExerciseTime'", TextView.class);
    fragment.iconExerciseTime = (IconTextView)ViewFinder.findViewAsType(view, 2131296699, "field 'iconExerciseTime'", IconTextView.class);
    fragment.layoutExerciseTime = (RelativeLayout)ViewFinder.findViewAsType(view, 2131297010, "field 'layoutExerciseTime'", RelativeLayout.class);
    fragment.layoutRangeChose = (LinearLayout)ViewFinder.findViewAsType(view, 2131297049, "field 'layoutRangeChose'", LinearLayout.class);
    // Dividers are bound as plain Views, so no cast is needed.
    fragment.viewDivider4 = ViewFinder.findView(view, 2131298329, "field 'viewDivider4'");
    fragment.viewDivider1 = ViewFinder.findView(view, 2131298326, "field 'viewDivider1'");
    fragment.tvVideoTitle = (TextView)ViewFinder.findViewAsType(view, 2131298260, "field 'tvVideoTitle'", TextView.class);
    fragment.viewDivider2 = ViewFinder.findView(view, 2131298327, "field 'viewDivider2'");
    fragment.tvExerciseInfo = (TextView)ViewFinder.findViewAsType(view, 2131297913, "field 'tvExerciseInfo'", TextView.class);
    fragment.webviewContent = (WebView)ViewFinder.findViewAsType(view, 2131298371, "field 'webviewContent'", WebView.class);
    // This ID comes from com.umeng.umcrash.R, not the app's own R. The lookup works only while
    // that constant equals the ID used in this layout.
    fragment.scrollView = (ScrollView)ViewFinder.findViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    fragment.viewDivider3 = ViewFinder.findView(view, 2131298328, "field 'viewDivider3'");
    fragment.btnLast = (Button)ViewFinder.findViewAsType(view, 2131296443, "field 'btnLast'", Button.class);
    fragment.tvExerciseProgress = (TextView)ViewFinder.findViewAsType(view, 2131297916, "field 'tvExerciseProgress'", TextView.class);
    fragment.btnNext = (Button)ViewFinder.findViewAsType(view, 2131296448, "field 'btnNext'", Button.class);
    fragment.layoutButton = (RelativeLayout)ViewFinder.findViewAsType(view, 2131296993, "field 'layoutButton'", RelativeLayout.class);
    fragment.tvBlank = (TextView)ViewFinder.findViewAsType(view, 2131297795, "field 'tvBlank'", TextView.class);
    // Bound as a FrameLayout here, while the same ID is a RelativeLayout in
    // CoursePagerItemFragment. Each cast must match the type in that fragment's own layout.
    fragment.layoutBlank = (FrameLayout)ViewFinder.findViewAsType(view, 2131296990, "field 'layoutBlank'", FrameLayout.class);
  }
}
