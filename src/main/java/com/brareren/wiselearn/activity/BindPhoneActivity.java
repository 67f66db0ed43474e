/*
 * Binds a phone number to the account using an SMS code, or lets the user skip straight to
 * MainActivity. Typing in the phone field keeps phone and phoneLength current and enables the bind
 * button only at exactly 11 characters. Sending a code posts the number and, on success, starts a
 * once-per-second countdown in CountdownHandler that locks the send button until it reaches zero.
 * Binding posts the stored machine_phone, the typed phone and the code, then opens MainActivity
 * when the response code is 0. Both exits forward the newUser flag read from the intent.
 */
package com.brareren.wiselearn.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.view.IconTextView;

import java.lang.ref.WeakReference;

import org.json.JSONException;

import retrofit2.Call;

public class BindPhoneActivity extends BaseActivity {
	public String machinePhone;
	public String phone;
	public int phoneLength;
	/**
	 * Starts at 61 because each tick decrements before displaying. The first tick, one second
	 * after sending, therefore shows 60, and the 61st tick brings it to 0 and restores the button.
	 */
	public int countdown = 61;
	public CountdownHandler handler;

	/**
	 * Boxed Boolean that stays null when the intent carries no extras; the exits forward whatever
	 * value it holds.
	 */
	public Boolean newUser;
	@BindView(R.id.top_bar)
	public RelativeLayout topBar;
	@BindView(R.id.itv_back)
	public IconTextView itvBack;
	@BindView(R.id.phone_number)
	public EditText phoneNumber;
	@BindView(R.id.code_number)
	public EditText codeNumber;
	@BindView(R.id.send_code)
	public TextView sendCode;
	@BindView(R.id.phone_bindings)
	public Button phoneBindings;
	@BindView(R.id.bindphone_pass)
	public TextView bindphone_pass;

	@Override
	public int getLayoutId() {
		return R.layout.activity_bindphone;
	}

	@Override
	public void initViews() {
		phoneNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// These two fields are the only source of the number for sendSmsCode and
				// bindPhone, so they always reflect the latest text.
				phoneLength = charSequence.length();
				phone = charSequence.toString();
				// Only the length gates the button: exactly 11 characters enable it, and any other
				// length disables it.
				if (phoneLength == 11) {
					phoneBindings.setEnabled(true);
					phoneBindings.setBackgroundResource(R.drawable.btn_red_ok);
				} else {
					phoneBindings.setEnabled(false);
					phoneBindings.setBackgroundResource(R.drawable.login_button_off);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		activityRef = new WeakReference<BindPhoneActivity>(this);
		handler = new CountdownHandler(activityRef);
	}

	@Override
	public void setListeners() {
		itvBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		bindphone_pass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtra("newUser", newUser);
				startActivity(intent);
			}
		});

		sendCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Lengths of 12 or more match none of these branches, so the tap does nothing.
				if (phoneLength == 0) {
					Toast.makeText(context, "手机号不可为空", Toast.LENGTH_SHORT).show();
				} else if (phoneLength < 11) {
					Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
				} else if (phoneLength == 11) {
					// Made unclickable before the request so repeated taps cannot send several
					// codes. Both failure paths in sendSmsCode make it clickable again.
					sendCode.setClickable(false);
					sendSmsCode();
				}
			}
		});

		phoneBindings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (codeNumber.length() == 0) {
					Toast.makeText(context, "验证码不可为空", Toast.LENGTH_SHORT).show();
				} else {
					bindPhone(codeNumber.getText().toString());
				}
			}
		});
	}

	@Override
	public void loadData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			newUser = bundle.getBoolean("newUser", false);
		}

		SharedPreferences sp = getSharedPreferences("SP", Context.MODE_PRIVATE);
		// Falls back to an empty string when nothing is stored under machine_phone, and that value
		// is still sent in bindPhone.
		machinePhone = sp.getString("machine_phone", "");
	}

	@Override
	protected void onDestroy() {
		if (handler != null) {
			// Dropping pending messages stops the countdown from touching views after the activity
			// is destroyed.
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	public final void sendSmsCode() {
		RetrofitClient.getAPIService().postSendCode(phone).enqueue(new HttpCallback<BaseResponse>() {
			@Override
			public void onError(int code, String err) {
				sendCode.setText("发送验证码");
				sendCode.setBackgroundResource(R.drawable.btn_red);
				sendCode.setClickable(true);

				Toast.makeText(BindPhoneActivity.this, err, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(Call<BaseResponse> call, BaseResponse response) throws JSONException {
				if (response.getCode() == 0) {
					// A message with what 1 is the only kind the handler acts on, and the first
					// tick arrives one second later.
					handler.sendEmptyMessageDelayed(1, 1000);
					Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
				} else {
					sendCode.setText("发送验证码");
					sendCode.setBackgroundResource(R.drawable.btn_red);
					sendCode.setClickable(true);
				}
			}
		});
	}

	public final void bindPhone(String code) {
		apiService.postConfirmedBindings(machinePhone, phone, code).enqueue(new HttpCallback<BaseResponse>() {
			@Override
			public void onError(int code, String err) {
				Toast.makeText(BindPhoneActivity.this, err, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(Call<BaseResponse> call, BaseResponse response) throws JSONException {
				if (response.getCode() == 0) {
					Intent intent = new Intent(context, MainActivity.class);
					intent.putExtra("newUser", newUser);
					// Request code 0x1004 is passed, but this class does not override
					// onActivityResult.
					startActivityForResult(intent, 0x1004);
				}
			}
		});
	}


	public WeakReference<BindPhoneActivity> activityRef;

	/**
	 * Static nested class, so it carries no implicit outer reference. It reads the weak reference
	 * once, in the constructor, and keeps the activity in a final field.
	 */
	public static class CountdownHandler extends Handler {
		public final BindPhoneActivity activity;

		public CountdownHandler(WeakReference<BindPhoneActivity> ref) {
			activity = ref.get();
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (activity == null) {
				return;
			}
			if (msg.what == 1) {
				// Example: countdown 61 becomes 60 and shows "(60)". The tick that reaches 0
				// resets the text and clickability, sets countdown back to 61 and schedules no
				// further message.
				activity.countdown--;
				activity.sendCode.setText("(" + activity.countdown + ")秒后重发");
				activity.sendCode.setBackgroundResource(R.drawable.btn_noclick);
				activity.sendCode.setClickable(false);
				if (activity.countdown <= 0) {
					activity.sendCode.setText("发送验证码");
					activity.countdown = 61;
					activity.sendCode.setBackgroundResource(R.drawable.btn_red);
					activity.sendCode.setClickable(true);
				} else {
					this.sendEmptyMessageDelayed(1, 1000);
				}
			}
		}
	}


}
