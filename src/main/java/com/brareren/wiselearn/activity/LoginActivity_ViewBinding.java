package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        loginActivity.itvBack =
                ViewFinder.findViewAsType(view, R.id.itv_back, "field 'itvBack'", IconTextView.class);
        loginActivity.etUrlChange =
                ViewFinder.findViewAsType(view, R.id.et_urlChange, "field 'etUrlChange'", EditText.class);
        loginActivity.tvUrlChange =
                ViewFinder.findViewAsType(view, R.id.tv_urlChange, "field 'tvUrlChange'", TextView.class);
        loginActivity.tvPhoneNumber =
                ViewFinder.findViewAsType(view, R.id.tv_phone_number, "field 'tvPhoneNumber'",
                        TextView.class);
        loginActivity.etPassword =
                ViewFinder.findViewAsType(view, R.id.et_password, "field 'etPassword'", EditText.class);
        loginActivity.ivPwWatch =
                ViewFinder.findViewAsType(view, R.id.iv_pwWatch, "field 'ivPwWatch'", ImageView.class);
        loginActivity.tvLogin =
                ViewFinder.findViewAsType(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginActivity.layoutLogin =
                ViewFinder.findViewAsType(view, R.id.layout_login, "field 'layoutLogin'",
                        LinearLayout.class);
        loginActivity.tvForgetPassword =
                ViewFinder.findViewAsType(view, R.id.tv_forget_password, "field 'tvForgetPassword'",
                        TextView.class);
    }

}
