/*
 * Shows the VIP payment records returned for the stored token in a pull-to-refresh list. On
 * creation it reads the saved cookie and token, binds an adapter to a shared record list, shows a
 * loading dialog and sends one GET request. A header pull sends the same request with refresh set.
 * Each successful response empties and refills that one list in place and then notifies the
 * adapter, so the activity and adapter must keep holding the same list instance. The loading
 * overlay and dialog are dismissed on a non-zero code, a fully parsed response or a network error.
 */
package com.brareren.wiselearn.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.baseclass.OldBaseActivity;
import com.brareren.wiselearn.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipRechargeHistoryActivity extends OldBaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnPullHalfListener, PullToRefreshView.OnPullListener {

    public PullToRefreshView refreshView;
    public ListView listView;
    public FrameLayout emptyLayout;
    public FrameLayout loadingLayout;

    /**
     * Created once in initData and shared by reference with the adapter; loadData clears and
     * refills it and never replaces it.
     */
    public List<PayRecord> records;
    public HistoryAdapter adapter;

    /**
     * Read from the Login preferences and null when not stored; cookies is sent as the Cookie
     * header and token as a query parameter.
     */
    public String cookies;
    public String token;

    public RequestQueue requestQueue = null;
    public Typeface iconTypeface;
    public TextView backButton;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_history);
        // initData must run first: initView hands records to the adapter, and loadData needs
        // requestQueue and token.
        initData();
        initView();
        showLoadingDialog("努力加载中…");
        loadData(false);
    }

    @Override
    public void onPause() {
        // Uses the same page name as onResume so each page start is paired with an end.
        MobclickAgent.onPageEnd("VIP充值历史页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("VIP充值历史页面");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData created the queue.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    public final void initData() {
        requestQueue = Volley.newRequestQueue(this);
        SharedPreferences preferences = getSharedPreferences("Login",
                Context.MODE_PRIVATE);
        cookies = preferences.getString("Cookies", null);
        token = preferences.getString("token", null);
        records = new ArrayList<>();
    }

    public final void initView() {
        refreshView = findViewById(R.id.pt_answer_history);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnPullHalfListener(this);
        refreshView.setOnPullListener(this);
        // Only the header refresh is wired, because loadData has no paging and always replaces the
        // whole list.
        refreshView.setEnablePullLoadMoreDataStatus(false);


        // Icon font loaded from assets so the back button's text renders as a glyph.
        iconTypeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        backButton = findViewById(R.id.tv_back);
        backButton.setTypeface(iconTypeface);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleView = findViewById(R.id.tv_title);
        titleView.setText("vip记录");

        emptyLayout = findViewById(R.id.v_buyHistoryEmpty);
        loadingLayout = findViewById(R.id.v_buyHistoryLoading);
        listView = findViewById(R.id.lv_buyHistory);
        adapter = new HistoryAdapter(VipRechargeHistoryActivity.this, records);
        listView.setAdapter(adapter);
    }

    public final void loadData(final boolean refresh) {
        // A missing token is concatenated as the literal text null.
        String url = MyApplication.getBaseUrl() + "member/vip?token=" + token;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int code = response.getInt("code");
                            if (code == 0) {
                                JSONArray data = response.getJSONArray("data");
                                // Empties the list in place so the adapter's reference stays
                                // valid; with an empty data array the list stays empty and the
                                // empty view is shown.
                                records.removeAll(records);
                                if (data.length() < 1) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject jsonObject = data.getJSONObject(i);
                                    PayRecord record = new PayRecord();
                                    // getString throws JSONException when a key is absent; the
                                    // catch below only logs it, so the dismiss calls after the
                                    // loop are skipped.
                                    record.payTime = jsonObject.getString("pay_time");
                                    record.payPort = jsonObject.getString("payport");
                                    record.fee = jsonObject.getString("fee");
                                    record.months = jsonObject.getString("months");
                                    records.add(record);
                                }
                                adapter.notifyDataSetChanged();
                                if (refresh) {
                                    // Keeps the header in its refreshing state for a further 1000
                                    // ms; Volley delivers responses on the main thread, so this
                                    // Handler posts to the main looper.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            refreshView.onHeaderRefreshComplete();
                                        }
                                    }, 1000);
                                }
                                loadingLayout.setVisibility(View.GONE);
                                dismissLoadingDialog();
                            } else {
                                loadingLayout.setVisibility(View.GONE);
                                dismissLoadingDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingLayout.setVisibility(View.GONE);
                dismissLoadingDialog();
                Toast.makeText(VipRechargeHistoryActivity.this, "连接服务器失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Cookie", cookies);
                return headers;
            }
        };
        requestQueue.add(request);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Reloads with refresh set, so the header is completed after a successful response.
        loadData(true);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

    }

    @Override
    public void onPullHalf() {
    }

    @Override
    public void onPull() {
    }

    /**
     * One history row; values stay as the raw JSON strings, and payTime must be at least ten
     * characters long for getView.
     */
    public class PayRecord {
        public String payTime;
        public String payPort;
        public String fee;
        public String months;
    }

    public class HistoryAdapter extends BaseAdapter {

        public Context context;
        /**
         * The same list object as the activity's records, so notifyDataSetChanged picks up
         * reloads.
         */
        public List<PayRecord> items;

        public HistoryAdapter(Context context, List<PayRecord> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = null;
            // Inflates a row and caches its four TextViews in a holder only when no recycled view
            // is offered; a recycled view reuses the holder from its tag.
            if (convertView == null) {
                holder = new HistoryAdapter.ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.pay_history_item, null);
                holder.dateView = view.findViewById(R.id.tv_date);
                holder.monthsView = view.findViewById(R.id.tv_months);
                holder.payportView = view.findViewById(R.id.tv_payport);
                holder.feeView = view.findViewById(R.id.tv_fee);
                view.setTag(holder);
            } else {
                holder = (HistoryAdapter.ViewHolder) convertView.getTag();
                view = convertView;
            }
            // Keeps the first ten characters, e.g. a timestamp in yyyy-MM-dd HH:mm:ss form becomes
            // yyyy-MM-dd; a shorter string throws StringIndexOutOfBoundsException.
            String date = items.get(position).payTime.substring(0, 10);
            holder.dateView.setText(date);
            // For example months 3 shows as +3月 and fee 30 shows as 30元.
            holder.monthsView.setText("+" + items.get(position).months + "月");
            holder.feeView.setText(items.get(position).fee + "元");
            // Maps the payport code to a label; any value other than the four listed codes falls
            // through to 体验.
            if (items.get(position).payPort.equals("alipay")) {
                holder.payportView.setText("支付宝");
            } else if (items.get(position).payPort.equals("wxpay")) {
                holder.payportView.setText("微信");
            } else if (items.get(position).payPort.equals("admin")) {
                holder.payportView.setText("后台添加");
            } else if (items.get(position).payPort.equals("kbpay")) {
                holder.payportView.setText("oppo支付");
            } else {
                holder.payportView.setText("体验");
            }
            return view;
        }

        public class ViewHolder {
            public TextView dateView;
            public TextView monthsView;
            public TextView payportView;
            public TextView feeView;
        }
    }
}
