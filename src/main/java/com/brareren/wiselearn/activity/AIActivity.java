package com.brareren.wiselearn.activity;

import androidx.fragment.app.FragmentTransaction;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.fragment.AIPracticeFragment;
import com.brareren.wiselearn.view.TopBar;

/**
 * AI self-practice, opened from the home page's AI image: hosts AIPracticeFragment, which shows
 * the first-time entry or the latest report.
 */
public class AIActivity extends BaseActivity {

    public TopBar topbar;
    public AIPracticeFragment practiceFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai;
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        topbar.setTitle("AI自测");
        practiceFragment = (AIPracticeFragment) getSupportFragmentManager().findFragmentByTag("AIPracticeFragment");
        if (practiceFragment == null) {
            practiceFragment = new AIPracticeFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, practiceFragment, "AIPracticeFragment");
            transaction.commit();
        }
    }

    /**
     * Back from choosing a subject or from a practice: the fragment checks again which page to
     * show, so a finished first practice leads to the report.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (practiceFragment != null && practiceFragment.isAdded()) {
            practiceFragment.onSelectedChanged(true);
        }
    }
}
