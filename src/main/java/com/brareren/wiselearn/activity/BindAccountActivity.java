/*
 * Shows two tabbed pages for linking an account signed in through another platform: one for users
 * who already have an account and one for users who do not. loadData reads openid, type and
 * access_token from the launching intent. It then builds both fragments with the same argument
 * bundle and attaches them to the ViewPager, which takes its tab labels from titles. The order of
 * fragments must match the order of titles.
 */
package com.brareren.wiselearn.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.fragment.HaveAccountBindFragment;
import com.brareren.wiselearn.fragment.NoAccountBindFragment;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FragmentArrayPagerAdapter;

public class BindAccountActivity extends BaseActivity {
	/**
	 * Tab labels, index-aligned with the fragments list built in initViewPager.
	 */
	public static final String[] titles = {"已有晨光课堂账号", "没有晨光课堂账号"};

	public String openId;
	public String accountType;
	public String accessToken;

	public List<Fragment> fragments;
	public HaveAccountBindFragment haveAccountFragment;
	public NoAccountBindFragment noAccountFragment;

	@BindView(R.id.tl_bind_account)
	public TabLayout tlBindAccount;
	@BindView(R.id.vp_bind_account)
	public ViewPager vpBindAccount;

	@Override
	public int getLayoutId() {
		return R.layout.activity_bind_account;
	}

	@Override
	public void initViews() {

	}

	@Override
	public void setListeners() {

	}

	@Override
	public void loadData() {
		// With no extras, the three fields stay null and both fragments receive null under each
		// key.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			openId = bundle.getString("openid");
			accountType = bundle.getString("type");
			accessToken = bundle.getString("access_token");
		}

		initViewPager();
	}

	public final void initViewPager() {
		// One bundle instance is shared by both fragments, so they see identical keys and values.
		Bundle fragBundle = new Bundle();
		fragBundle.putString("openid", openId);
		fragBundle.putString("access_token", accessToken);
		fragBundle.putString("type", accountType);
		haveAccountFragment = new HaveAccountBindFragment();
		haveAccountFragment.setArguments(fragBundle);
		noAccountFragment = new NoAccountBindFragment();
		noAccountFragment.setArguments(fragBundle);

		fragments = new ArrayList<>();
		fragments.add(haveAccountFragment);
		fragments.add(noAccountFragment);

		vpBindAccount.setAdapter(new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragments, titles));

		// 设置指示器的宽度匹配文字宽度
		tlBindAccount.setIndicatorAutoFitText(true);
		tlBindAccount.setupWithViewPager(vpBindAccount);

	}


}
