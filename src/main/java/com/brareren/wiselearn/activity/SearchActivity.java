/*
 * Runs a search page where two states share one area: hot terms, fetched in initData, and keyword
 * results, fetched on each text change. Typing, the keyboard's search action and tapping a hot
 * term all end in search, which stores the text in keyword before sending. Each reply compares its
 * own text with keyword, so only the latest request can repaint the list. An empty query switches
 * back to the hot terms without a request. Tapping a result opens the package or course page with
 * its id.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvHotSearchAdapter;
import com.brareren.wiselearn.adapter.RvSearchSuggestAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.HotSearchBean;
import com.brareren.wiselearn.bean.KeywordSearchBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import listener.ItemTouchListener;
import retrofit2.Call;

/**
 * Course search. Before anything is typed it shows the hot search terms (of the subject in the
 * "sid" extra, 0 for all); typing searches courses and packages by keyword, and a result opens
 * the course or the package.
 */
public class SearchActivity extends BaseActivity {
    public EditText etSearch;
    public TextView tvCancel;
    public View layoutHot;
    public RecyclerView rvHotSearch;
    public RecyclerView rvSearchSuggest;
    public TextView tvNoResult;

    public RvHotSearchAdapter hotAdapter;
    public RvSearchSuggestAdapter suggestAdapter;
    public int sid;
    /**
     * The keyword of the last request; replies for older keywords are dropped.
     */
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        etSearch = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tv_search_cancel);
        layoutHot = findViewById(R.id.layout_hot_search);
        rvHotSearch = findViewById(R.id.rv_hot_search);
        rvSearchSuggest = findViewById(R.id.rv_search_suggest);
        tvNoResult = findViewById(R.id.tv_search_no_result);

        // Without the extra, sid is 0 and the hot terms are requested with that value.
        sid = getIntent().getIntExtra("sid", 0);
        hotAdapter = new RvHotSearchAdapter(context, new ArrayList<String>());
        // Hot terms are laid out three to a row.
        rvHotSearch.setLayoutManager(new GridLayoutManager(context, 3));
        rvHotSearch.setAdapter(hotAdapter);
        suggestAdapter = new RvSearchSuggestAdapter(context, new ArrayList<SearchSuggestItem>());
        rvSearchSuggest.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvSearchSuggest.setAdapter(suggestAdapter);
    }

    @Override
    public void setListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, so each keystroke sends its own request. Trimming means
                // a query of only spaces counts as empty and restores the hot terms.
                search(s.toString().trim());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search action repeats the current text, and keyword is unchanged, so its
                    // reply is accepted just like the one from the last edit.
                    search(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        rvHotSearch.addOnItemTouchListener(new ItemTouchListener(rvHotSearch) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // Setting the text fires afterTextChanged, which performs the search, so this
                // handler does not call search itself. The cursor is then moved to the end of the
                // term.
                String term = hotAdapter.getItems().get(holder.getAdapterPosition());
                etSearch.setText(term);
                etSearch.setSelection(term.length());
            }
        });
        rvSearchSuggest.addOnItemTouchListener(new ItemTouchListener(rvSearchSuggest) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                SearchSuggestItem item = suggestAdapter.getItems().get(holder.getAdapterPosition());
                MobclickAgent.onEvent(context, "search_result_click");
                // A package opens PackageDetailActivity under the extra key "sid", and a course
                // opens VideoDetailActivity under "cid". The id field holds whichever id the item
                // was built with.
                Intent intent = new Intent(context, item.isPackage ? PackageDetailActivity.class : VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(item.isPackage ? "sid" : "cid", item.id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        apiService.getHotSearchData(sid).enqueue(new HttpCallback<BaseResponse<HotSearchBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<HotSearchBean>> call, BaseResponse<HotSearchBean> response) {
                // A reply without data leaves the hot list empty, as it was created in initView.
                if (response.getData() != null) {
                    hotAdapter.resetItems(response.getData().getKeywords());
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void search(final String text) {
        // keyword is updated before the empty check so that clearing the box also invalidates
        // replies still in flight. After typing "ab" and then deleting it, keyword is "" and the
        // late "ab" reply fails the equals test below.
        keyword = text;
        // The empty case only changes visibility; the previous results stay in suggestAdapter but
        // are hidden.
        if (text.isEmpty()) {
            layoutHot.setVisibility(View.VISIBLE);
            rvSearchSuggest.setVisibility(View.GONE);
            tvNoResult.setVisibility(View.GONE);
            return;
        }
        apiService.getKeywordSearchData(4, text).enqueue(new HttpCallback<BaseResponse<KeywordSearchBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<KeywordSearchBean>> call, BaseResponse<KeywordSearchBean> response) {
                // Replies can arrive out of order. If "a" then "ab" is typed, a late reply for "a"
                // no longer equals keyword and is dropped, so it cannot overwrite the "ab"
                // results.
                if (!text.equals(keyword)) {
                    return;
                }
                List<SearchSuggestItem> items = new ArrayList<>();
                KeywordSearchBean data = response.getData();
                // Packages are added first, so they are listed above courses. Either list may be
                // missing from the reply.
                if (data != null && data.getPackages() != null) {
                    for (KeywordSearchBean.PackageBean bean : data.getPackages()) {
                        items.add(new SearchSuggestItem(bean.getTitle(), bean.getId(), true));
                    }
                }
                if (data != null && data.getCourse() != null) {
                    for (KeywordSearchBean.CourseBean bean : data.getCourse()) {
                        items.add(new SearchSuggestItem(bean.getTitle(), bean.getCid(), false));
                    }
                }
                suggestAdapter.resetItems(items);
                layoutHot.setVisibility(View.GONE);
                // Once a non-empty query gets a reply, the hot terms hide and exactly one of the
                // result list and the no-result text is visible.
                rvSearchSuggest.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                tvNoResult.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("SearchScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("SearchScreen");
        super.onPause();
    }

    /**
     * One search result: a course (id is its cid) or a package (id is its sid).
     */
    public static class SearchSuggestItem {
        public String title;
        public String id;
        public boolean isPackage;

        public SearchSuggestItem(String title, String id, boolean isPackage) {
            this.title = title;
            this.id = id;
            this.isPackage = isPackage;
        }

        public String getTitle() {
            return title;
        }
    }
}
