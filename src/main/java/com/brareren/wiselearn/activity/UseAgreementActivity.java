/*
 * Displays the user agreement layout with no data or listeners, and reports the page's start in
 * onResume and its end in onPause to Umeng analytics under the same page name, so each visit forms
 * a pair.
 */
package com.brareren.wiselearn.activity;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class UseAgreementActivity extends BaseActivity {

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("用户协议页面");
		super.onPause();
	}
	@Override
	public void onResume() {
		MobclickAgent.onPageStart("用户协议页面");
		super.onResume();
	}
	@Override
	public void initListener() {
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_useagreement;
	}

	@Override
	public void loadData() {

	}

	@Override
	public void initView() {

	}

}
