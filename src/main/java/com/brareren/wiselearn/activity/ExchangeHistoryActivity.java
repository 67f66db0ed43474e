/*
 * Fetches the user's gift exchanges in one request, turns each into an ExchangeRecord with a
 * ready-made subtitle, and shows them in a list backed by an empty-state view. A tap opens
 * ExchangeDetailActivity for that exchange's id.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.ExchangeHistoryAdapter;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.GiftHistoryBean;
import com.brareren.wiselearn.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 兑换记录: the user's gift exchanges, newest as the server lists them. A row opens
 * ExchangeDetailActivity with the exchange's id.
 */
public class ExchangeHistoryActivity extends BaseActivity {

    /**
     * One exchange as ExchangeHistoryAdapter shows it.
     */
    public static class ExchangeRecord {
        public String id;
        public String title;
        public String subtitle;
        public String exchangeTime;
        public String imageUrl;
    }

    public ListView lvExchangeHistory;
    public TextView tvEmpty;
    /**
     * Filled only by initData; the list rows and the tap handler both index into it.
     */
    public List<ExchangeRecord> records = new ArrayList<>();
    public ExchangeHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_history;
    }

    @Override
    public void initView() {
        lvExchangeHistory = findViewById(R.id.lv_exchange_history);
        tvEmpty = findViewById(R.id.tv_empty);
        adapter = new ExchangeHistoryAdapter(context, records);
        lvExchangeHistory.setAdapter(adapter);
        // tvEmpty shows whenever records is empty: before the load ends, after a failure, or when
        // nothing was exchanged.
        lvExchangeHistory.setEmptyView(tvEmpty);
    }

    @Override
    public void initListener() {
        lvExchangeHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ExchangeDetailActivity.class);
                // The row position indexes records directly; the id goes as a String "id" extra.
                intent.putExtra("id", records.get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        showLoading("正在加载中...");
        // Empty times and state ask for every exchange.
        apiService.getGiftHistoryData("", "", "").enqueue(new HttpCallback<BaseResponse<List<GiftHistoryBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<GiftHistoryBean>>> call, BaseResponse<List<GiftHistoryBean>> response) {
                hideLoading();
                // Cleared before filling so that a second load does not duplicate rows.
                records.clear();
                // A null list leaves records empty, which brings up the empty view.
                if (response.getData() != null) {
                    for (GiftHistoryBean bean : response.getData()) {
                        ExchangeRecord record = new ExchangeRecord();
                        record.id = bean.getId();
                        record.title = bean.getTitle();
                        // Example: quantity 2 and 100 credits give "兑换数量x2  消耗100积分", with two
                        // spaces between the parts.
                        record.subtitle = "兑换数量x" + bean.getQuantity() + "  消耗" + bean.getCredits() + "积分";
                        record.exchangeTime = bean.getCreate_time();
                        // Only the small image is carried over.
                        record.imageUrl = bean.getImage_small();
                        records.add(record);
                    }
                }
                // One notify covers both the filled case and the empty case.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                // records is left as it was, so an earlier list or the empty view stays.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
