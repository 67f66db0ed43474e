/*
 * Fetches the FM category list and builds one tab per category, each backed by its own
 * FMCategoryFragment. Each fragment receives that category's album ids joined by commas. When the
 * response arrives, SlidingTabLayout wires the titles, the fragments and the ViewPager together.
 */
package com.brareren.wiselearn.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.bean.FMDetailBean;
import com.brareren.wiselearn.fragment.FMCategoryFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import statusbar.StatusBarUtils;

public class FMActivity extends BaseActivity {

    public SlidingTabLayout stlTab;
    public ViewPager vp;

    @Override
    public int getLayoutId() {
        // The status bar colour is applied as a side effect every time the layout id is requested.
        StatusBarUtils.setColor(this, ContextCompat.getColor(context, R.color.colorFM));
        return R.layout.activity_fm;
    }

    @Override
    public void initData() {
        apiService.getFMDetail().enqueue(new Callback<FMDetailBean>() {
            @Override
            public void onResponse(Call<FMDetailBean> call, Response<FMDetailBean> response) {
                FMDetailBean body = response.body();
                // A null body leaves the screen without tabs, and onFailure ignores errors as
                // well.
                if (body == null) return;
                List<FMDetailBean.DataBean> data = body.getData();
                String[] tabs = new String[data.size()];
                ArrayList<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    FMDetailBean.DataBean dataBean = data.get(i);
                    tabs[i] = dataBean.getTitle();
                    String albumStr = "";
                    // A comma is added only once albumStr already holds an id, so album ids 11, 22
                    // and 33 become "11,22,33" with no leading comma.
                    for (FMDetailBean.DataBean.AlbumBean album : dataBean.getAlbum()) {
                        if (!albumStr.equals("")) {
                            albumStr += ",";
                        }
                        albumStr += album.getAlbum_id();
                    }
                    FMCategoryFragment categoryFragment = FMCategoryFragment.newInstance(albumStr);
                    fragments.add(categoryFragment);
                }
                // tabs and fragments are filled in the same loop, so tab i always shows fragment
                // i.
                stlTab.setViewPager(vp, tabs, FMActivity.this, fragments);
            }

            @Override
            public void onFailure(Call<FMDetailBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initViews() {

    }

}
