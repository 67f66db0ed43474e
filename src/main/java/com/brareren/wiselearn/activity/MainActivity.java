package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.config.FragmentTabSwitcher;

import callback.FragmentCallback;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.fragment.HeartFragment;
import com.brareren.wiselearn.fragment.MineFragment;
import com.brareren.wiselearn.fragment.MyCourseFragment;
import com.brareren.wiselearn.fragment.NewSchoolIndexFragment;

/**
 * The main screen: home, my courses, psychology and my tabs over one container, switched with
 * FragmentTabSwitcher (each fragment is added once, then hidden and shown). The extras it was
 * started with (newUser, the bundle GuideAdsActivity forwards, account) are handed to each tab
 * fragment through FragmentCallback.setBundle.
 */
public class MainActivity extends BaseActivity {
    public View tabHome;
    public View tabCourse;
    public View tabHeart;
    public View tabMine;
    public View viewUnreadDot;

    public FragmentTabSwitcher tabSwitcher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabHome = findViewById(R.id.ll_tab_home);
        tabCourse = findViewById(R.id.ll_tab_course);
        tabHeart = findViewById(R.id.ll_tab_heart);
        tabMine = findViewById(R.id.rl_tab_mine);
        viewUnreadDot = findViewById(R.id.iv_tab_mine_dot);

        tabSwitcher = new FragmentTabSwitcher(getSupportFragmentManager(), R.id.fl_main_container) {
            @Override
            public void onClick(View v) {
                // Shown again after being hidden: the my tab reloads the profile it shows.
                boolean reshown = getSupportFragmentManager().findFragmentByTag(String.valueOf(v.getId())) != null
                        && v != currentTab;
                switchTo(v);
                if (reshown && currentFragment instanceof FragmentCallback) {
                    ((FragmentCallback) currentFragment).onRefresh(true);
                }
            }
        };
        tabSwitcher.setTabViews(tabHome, tabCourse, tabHeart, tabMine);
        tabSwitcher.setFragmentClasses(NewSchoolIndexFragment.class, MyCourseFragment.class, HeartFragment.class,
                MineFragment.class);
    }

    @Override
    public void initData() {
        switchTo(tabHome);
        // The home tab loads nothing by itself; it loads its data when asked to refresh.
        Fragment home = tabSwitcher.getCurrentFragment();
        if (home instanceof FragmentCallback) {
            ((FragmentCallback) home).refreshData();
        }
    }

    /**
     * Switches to the tab and, the first time a tab is shown, gives its fragment the extras.
     */
    public void switchTo(View tab) {
        boolean added = getSupportFragmentManager().findFragmentByTag(String.valueOf(tab.getId())) != null;
        tabSwitcher.switchTab(tab);
        // The fragment's view must exist before its hooks are called.
        getSupportFragmentManager().executePendingTransactions();
        Fragment fragment = tabSwitcher.getCurrentFragment();
        if (!added && fragment instanceof FragmentCallback && getIntent().getExtras() != null) {
            ((FragmentCallback) fragment).setBundle(getIntent().getExtras());
        }
    }

    /**
     * The profile has unread messages: a dot on the my tab.
     */
    public void showUnreadDot() {
        viewUnreadDot.setVisibility(View.VISIBLE);
    }

    /**
     * No unread messages: the dot goes.
     */
    public void onTabSwitched() {
        viewUnreadDot.setVisibility(View.GONE);
    }

    /**
     * The home heart image opens the second (psychology) tab.
     */
    public void refreshMyCourseTab() {
        switchTo(tabHeart);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Started again after a login: every tab reloads for the signed-in user.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentCallback) {
                ((FragmentCallback) fragment).setBundle(intent.getExtras() != null ? intent.getExtras() : new Bundle());
                ((FragmentCallback) fragment).onLoginStatusChanged(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111: a course opened from the home tab. 5030 means its learning progress changed.
        if (requestCode == 1111 && resultCode == 5030) {
            Fragment home = getSupportFragmentManager().findFragmentByTag(String.valueOf(tabHome.getId()));
            if (home instanceof FragmentCallback) {
                ((FragmentCallback) home).refreshData();
            }
        }
    }
}
