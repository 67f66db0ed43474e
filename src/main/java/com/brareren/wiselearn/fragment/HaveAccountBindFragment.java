/*
 * Links an account to the openid, access token and type found in the host activity's intent, using
 * a phone number and password the user enters. loadData copies those three extras into fields. The
 * button validates both inputs and then calls bindAccount, which saves the returned token, shows a
 * toast that mentions any credits, adds a push alias for the user id and opens MainActivity. While
 * the request runs, the button is relabelled and made unclickable; both outcomes restore it and
 * hide the loading indicator.
 */
package com.brareren.wiselearn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.MainActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.LoginResponseBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RefreshTokenData;
import com.brareren.wiselearn.net.TokenStore;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import app.config.InputValidator2;

import retrofit2.Call;

import base.BaseFragment;

public class HaveAccountBindFragment extends BaseFragment {


    public EditText etPhone;
    public EditText etPassword;
    public TextView tvBindLogin;

    public String openId;
    public String type;
    public String accessToken;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the layout_* attributes on the XML root are not applied.
        View view = inflater.inflate(R.layout.fragment_have_account_bind, null);
        return view;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener() {
        tvBindLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && stops at the first failed check, so an invalid phone number skips the
                // password check.
                if (InputValidator2.getInstance().checkPhone(etPhone.getText().toString(), mContext) && InputValidator2.getInstance().checkPassword(etPassword.getText().toString(), mContext)) {
                    tvBindLogin.setText("绑定中");
                    // Keeping the button unclickable until a response arrives prevents a second
                    // bind request while one is in flight.
                    tvBindLogin.setClickable(false);
                    showLoading("绑定登录中....");
                    bindAccount(type, accessToken, openId);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The extras come from the host activity's intent, not from fragment arguments. Without
        // extras the three fields stay null and reach bindAccount as null.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            openId = bundle.getString("openid");
            type = bundle.getString("type");
            accessToken = bundle.getString("access_token");
        }
    }

    /**
     * Phone and password are read from the inputs when the request is made; the first two
     * arguments are always "android" and "username".
     */
    public void bindAccount(String type, String accessToken1, String openId1) {
        Call<BaseResponse<LoginResponseBean>> call = apiService.postUserNameLogin("android", "username", etPhone.getText().toString(), etPassword.getText().toString(), accessToken1, openId1, type);
        call.enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                String token = response.getData().getToken();
                int cridits = response.getData().getCridits();
                String user_id = response.getData().getUser_id();

                // Only the token in the stored refresh data changes; the object is written back so
                // the other values it holds are kept.
                RefreshTokenData tokenData = TokenStore.getTokenStore().getRefreshTokenData();
                tokenData.setToken(token);
                //重新保存最新的token
                TokenStore.getTokenStore().setRefreshTokenData(tokenData);

                // Credits above zero are named in the toast, so 5 gives "登录成功,+5积分", while 0 or a
                // negative count gives the plain message.
                String point = "0";
                if (cridits > 0) {
                    point = cridits + "";
                    Toast.makeText(mContext, "登录成功,+" + point + "积分", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                }
                //为友盟推送绑定用户别名
                PushAgent.getInstance(mContext).addAlias(user_id, "cjkt_id", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        String message = "addAlias是否成功" + b;
                    }
                });
                // Runs as soon as the alias request is queued, so MainActivity starts without
                // waiting for the alias result.
                hideLoading();
                tvBindLogin.setText("绑定账号");
                tvBindLogin.setClickable(true);

                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }

            // Restores the button and shows the server's message, so the user can retry with the
            // same inputs.
            @Override
            public void onError(int code, String toast) {
                tvBindLogin.setText("绑定账号");
                tvBindLogin.setClickable(true);
                hideLoading();
                Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
