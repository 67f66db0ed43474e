/*
 * Lets the user switch between a look-at-exercises fragment and a do-exercises fragment for one
 * subject, both shown in a single frame container and chosen through a radio group. initViews
 * titles the radio buttons from a string array. initData reads the subject id from the intent
 * extras, builds both fragments with it and adds only the first to the container. The radio group
 * listener turns the checked button's index into a call to showFragment, which hides the fragment
 * at currentPosition and adds or shows the chosen one, so currentPosition and the fragments list
 * must stay in step. Page start and end are reported to Umeng analytics on resume and pause.
 */
package com.brareren.wiselearn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.fragment.DoExerciseFragment;
import com.brareren.wiselearn.fragment.LookExerciseFragment;
import com.brareren.wiselearn.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankSActivity extends BaseActivity {
	@BindView(R.id.textView_questionbank_backIcon)
	public IconTextView textViewQuestionbankBackIcon;
	@BindView(R.id.relativeLayout_questionbank_back)
	public RelativeLayout relativeLayoutQuestionbankBack;
	@BindView(R.id.radioButton_questionbank_lookQuestion)
	public RadioButton radioButtonQuestionbankLookQuestion;
	@BindView(R.id.radioButton_questionbank_doQuestion)
	public RadioButton radioButtonQuestionbankDoQuestion;
	@BindView(R.id.radioGroup_questionbank_choose)
	public RadioGroup radioGroupQuestionbankChoose;
	@BindView(R.id.relativelayout_questionbank_topBar)
	public RelativeLayout relativelayoutQuestionbankTopBar;
	@BindView(R.id.frameLayout_questionbank_container)
	public FrameLayout frameLayoutQuestionbankContainer;

	/*布局文件 结束*/
	public RadioButton[] radioButtons;

	/**
	 * Index in fragments of the fragment now shown; it is 0, the look fragment, until showFragment
	 * or a restored visible fragment changes it.
	 */
	public int currentPosition = 0;

	/**
	 * Index 0 holds the look fragment and index 1 the do fragment, the same order as the radio
	 * buttons, so a button's index can be used as a fragment index.
	 */
	public List<Fragment> fragments = new ArrayList<>();
	/**
	 * Stays 0 when the intent carries no extras.
	 */
	public int subjectId;

	@Override
	public int getLayoutId() {
		return R.layout.activity_question_bank;
	}




	@Override
	public void initListeners() {

		// 返回上一级界面 监听
		relativeLayoutQuestionbankBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		radioGroupQuestionbankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				for (int i = 0; i < radioGroupQuestionbankChoose.getChildCount(); i++) {
					// A button's position in radioButtons is taken as the fragment index; a
					// checkedId that matches no button shows nothing.
					if (radioButtons[i].getId() == checkedId) {
						showFragment(i);
					}
				}
			}
		});

	}


	/**
	 * 显示Fragment
	 * @param position 要显示的Fragment的位置
	 */
	public void showFragment(int position) {
		FragmentTransaction ftHelper = getSupportFragmentManager().beginTransaction();
		Fragment fragmentCur = fragments.get(currentPosition);
		Fragment fragmentNext = fragments.get(position);
		// A fragment is added to the container the first time it is chosen and only shown after
		// that, so the same instance is not added twice.
		if (!fragmentNext.isAdded()) {
			ftHelper.hide(fragmentCur);
			ftHelper.add(R.id.frameLayout_questionbank_container, fragmentNext);
		} else {
			//隐藏当前的fragment
			ftHelper.hide(fragmentCur);
			//显示需要切换的fragment
			ftHelper.show(fragmentNext);
		}

		ftHelper.commit();
		// commit only schedules the transaction, but the index is updated at once so the next
		// switch hides the fragment just chosen.
		currentPosition = position;
	}

	@Override
	public void initData() {
		Bundle extras = getIntent().getExtras();
		if (extras != null){
			subjectId = extras.getInt("subject");
		}

		// 看题的布局
		Fragment lookFragment = new LookExerciseFragment();
		// One argument bundle is given to both fragments, so both read the same subject id under
		// the key subject.
		Bundle b = new Bundle();
		b.putInt("subject",subjectId);
		lookFragment.setArguments(b);
		fragments.add(lookFragment);
		// 做题的布局
		Fragment doFragment = new DoExerciseFragment();
		doFragment.setArguments(b);
		fragments.add(doFragment);

		// After recreation the fragment manager has already restored the fragments, so those
		// instances take the place of the new ones and the visible one becomes current.
		for (Fragment restored : getSupportFragmentManager().getFragments()) {
			int index = restored instanceof LookExerciseFragment ? 0
					: restored instanceof DoExerciseFragment ? 1 : -1;
			// Fragments of any other type found in the manager are ignored.
			if (index >= 0) {
				fragments.set(index, restored);
				if (!restored.isHidden()) {
					currentPosition = index;
				}
			}
		}

		// Skipped when a restored look fragment is already attached, so a second copy is not put
		// into the container.
		if (!fragments.get(0).isAdded()) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			// 初始
			ft.add(R.id.frameLayout_questionbank_container, fragments.get(0));
			// 提交事务
			ft.commit();
		}

	}

	@Override
	public void initViews() {

		// 选择做题 或者 看题
		String[] choosStrings = getResources().getStringArray(R.array.question_title);
		radioButtons = new RadioButton[choosStrings.length];
		for (int i = 0; i < radioGroupQuestionbankChoose.getChildCount(); i++) {
			radioButtons[i] = (RadioButton) radioGroupQuestionbankChoose.getChildAt(i);
			// The i-th child of the group gets the i-th title from the array.
			radioButtons[i].setText(choosStrings[i]);
		}


	}


	@Override
	public void onPause() {
		// Uses the same page name as onResume, so the start and end reports refer to one page.
		MobclickAgent.onPageEnd("题库页面（题目展示）");
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("题库页面（题目展示）");
		super.onResume();
	}

}
