/*
 * Takes the user through a three-step province, city and district choice in a single ListView,
 * then saves the chosen district to the profile. The level field (0, 1 or 2) records which step is
 * on screen. currentItems is the list the adapter shows and is refilled from each step's response,
 * while provinceItems and cityItems keep earlier steps so that back can restore them without a new
 * request. A click at levels 0 and 1 records the id, name and position and loads the next level; a
 * click at level 2 submits the area and returns all three ids and names with result 5036. Page
 * start and end are reported to Umeng analytics on resume and pause.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import app.adapter.PlaceAdapter;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.AreaBean;
import com.brareren.wiselearn.bean.CityBean;
import com.brareren.wiselearn.bean.ProviceBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class PlaceSettingActivity extends BaseActivity {

    /**
     * 0 shows provinces, 1 cities, 2 districts. It is set in each load's success callback, not in
     * the click, so it changes only when the next list arrives.
     */
    public int level;
    public PlaceAdapter adapter;
    /**
     * Created in initViews and never reassigned; every level clears and refills it in place, so
     * the adapter keeps working on the same list object.
     */
    public List<Region> currentItems;
    public List<Region> provinceItems;
    public List<Region> cityItems;
    public List<Region> areaItems;
    /**
     * Kept so that going back from cities or districts can re-highlight and scroll to the earlier
     * choice.
     */
    public int provincePosition;
    public int cityPosition;
    public String provinceId;
    public String cityId;
    public String areaId;
    public String provinceName;
    public String cityName;
    public String areaName;

    public TopBar topbar;
    public ListView listview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_placesetting;
    }

    @Override
    public void initData() {
        level = 0;
        // The adapter starts with selection index -1, the same value the load callbacks use to
        // clear the highlight.
        adapter = new PlaceAdapter(this, currentItems, -1);
        listview.setAdapter(adapter);

        loadProvinces();
    }

    @Override
    public void initViews() {
        currentItems = new ArrayList<>();
        provinceItems = new ArrayList<>();
        cityItems = new ArrayList<>();
        areaItems = new ArrayList<>();
    }

    public final void loadProvinces() {
        ProfileApi.getProviceInfo().enqueue(new HttpCallback<BaseResponse<Map<String, ProviceBean>>>() {
            @Override
            public void onError(int error, String msg) {
                Toast.makeText(PlaceSettingActivity.this.context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<Map<String, ProviceBean>>> call, BaseResponse<Map<String, ProviceBean>> response) {
                // Entries are copied in the map's iteration order. Each bean's id string is parsed
                // to an int, so a non-numeric id throws NumberFormatException inside the callback.
                Set<Map.Entry<String, ProviceBean>> data = response.getData().entrySet();
                level = 0;
                for (Map.Entry<String, ProviceBean> p : data) {
                    ProviceBean value = p.getValue();

                    Region region = new Region();
                    region.id = Integer.parseInt(value.getId());
                    region.name = value.getName();
                    provinceItems.add(region);
                    currentItems.add(region);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void bindListeners() {
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is highlighted at once, but the level, the list and the title
                // change only when the next response arrives; until then a second tap still acts
                // at the current level.
                Region item = currentItems.get(position);
                adapter.setSelectedIndex(position);
                if (level == 0) {
                    provincePosition = position;
                    loadCities(item.id);

                    // Kept as a string for the result bundle; for example, id 12 becomes "12".
                    provinceId = "" + item.id;
                    provinceName = item.name;

                } else if (level == 1) {
                    cityPosition = position;
                    loadDistricts(item.id);
                    cityId = "" + item.id;
                    cityName = item.name;
                } else if (level == 2) {
                    submitArea(item.id);
                    // Set right after the request is enqueued; submitArea's success callback reads
                    // these fields when it builds the result bundle.
                    areaId = "" + item.id;
                    areaName = item.name;
                }
            }
        });
    }

    public final void loadDistricts(final int id) {
        ProfileApi.getDistrictInfo(id).enqueue(new HttpCallback<BaseResponse<Map<String, AreaBean>>>() {
            @Override
            public void onError(int error, String msg) {
                Toast.makeText(PlaceSettingActivity.this.context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<Map<String, AreaBean>>> call, BaseResponse<Map<String, AreaBean>> response) {
                Set<Map.Entry<String, AreaBean>> data = response.getData().entrySet();
                level = 2;
                // The district list is rebuilt every time a city is picked, so entries from the
                // previous city are dropped first.
                areaItems.clear();
                currentItems.clear();
                for (Map.Entry<String, AreaBean> p : data) {
                    AreaBean value = p.getValue();

                    Region region = new Region();
                    region.id = Integer.parseInt(value.getId());
                    region.name = value.getName();
                    areaItems.add(region);
                    currentItems.add(region);
                }
                // Resetting the selection before notifyDataSetChanged removes the previous level's
                // highlight, and setSelection(0) scrolls the new list to the top.
                adapter.setSelectedIndexSilently(-1);
                adapter.notifyDataSetChanged();
                listview.setSelection(0);

                topbar.setTitle("选择地区");
            }
        });
    }

    public final void loadCities(int id) {
        ProfileApi.getCityInfo(id).enqueue(new HttpCallback<BaseResponse<Map<String, CityBean>>>() {
            @Override
            public void onError(int error, String msg) {
                Toast.makeText(PlaceSettingActivity.this.context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<Map<String, CityBean>>> call, BaseResponse<Map<String, CityBean>> response) {
                Set<Map.Entry<String, CityBean>> data = response.getData().entrySet();
                level = 1;
                // The city list is rebuilt every time a province is picked; back from districts
                // later restores this saved copy.
                cityItems.clear();
                currentItems.clear();
                for (Map.Entry<String, CityBean> p : data) {
                    CityBean value = p.getValue();

                    Region region = new Region();
                    region.id = Integer.parseInt(value.getId());
                    region.name = value.getName();
                    cityItems.add(region);
                    currentItems.add(region);
                }
                adapter.setSelectedIndexSilently(-1);
                adapter.notifyDataSetChanged();
                listview.setSelection(0);

                topbar.setTitle("选择城市");
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Back moves up one level locally instead of leaving. From level 2 it restores cityItems
        // and highlights cityPosition; from level 1 it restores provinceItems and
        // provincePosition. The activity closes only at level 0. Example: after picking the
        // province at position 3, going back from its cities highlights and scrolls to row 3.
        if (level == 0) {
            super.onBackPressed();
        } else if (level == 1) {
            level = 0;
            currentItems.clear();
            currentItems.addAll(provinceItems);
            adapter.setSelectedIndexSilently(-1);
            adapter.setSelectedIndex(provincePosition);
            listview.setSelection(provincePosition);
        } else if (level == 2) {
            level = 1;
            currentItems.clear();
            currentItems.addAll(cityItems);
            adapter.setSelectedIndexSilently(-1);
            adapter.setSelectedIndex(cityPosition);
            listview.setSelection(cityPosition);
        }
    }

    public final void submitArea(int id) {
        // Posts the district id as a string under the profile field "area_id"; only the district
        // is saved, and the province and city go back to the caller in the result.
        ProfileApi.postUpdateProfile("" + id, "area_id")
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int error, String msg) {
                        Toast.makeText(PlaceSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                        Toast.makeText(PlaceSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("province_id", provinceId);
                        bundle.putString("city_id", cityId);
                        bundle.putString("area_id", areaId);
                        bundle.putString("province_str", provinceName);
                        bundle.putString("city_str", cityName);
                        bundle.putString("area_str", areaName);
                        intent.putExtras(bundle);
                        // The launching screen receives 5036 with the six extras. finish() runs
                        // only after a successful save, so a failed save leaves the user on the
                        // district list to try again.
                        setResult(5036, intent);
                        finish();
                    }
                });

    }

    /**
     * An inner, non-static class, so each instance also holds a reference to the activity. Every
     * level uses this same shape: a parsed numeric id and a display name.
     */
    public class Region {
        public int id;
        public String name;
    }

    @Override
    public void onPause() {
        // Uses the same page name as onResume, so the start and end of one visit pair up.
        MobclickAgent.onPageEnd("地址设置修改页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("地址设置修改页面");
        super.onResume();
    }
}
