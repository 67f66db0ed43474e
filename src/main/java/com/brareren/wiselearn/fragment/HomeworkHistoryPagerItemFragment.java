/*
 * Shows a paged history of homework grouped by date, fetched with Volley. initData reads the saved
 * cookie and token, shows a loading dialog and requests page 1. A code 0 response with homework is
 * parsed into DateGroup objects in dateGroups, which HomeworkDateAdapter shows as one row per
 * date, each row holding its own HomeworkAdapter2. Pulling the footer raises pageNumber and loads
 * the next page in append mode, and a failed or empty footer page lowers it again. pageType, read
 * from the arguments in onCreate, picks the endpoint and how each homework's type is set. The
 * response handler relies on dateGroups and adapter, which initView creates.
 */
package com.brareren.wiselearn.fragment;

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

import butterknife.BindView;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.bean.HomeWork;
import com.brareren.wiselearn.view.MyListView;
import com.brareren.wiselearn.view.PullToRefreshView;

import app.adapter.HomeworkAdapter2;
import base.BaseFragment;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import app.config.FontHelper;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the three listener interfaces only the footer callback does work; the pull start, cancel and
 * end callbacks are empty.
 */
public class HomeworkHistoryPagerItemFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnPullHalfListener, PullToRefreshView.OnPullListener {

    /**
     * Registered in initView with this fragment as its footer, pull and half-pull listener.
     */
    @BindView(R.id.mPullToRefreshView)
    public PullToRefreshView mPullToRefreshView;
    /**
     * Outer list with one row per DateGroup, fed by adapter.
     */
    @BindView(R.id.Listview_homeworkbytime)
    public ListView Listview_homeworkbytime;

    /**
     * Wraps the same list object as dateGroups, so changes to that list show up once
     * notifyDataSetChanged runs.
     */
    public HomeworkDateAdapter adapter;

    /**
     * Icon font from FontHelper, set in initView and applied to a date row's title when the row is
     * first inflated.
     */
    public Typeface typeface;

    /**
     * VIP values come from the "vip" object of the latest response that has one, and a response
     * without it leaves them unchanged. They are passed into each HomeworkAdapter2 when its group
     * is built, so older groups keep the values of their own response.
     */
    public boolean isVip;
    /**
     * Parsed with Integer.parseInt from the "days" string.
     */
    public int vipDaysCount;
    public String vipDatetime;
    public String vipDays;

    /**
     * One date from the response, with its homework list and an adapter built once over that list.
     */
    public class DateGroup {
        public String date;
        public List<HomeWork> homeworks;
        public HomeworkAdapter2 dayAdapter;
    }

    /**
     * Shared with HomeworkDateAdapter; a first load clears it before adding, and footer loads
     * append to it.
     */
    public ArrayList<DateGroup> dateGroups;

    /**
     * Created in initData and stopped in onDestroy.
     */
    public RequestQueue requestQueue;

    /**
     * Both are read from the "Login" preferences and are null when the key is absent; the cookie
     * goes into the request header and the token into the query string.
     */
    public String cookie;
    public String token;

    /**
     * Starts at 1. Only onFooterRefresh and a failed or empty footer load change it.
     */
    public int pageNumber = 1;

    /**
     * Shown only when a non-append load returns code 0 with no homework.
     */
    @BindView(R.id.layout_blank)
    public FrameLayout layout_blank;

    /**
     * Hidden in the code 0 path, in the catch and in the error listener.
     */
    @BindView(R.id.layout_loading)
    public FrameLayout layout_loading;

    @Override
    public void initData() {
        requestQueue = Volley.newRequestQueue(getContext());
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("Login", Context.MODE_PRIVATE);
        cookie = sharedPreferences.getString("Cookies", null);
        token = sharedPreferences.getString("token", null);

        // Dismissed in the code 0 path, in the catch and in the error listener.
        showLoadingDialog("努力加载中\u2026");

        // hasMore false marks a first load: groups are replaced, not appended, and an empty result
        // shows layout_blank instead of a toast.
        loadPage(pageNumber, false);
    }

    /**
     * Requests one page. hasMore true means a footer load that appends and must finish the footer
     * animation, and false means a load that replaces the list. All results arrive through the
     * Volley callbacks.
     */
    public final void loadPage(int page, final boolean hasMore) {
        // pageType 0 calls member/homeworkStep and any other value calls member/homework; for page
        // 2 the path ends "homeworkStep?page=2&token=", then the token and "&from=app".
        String url = pageType == 0 ?
                MyApplication.getBaseUrl() + "member/homeworkStep?page=" + page + "&token=" + token + "&from=app" :
                MyApplication.getBaseUrl() + "member/homework?page=" + page + "&token=" + token + "&from=app";
        // Volley's default delivery runs these listeners on the main thread, so they touch the
        // views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String test = response.toString();
                try {
                    // Only code 0 counts as success. Any other code is thrown as a JSONException
                    // with the server's message, so both end in the catch below.
                    if (response.getInt("code") == 0) {
                        JSONObject data = response.getJSONObject("data");
                        // The "vip" object is optional; when it is absent the VIP fields keep
                        // their earlier values.
                        JSONObject vip = data.optJSONObject("vip");
                        if (vip != null) {
                            isVip = vip.optBoolean("is_vip");
                            vipDatetime = vip.optString("datetime");
                            vipDays = vip.optString("days");
                            // The day count arrives as a string and is converted to an int for the
                            // day adapters.
                            vipDaysCount = Integer.parseInt(vipDays);
                        }
                        JSONArray homeworks = data.optJSONArray("homeworks");
                        // A missing or empty "homeworks" array counts as no data and is handled by
                        // the branches below.
                        if (homeworks != null && homeworks.length() != 0) {
                            if (!hasMore) {
                                // Empties the shared list in place, so the adapter, which holds
                                // the same list, sees the change.
                                dateGroups.removeAll(dateGroups);
                            }
                            for (int i = 0; i < homeworks.length(); i++) {
                                // Each entry holds a "date" and its own "homeworks" array; a
                                // missing key throws JSONException and ends in the catch.
                                JSONObject dateObject = homeworks.getJSONObject(i);
                                String date = dateObject.getString("date");
                                JSONArray homeworksArray = dateObject.getJSONArray("homeworks");
                                DateGroup dateGroup = new DateGroup();
                                dateGroup.date = date;
                                dateGroup.homeworks = new ArrayList<>();
                                for (int j = 0; j < homeworksArray.length(); j++) {
                                    JSONObject homeworkObject = homeworksArray.getJSONObject(j);
                                    HomeWork homeWork = new HomeWork();
                                    homeWork.id = homeworkObject.getString("id");
                                    homeWork.avatar = homeworkObject.getString("avatar");
                                    homeWork.starttime = homeworkObject.getString("starttime");
                                    homeWork.endtime = homeworkObject.getString("endtime");
                                    homeWork.homework_id = homeworkObject.getString("homework_id");
                                    homeWork.teacher_name = homeworkObject.getString("teacher_name");
                                    homeWork.name = homeworkObject.getString("name");
                                    homeWork.expire = homeworkObject.getInt("expire");
                                    homeWork.wholeendtime = homeworkObject.getString("wholeendtime");
                                    homeWork.completed = homeworkObject.getInt("completed");
                                    // For pageType 0 every homework gets type 1; otherwise the
                                    // type is read from the item.
                                    if(pageType==0){
                                        homeWork.type=1;
                                    }
                                    else{
                                        homeWork.type=homeworkObject.getInt("type");
                                    }
                                    dateGroup.homeworks.add(homeWork);
                                }
                                // Built once per group, with the VIP values and pageType as they
                                // stand at this moment.
                                dateGroup.dayAdapter = new HomeworkAdapter2(dateGroup.homeworks, getContext(), isVip, vipDaysCount,pageType);
                                dateGroups.add(dateGroup);
                            }
                            String test2 = dateGroups.size() + "";
                            // Rebinds the date rows, and each row attaches its group's own day
                            // adapter.
                            adapter.notifyDataSetChanged();
                        } else if (hasMore) {
                            // Example: a pull asks for page 3, which comes back empty, so
                            // pageNumber drops to 2 and the next pull asks for page 3 again.
                            pageNumber--;
                            // The toast and footer reset run 1000 ms later on the thread that
                            // received the response; the toast only if the page is still shown.
                            Handler mHander = new Handler();
                            mHander.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getContext() != null) {
                                        Toast.makeText(getContext(), "没有更多作业了", Toast.LENGTH_SHORT).show();
                                    }
                                    mPullToRefreshView.onFooterRefreshComplete();
                                }
                            }, 1000);
                        } else {
                            // On a first load with no homework the blank layout is shown and the
                            // list is left untouched.
                            layout_blank.setVisibility(View.VISIBLE);
                        }
                        // Every code 0 footer load ends the footer animation after 1000 ms,
                        // whether or not homework arrived.
                        if (hasMore) {
                            Handler mHander = new Handler();
                            mHander.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPullToRefreshView.onFooterRefreshComplete();
                                }
                            }, 1000);

                        }
                        layout_loading.setVisibility(View.GONE);
                        dismissLoadingDialog();
                    } else {
                        // Nothing of the page arrived, so a footer load asks for it again.
                        if (hasMore) {
                            pageNumber--;
                        }
                        // Sends a non-zero code into the catch path, with the server's "msg" as
                        // the toast text.
                        throw new JSONException(response.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The loading views close and the message is shown, as on a network error.
                    layout_loading.setVisibility(View.GONE);
                    dismissLoadingDialog();
                    // In this path the footer animation stops at once, not after a delay.
                    if (hasMore) {
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    // Shows the server message for a non-zero code, or the message of the parse
                    // error.
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP failures are handled like a bad code: in footer mode the page steps
            // back so the same page is asked for again.
            @Override
            public void onErrorResponse(VolleyError error) {
                layout_loading.setVisibility(View.GONE);
                dismissLoadingDialog();
                if (hasMore) {
                    pageNumber--;
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            // Every request carries the stored cookie as its Cookie header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Cookie", cookie);
                return headers;
            }
        };
        // The request is queued asynchronously, so loadPage returns before any response arrives.
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Shows one row per DateGroup, and positions double as item ids.
     */
    public class HomeworkDateAdapter extends BaseAdapter {

        public List<DateGroup> groups;

        public HomeworkDateAdapter(List<DateGroup> groups) {
            this.groups = groups;
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public Object getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Row views are reused. A new row is inflated and its views are cached in a DateViewHolder
         * stored as the tag, while a recycled row reads the holder back from its tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            DateViewHolder dateViewHolder;
            if (convertView == null) {
                dateViewHolder = new DateViewHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_date_group, null);
                dateViewHolder.titleView = view.findViewById(R.id.tv_title);
                // The font is set only on inflation, because recycled rows already carry it.
                dateViewHolder.titleView.setTypeface(typeface);
                dateViewHolder.topDivider = view.findViewById(R.id.layout_divider_top);
                dateViewHolder.bottomDivider = view.findViewById(R.id.layout_divider_bottom);
                dateViewHolder.dateView = view.findViewById(R.id.tv_date);
                dateViewHolder.homeworkList = view.findViewById(R.id.homework_list);
                view.setTag(dateViewHolder);
            } else {
                view = convertView;
                dateViewHolder = (DateViewHolder) view.getTag();
            }
            DateGroup dateGroup = groups.get(position);
            // A single group hides both dividers and the title.
            if (groups.size() == 1) {
                dateViewHolder.topDivider.setVisibility(View.INVISIBLE);
                dateViewHolder.bottomDivider.setVisibility(View.INVISIBLE);
                dateViewHolder.titleView.setVisibility(View.INVISIBLE);
            } else {
                // With several groups the first row hides its top divider and the last row hides
                // its bottom one. For 3 groups, row 0 shows only the bottom divider, row 1 shows
                // both and row 2 shows only the top.
                if (position == 0) {
                    dateViewHolder.topDivider.setVisibility(View.INVISIBLE);
                } else {
                    dateViewHolder.topDivider.setVisibility(View.VISIBLE);
                }
                if (position == groups.size() - 1) {
                    dateViewHolder.bottomDivider.setVisibility(View.INVISIBLE);
                } else {
                    dateViewHolder.bottomDivider.setVisibility(View.VISIBLE);
                }
            }
            dateViewHolder.dateView.setText(dateGroup.date);
            // The nested list gets the group's own adapter, built once in loadPage, rather than a
            // new adapter on each bind.
            dateViewHolder.homeworkList.setAdapter(dateGroup.dayAdapter);
            return view;
        }

        /**
         * Views of one date row, found once and kept in the row's tag.
         */
        public class DateViewHolder {
            public TextView titleView;
            public View topDivider;
            public View bottomDivider;
            public TextView dateView;
            public MyListView homeworkList;
        }

    }

    /**
     * Picks the endpoint and the homework type in loadPage; set from the arguments in onCreate,
     * with 0 as the default.
     */
    public int pageType;

    /**
     * Stores pageType in the arguments bundle, which the framework keeps when it recreates the
     * fragment, instead of only setting the field.
     */
    public static HomeworkHistoryPagerItemFragment newInstance(int pageType) {
        Bundle args = new Bundle();

        HomeworkHistoryPagerItemFragment fragment = new HomeworkHistoryPagerItemFragment();
        args.putInt("pageType", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, pageType stays 0.
        if (args != null) {
            pageType = args.getInt("pageType", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching, so the container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_homework_history_item, container, false);
    }

    @Override
    public void initView(View view) {
        typeface = FontHelper.getIconFont();
        mPullToRefreshView.setOnFooterRefreshListener(this);

        mPullToRefreshView.setOnPullHalfListener(this);

        mPullToRefreshView.setOnPullListener(this);

        // 关闭下拉刷新，只保留上拉加载更多
        mPullToRefreshView.setEnablePullTorefresh(false);

        // Created here and shared with adapter; the response handler in loadPage needs both to
        // exist.
        dateGroups = new ArrayList<>();
        adapter = new HomeworkDateAdapter(dateGroups);
        Listview_homeworkbytime.setAdapter(adapter);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page number advances before the request is sent. A failed or empty page steps it
        // back.
        pageNumber++;
        loadPage(pageNumber, true);
    }

    /**
     * Registered in initView, but these pull callbacks do nothing.
     */
    @Override
    public void onPullStart() {

    }

    @Override
    public void onPullCancel() {

    }

    @Override
    public void onPullEnd() {

    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatchers when the fragment is destroyed; the queue is null if
        // initData never ran.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }
}
