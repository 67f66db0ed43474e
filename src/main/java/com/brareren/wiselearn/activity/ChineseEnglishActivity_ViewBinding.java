/*
 * Binds the ten clickable views of ChineseEnglishActivity. For each resource ID, the constructor
 * finds the required view, casts it into the matching public field and attaches a debouncing click
 * listener. Every listener forwards to the activity's single onViewClicked handler. The handler
 * tells the views apart only by ID, so adding a view here requires a matching case in that switch.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChineseEnglishActivity_ViewBinding implements Unbinder {
  public ChineseEnglishActivity_ViewBinding(final ChineseEnglishActivity target, View source) {
    View view;

    // findRequiredView fails when the ID is absent, and castView separately checks the type. The
    // view is therefore looked up once and reused for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_chinese, "field 'ivChinese' and method 'onViewClicked'");
    target.ivChinese = Utils.castView(view, R.id.iv_chinese, "field 'ivChinese'", ImageView.class);
    // The library's debouncing listener filters clicks arriving in quick succession before calling
    // doClick, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its ID.
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_chinese_1, "field 'rlChinese1' and method 'onViewClicked'");
    target.rlChinese1 = Utils.castView(view, R.id.rl_chinese_1, "field 'rlChinese1'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_chinese_2, "field 'rlChinese2' and method 'onViewClicked'");
    target.rlChinese2 = Utils.castView(view, R.id.rl_chinese_2, "field 'rlChinese2'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_chinese_3, "field 'rlChinese3' and method 'onViewClicked'");
    target.rlChinese3 = Utils.castView(view, R.id.rl_chinese_3, "field 'rlChinese3'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_chinese_4, "field 'rlChinese4' and method 'onViewClicked'");
    target.rlChinese4 = Utils.castView(view, R.id.rl_chinese_4, "field 'rlChinese4'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The English subject image follows the same pattern as the Chinese one above.
    view = Utils.findRequiredView(source, R.id.iv_english, "field 'ivEnglish' and method 'onViewClicked'");
    target.ivEnglish = Utils.castView(view, R.id.iv_english, "field 'ivEnglish'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_english_1, "field 'rlEnglish1' and method 'onViewClicked'");
    target.rlEnglish1 = Utils.castView(view, R.id.rl_english_1, "field 'rlEnglish1'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_english_2, "field 'rlEnglish2' and method 'onViewClicked'");
    target.rlEnglish2 = Utils.castView(view, R.id.rl_english_2, "field 'rlEnglish2'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_english_3, "field 'rlEnglish3' and method 'onViewClicked'");
    target.rlEnglish3 = Utils.castView(view, R.id.rl_english_3, "field 'rlEnglish3'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // This is the last of the ten bindings; each one uses the same find, cast and forward
    // sequence.
    view = Utils.findRequiredView(source, R.id.rl_english_4, "field 'rlEnglish4' and method 'onViewClicked'");
    target.rlEnglish4 = Utils.castView(view, R.id.rl_english_4, "field 'rlEnglish4'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
