/*
 * Shows the VIP plans returned by ProfileApi.getVipList as a row of cards in llVips and keeps the
 * highlighted plan in selectedVip. Tapping imgBuy opens VipOpenActivity with that plan's id, title
 * and price. The first card is selected by default and sets the subject description for its level.
 * Tapping any card repaints every card and updates the selection. The activity registers with
 * EventBus in initView and finishes when it receives the string message "openVip".
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.VipBean;
import com.brareren.wiselearn.callback.HttpCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.core.content.ContextCompat;

import retrofit2.Call;

import statusbar.StatusBarUtils;

import app.config.DensityUtil;

public class OpenVipActivity extends BaseActivity {
    /**
     * Null until the plan list loads, and the buy button does nothing while it is null.
     */
    public VipBean selectedVip;
    public LinearLayout llVips;
    public TextView tvSync;
    public ImageView imgBuy;

    @Override
    public void initView() {
        // This registration is what lets onGetMessage receive posted strings.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        imgBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSelectedVip(OpenVipActivity.this) != null) {
                    Intent intent = new Intent(context, VipOpenActivity.class);
                    Bundle bundle = new Bundle();
                    // The id must be numeric, or parseInt throws. The price is parsed as a float
                    // and truncated, so "98.50" is passed as 98.
                    bundle.putInt("productId", Integer.parseInt(getSelectedVip(OpenVipActivity.this).getId()));
                    bundle.putString("productTitle", getSelectedVip(OpenVipActivity.this).getTitle());
                    bundle.putInt("productPrice", (int) Float.parseFloat(getSelectedVip(OpenVipActivity.this).getPrice()));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar colour as a side effect before returning the layout id.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(context, 2131099908));
        return 2131492974;

    }

    public static VipBean getSelectedVip(OpenVipActivity openVipActivity) {
        return openVipActivity.selectedVip;
    }

    public static VipBean setSelectedVip(OpenVipActivity openVipActivity, VipBean selectedVip) {
        openVipActivity.selectedVip = selectedVip;
        return selectedVip;
    }

    @Override
    public void initData() {
        ProfileApi.getVipList()
                .enqueue(new HttpCallback<BaseResponse<List<VipBean>>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<List<VipBean>>> call, BaseResponse<List<VipBean>> listBaseResponse) {
                        // Builds one card per plan in list order. Each card is inflated without a
                        // parent and appended to llVips at the end of its iteration.
                        for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                            VipBean vip = listBaseResponse.getData().get(i);
                            View view = LayoutInflater.from(context).inflate(2131493245, null, false);
                            ((TextView) view.findViewById(2131298281)).setText(vip.getYear());
                            ((TextView) view.findViewById(2131298087)).setText(vip.getPrice().replace(".00", ""));

                            // The first plan is highlighted and becomes the default selection. Its
                            // level sets the description, and a level other than "1", "2" or "3"
                            // leaves tvSync as it was. The first card gets no explicit layout
                            // params, while later cards get a fixed 90×104 dp size and a 15 dp
                            // left margin.
                            if (i == 0) {
                                view.setBackgroundResource(2131558608);
                                setSelectedVip(OpenVipActivity.this, vip);
                                switch (vip.getLevel()) {
                                    case "1":
                                        tvSync.setText("语文、数学、英语、科学、思品全科内容，同步学习");
                                        break;
                                    case "2":
                                        tvSync.setText("语数英、物化生、史思地全科内容，同步学习");
                                        break;
                                    case "3":
                                        tvSync.setText("语数英、物化生、政史地全科内容，同步学习");
                                        break;
                                }
                            } else {
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                        DensityUtil.dp2px(context, 90.0F),
                                        DensityUtil.dp2px(context, 104.0F));
                                lp.leftMargin = DensityUtil.dp2px(context, 15.0F);
                                view.setLayoutParams(lp);
                            }
                            // Captured so the click handler knows this card's index. It matches
                            // the child index j only because cards are appended in list order to
                            // llVips.
                            final int position = i;
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Walks every card, highlighting the tapped one and storing
                                    // its plan as selectedVip while resetting all the others to
                                    // the plain background.
                                    for (int j = 0; j < llVips.getChildCount(); j++) {
                                        if (j == position) {
                                            llVips.getChildAt(j).setBackgroundResource(2131558608);
                                            setSelectedVip(OpenVipActivity.this, vip);
                                        } else {
                                            llVips.getChildAt(j).setBackgroundResource(2131558600);
                                        }
                                    }
                                }
                            });
                            llVips.addView(view);
                        }
                    }

                    // Errors are ignored, so no cards appear and selectedVip stays null, which
                    // means the buy button does nothing.
                    @Override
                    public void onError(int code, String data) {
                    }
                });
    }

    /**
     * Delivered on the main thread. Any string other than "openVip" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        if (message.equals("openVip")) {
            finish();
        }
    }
}
