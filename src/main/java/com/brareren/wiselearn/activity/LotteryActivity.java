/*
 * Runs the lottery screen for one video. readIntentData takes the video id and the number of draws
 * left from the extras, and initView shows that count. loadData fetches the winners into a list
 * the adapter shares, and each button press makes one draw request. lotteryCount is the client's
 * own tally: showCount turns it into the label and into whether the button is enabled, and each
 * successful draw response lowers it by one.
 */
package com.brareren.wiselearn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.LotteryListBean;
import com.brareren.wiselearn.bean.LotteryResultBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TopBar;

import app.adapter.LotteryListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The draw a finished video exercise earns, from the result dialog of ExerciseOnlineActivity
 * (request 5009) with Bundle "vid" and "hasLotteryCount". Shows the draws left and the video's
 * winners; each draw asks the server for its result. The caller disables its lottery button on
 * return.
 */
public class LotteryActivity extends BaseActivity {

    public TopBar topbar;
    public TextView tvLotteryCount;
    public Button btnLottery;
    public TextView tvLotteryResult;
    public ListView lvLotteryList;

    /**
     * Sent as the only parameter of both lottery requests; it stays null if the activity started
     * without extras.
     */
    public String vid;
    public int lotteryCount;
    /**
     * This is the same list instance the adapter is built with, so it is changed in place and
     * never replaced.
     */
    public List<LotteryListBean.LotlistBean> winners = new ArrayList<>();
    public LotteryListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery;
    }

    @Override
    public void readIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vid = bundle.getString("vid");
            // A missing key counts as no draws, which leaves the button disabled after showCount.
            lotteryCount = bundle.getInt("hasLotteryCount", 0);
        }
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        tvLotteryCount = findViewById(R.id.tv_lottery_count);
        btnLottery = findViewById(R.id.btn_lottery);
        tvLotteryResult = findViewById(R.id.tv_lottery_result);
        lvLotteryList = findViewById(R.id.lv_lottery_list);
        topbar.setTitle("答题抽奖");
        adapter = new LotteryListAdapter(context, winners);
        lvLotteryList.setAdapter(adapter);
        // Runs before any request, so the button state matches the count passed in. With 0 draws
        // the user cannot press it at all.
        showCount();
    }

    @Override
    public void initListener() {
        btnLottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLottery();
            }
        });
    }

    /**
     * GET question/lottery: the winners of this video's draw.
     */
    @Override
    public void loadData() {
        apiService.getLotteryListData(vid).enqueue(new HttpCallback<BaseResponse<LotteryListBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LotteryListBean>> call, BaseResponse<LotteryListBean> response) {
                LotteryListBean data = response.getData();
                // Cleared first so a reload after a win replaces the rows instead of appending
                // duplicates. A null body or null list leaves it empty.
                winners.clear();
                if (data != null && data.getLotlist() != null) {
                    winners.addAll(data.getLotlist());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * GET question/getlottery: one draw. The button stays disabled while it runs, and for good
     * once no draw is left.
     */
    public void doLottery() {
        // Disabling first stops a second tap from sending another draw before this one answers.
        btnLottery.setEnabled(false);
        apiService.getLotteryResultData(vid).enqueue(new HttpCallback<BaseResponse<LotteryResultBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LotteryResultBean>> call, BaseResponse<LotteryResultBean> response) {
                // Each successful response uses one draw. From 2, one draw gives 1 and showCount
                // enables the button again; the next gives 0 and the button stays disabled.
                lotteryCount--;
                showCount();
                LotteryResultBean result = response.getData();
                // A null body is treated the same as type 0 and shows the no-prize message.
                if (result == null || result.getType() == 0) {
                    tvLotteryResult.setText("很遗憾您没有中奖，谢谢参与");
                } else {
                    tvLotteryResult.setText("恭喜你，获得了" + result.getName());
                    // The winners list now includes this draw.
                    loadData();
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure the count is unchanged, so showCount re-enables the button when draws
                // remain and the user can retry.
                showCount();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showCount() {
        tvLotteryCount.setText("您还有" + lotteryCount + "次抽奖机会");
        btnLottery.setEnabled(lotteryCount > 0);
    }
}
