/*
 * Shows the wallet screen: a coin balance fetched once from the recharge-info API, plus rows that
 * open recharge history, online recharge, card recharge, cash-back and two coupon lists. The view
 * fields are filled by WalletActivity_ViewBinding, and initListener dereferences each of them, so
 * that binding must have run before it. The add-coupon icon builds a dialog holding a single code
 * input with cancel and add buttons.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.RechargeBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.IconTextView;

import retrofit2.Call;

public class WalletActivity extends BaseActivity {
    /**
     * Public so WalletActivity_ViewBinding can assign them directly.
     */
    public IconTextView itvBack;
    public TextView tvTitle;
    public TextView tvRechargeRecord;
    public TextView tvBalanceValue;
    public TextView tvSuperCoinStr;
    public TextView tvOnlineRecharge;
    public TextView tvOnlineRechargeCard;
    public ImageView ivBenefit;
    public ImageView ivArrow;
    public RelativeLayout rlCashBack;
    public ImageView ivAddCoupon;


    @Override
    public void initListener() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRechargeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RechargeHistoryActivity.class);
                startActivity(intent);
            }
        });
        tvOnlineRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OnlineRechargeActivity.class);
                startActivity(intent);
            }
        });
        tvOnlineRechargeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CardRechargeActivity.class);
                // Started for a result with request code 0, unlike the other rows, which use plain
                // startActivity.
                startActivityForResult(intent, 0);
            }
        });
        rlCashBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CashBackActivity.class));
            }
        });
        // The coupon rows under 兑换优惠券: what the coupons buy, and the expired ones.
        findViewById(R.id.rl_use_coupon).setOnClickListener(v -> startActivity(new Intent(context, UseCouponActivity.class)));
        findViewById(R.id.rl_useless_coupon).setOnClickListener(v -> startActivity(new Intent(context, UselessCouponActivity.class)));
        ivAddCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent and attachToRoot false, so the view stays detached until
                // the dialog builder takes it as its content.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_coupon,
                        null, false);
                // Reuses the input id from the dialog layout and only changes its hint so it asks
                // for a coupon code.
                EditText etContent = dialogView.findViewById(R.id.et_pay_psw);
                etContent.setHint("请输入优惠券兑换码");
                MyDailogBuilder builder = new MyDailogBuilder(context);
                builder.setTitle("添加优惠券");
                builder.setContentView(dialogView, false);
                builder.setCancelable(true);
                builder.addCancelButton();
                builder.setPositiveButton("添加", new MyDailogBuilder.OnDialogButtonListener() {
                    @Override
                    public void onClick(AlertDialog alertDialog) {
                        Toast.makeText(context, "请输入有效优惠券码", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.create();
                builder.show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Every id looked up in WalletActivity_ViewBinding must exist in this layout.
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        // Runs the recharge-info call asynchronously; on success the balance text shows whatever
        // getCoins returns, turned into text with String.valueOf, e.g. 120 shows as 120. On error
        // the balance keeps its text from the layout.
        apiService.getRechargeInfo().enqueue(new HttpCallback<BaseResponse<RechargeBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RechargeBean>> call, BaseResponse<RechargeBean> response) {
                tvBalanceValue.setText(String.valueOf(response.getData().getCoins()));
            }

            @Override
            public void onError(int errCode, String msg) {

            }
        });
    }
}
