package com.brareren.wiselearn.activity;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.fragment.SafeEducationFragment;

/**
 * 安全教育: hosts SafeEducationFragment (its own title bar, videos and articles) on a page of its
 * own, opened from the school home page.
 */
public class SafeEducationActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_education;
    }

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new SafeEducationFragment())
                    .commit();
        }
    }
}
