/*
 * Lets the user pick a grade and a textbook on a two-page pager of grids, then fetches the
 * matching customized packages and shows them in a list. The base class hooks split the work:
 * getLayoutId picks the layout, initViews builds the grid pages and adapters, setListeners wires
 * paging, selection, query and reset, and loadConditionData fills the grade and textbook choices
 * from the server. The grid handlers share the chosen flags and values with the query and reset
 * buttons. The query button is enabled only after both a grade and a textbook are chosen, and
 * reset puts all of them back. setListeners uses gvGrade and gvTextbook, so initViews has to run
 * first.
 */
package com.brareren.wiselearn.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.adapter.ViewPagerAdapter2;
import app.config.ScreenUtil;
import app.config.ViewPagerHelper;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.CustomizedConditionAdapter;
import com.brareren.wiselearn.adapter.CustomizedPackageAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.CustomizedConditionBean;
import com.brareren.wiselearn.bean.CustomizedPackageBean;
import com.brareren.wiselearn.callback.HttpCallback;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CustomizedPackageActivity extends BaseActivity {
    /**
     * Backs packageAdapter; successful queries append to it and reset empties it.
     */
    public List<CustomizedPackageBean> packageList;
    public CustomizedPackageAdapter packageAdapter;
    public CustomizedConditionAdapter gradeAdapter;
    public CustomizedConditionAdapter textbookAdapter;
    /**
     * gradeNames and gradeIds are parallel lists: position i in the grade grid gives both the
     * shown name and the id sent to the server.
     */
    public List<String> gradeNames;
    public List<View> pageViews;
    public ViewPagerAdapter2 pagerAdapter;
    public GridView gvGrade;
    public GridView gvTextbook;
    /**
     * Replaced wholesale by the server's map in loadConditionData; the order its entries come out
     * in sets the order of gradeNames and gradeIds.
     */
    public Map<String, String> gradeMap;
    public List<Integer> gradeIds;
    public List<String> textbookNames;

    public LinearLayout llContainer;

    public LinearLayout llGuideCircle;

    public ListView lvCustomized;

    public RelativeLayout rlCustomizedContainer;

    public TextView tvChoosedClass;

    public TextView tvChoosedTextbook;

    public TextView tvCustomized;

    public TextView tvReset;

    public ViewPager vpCustomized;
    /**
     * Each flag is set by its own grid click and cleared by reset; the query button is enabled
     * only when the second of the two becomes true.
     */
    public boolean isGradeChosen = false;
    public boolean isTextbookChosen = false;
    public String gradeName = "";
    /**
     * -1 means no grade chosen; the query button stays disabled while it holds, so the request
     * never sends it.
     */
    public int gradeId = -1;
    public String textbookName = "";
    // Position of the chosen textbook, sent as the textbook parameter of the request
    public int textbookIndex = -1;

    public TextView tvChooseItem;

    public ImageView ivBack;

    @Override
    public int getLayoutId() {
        // The status bar is made immersive here, which is why initViews pushes the back icon down
        // by the status bar height.
        ScreenUtil.setImmersiveStatusBar(this);
        return R.layout.activity_customized_package;
    }

    @Override
    public void initViews() {
        // On API 19 and up, the back icon's top margin is set to the status bar height so the icon
        // sits below the bar.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = ScreenUtil.getStatusBarHeight(this.context);
            ((ViewGroup.MarginLayoutParams) this.ivBack.getLayoutParams()).topMargin = statusBarHeight;
        }
        // Disabled until both a grade and a textbook have been tapped.
        this.tvCustomized.setEnabled(false);
        this.pageViews = new ArrayList();
        // Both pages inflate the same grid layout, and each inflation yields its own GridView: the
        // first for grades, the second for textbooks.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_grid, null);
        this.gvGrade = (GridView) inflate.findViewById(R.id.gv_containre);
        this.gradeMap = new HashMap();
        this.gradeNames = new ArrayList();
        this.gradeIds = new ArrayList();
        // The adapters are given the lists that loadConditionData later fills before it calls
        // notifyDataSetChanged.
        this.gradeAdapter = new CustomizedConditionAdapter(this, this.gradeNames);
        this.gvGrade.setAdapter(this.gradeAdapter);
        View inflate2 = LayoutInflater.from(this).inflate(R.layout.layout_grid, null);
        this.gvTextbook = (GridView) inflate2.findViewById(R.id.gv_containre);
        this.textbookNames = new ArrayList();
        this.textbookAdapter = new CustomizedConditionAdapter(this, this.textbookNames);
        this.gvTextbook.setAdapter(this.textbookAdapter);
        // This add order fixes the page indexes used by onPageSelected and setCurrentItem: grades
        // at 0, textbooks at 1.
        this.pageViews.add(inflate);
        this.pageViews.add(inflate2);
        this.pagerAdapter = new ViewPagerAdapter2(this.pageViews);
        this.vpCustomized.setAdapter(this.pagerAdapter);
        ViewPagerHelper.setScrollDuration(this.vpCustomized, 500);
        this.packageList = new ArrayList();
        CustomizedPackageAdapter customizedPackageAdapter = new CustomizedPackageAdapter(this.context, this.packageList);
        this.packageAdapter = customizedPackageAdapter;
        this.lvCustomized.setAdapter(customizedPackageAdapter);
    }

    @Override
    public void setListeners() {
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomizedPackageActivity.this.finish();
            }
        });
        this.vpCustomized.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Sets the prompt for the page: page 0 asks for the grade, page 1 for the
                // textbook.
                if (i == 0) {
                    CustomizedPackageActivity.this.tvChooseItem.setText("选择你的年级");
                } else if (i == 1) {
                    CustomizedPackageActivity.this.tvChooseItem.setText("选择你的教材");
                }
                // Every child of llGuideCircle is cast to ImageView, so it may hold only image
                // views. The dot whose index equals the page gets the selected drawable and the
                // others get the normal one.
                for (int i2 = 0; i2 < CustomizedPackageActivity.this.llGuideCircle.getChildCount(); i2++) {
                    ImageView imageView = (ImageView) CustomizedPackageActivity.this.llGuideCircle.getChildAt(i2);
                    if (i2 == i) {
                        imageView.setImageDrawable(ContextCompat.getDrawable(CustomizedPackageActivity.this.context, R.drawable.bg_guide_select));
                    } else {
                        imageView.setImageDrawable(ContextCompat.getDrawable(CustomizedPackageActivity.this.context, R.drawable.bg_guide_normal));
                    }
                }
            }
        });
        this.gvGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Marks the tapped cell, then reads the name and id at the same index from the two
                // parallel lists.
                CustomizedPackageActivity.this.gradeAdapter.setSelectedPosition(i);
                CustomizedPackageActivity customizedPackageActivity = CustomizedPackageActivity.this;
                customizedPackageActivity.gradeName = customizedPackageActivity.gradeNames.get(i);
                CustomizedPackageActivity customizedPackageActivity2 = CustomizedPackageActivity.this;
                customizedPackageActivity2.gradeId = customizedPackageActivity2.gradeIds.get(i).intValue();
                CustomizedPackageActivity.this.isGradeChosen = true;
                // If a textbook is already chosen, the query button is enabled and recoloured and
                // the pager stays put; otherwise it moves to the textbook page. Example: picking a
                // grade first jumps to page 1, while changing the grade after both are chosen
                // stays on the current page.
                if (CustomizedPackageActivity.this.isTextbookChosen) {
                    CustomizedPackageActivity.this.tvCustomized.setEnabled(true);
                    CustomizedPackageActivity.this.tvCustomized.setBackgroundColor(ContextCompat.getColor(CustomizedPackageActivity.this.context, R.color.color_customized));
                    return;
                }
                CustomizedPackageActivity.this.vpCustomized.setCurrentItem(1, true);
            }
        });
        this.gvTextbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                CustomizedPackageActivity.this.textbookAdapter.setSelectedPosition(i);
                CustomizedPackageActivity customizedPackageActivity = CustomizedPackageActivity.this;
                customizedPackageActivity.textbookName = customizedPackageActivity.textbookNames.get(i);
                CustomizedPackageActivity.this.textbookIndex = i;
                CustomizedPackageActivity.this.isTextbookChosen = true;
                // Mirror of the grade handler: with a grade already chosen the button is enabled,
                // otherwise the pager returns to the grade page.
                if (CustomizedPackageActivity.this.isGradeChosen) {
                    CustomizedPackageActivity.this.tvCustomized.setEnabled(true);
                    CustomizedPackageActivity.this.tvCustomized.setBackgroundColor(ContextCompat.getColor(CustomizedPackageActivity.this.context, R.color.color_customized));
                    return;
                }
                CustomizedPackageActivity.this.vpCustomized.setCurrentItem(0, true);
            }
        });
        this.tvCustomized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both callbacks dismiss this loading indicator before anything else.
                CustomizedPackageActivity.this.showLoading("正在加载中...");
                // The textbook is sent as its grid position, not its name; both values are set
                // because the button is enabled only after both grids were tapped.
                CustomizedPackageActivity.this.apiService.getCustomizedPackageData(CustomizedPackageActivity.this.gradeId, CustomizedPackageActivity.this.textbookIndex).enqueue(new HttpCallback<BaseResponse<List<CustomizedPackageBean>>>() {
                    @Override
                    public void onError(int i, String str) {
                        CustomizedPackageActivity.this.dismissLoading();
                        Toast.makeText(CustomizedPackageActivity.this.context, str, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<List<CustomizedPackageBean>>> call, BaseResponse<List<CustomizedPackageBean>> baseResponse) {
                        CustomizedPackageActivity.this.dismissLoading();
                        List<CustomizedPackageBean> data = baseResponse.getData();
                        // A null or empty list only shows a toast and leaves the selection screen
                        // as it is. A non-empty list hides the selection container, shows the
                        // result container and labels it with the chosen grade and textbook.
                        if (data != null && data.size() != 0) {
                            CustomizedPackageActivity.this.tvChoosedClass.setText(CustomizedPackageActivity.this.gradeName);
                            CustomizedPackageActivity.this.tvChoosedTextbook.setText(CustomizedPackageActivity.this.textbookName);
                            CustomizedPackageActivity.this.llContainer.setVisibility(View.GONE);
                            CustomizedPackageActivity.this.rlCustomizedContainer.setVisibility(View.VISIBLE);
                            if (baseResponse.getData() != null) {
                                // Results are appended to packageList; only reset empties it.
                                CustomizedPackageActivity.this.packageList.addAll(baseResponse.getData());
                            }
                            // The adapter gets the grade and textbook names before
                            // notifyDataSetChanged, so the refreshed rows can use them.
                            CustomizedPackageActivity.this.packageAdapter.setClassInfo(CustomizedPackageActivity.this.gradeName, CustomizedPackageActivity.this.textbookName);
                            CustomizedPackageActivity.this.packageAdapter.notifyDataSetChanged();
                            return;
                        }
                        Toast.makeText(CustomizedPackageActivity.this.context, "暂时还没有您定制的套餐", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        this.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns every selection value, flag and label to its initial state. It disables
                // and greys the query button, jumps to the grade page without animation, and swaps
                // the result container back for the selection container.
                CustomizedPackageActivity.this.tvCustomized.setEnabled(false);
                CustomizedPackageActivity.this.gradeAdapter.setSelectedPosition(-1);
                CustomizedPackageActivity.this.gradeName = "";
                CustomizedPackageActivity.this.gradeId = -1;
                CustomizedPackageActivity.this.tvChoosedClass.setText("");
                CustomizedPackageActivity.this.textbookAdapter.setSelectedPosition(-1);
                CustomizedPackageActivity.this.textbookName = "";
                CustomizedPackageActivity.this.textbookIndex = -1;
                CustomizedPackageActivity.this.tvChoosedTextbook.setText("");
                CustomizedPackageActivity.this.isGradeChosen = false;
                CustomizedPackageActivity.this.isTextbookChosen = false;
                CustomizedPackageActivity.this.vpCustomized.setCurrentItem(0, false);
                // The disabled grey; the enabled colour comes from R.color.color_customized in the
                // grid handlers.
                CustomizedPackageActivity.this.tvCustomized.setBackgroundColor(Color.parseColor("#cccccc"));
                CustomizedPackageActivity.this.rlCustomizedContainer.setVisibility(View.GONE);
                CustomizedPackageActivity.this.llContainer.setVisibility(View.VISIBLE);
                // Emptied so the next successful query starts from an empty list.
                CustomizedPackageActivity.this.packageList.clear();
            }
        });
    }

    @Override
    public void loadConditionData() {
        showLoading("正在加载中...");
        // Appends the server's choices to the grid lists rather than replacing them.
        this.apiService.getCustomizedConditionData().enqueue(new HttpCallback<BaseResponse<CustomizedConditionBean>>() {
            @Override
            public void onError(int i, String str) {
                CustomizedPackageActivity.this.dismissLoading();
                Toast.makeText(CustomizedPackageActivity.this.context, str, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<CustomizedConditionBean>> call, BaseResponse<CustomizedConditionBean> baseResponse) {
                CustomizedPackageActivity.this.dismissLoading();
                // The response data and its versions object are used without a null check, so the
                // server must always send both.
                CustomizedConditionBean data = baseResponse.getData();
                // A null textbook list adds nothing, but the adapter is still refreshed.
                if (data.getVersions().get_$0() != null) {
                    CustomizedPackageActivity.this.textbookNames.addAll(data.getVersions().get_$0());
                }
                CustomizedPackageActivity.this.textbookAdapter.notifyDataSetChanged();
                CustomizedPackageActivity.this.gradeMap = data.getGrade();
                // Grade keys are numeric ids, values are the display names
                for (Map.Entry<String, String> entry : CustomizedPackageActivity.this.gradeMap.entrySet()) {
                    CustomizedPackageActivity.this.gradeNames.add(entry.getValue());
                    // Integer.parseInt throws NumberFormatException on a non-numeric key. Example:
                    // the entry ("3", name) adds name to gradeNames and 3 to gradeIds at the same
                    // index.
                    CustomizedPackageActivity.this.gradeIds.add(Integer.valueOf(Integer.parseInt(entry.getKey())));
                }
                CustomizedPackageActivity.this.gradeAdapter.notifyDataSetChanged();
            }
        });
    }
}
