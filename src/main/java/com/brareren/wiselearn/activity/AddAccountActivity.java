/*
 * Collects an account and a real name and sends them to the server to bind a cash-back account,
 * then returns the account to the caller through the activity result. A customer-service dialog is
 * built on the first tap and reused afterwards. It offers copying a contact id and jumping to two
 * messaging apps by package name. Text watchers on the two inputs enable the confirm button once
 * both hold text. Its click issues the request, and the success callback sets the result before
 * finishing.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.config.PackageUtil;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;

import prefs.PrefsUtil;

import retrofit2.Call;

public class AddAccountActivity extends BaseActivity {

    public ImageView ivBack;
    public TextView tvTitle;
    public ImageView ivCustomService;
    public TextView tvBindSure;
    public EditText etAccount;
    public EditText etTrueName;
    /**
     * Built on the first tap of the service icon and kept for later taps; the dialog's own click
     * handlers dismiss it through this field.
     */
    public AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap inflates and wires the dialog. Later taps show the same
                // instance again, so its id text is not re-read from preferences.
                if (dialog == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_service, null, false);
                    ImageView ivDeleteWx = (ImageView) view.findViewById(R.id.iv_deleteWx);
                    TextView tvWx = (TextView) view.findViewById(R.id.tv_wx);
                    final String wxId;
                    // When the stored value equals "0", the fixed fallback number is shown and
                    // copied instead. wxId is final so that the copy handler below can capture it.
                    if (!PrefsUtil.getString(context, "wx_id").equals("0")) {
                        wxId = PrefsUtil.getString(context, "wx_id");
                    } else {
                        wxId = "13000000000";
                    }
                    tvWx.setText("微信号：" + wxId);
                    TextView tvCopy = (TextView) view.findViewById(R.id.tv_copy);
                    // setFlags replaces the paint flags with underline plus anti-aliasing, which
                    // makes these two labels look like links.
                    tvCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    TextView tvQQ = (TextView) view.findViewById(R.id.tv_qq);
                    tvQQ.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    ivDeleteWx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The field is assigned further down by builder.show(), which happens
                            // before any of these handlers can fire.
                            dialog.dismiss();
                        }
                    });
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                            // The id is copied before the launch attempt, so it stays on the
                            // clipboard even when the target app is missing.
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", wxId));
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                            try {
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                // NEW_TASK starts the other app in its own task instead of on top
                                // of this activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(AddAccountActivity.this.context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                    });
                    tvQQ.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Either package counts as present; the chat URI is then opened with
                            // ACTION_VIEW.
                            if (PackageUtil.isInstalled(context, "com.tencent.mobileqq") || PackageUtil.isInstalled(context, "com.tencent.tim")) {
                                String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";//uin是发送过去的qq号码
                                AddAccountActivity.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } else {
                                Toast.makeText(AddAccountActivity.this.context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                    });
                    MyDailogBuilder builder = new MyDailogBuilder(AddAccountActivity.this.context);
                    builder.setView(view, true);
                    builder.setWidthScale(0.86f);
                    // Because the dialog cannot be cancelled, it closes only through the close
                    // icon or the two action labels, each of which calls dismiss.
                    builder.setCancelable(false);
                    builder.build();
                    dialog = builder.show();
                } else {
                    dialog.show();
                }

            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This watcher only ever enables the button and never disables it. Once both
                // fields have held text, the button stays enabled even if one is later cleared.
                // The isEnabled check skips repeated calls.
                if (!tvBindSure.isEnabled() && !TextUtils.isEmpty(editable) && !TextUtils.isEmpty(etTrueName.getText().toString())) {
                    tvBindSure.setEnabled(true);
                }
            }
        });
        etTrueName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the account watcher with the two fields swapped, so typing them in
                // either order enables the button.
                if (!tvBindSure.isEnabled() && !TextUtils.isEmpty(editable) && !TextUtils.isEmpty(etAccount.getText().toString())) {
                    tvBindSure.setEnabled(true);
                }
            }
        });
        tvBindSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator is hidden in both callbacks: on error before the toast,
                // and on success after finish.
                showLoading("绑定中...");
                apiService.bindCashBackAccount(etAccount.getText().toString(), etTrueName.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(context, "绑定成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The account is read from the field again when the response arrives, so
                        // the result holds the field's text at that moment.
                        bundle.putString("aliAccount", etAccount.getText().toString());
                        intent.putExtras(bundle);
                        // The caller must check for result code 5039 and read aliAccount from the
                        // extras.
                        setResult(5039, intent);
                        finish();
                        hideLoading();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }
}
