/*
 * Lets the user toggle which subjects they follow and sends the chosen ones to the server as a
 * comma-separated id list. Tapping a subject label flips its selected state in onClick, and
 * restoreSelectedSubjects pre-selects labels whose text matches words in the "subject" intent
 * extra. The complete button reads those selected states into subjectIds and then calls
 * updateSubjects. updateSubjects re-enables the button on either outcome and closes the page only
 * on success. Analytics page timing starts in onResume and ends in onPause.
 */
package com.brareren.wiselearn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

/**
 * 学科设置
 */
public class SubjectSettingActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Shared between the submit handler, which builds it, and updateSubjects, which sends it, so
     * it must be rebuilt before every request.
     */
    public String subjectIds;

    public TextView tvChinese;
    public TextView tvMath;
    public TextView tvEnglish;
    public LinearLayout linearlayoutChose1;
    public TextView tvPhysics;
    public TextView tvChemistry;
    public TextView tvHighMath;
    public LinearLayout linearlayoutChose2;
    // 小学奥数
    public TextView tvPrimaryMathOlympiad;
    public LinearLayout linearlayoutChose3;
    public Button btnComplete;


    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_setting;
    }

    /**
     * Nothing is loaded here; the initial state comes from restoreSelectedSubjects.
     */
    @Override
    public void initData() {
    }

    @Override
    public void bindListeners() {
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset first so each press reflects only the current selection. Ids follow the
                // fixed order below: Chinese and English selected gives "1,3," and then "1,3"
                // after trimming. No view here produces ids 6 or 8.
                subjectIds = "";
                if (tvChinese.isSelected()) {
                    subjectIds = subjectIds + "1,";
                }
                if (tvMath.isSelected()) {
                    subjectIds = subjectIds + "2,";
                }
                if (tvEnglish.isSelected()) {
                    subjectIds = subjectIds + "3,";
                }
                if (tvPhysics.isSelected()) {
                    subjectIds = subjectIds + "4,";
                }
                if (tvChemistry.isSelected()) {
                    subjectIds = subjectIds + "5,";
                }
                if (tvHighMath.isSelected()) {
                    subjectIds = subjectIds + "7,";
                }
                if (tvPrimaryMathOlympiad.isSelected()) {
                    subjectIds = subjectIds + "9,";
                }

                // Drops the trailing comma. With nothing selected the string stays empty and is
                // still submitted.
                if (subjectIds.endsWith(",")) {
                    subjectIds = subjectIds.substring(0, subjectIds.length() - 1);
                }
                // Disabling the button blocks a second submit while the request is in flight; both
                // callbacks restore it.
                btnComplete.setText("提交中…");
                btnComplete.setClickable(false);
                updateSubjects();
            }
        });
    }

    /**
     * 修改用户课程
     */
    public final void updateSubjects() {
        // The second argument names the profile field being updated; apiService comes from
        // BaseActivity.
        Call<BaseResponse> call = apiService.postUpdateProfile(subjectIds, "subjects");
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(SubjectSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                // Closing happens only on success, so after an error the page stays open with the
                // selection kept for a retry.
                finish();
            }

            @Override
            public void onError(int code, String message) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                // The error text comes straight from the callback's message.
                Toast.makeText(SubjectSettingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case just inverts the view's selected state, which is the only state the submit
        // handler reads. Ids without a case are ignored.
        switch (v.getId()) {
            case R.id.tv_chinese:
                if (tvChinese.isSelected()) {
                    tvChinese.setSelected(false);
                } else {
                    tvChinese.setSelected(true);
                }
                break;
            case R.id.tv_math:
                if (tvMath.isSelected()) {
                    tvMath.setSelected(false);
                } else {
                    tvMath.setSelected(true);
                }
                break;
            case R.id.tv_english:
                if (tvEnglish.isSelected()) {
                    tvEnglish.setSelected(false);
                } else {
                    tvEnglish.setSelected(true);
                }
                break;
            case R.id.tv_physics:
                if (tvPhysics.isSelected()) {
                    tvPhysics.setSelected(false);
                } else {
                    tvPhysics.setSelected(true);
                }
                break;
            case R.id.tv_chemistry:
                if (tvChemistry.isSelected()) {
                    tvChemistry.setSelected(false);
                } else {
                    tvChemistry.setSelected(true);
                }
                break;
            case R.id.tv_high_math:
                if (tvHighMath.isSelected()) {
                    tvHighMath.setSelected(false);
                } else {
                    tvHighMath.setSelected(true);
                }
                break;
            case R.id.tv_primary_math_olympiad:
                if (tvPrimaryMathOlympiad.isSelected()) {
                    tvPrimaryMathOlympiad.setSelected(false);
                } else {
                    tvPrimaryMathOlympiad.setSelected(true);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        // The page name must match the one in onResume so the analytics start and end events pair
        // up.
        MobclickAgent.onPageEnd("关注学科设置页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("关注学科设置页面");
        super.onResume();
    }

    /**
     * 通过用户传递的 String　进行判断学过的科目
     */
    @Override
    public void restoreSelectedSubjects() {
        // Expects the intent to carry extras with a "subject" string; nothing here guards against
        // either being absent.
        Bundle bundle = getIntent().getExtras();
        String subject = bundle.getString("subject"); // 学习的科目
        // Words are split on single spaces and compared by exact equality with each label's text.
        // For "A B" where only tvMath shows "B", just tvMath is selected and "A" is ignored. This
        // only ever selects, and the else-if chain marks at most one view per word.
        String[] strArr = subject.split(" ");
        for (String tmp : strArr) {
            if (tmp.equals(tvChinese.getText().toString())) {
                tvChinese.setSelected(true); // 将该TextView 设置 为选中状态
            } else if (tmp.equals(tvMath.getText().toString())) {
                tvMath.setSelected(true);
            } else if (tmp.equals(tvEnglish.getText().toString())) {
                tvEnglish.setSelected(true);
            } else if (tmp.equals(tvPhysics.getText().toString())) {
                tvPhysics.setSelected(true);
            } else if (tmp.equals(tvChemistry.getText().toString())) {
                tvChemistry.setSelected(true);
            } else if (tmp.equals(tvHighMath.getText().toString())) {
                tvHighMath.setSelected(true);
            } else if (tmp.equals(tvPrimaryMathOlympiad.getText().toString())) {
                tvPrimaryMathOlympiad.setSelected(true);
            }
        }
    }

}
