/*
 * Loads the user's cash-back total and bound Alipay account in one request and shows them, with
 * the account line switching between an offer to bind and an offer to change. Binding goes through
 * AddAccountActivity for a result, and the account it returns replaces the shown one without a
 * reload; the details link only opens the list.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.CashBackInfoBean;
import com.brareren.wiselearn.callback.HttpCallback;

import retrofit2.Call;

/**
 * 我的佣金: the cash-back earned by sharing, the Alipay account it is paid to, and the way to the
 * cash-back details (CashBackListActivity) and to binding an account (AddAccountActivity, which
 * answers 5039 with "aliAccount").
 */
public class CashBackActivity extends BaseActivity {

    /**
     * Request code for AddAccountActivity; the same number is the result code checked on return.
     */
    public static final int REQUEST_BIND_ACCOUNT = 5039;

    public TextView tvCashBackMoney;
    public TextView tvAccount;
    public TextView tvBindAccount;
    public TextView tvCashBackDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_back;
    }

    @Override
    public void initView() {
        tvCashBackMoney = findViewById(R.id.tv_cash_back_money);
        tvAccount = findViewById(R.id.tv_account);
        tvBindAccount = findViewById(R.id.tv_bind_account);
        tvCashBackDetail = findViewById(R.id.tv_cash_back_detail);
    }

    @Override
    public void initListener() {
        tvBindAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, AddAccountActivity.class), REQUEST_BIND_ACCOUNT);
            }
        });
        tvCashBackDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CashBackListActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // Both callbacks close the loading dialog; on error the money and account views keep their
        // layout text.
        showLoading("正在加载中...");
        apiService.getCashBackInfo().enqueue(new HttpCallback<BaseResponse<CashBackInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CashBackInfoBean>> call, BaseResponse<CashBackInfoBean> response) {
                hideLoading();
                CashBackInfoBean data = response.getData();
                // The amount is shown as the server sends it with 元 appended, so 12.5 becomes
                // "12.5元".
                tvCashBackMoney.setText(data.getMoney() + "元");
                // The account line goes through showAccount, as the bind result does, so both
                // paths label the button the same way.
                showAccount(data.getAlipay_account());
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An empty account offers binding; a bound one offers changing it.
     */
    public final void showAccount(String account) {
        // Null and "" both count as unbound.
        if (TextUtils.isEmpty(account)) {
            tvAccount.setText("未绑定支付宝账号");
            tvBindAccount.setText("去绑定");
        } else {
            tvAccount.setText("支付宝：" + account);
            tvBindAccount.setText("更换");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddAccountActivity's answer is recognised by its result code 5039 with extras present; a
        // cancelled bind gives RESULT_CANCELED and leaves the line as it was.
        if (resultCode == 5039 && data != null && data.getExtras() != null) {
            // A null "aliAccount" shows as unbound.
            showAccount(data.getExtras().getString("aliAccount"));
        }
    }
}
