/*
 * Shows downloaded videos and exercises on two swipeable tabs that share one edit/cancel button in
 * the top bar. Pager position 0 holds the video fragment and position 1 the exercise fragment,
 * because initView adds them in that order. Each fragment keeps its own edit state. editMode and
 * the button label follow only the visible tab, and they are brought back in line on a button tap,
 * on a page change and when onDelete or onDelete2 is called.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentArrayPagerAdapter;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.fragment.ExerciseDownloadFragment;
import com.brareren.wiselearn.fragment.VideoDownloadFragment;
import com.brareren.wiselearn.view.TabLayout.TabLayout;
import com.brareren.wiselearn.view.TopBar;

import java.util.ArrayList;
import java.util.List;


/**
 * 我的离线缓存列表界面
 */
public class DownloadListActivity extends BaseActivity implements VideoDownloadFragment.DeleteListener, ExerciseDownloadFragment.DeleteListener {
    public TopBar topBar;
    public TabLayout tlDownload;
    public ViewPager vpDownload;
    public TextView tvBlank;
    public FrameLayout flBlank;
    public FrameLayout flContainer;
    /**
     * Pager order follows insertion order, so the first fragment added becomes tab 0.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public VideoDownloadFragment videoFragment;
    public ExerciseDownloadFragment exerciseFragment;
    public FragmentArrayPagerAdapter pagerAdapter;
    /**
     * True while the visible tab's fragment is in edit mode; the button then reads "取消", otherwise
     * "编辑".
     */
    public boolean editMode;

    @Override
    public void onDelete() {
        editMode = false;
        topBar.getTv_right().setText("编辑");
        exerciseFragment.setEditMode(false);
    }

    @Override
    public void onDelete2() {
        editMode = false;
        topBar.getTv_right().setText("编辑");
        videoFragment.setEditMode(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        topBar.getTv_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the fragment on the current page is switched, so the hidden tab keeps
                // whatever edit state it had.
                if (editMode) {
                    editMode = false;
                    topBar.getTv_right().setText("编辑");
                    if (vpDownload.getCurrentItem() == 0) {
                        videoFragment.setEditMode(false);
                    } else {
                        exerciseFragment.setEditMode(false);
                    }
                } else {
                    editMode = true;
                    topBar.getTv_right().setText("取消");
                    if (vpDownload.getCurrentItem() == 0) {
                        videoFragment.setEditMode(true);
                    } else {
                        exerciseFragment.setEditMode(true);
                    }
                }
            }
        });
        vpDownload.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reads the newly shown fragment's own state instead of carrying editMode across
                // tabs. Example: start editing on videos, then swipe to exercises (not editing)
                // and the button turns back to "编辑". Swipe back and it reads "取消" again, because
                // the video fragment is still editing.
                if (position == 0) {
                    if (videoFragment.isEditMode()) {
                        if (!editMode) {
                            editMode = true;
                            topBar.getTv_right().setText("取消");
                        }
                    } else {
                        if (editMode) {
                            editMode = false;
                            topBar.getTv_right().setText("编辑");
                        }
                    }
                } else {
                    if (exerciseFragment.isEditMode()) {
                        if (!editMode) {
                            editMode = true;
                            topBar.getTv_right().setText("取消");
                        }
                    } else {
                        if (editMode) {
                            editMode = false;
                            topBar.getTv_right().setText("编辑");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        videoFragment = new VideoDownloadFragment();
        videoFragment.setDeleteListener(this);
        fragments.add(videoFragment);
        exerciseFragment = new ExerciseDownloadFragment();
        exerciseFragment.setListener(this);
        fragments.add(exerciseFragment);
        // The title array is given in the same order as the fragments list, video then exercise.
        pagerAdapter = new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"视频下载", "习题下载"});
        vpDownload.setAdapter(pagerAdapter);
        tlDownload.setIndicatorAutoFitText(true);
        tlDownload.setupWithViewPager(vpDownload);
    }
}
