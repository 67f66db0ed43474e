/*
 * Lists the packages and courses for the current subject, textbook version and grade, fetched in
 * one request whose result fills the version and grade labels and a tab pager with one page per
 * course type. Picking a version or grade from a dialog updates versionId or gradeId and reloads,
 * and each load rebuilds every page. Cart changes made from a row are posted at once; a failed
 * post, or a course page reporting a change, triggers a full reload so the rows show the server's
 * cart state. Analytics page timing starts on resume and ends on pause.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brareren.wiselearn.adapter.RvCourseCenterAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.ChapterData;
import com.brareren.wiselearn.bean.ShopCarAddData;
import com.brareren.wiselearn.bean.ShopCarDelData;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.CounterFab;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TopBar;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Course centre: the packages and courses for a textbook version and grade, one tab per course
 * type ("全部" shows packages too). Courses go into the cart from the list; the cart button opens
 * the cart, and the top bar opens search.
 */
public class CourseCenterActivity extends BaseActivity implements RvCourseCenterAdapter.OnCourseActionListener {
    public TopBar topbar;
    public IconTextView tvVersion;
    public IconTextView tvGrade;
    public CheckBox cbVersion;
    public CheckBox cbGrade;
    public RelativeLayout flFilter;
    public LinearLayout llTabCourseType;
    public TabLayout tlCouseType;
    public ViewPager vpCourseChoose;
    public FrameLayout flContainer;
    public CounterFab fabShopcar;
    public RelativeLayout activityMyCouseCenter;

    /**
     * The "subject" extra; 0 when absent.
     */
    public int subject;
    /**
     * -1 asks the server for its default version or grade.
     */
    public int versionId = -1;
    /**
     * Like versionId, -1 until a load or a choice fixes it; showFilter overwrites both with the
     * ids actually shown.
     */
    public int gradeId = -1;
    /**
     * Null until the first load succeeds; while it is null the pager has no pages and the dialogs
     * do nothing.
     */
    public ChapterData chapterData;
    /**
     * Created once in initView; after each load its pages are replaced, not the adapter.
     */
    public CoursePagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_center;
    }

    @Override
    public void initView() {
        subject = getIntent().getIntExtra("subject", 0);
        topbar.setTitle("课程中心");
        topbar.setRightText("搜索");
        pagerAdapter = new CoursePagerAdapter();
        vpCourseChoose.setAdapter(pagerAdapter);
        // Tab titles come from the adapter's getPageTitle, so the tabs follow the pages after each
        // notifyDataSetChanged.
        tlCouseType.setupWithViewPager(vpCourseChoose);
    }

    @Override
    public void setListeners() {
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchActivity.class);
                // Search is scoped to the same subject, sent as "sid".
                intent.putExtra("sid", subject);
                startActivity(intent);
            }
        });
        // The label and its arrow checkbox share one listener, so either opens the version dialog.
        View.OnClickListener versionClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseVersion();
            }
        };
        tvVersion.setOnClickListener(versionClick);
        cbVersion.setOnClickListener(versionClick);
        View.OnClickListener gradeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseGrade();
            }
        };
        tvGrade.setOnClickListener(gradeClick);
        cbGrade.setOnClickListener(gradeClick);
        fabShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ShoppingCartActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        loadCourses();
    }

    public void loadCourses() {
        showLoading("正在加载中...");
        // The school level saved under "school_level" in the "token" preferences goes with every
        // request; 0 when it was never saved.
        int schoolRank = getSharedPreferences("token", Context.MODE_PRIVATE).getInt("school_level", 0);
        // On the first load both ids are -1; after that they hold what showFilter last showed or
        // what a dialog picked.
        apiService.getChapterData(subject, versionId, gradeId, -1, schoolRank, "android").enqueue(new HttpCallback<BaseResponse<ChapterData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ChapterData>> call, BaseResponse<ChapterData> response) {
                hideLoading();
                chapterData = response.getData();
                // showFilter runs before the pager refresh so versionId and gradeId match the data
                // the new pages are built from.
                showFilter();
                // Because getItemPosition answers POSITION_NONE, this drops every existing page
                // and builds new ones from chapterData.
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // chapterData keeps the previous result, so the pages and labels stay as they
                // were.
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the names of the chosen version and grade; with none chosen yet, the first of each.
     */
    public void showFilter() {
        // Example: versionId -1 with versions of ids 3 and 5 gives version 3, and versionId
        // becomes 3; with versionId 5 it gives version 5.
        ChapterData.VersionsBean version = currentVersion();
        // The labels go back to their placeholders, but the ids are left unchanged.
        if (version == null) {
            tvVersion.setText("教材版本");
            tvGrade.setText("年级");
            return;
        }
        versionId = version.getId();
        tvVersion.setText(version.getName());
        List<ChapterData.VersionsBean.GradesBean> grades = version.getGrades();
        if (grades == null || grades.isEmpty()) {
            tvGrade.setText("年级");
            return;
        }
        // The first grade is the fallback; the loop replaces it with the grade whose id equals
        // gradeId, the last such grade if ids repeat. Example: grades 7 and 8 with gradeId -1 keep
        // 7; with gradeId 8 they give 8.
        ChapterData.VersionsBean.GradesBean grade = grades.get(0);
        for (ChapterData.VersionsBean.GradesBean g : grades) {
            if (g.getId() == gradeId) {
                grade = g;
            }
        }
        // Writing the id back means the next request names the grade shown rather than -1.
        gradeId = grade.getId();
        tvGrade.setText(grade.getName());
    }

    /**
     * Returns the version whose id is versionId, else the first version, or null when no versions
     * are loaded.
     */
    private ChapterData.VersionsBean currentVersion() {
        if (chapterData == null || chapterData.getVersions() == null || chapterData.getVersions().isEmpty()) {
            return null;
        }
        for (ChapterData.VersionsBean v : chapterData.getVersions()) {
            if (v.getId() == versionId) {
                return v;
            }
        }
        return chapterData.getVersions().get(0);
    }

    public void chooseVersion() {
        // Clicking the checkbox has already toggled it, so it is unchecked again when there is
        // nothing to choose.
        if (chapterData == null || chapterData.getVersions() == null || chapterData.getVersions().isEmpty()) {
            cbVersion.setChecked(false);
            return;
        }
        final List<ChapterData.VersionsBean> versions = chapterData.getVersions();
        String[] names = new String[versions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = versions.get(i).getName();
        }
        // The checkbox stays checked while the dialog is up and is cleared by the dismiss
        // listener, which also runs after an item is picked.
        cbVersion.setChecked(true);
        new AlertDialog.Builder(context)
                .setTitle("选择教材版本")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        versionId = versions.get(which).getId();
                        // A new version starts at its first grade.
                        gradeId = -1;
                        loadCourses();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        cbVersion.setChecked(false);
                    }
                })
                .show();
    }

    public void chooseGrade() {
        // Grades come from the version that currentVersion resolves, the same one the label shows.
        ChapterData.VersionsBean version = currentVersion();
        if (version == null || version.getGrades() == null || version.getGrades().isEmpty()) {
            cbGrade.setChecked(false);
            return;
        }
        final List<ChapterData.VersionsBean.GradesBean> grades = version.getGrades();
        String[] names = new String[grades.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = grades.get(i).getName();
        }
        cbGrade.setChecked(true);
        new AlertDialog.Builder(context)
                .setTitle("选择年级")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // versionId is kept, so the reload asks for the new grade within the same
                        // version.
                        gradeId = grades.get(which).getId();
                        loadCourses();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        cbGrade.setChecked(false);
                    }
                })
                .show();
    }

    @Override
    public void addToCart(final ChapterData.CourseBean cartShowBean, ImageView ivPic) {
        // On success nothing is reloaded; the row's own state is left to stand.
        apiService.postAddShopCar(cartShowBean.getCid(), 0).enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> response) {
                Toast.makeText(context, "课程已成功加入购物车", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String msg) {
                // The row already shows the course in the cart; the reload puts it right.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                loadCourses();
            }
        });
    }

    @Override
    public void removeFromCart(ChapterData.CourseBean cartShowBean, ImageView ivPic) {
        // As in addToCart: success only shows a toast, and failure reloads so the row shows the
        // server's cart state.
        apiService.postDelShopCar(cartShowBean.getCid(), "").enqueue(new HttpCallback<BaseResponse<ShopCarDelData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarDelData>> call, BaseResponse<ShopCarDelData> response) {
                Toast.makeText(context, "已从购物车移除", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                loadCourses();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111: a course opened from the list; 1 means its cart state changed there.
        if (requestCode == 1111 && resultCode == 1) {
            loadCourses();
        }
    }

    @Override
    public void onResume() {
        // Page start and end are paired by the same name in onResume and onPause.
        MobclickAgent.onPageStart("CourseCenterScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("CourseCenterScreen");
        super.onPause();
    }

    /**
     * One list page per course type, after a first "全部" page (module id -1) that also holds the
     * packages.
     */
    public class CoursePagerAdapter extends PagerAdapter {

        /**
         * A fresh list on each call, empty rather than null when no modules are loaded, so callers
         * can size and index it directly.
         */
        private List<ChapterData.ModulesBean> modules() {
            List<ChapterData.ModulesBean> modules = new ArrayList<>();
            if (chapterData != null && chapterData.getModules() != null) {
                modules.addAll(chapterData.getModules());
            }
            return modules;
        }

        @Override
        public int getCount() {
            // There are no pages until data exists, so instantiateItem is not asked for a page
            // while chapterData is null; with data the count is the modules plus the 全部 page, so 3
            // modules give 4 pages.
            return chapterData == null ? 0 : modules().size() + 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions are shifted by one past the 全部 page: position 2 names module index 1.
            return position == 0 ? "全部" : modules().get(position - 1).getName();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // -1 marks the 全部 page; every other page passes its module's id.
            int mid = position == 0 ? -1 : modules().get(position - 1).getId();
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // Each page gets the whole course and package lists with its module id, and the
            // activity as listener, so cart taps arrive at addToCart and removeFromCart.
            recyclerView.setAdapter(new RvCourseCenterAdapter(context, chapterData.getCourse(), chapterData.getPackages(), mid, CourseCenterActivity.this));
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page object is the RecyclerView itself, which isViewFromObject relies on.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Pages are rebuilt after every load.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
