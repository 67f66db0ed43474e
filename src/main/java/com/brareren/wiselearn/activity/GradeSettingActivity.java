/*
 * Lets the user set a grade and then a class, sending each choice to the profile endpoint. One
 * list first shows grades. A successful grade update saves a school level, refreshes the VIP flag,
 * posts events, and swaps the same list to the class adapter with a new click listener. A
 * successful class update closes the screen, so the class step can only be reached after the grade
 * step succeeds.
 */
package com.brareren.wiselearn.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.SchoolLevel;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import app.adapter.StringAdapter;

public class GradeSettingActivity extends BaseActivity {

    public TopBar topBar;
    public ListView listview;

    /**
     * Default grade labels: index 0 is the unselected entry, and each tapped index becomes the
     * grade code sent to the server. The whole array is replaced when the caller passes its own.
     */
    private String[] gradeNames = new String[]{"未选择", "小一", "小二", "小三", "小四", "小五", "小六", "初一", "初二", "初三"
            , "高一", "高二", "高三", "大一"};
    /**
     * The unselected entry followed by 30 class labels; the tapped index itself is sent as the
     * class id.
     */
    private String[] classNames = new String[]{"未选择", "1班", "2班", "3班", "4班", "5班", "6班", "7班", "8班"
            , "9班", "10班", "11班", "12班", "13班", "14班", "15班", "16班", "17班", "18班", "19班", "20班", "21班"
            , "22班", "23班", "24班", "25班", "26班", "27班", "28班", "29班", "30班"};
    private StringAdapter gradeAdapter;
    private StringAdapter classAdapter;

    @Override
    public int getLayoutId() {
        return 2131492939;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupAdapters() {
        // Both ids default to -1 when no extras arrive; if extras exist but lack a key,
        // Bundle.getInt returns 0. Both adapters are built now, but only the grade list is shown
        // until a grade is saved.
        Bundle data = getIntent().getExtras();
        String[] classArray = null;
        int classid = -1;
        int gradeId = -1;
        if (data != null) {
            classArray = ((Bundle) data).getStringArray("gradeArray");
            classid = ((Bundle) data).getInt("classid");
            gradeId = ((Bundle) data).getInt("gradeid");
            if (classArray != null)
                gradeNames = classArray;
        }
        gradeAdapter = new StringAdapter(this, gradeNames, gradeId);
        classAdapter = new StringAdapter(this, classNames, classid);
        listview.setAdapter(gradeAdapter);

    }

    @Override
    public void setListeners() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gradeAdapter.setSelectedIndex(position);
                String gradeIndex = "";
                // 年级编号为四位数：1000 + 位置
                if (position < 10) {
                    gradeIndex = "100" + position;
                } else {
                    gradeIndex = "10" + position;
                }
                updateGradeProfile(gradeIndex);
            }
        });
    }

    private void updateClassProfile(String classId) {
        // On success the screen closes, ending the flow; on failure it stays open so another class
        // can be tapped.
        apiService.postUpdateProfile(classId, "classes").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(GradeSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(GradeSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateGradeProfile(final String gradeIndex) {
        apiService.postUpdateProfile(gradeIndex, "grade").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The VIP request runs alongside the rest of this handler, and its result is
                // stored and announced separately.
                loadVipStatus();
                SharedPreferences token = context.getSharedPreferences("token", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = token.edit();
                //级别 小学1 初中2 高中3
                int level = 0;
                // Codes map to levels as follows: 1000 to 1006 give 1, 1007 to 1009 give 2, and
                // 1010 and above give 3. With the default labels, position 8 gives "1008" and
                // level 2, and position 13 gives level 3.
                if (Integer.parseInt(gradeIndex) < 1007) {
                    level = 1;
                } else if (Integer.parseInt(gradeIndex) > 1006 && Integer.parseInt(gradeIndex) < 1010) {
                    level = 2;
                } else if (Integer.parseInt(gradeIndex) > 1009) {
                    level = 3;
                }
                editor1.putInt("school_level", level);
                editor1.apply();
                EventBus.getDefault().post(new SchoolLevel());
                // Because the list is reused for classes, the grade listener is replaced, and taps
                // from then on send class ids.
                listview.setAdapter(classAdapter);
                topBar.setTitle("选择班级");
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        classAdapter.setSelectedIndex(position);
                        updateClassProfile(position + "");
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(GradeSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void loadVipStatus() {
        apiService.getUsetVip().enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) throws JSONException {

                Object data = response.getData();
                // The data object is turned into JSON through its string form to read is_vip. The
                // value is saved to the userInfo preferences before the string "grade" is posted
                // to subscribers.
                JSONObject vipData = new JSONObject(data.toString());
                boolean isVip = vipData.getBoolean("is_vip");
                SharedPreferences preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("is_vip", isVip);
                editor.apply();
                EventBus.getDefault().post("grade");
            }

            // A failed VIP request leaves the stored flag unchanged.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onPause() {
        // Paired with the page start in onResume under the same name, for analytics page timing.
        MobclickAgent.onPageEnd("GradeSettingScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("GradeSettingScreen");
        super.onResume();
    }
}
