/*
 * Lets a student pick a teacher and send them a text message. On creation it binds the views and
 * fires a Volley GET for the teacher list, using the token saved in the "Login" preferences; the
 * response fills teacherList, preselects a teacher and builds the dropdown popup. Popup item
 * clicks and incoming "id"/"name" extras both overwrite selectedId. submitMessage sends selectedId
 * with the typed text through the Retrofit API. The Volley queue is reused across loads and
 * stopped in onDestroy.
 */
package com.brareren.wiselearn.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TimeListAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.android.volley.VolleyError;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.baseclass.OldBaseActivity;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.config.FontHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Request;

public class LeaveMessageActivity extends OldBaseActivity {
    public Typeface typeface;
    public TextView tvBack;
    public TextView tvTeacher, tvSend;
    public TextView tvDropdownArrow;
    public TextView tvTitle;
    public EditText etMessage;
    public RecyclerView rvTeachers;
    public ArrayList<Map<String, String>> teacherList;
    public TimeListAdapter teacherAdapter;
    public PopupWindow teacherPopup;
    public View popupView;
    public String token;
    /**
     * Id of the teacher the message goes to; it stays empty until the list loads or an extra
     * supplies one, and submitMessage posts whatever it holds.
     */
    public String selectedId = "";
    /**
     * Created lazily in loadTeachers, reused on later calls and stopped in onDestroy.
     */
    public RequestQueue queue;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message);
        // initViews also starts the teacher request, so the layout must be set first for the view
        // lookups to succeed.
        initViews();
    }

    public final void initViews()
    {
        typeface = FontHelper.getIconFont();
        tvBack = (TextView) findView(R.id.tv_back_button);
        tvTeacher = (TextView) findView(R.id.tv_teacher_select);
        tvDropdownArrow = (TextView) findView(R.id.tv_dropdown_arrow);
        tvSend = (TextView) findView(R.id.tv_send);
        etMessage = (EditText) findView(R.id.et_leave_message);
        tvTitle = (TextView) findView(R.id.tv_title);

        tvTitle.setText("给老师留言");
        // The icon font renders the back and arrow glyphs, so both labels need it before they are
        // shown.
        tvBack.setTypeface(typeface);
        tvDropdownArrow.setTypeface(typeface);

        tvBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        tvTeacher.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 列表在老师数据加载成功前为空
                if (teacherList != null && teacherList.size() > 1) {
                    if (teacherPopup.isShowing()) {
                        teacherPopup.dismiss();
                    } else if (!teacherPopup.isShowing()) {
                        // Anchors the list below the teacher label, shifted 15 pixels to the left.
                        teacherPopup.showAsDropDown(tvTeacher, -15, 0);
                    }
                }
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submitMessage();
            }
        });
        loadTeachers();
    }

    /**
     * 获取老师列表
     */
    public final void loadTeachers()
    {
        // 获取本地存储的登录信息
        SharedPreferences preferences = getSharedPreferences("Login", MODE_PRIVATE);

        // 创建变量对象，把token信息获取到
        token = preferences.getString("token", null);
        // 创建一个请求队列
        if (queue == null) queue = Volley.newRequestQueue(LeaveMessageActivity.this);

        // The saved token is passed as a query parameter on the GET URL.
        String getSelectUrl = MyApplication.getBaseUrl() + "member/classes/teachers?token=" + token;
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                getSelectUrl,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        // A fresh list is made on every response, so a repeated load replaces the
                        // old entries rather than appending to them.
                        teacherList = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // Only code "0" counts as success; any other code shows the server's
                            // msg text, and a missing data array leaves the list empty.
                            if ("0".equals(code)) {
                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                if (jsonArray != null) {
                                    // The arrow is hidden for exactly one teacher, matching the
                                    // click handler, which needs two or more.
                                    if (jsonArray.length() == 1) {
                                        tvDropdownArrow.setVisibility(View.GONE);
                                    } else {
                                        tvDropdownArrow.setVisibility(View.VISIBLE);
                                    }
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject inObject = jsonArray.optJSONObject(i);
                                        Map<String, String> map = new HashMap<>();
                                        map.put("id", inObject.optString("id"));
                                        // The username is stored under the "time" key, which is
                                        // the key the label and the popup click read back.
                                        map.put("time", inObject.optString("username"));
                                        teacherList.add(map);
                                        // After the loop the label and selectedId point at the
                                        // first teacher; for example, with teachers of ids 7 and
                                        // 9, id 7 is preselected.
                                        tvTeacher.setText(teacherList.get(0).get("time"));
                                        selectedId = teacherList.get(0).get("id");
                                        initPopup();
                                    }
                                    // 显示跳转过来的老师
                                    Bundle bundle = getIntent().getExtras();
                                    // Extras from the calling screen override the default first
                                    // teacher, which is why this check runs after the loop.
                                    if (bundle != null)
                                    {
                                        // 跳转过来的老师姓名
                                        tvTeacher.setText(bundle.getString("name"));
                                        // 跳转过来的老师Id
                                        selectedId = bundle.getString("id");
                                    }
                                }
                            } else {
                                Toast.makeText(LeaveMessageActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged; the list keeps whatever entries were
                            // added before the failure.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // Network and HTTP errors only show a generic failure toast; the list
                        // stays unset.
                        Toast.makeText(LeaveMessageActivity.this, "获取老师列表失败", Toast.LENGTH_SHORT).show();
                    }
                });
        // The request has a 60-second timeout and one retry, and a backoff multiplier of 1 means
        // the retry also waits 60 seconds, so the error toast can take about two minutes.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1f));
        queue.add(stringRequest);
    }

    public void submitMessage()
    {
        // Sends selectedId and the raw text with no empty-text check. Success clears the field and
        // closes the screen; failure keeps the text so the user can send again.
        RetrofitClient.getAPIService()
                .postSendMessageToTeacher("1", selectedId, etMessage.getText().toString())
                .enqueue(new HttpCallback<BaseResponse>(){

                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(LeaveMessageActivity.this, "留言失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse v1Response) {
                        Toast.makeText(LeaveMessageActivity.this, "留言成功", Toast.LENGTH_SHORT).show();
                        etMessage.setText("");
                        finish();
                    }
                });
    }

    public void initPopup()
    {
        // Each call builds a new popup, RecyclerView setup and adapter around the current
        // teacherList, replacing teacherPopup and teacherAdapter.
        popupView = LayoutInflater.from(this).inflate(R.layout.popup_time_list, null);
        rvTeachers = popupView.findViewById(R.id.rv_time_list);
        // -2 is WRAP_CONTENT for both width and height, and passing true makes the popup
        // focusable.
        teacherPopup = new PopupWindow(popupView, -2, -2, true);
        // A fully transparent drawable gives the popup a background without any visible fill.
        teacherPopup.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));

        // 设置固定大小
        rvTeachers.setHasFixedSize(true);
        // 第一个参数是上下文对象，第二个参数确定是横向还是纵向，第三个参数确定是否要倒序排列数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // 设置布局
        rvTeachers.setLayoutManager(layoutManager);
        // 设置动画
        rvTeachers.setItemAnimator(new DefaultItemAnimator());
        teacherAdapter = new TimeListAdapter(this, teacherList, rvTeachers);
        rvTeachers.setAdapter(teacherAdapter);
        teacherAdapter.setListener(new TimeListAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View v, int pos)
            {
                // A pick updates selectedId, the adapter's highlight and the label together so
                // they stay in agreement, then closes the popup.
                selectedId = teacherList.get(pos).get("id");
                teacherAdapter.setSelectedPosition(pos);
                tvTeacher.setText(teacherList.get(pos).get("time"));
                teacherPopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View v, int pos)
            {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void onResume()
    {
        // The analytics page start here pairs with the page end in onPause, so each visit to this
        // screen is timed.
        MobclickAgent.onPageStart("LeaveMessageScreen"); //统计页面
        super.onResume();
    }

    @Override
    public void onPause()
    {
        MobclickAgent.onPageEnd("LeaveMessageScreen");
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Stops the Volley queue's dispatchers when the screen is destroyed.
        if (queue != null) queue.stop();
        super.onDestroy();
    }
}
