/*
 * Shows the ranking for one homework. It reads the login cookie and token from the "Login"
 * preferences, takes the homework id from the intent, and sends one Volley GET to
 * member/homework/rank/{hid}. The first entry of the response fills a header of nick, correct rate
 * and avatar, and any later entries become ListView rows through UserAdapter2. A code of 0 fills
 * the screen, 40011 opens the relogin dialog, and a network error shows a toast. onCreate has to
 * run initData, then initView, then loadRank, because each step uses what the step before it set
 * up.
 */
package com.brareren.wiselearn.activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.baseclass.OldBaseActivity;
import com.brareren.wiselearn.bean.UserInfo;
import com.umeng.analytics.MobclickAgent;

import app.adapter.UserAdapter2;
import app.config.FontHelper;
import app.config.ImageTransformation;
import app.config.ReloginHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkRankActivity extends OldBaseActivity {

    TextView tvRankTitle;
    RelativeLayout rlBack;
    TextView tvNick;
    TextView tvCorrectRate;
    ListView lvRank;
    ImageView ivAvatar;
    RelativeLayout rlEmpty;
    RelativeLayout rlMyRank;

    /**
     * Created in initData and stopped in onDestroy.
     */
    private RequestQueue requestQueue = null;
    /**
     * cookie and token are null when their preference keys are absent. hid is the intent's "hid"
     * extra.
     */
    private String cookie, token, hid;
    private Typeface typeface;

    /**
     * Holds the rank entries after the first one. This is the list handed to rankAdapter in
     * initData, so entries are added to it in place rather than swapped for a new list.
     */
    private List<UserInfo> rankList;
    private UserAdapter2 rankAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_rank);

        // initData comes first because initView attaches rankAdapter, and loadRank reads hid,
        // token and the request queue, all of which are set there.
        initData();
        initView();
        loadRank(hid);
    }

    @Override
    public void onPause() {
        // Paired with onPageStart in onResume under the same page name, so the analytics span
        // covers only the time the screen is in the foreground.
        MobclickAgent.onPageEnd("HomeworkRankScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("HomeworkRankScreen");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initData never created the queue.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void initData() {
        requestQueue = Volley.newRequestQueue(HomeworkRankActivity.this);
        // With no stored "Cookies" value, cookie stays null and the header map in getHeaders then
        // holds null for "Cookie".
        SharedPreferences spf = getSharedPreferences("Login", MODE_PRIVATE);
        cookie = spf.getString("Cookies", null);
        token = spf.getString("token", null);
        rankList = new ArrayList<>();
        rankAdapter = new UserAdapter2(HomeworkRankActivity.this, rankList);

        // getExtras() must not be null: starting this screen without extras throws a
        // NullPointerException. A missing "hid" key gives null, which string concatenation turns
        // into the text "null" in the request path.
        hid = this.getIntent().getExtras().getString("hid");
    }

    private void initView() {
        // The icon font is applied only to the title view.
        typeface = FontHelper.getIconFont();
        tvRankTitle = (TextView) findViewById(R.id.tv_rank_title);
        tvRankTitle.setTypeface(typeface);
        tvNick = (TextView) findViewById(R.id.tv_nick);
        tvCorrectRate = (TextView) findViewById(R.id.tv_correct_rate);
        lvRank = (ListView) findViewById(R.id.lv_rank);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        rlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        rlMyRank = (RelativeLayout) findViewById(R.id.rl_my_rank);
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvRank.setAdapter(rankAdapter);
    }

    private void loadRank(String hid) {
        // Example: with hid "12" and token "t", the path ends in
        // "member/homework/rank/12?token=t". The token travels in the query string, while the
        // cookie goes in a header.
        String url = MyApplication.getBaseUrl() + "member/homework/rank/" + hid + "?token=" + token;
        JsonObjectRequest request =
                new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // getInt throws JSONException if "code" is missing or not
                                    // numeric. The catch at the end only prints the trace, so the
                                    // screen stays unchanged.
                                    int code = response.getInt("code");
                                    if (code == 0) {
                                        // optJSONArray gives null when "data" is missing or is not
                                        // an array. In that case, or when the array is empty,
                                        // only the empty view is shown.
                                        JSONArray jsonArray = response.optJSONArray("data");
                                        if (jsonArray == null || jsonArray.length() == 0) {
                                            rlEmpty.setVisibility(View.VISIBLE);
                                        } else {
                                            // With one entry, only the header row is filled and
                                            // the "my rank" block is made visible.
                                            if (jsonArray.length() == 1) {
                                                tvNick.setText(jsonArray.getJSONObject(0).getString("nick"));
                                                // The rate is shown as text with a percent sign, so
                                                // "85" becomes "85%". A missing key makes getString
                                                // throw, which also ends in the catch.
                                                tvCorrectRate.setText(jsonArray.getJSONObject(0).getString("correct_rate") + "%");
                                                String avatarUrl = jsonArray.getJSONObject(0).getString("avatar");
                                                // Picasso loads the avatar asynchronously and
                                                // applies ImageTransformation before the image is
                                                // set into ivAvatar.
                                                RequestCreator imageRequest = Picasso.with(HomeworkRankActivity.this).load(avatarUrl);
                                                imageRequest.transform(new ImageTransformation());
                                                imageRequest.into(ivAvatar);
                                                rlMyRank.setVisibility(View.VISIBLE);
                                            } else {
                                                // With two or more entries, the header is filled
                                                // from entry 0 in the same way, but rlMyRank's
                                                // visibility is not changed in this branch.
                                                tvNick.setText(jsonArray.getJSONObject(0).getString("nick"));
                                                tvCorrectRate.setText(jsonArray.getJSONObject(0).getString("correct_rate") + "%");
                                                String avatarUrl = jsonArray.getJSONObject(0).getString("avatar");
                                                RequestCreator imageRequest = Picasso.with(HomeworkRankActivity.this).load(avatarUrl);
                                                imageRequest.transform(new ImageTransformation());
                                                imageRequest.into(ivAvatar);

                                                // Starts at 1 because entry 0 is already in the
                                                // header, so 4 entries give 3 list rows. loadRank
                                                // runs only from onCreate, so rankList is empty
                                                // before this loop.
                                                for (int i = 1; i < jsonArray.length(); i++) {
                                                    JSONObject object = jsonArray.getJSONObject(i);
                                                    UserInfo user = new UserInfo();
                                                    user.avatar = object.getString("avatar");
                                                    user.nick = object.getString("nick");
                                                    // The correct rate goes into the cridits field
                                                    // without the "%" that the header adds.
                                                    user.cridits = object.getString("correct_rate");
                                                    rankList.add(user);
                                                }
                                                // One notifyDataSetChanged after the loop redraws
                                                // the list once for all the added rows.
                                                rankAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    } else if (code == 40011) {
                                        // Any other non-zero code falls through with no visible
                                        // change.
                                        ReloginHelper.showReloginDialog(HomeworkRankActivity.this);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Shown for any VolleyError, including timeouts and HTTP error
                                // statuses.
                                Toast.makeText(HomeworkRankActivity.this, "连接服务器失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Cookie", cookie);
                        return headers;
                    }
                };
        requestQueue.add(request);
    }
}
