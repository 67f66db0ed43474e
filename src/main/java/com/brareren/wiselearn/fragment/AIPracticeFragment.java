/*
 * Asks the server whether the user has done a first practice and, from the reply, shows one of two
 * child fragments inside ll_container. Selecting the tab and an activity result with code 5042
 * both start that check. The reply calls showFirstIn or showStatistics, and each of those hides
 * the other child if it is visible, adds its own child on first use and shows it on later uses.
 * Both children are created lazily and kept in fields, so later switches reuse the same instances,
 * and a statistics child shown again reloads its report.
 */
package com.brareren.wiselearn.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import callback.FragmentCallback;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.IsFirstPracticeBean;
import com.brareren.wiselearn.callback.HttpCallback;

import androidx.fragment.app.FragmentTransaction;

import retrofit2.Call;

import base.BaseFragment;

public class AIPracticeFragment extends BaseFragment implements FragmentCallback {


	/**
	 * Filled in by AIPracticeFragment_ViewBinding from ll_container.
	 */
	public LinearLayout llContainer;


	/**
	 * Null until first shown; after that the same instance is hidden and shown rather than
	 * replaced.
	 */
	public FirstInAIFragment firstInFragment;
	public StatisticsAIFragment statisticsFragment;//统计报告

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {

		View rootView = inflater.inflate(R.layout.fragment_aipractice, container, false);
		return rootView;
	}

	@Override
	public void initView(View rootView) {

	}

	@Override
	public void onSelectedChanged(boolean isSelected) {
		// Only becoming selected triggers a check, so every re-selection queries the server again.
		if (isSelected) {
			loadData();
		}
	}

	@Override
	public void loadData() {

		checkFirstPractice();//检测是否已进行过首次练习

	}

	public final void checkFirstPractice() {
		apiService.isFirstPractice().enqueue(new HttpCallback<BaseResponse<IsFirstPracticeBean>>() {

			// On error no child is added, hidden or shown, so the screen keeps whatever it showed
			// before.
			@Override
			public void onError(int code, String message) {

			}

			@Override
			public void onSuccess(Call<BaseResponse<IsFirstPracticeBean>> call, BaseResponse<IsFirstPracticeBean> baseResponse) {
				IsFirstPracticeBean bean = baseResponse.getData();
				// A reply without data also leaves the children as they were.
				if (bean != null) {
					if (1 == bean.getStatus()) {//为1的时候显示FirstInFragment，否则显示StatisticsFragment
						showFirstIn(AIPracticeFragment.this);
					} else {
						showStatistics(AIPracticeFragment.this);
					}
				}
			}
		});
	}

	public final void showFirstInFragment() {

		// The other child is hidden in its own committed transaction before this one is added or
		// shown.
		if (null != statisticsFragment && statisticsFragment.isVisible()) {
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.hide(statisticsFragment);
			transaction.commit();
		}

		// The first call adds the child under a tag; later calls only show the existing instance.
		if (null == firstInFragment) {
			firstInFragment = new FirstInAIFragment();
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.add(R.id.ll_container, firstInFragment, "FirstInAIFragment");
			transaction.commit();
		} else {
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.show(firstInFragment);
			transaction.commit();
		}
	}

	public final void showStatisticsFragment() {

		if (null != firstInFragment && firstInFragment.isVisible()) {
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.hide(firstInFragment);
			transaction.commit();
		}

		// Same hide-then-add-or-show order as showFirstInFragment, with the roles swapped.
		if (null == statisticsFragment) {
			statisticsFragment = new StatisticsAIFragment();
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.add(R.id.ll_container, statisticsFragment, "StatisticsAIFragment");
			transaction.commit();
		} else {
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.show(statisticsFragment);
			transaction.commit();
			// reloadReport runs only when an existing statistics child is shown again, not right
			// after it is first added.
			statisticsFragment.reloadReport();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 5042 re-runs the check; the request code is not looked at.
		if (resultCode == 5042) {//刷新逻辑判断
			checkFirstPractice();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void initEvents() {

	}

	/**
	 * Forwards to the instance method; the reply handler in checkFirstPractice calls these.
	 */
	public static void showFirstIn(AIPracticeFragment fragment) {
		fragment.showFirstInFragment();
	}

	public static void showStatistics(AIPracticeFragment fragment) {
		fragment.showStatisticsFragment();
	}

}
