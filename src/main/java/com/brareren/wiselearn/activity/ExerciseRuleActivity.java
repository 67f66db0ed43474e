package com.brareren.wiselearn.activity;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.view.TopBar;

/**
 * The rules of the video exercises, opened from the top bar of ExerciseOnlineActivity.
 */
public class ExerciseRuleActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_rule;
    }

    @Override
    public void initView() {
        TopBar topbar = findViewById(R.id.topbar);
        topbar.setTitle("答题规则");
    }
}
