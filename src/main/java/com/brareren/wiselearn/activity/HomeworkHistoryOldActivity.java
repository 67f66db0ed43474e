/*
 * Shows a paged history of homework assignments grouped by date. onCreate reads the login cookie
 * and token from the "Login" preferences, builds the views, shows a loading message and requests
 * page 1 through Volley. Each JSON response is parsed into DateSection objects, each with its own
 * HomeworkAdapter2, and these go into the shared sections list that SectionAdapter draws as an
 * outer list of inner lists. Pulling the footer raises page and appends the next page, while a
 * non-footer load replaces the list. initData must run before initViews, because the adapter wraps
 * the list that initData creates.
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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.baseclass.OldBaseActivity;
import com.brareren.wiselearn.bean.HomeWork;
import com.brareren.wiselearn.view.MyListView;
import com.brareren.wiselearn.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import app.adapter.HomeworkAdapter2;
import app.config.FontHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老版的作业页面
 */
public class HomeworkHistoryOldActivity extends OldBaseActivity
        implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnPullHalfListener, PullToRefreshView.OnPullListener {


    public FrameLayout loadingView;
    public PullToRefreshView refreshView;
    public ListView listView;
    public FrameLayout emptyView;
    public TextView backButton;
    public TextView titleView;
    /**
     * Wraps the same list object as sections, so it sees every change made through that list once
     * notifyDataSetChanged is called.
     */
    public SectionAdapter sectionAdapter;


    /**
     * These four fields are filled from the optional "vip" object of a response. They keep their
     * previous values when a response has no such object, and isVip and vipDaysCount are passed to
     * each HomeworkAdapter2 built after that.
     */
    public boolean isVip;
    public String vipDays;
    public int vipDaysCount;
    public String vipDatetime;


    /**
     * Created in initData and stopped in onDestroy, so loadHomework is only valid between those
     * two calls.
     */
    public RequestQueue requestQueue = null;
    /**
     * The cookie is sent as the Cookie header of each request, and the token goes into the query
     * string. Both are null when the preference is missing.
     */
    public String cookies;
    public String token;

    public Typeface typeface;

    /**
     * Shared by reference with SectionAdapter. It is always changed in place and never reassigned,
     * which keeps the adapter attached to it.
     */
    public List<DateSection> sections;
    /**
     * The page most recently requested. It starts at 1, is raised before a footer load and lowered
     * again when that load fails.
     */
    public int page = 1;


    /**
     * Static accessors used by the response listeners to read fields. The setters below return the
     * value they have just stored.
     */
    public static List ListArrayListGetter(HomeworkHistoryOldActivity val1) {
        return val1.sections;

    }

    public static SectionAdapter SectionAdapterGetter(HomeworkHistoryOldActivity val1) {
        return val1.sectionAdapter;

    }

    public static boolean booleanGetter(HomeworkHistoryOldActivity val1) {
        return val1.isVip;
    }

    public static int IntegerGetter1(HomeworkHistoryOldActivity val1) {
        return val1.vipDaysCount;
    }

    public static String StringGetter(HomeworkHistoryOldActivity val1) {
        return val1.vipDays;
    }

    public static boolean booleanSetter(HomeworkHistoryOldActivity val1, boolean val2) {
        val1.isVip = val2;
        return val1.isVip;
    }

    public static String StringSetter1(HomeworkHistoryOldActivity val1, String val2) {
        val1.vipDays = val2;
        return val1.vipDays;
    }

    public static String StringSetter2(HomeworkHistoryOldActivity val1, String val2) {
        val1.vipDatetime = val2;
        return val1.vipDatetime;
    }

    public static int IntegerSetter1(HomeworkHistoryOldActivity val1, int val2) {
        val1.vipDaysCount = val2;
        return val1.vipDaysCount;
    }

    public static Typeface TypefaceGetter(HomeworkHistoryOldActivity val1) {
        return val1.typeface;
    }

    public static FrameLayout FrameLayoutGetter1(HomeworkHistoryOldActivity val1) {
        return val1.emptyView;
    }

    public static String StringGetter1(HomeworkHistoryOldActivity val1) {
        return val1.cookies;
    }

    public static PullToRefreshView PullToRefreshViewGetter(HomeworkHistoryOldActivity val1) {
        return val1.refreshView;
    }

    public static FrameLayout FrameLayoutGetter(HomeworkHistoryOldActivity val1) {
        return val1.loadingView;
    }


    /**
     * Reads the credentials once at creation, and onRestart reads them again later. A missing
     * token ends up in the URL as the text "null" through string concatenation.
     */
    public final void initData() {
        requestQueue = Volley.newRequestQueue(this);

        SharedPreferences preferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        cookies = preferences.getString("Cookies", null);
        token = preferences.getString("token", null);

        sections = new ArrayList<DateSection>();

    }

    public final void initViews() {

        // The back button and the section title are drawn with the icon font from FontHelper.
        typeface = FontHelper.getIconFont();

        backButton = (TextView) findViewById(R.id.back);
        backButton.setTypeface(typeface);

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("作业记录");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        emptyView = (FrameLayout) findViewById(R.id.empty_container);
        loadingView = (FrameLayout) findViewById(R.id.frame_homework_loading_container);

        refreshView = (PullToRefreshView) findViewById(R.id.refresh_view);
        refreshView.setOnFooterRefreshListener(this);
        refreshView.setOnPullHalfListener(this);
        refreshView.setOnPullListener(this);
        // Only footer loading is active. Pulling from the top does not reload, so the first page
        // is fetched only once, from onCreate.
        refreshView.setEnablePullTorefresh(false);

        listView = (ListView) findViewById(R.id.lv_homework);

        // The adapter gets the same list instance that initData created, not a copy.
        sectionAdapter = new SectionAdapter(sections);

        listView.setAdapter(sectionAdapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_history);

        initData();

        initViews();

        showLoading("努力加载中…");

        // The first load passes fromFooter as false, so an empty result shows emptyView instead of
        // a toast.
        loadHomework(page, false);
    }


    @Override
    public void onPause() {
        // Umeng的统计代码
        MobclickAgent.onPageEnd("HomeworkHistoryScreen");

        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Credentials are read again on return to the screen, so requests made afterwards use
        // values that may have changed while the activity was stopped.
        SharedPreferences preferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        cookies = preferences.getString("Cookies", null);
        token = preferences.getString("token", null);

    }

    @Override
    public void onResume() {
        // Umeng的统计代码
        MobclickAgent.onPageStart("HomeworkHistoryScreen");

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Null check because the queue exists only once initData has run.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }


    public final void loadHomework(final int page, final boolean fromFooter) {
        // For example, page 2 gives base URL + "member/homework?page=2&token=<token>&from=app".
        // The token is appended without URL encoding.
        String url = MyApplication.getBaseUrl() + "member/homework" + "?page=" + page + "&token=" + token + "&from=app";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                String tag = jsonObject.toString();

                try {
                    int code = jsonObject.getInt("code");
                    // Only code 0 is handled; any other code is thrown as a JSONException with
                    // the server's message, and the list stays unchanged.
                    if (code == 0) {

                        JSONObject dataObject = jsonObject.getJSONObject("data");

                        // The optional vip block is read before the homework list, so the adapters
                        // built below get the fresh vip values.
                        JSONObject vipObject = dataObject.optJSONObject("vip");
                        if (vipObject != null) {
                            isVip = vipObject.optBoolean("is_vip");
                            vipDatetime = vipObject.optString("datetime");
                            vipDays = vipObject.optString("days");
                            // vipDaysCount is parsed from the "days" string just stored in
                            // vipDays.
                            vipDaysCount = Integer.parseInt(StringGetter(HomeworkHistoryOldActivity.this));
                        }

                        JSONArray historyArray = dataObject.optJSONArray("homeworks");

                        // A missing or empty "homeworks" array means nothing to add. After a
                        // footer pull the user gets a toast and the footer is closed one second
                        // later, while after the first load the empty view is shown.
                        if (historyArray == null || historyArray.length() == 0) {
                            if (fromFooter) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(HomeworkHistoryOldActivity.this, "没有更多作业了", Toast.LENGTH_SHORT).show();
                                        PullToRefreshViewGetter(HomeworkHistoryOldActivity.this).onFooterRefreshComplete();
                                    }
                                }, 1000);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }

                        } else {

                            if (!fromFooter) {
                                // If not from footer, remove all elements.
                                ListArrayListGetter(HomeworkHistoryOldActivity.this).removeAll(ListArrayListGetter(HomeworkHistoryOldActivity.this));
                            }


                            // Each entry holds a "date" and its own "homeworks" array. Any missing
                            // key read with getString, getInt or getJSONArray throws a
                            // JSONException and goes to the catch block below.
                            for (int i = 0; i < historyArray.length(); i++) {

                                JSONObject sectionObject = historyArray.getJSONObject(i);

                                String date = sectionObject.getString("date");
                                JSONArray homeworksArray = sectionObject.getJSONArray("homeworks");

                                // One DateSection per entry from the server, so two entries with
                                // the same date become two separate rows.
                                DateSection dateSection = new DateSection();
                                dateSection.date = date;
                                dateSection.homeworks = new ArrayList<HomeWork>();
                                for (int n = 0; n < homeworksArray.length(); n++) {

                                    JSONObject homeworkObject = homeworksArray.getJSONObject(n);
                                    HomeWork homeWork = new HomeWork();

                                    homeWork.id = homeworkObject.getString("id");
                                    homeWork.avatar = homeworkObject.getString("avatar");
                                    homeWork.starttime = homeworkObject.getString("starttime");
                                    homeWork.endtime = homeworkObject.getString("endtime");
                                    homeWork.homework_id = homeworkObject.getString("homework_id");
                                    homeWork.teacher_name = homeworkObject.getString("teacher_name");
                                    homeWork.name = homeworkObject.getString("name");
                                    homeWork.completed = homeworkObject.getInt("completed");
                                    homeWork.expire = homeworkObject.getInt("expire");
                                    homeWork.type = homeworkObject.getInt("type");
                                    homeWork.wholeendtime = homeworkObject.getString("wholeendtime");

                                    dateSection.homeworks.add(homeWork);

                                }

                                // Each section gets its own inner adapter over its homeworks list,
                                // created with the vip state as it stands when this section is
                                // parsed.
                                dateSection.adapter = new HomeworkAdapter2(dateSection.homeworks, HomeworkHistoryOldActivity.this,isVip, vipDaysCount, 1);

                                ListArrayListGetter(HomeworkHistoryOldActivity.this).add(dateSection);

                            }

                            String s = "" + ListArrayListGetter(HomeworkHistoryOldActivity.this).size();


                            // The outer list is refreshed once, after the whole page has been
                            // appended.
                            SectionAdapterGetter(HomeworkHistoryOldActivity.this).notifyDataSetChanged();
                        }

                        // This runs for empty and non-empty footer loads alike, and closes the
                        // footer one second later.
                        if (fromFooter) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PullToRefreshViewGetter(HomeworkHistoryOldActivity.this).onFooterRefreshComplete();
                                }
                            }, 1000);
                        }

                        // The loading container is hidden through the static accessor, and
                        // hideLoading is the base class call paired with the showLoading in
                        // onCreate.
                        FrameLayoutGetter(HomeworkHistoryOldActivity.this).setVisibility(View.GONE);
                        hideLoading();
                    } else {
                        // Nothing of the page arrived, so the next footer pull asks for it again.
                        if (fromFooter) {
                            HomeworkHistoryOldActivity.this.page--;
                        }
                        throw new JSONException(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // The catch covers both malformed JSON and the non-zero code thrown above. For
                    // a non-zero code the toast shows the server's "msg".
                    e.printStackTrace();
                    // The loading overlay closes and the message is shown, as on a network error.
                    FrameLayoutGetter(HomeworkHistoryOldActivity.this).setVisibility(View.GONE);
                    hideLoading();
                    if (fromFooter) {
                        PullToRefreshViewGetter(HomeworkHistoryOldActivity.this).onFooterRefreshComplete();
                    }
                    Toast.makeText(HomeworkHistoryOldActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures hide the loading overlay as well, so the screen does not stay covered.
                // A failed footer pull ends, and the next one asks for the same page again.
                FrameLayoutGetter(HomeworkHistoryOldActivity.this).setVisibility(View.GONE);
                hideLoading();
                if (fromFooter) {
                    HomeworkHistoryOldActivity.this.page--;
                    PullToRefreshViewGetter(HomeworkHistoryOldActivity.this).onFooterRefreshComplete();
                }
                Toast.makeText(HomeworkHistoryOldActivity.this, volleyError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<String, String>();
                // Each request sends the cookie as it stands when Volley builds the headers, so a
                // value re-read in onRestart applies to later requests.
                map.put("Cookie", StringGetter1(HomeworkHistoryOldActivity.this));
                return map;
            }
        };

        requestQueue.add(request);
    }

    // PullToRefreshView
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page number is raised before the request. For example, page 1 becomes 2 and page 2
        // is requested, and a failed load puts it back to 1.
        page = page + 1;
        loadHomework(page, true);
    }

    /**
     * The half-pull and pull callbacks are required by the listener interfaces and do nothing
     * here.
     */
    @Override
    public void onPullHalf() {

    }

    @Override
    public void onPull() {

    }

    /**
     * Outer list adapter with one row per DateSection. Each row holds a date header and an inner
     * MyListView, and an item's id is simply its position.
     */
    public class SectionAdapter extends BaseAdapter {

        public List<DateSection> sections;

        public SectionAdapter(List<DateSection> sections) {
            this.sections = sections;
        }

        @Override
        public int getCount() {
            return sections.size();
        }

        @Override
        public Object getItem(int position) {
            return sections.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // A new row inflates the layout and keeps its lookups in a ViewHolder stored as the
            // view's tag. A recycled row reads that holder back instead of searching the views
            // again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(HomeworkHistoryOldActivity.this).inflate(R.layout.list_item_date_section_inner_list, null);

                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);

                holder.titleView.setTypeface(TypefaceGetter(HomeworkHistoryOldActivity.this));

                holder.topDivider = convertView.findViewById(R.id.view_line_top);
                holder.bottomDivider = convertView.findViewById(R.id.view_line_bottom);

                holder.dateView = (TextView) convertView.findViewById(R.id.tv_date_section_date);
                holder.innerList = (MyListView) convertView.findViewById(R.id.lv_inner);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            DateSection section = sections.get(position);

            // With a single section both dividers and the title are hidden. Otherwise the first
            // row hides its top divider and the last row hides its bottom one. For three sections,
            // row 0 hides the top, row 1 shows both and row 2 hides the bottom.
            if (sections.size() == 1) {
                holder.topDivider.setVisibility(View.INVISIBLE);
                holder.bottomDivider.setVisibility(View.INVISIBLE);
                holder.titleView.setVisibility(View.INVISIBLE);
            } else {
                if (position == 0) {
                    holder.topDivider.setVisibility(View.INVISIBLE);
                } else {
                    holder.topDivider.setVisibility(View.VISIBLE);
                }

                if (position == sections.size() - 1) {
                    holder.bottomDivider.setVisibility(View.INVISIBLE);
                } else {
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                }
            }

            holder.dateView.setText(section.date);
            // The inner adapter is set on every bind, so a recycled row shows the homework of the
            // section now at this position.
            holder.innerList.setAdapter(section.adapter);

            return convertView;
        }

        /**
         * Cached child views of one outer row, filled once when the row is inflated.
         */
        public class ViewHolder {

            public MyListView innerList;

            public View topDivider;
            public View bottomDivider;

            public TextView dateView;
            public TextView titleView;

        }

    }


    /**
     * One date group: its date text, its homework items, and the HomeworkAdapter2 that draws those
     * same items in the row's inner list.
     */
    public class DateSection {
        public String date;
        public List<HomeWork> homeworks;
        public HomeworkAdapter2 adapter;
    }


}
