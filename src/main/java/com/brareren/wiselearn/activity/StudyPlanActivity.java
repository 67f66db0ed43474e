package com.brareren.wiselearn.activity;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.fragment.StudyPlanFragment;

/**
 * 学习规划: hosts StudyPlanFragment (its own title bar, a tab per subject of the plan) on a page of
 * its own, opened from the profile tab.
 */
public class StudyPlanActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_plan;
    }

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new StudyPlanFragment())
                    .commit();
        }
    }
}
