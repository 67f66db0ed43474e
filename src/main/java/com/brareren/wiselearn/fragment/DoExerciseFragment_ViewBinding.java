/*
 * Wires up every view field of a DoExerciseFragment from its inflated layout in one constructor
 * call. These include the range, result and time selectors, a title and info text, a WebView
 * inside a ScrollView, previous and next buttons with a progress label, and a blank placeholder.
 * Every lookup is required, so a layout that lacks one of these ids, or holds a view of another
 * class under it, fails at bind time instead of leaving a field null.
 */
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
import com.brareren.wiselearn.R;

import butterknife.internal.Utils;

public class DoExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Assignments run top to bottom; if one lookup throws, the fields assigned before it keep their
   * views and the later fields stay unset.
   */
  public DoExerciseFragment_ViewBinding(DoExerciseFragment fragment, View view) {
    // The range, result and time rows each bind a label, an IconTextView and their enclosing
    // RelativeLayout.
    fragment.tvExerciseRange = (TextView)Utils.findRequiredViewAsType(view, 2131297917, "field 'tvExerciseRange'", TextView.class);
    fragment.iconExerciseRange = (IconTextView)Utils.findRequiredViewAsType(view, 2131296697, "field 'iconExerciseRange'", IconTextView.class);
    fragment.layoutExerciseRange = (RelativeLayout)Utils.findRequiredViewAsType(view, 2131297008, "field 'layoutExerciseRange'", RelativeLayout.class);
    fragment.tvExerciseResult = (TextView)Utils.findRequiredViewAsType(view, 2131297919, "field 'tvExerciseResult'", TextView.class);
    fragment.iconExerciseResult = (IconTextView)Utils.findRequiredViewAsType(view, 2131296698, "field 'iconExerciseResult'", IconTextView.class);
    fragment.layoutExerciseResult = (RelativeLayout)Utils.findRequiredViewAsType(view, 2131297009, "field 'layoutExerciseResult'", RelativeLayout.class);
    fragment.tvExerciseTime = (TextView)Utils.findRequiredViewAsType(view, 2131297921, "field 'tvExerciseTime'", TextView.class);
    fragment.iconExerciseTime = (IconTextView)Utils.findRequiredViewAsType(view, 2131296699, "field 'iconExerciseTime'", IconTextView.class);
    fragment.layoutExerciseTime = (RelativeLayout)Utils.findRequiredViewAsType(view, 2131297010, "field 'layoutExerciseTime'", RelativeLayout.class);
    fragment.layoutRangeChose = (LinearLayout)Utils.findRequiredViewAsType(view, 2131297049, "field 'layoutRangeChose'", LinearLayout.class);
    // Dividers use findRequiredView without a cast, so any View subclass is accepted; they are
    // assigned out of numeric order, but each field has its own id.
    fragment.viewDivider4 = Utils.findRequiredView(view, 2131298329, "field 'viewDivider4'");
    fragment.viewDivider1 = Utils.findRequiredView(view, 2131298326, "field 'viewDivider1'");
    fragment.tvVideoTitle = (TextView)Utils.findRequiredViewAsType(view, 2131298260, "field 'tvVideoTitle'", TextView.class);
    fragment.viewDivider2 = Utils.findRequiredView(view, 2131298327, "field 'viewDivider2'");
    fragment.tvExerciseInfo = (TextView)Utils.findRequiredViewAsType(view, 2131297913, "field 'tvExerciseInfo'", TextView.class);
    fragment.webviewContent = (WebView)Utils.findRequiredViewAsType(view, 2131298371, "field 'webviewContent'", WebView.class);
    // Unlike the other lookups, this id is taken from the generated R.id constant.
    fragment.scrollView = (ScrollView)Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    fragment.viewDivider3 = Utils.findRequiredView(view, 2131298328, "field 'viewDivider3'");
    fragment.btnLast = (Button)Utils.findRequiredViewAsType(view, 2131296443, "field 'btnLast'", Button.class);
    fragment.tvExerciseProgress = (TextView)Utils.findRequiredViewAsType(view, 2131297916, "field 'tvExerciseProgress'", TextView.class);
    fragment.btnNext = (Button)Utils.findRequiredViewAsType(view, 2131296448, "field 'btnNext'", Button.class);
    fragment.layoutButton = (RelativeLayout)Utils.findRequiredViewAsType(view, 2131296993, "field 'layoutButton'", RelativeLayout.class);
    fragment.tvBlank = (TextView)Utils.findRequiredViewAsType(view, 2131297795, "field 'tvBlank'", TextView.class);
    // Here layoutBlank must be a FrameLayout; a view of another class under this id makes the
    // lookup throw.
    fragment.layoutBlank = (FrameLayout)Utils.findRequiredViewAsType(view, 2131296990, "field 'layoutBlank'", FrameLayout.class);
  }

  // The bound views are not cleared.
  @Override
  public void unbind() {
  }
}
