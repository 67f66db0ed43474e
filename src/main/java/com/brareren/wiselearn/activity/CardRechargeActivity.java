/*
 * Redeems a recharge card key typed by the user: the trimmed key is posted, and on success the
 * screen reports RESULT_OK to its caller and closes, while a failure leaves it open with the
 * server's message.
 */
package com.brareren.wiselearn.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.RechargeCardData;
import com.brareren.wiselearn.callback.HttpCallback;

import retrofit2.Call;

/**
 * 充值卡充值: redeems a recharge card key for coins. WalletActivity starts it for a result;
 * RESULT_OK means the card was accepted.
 */
public class CardRechargeActivity extends BaseActivity {

    public EditText etCardKey;
    public TextView tvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_recharge;
    }

    @Override
    public void initView() {
        etCardKey = findViewById(R.id.et_card_key);
        tvSubmit = findViewById(R.id.tv_submit);
    }

    @Override
    public void initListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are dropped before the empty check, so a key of only spaces
                // is refused without sending a request.
                String cardKey = etCardKey.getText().toString().trim();
                if (TextUtils.isEmpty(cardKey)) {
                    Toast.makeText(context, "请输入充值卡号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each of the two callbacks below closes this loading dialog.
                showLoading("充值中...");
                apiService.postRechargeCard(cardKey).enqueue(new HttpCallback<BaseResponse<RechargeCardData>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<RechargeCardData>> call, BaseResponse<RechargeCardData> response) {
                        // The returned card data is not read; only the success itself matters
                        // here.
                        hideLoading();
                        Toast.makeText(context, "充值成功", Toast.LENGTH_SHORT).show();
                        // The result is set before finish so WalletActivity receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The key stays in the field so the user can correct it and tap again.
                        hideLoading();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
