/*
 * Shows Chinese and English subject entry points, each subject with four category rows. initData
 * fills categoryIds, a raw map from category name to numeric ID. The view binding routes clicks on
 * all ten bound views to onViewClicked. That method switches on the clicked view's ID and starts
 * either SubjectDetailActivity with a subject ID or KnowledgePointsActivity with a category ID
 * looked up by name plus the subject ID.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;

import statusbar.StatusBarUtils;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class ChineseEnglishActivity extends BaseActivity {

    // 分类名称到分类 ID 的映射
    public Map categoryIds;

    public ImageView ivChinese;
    public RelativeLayout rlChinese1;
    public RelativeLayout rlChinese2;
    public RelativeLayout rlChinese3;
    public RelativeLayout rlChinese4;
    public ImageView ivEnglish;
    public RelativeLayout rlEnglish1;
    public RelativeLayout rlEnglish2;
    public RelativeLayout rlEnglish3;
    public RelativeLayout rlEnglish4;

    @Override
    public int getLayoutId() {
        // The status bar color is set as a side effect of supplying the layout ID.
        StatusBarUtils.setColor(this, ContextCompat.getColor(mContext, R.color.yellow_status_bar));
        return R.layout.activity_chinese_english;
    }

    @Override
    public void initData() {
        // Because categoryIds is a raw Map, every lookup returns Object and onViewClicked casts it
        // to int. Any name looked up there must be put here, or the unboxing of the missing (null)
        // value throws.
        categoryIds = new HashMap<String, Integer>();
        categoryIds.put("离离语文", 1);
        categoryIds.put("离离英语", 3);
        categoryIds.put("中考作文", 11);
        categoryIds.put("文言文篇目精讲", 18);
        categoryIds.put("文言文阅读", 10);
        categoryIds.put("古代诗词鉴赏", 8);
        categoryIds.put("语法", 7);
        categoryIds.put("核心词汇", 6);
        categoryIds.put("少儿英语趣味速记", 28);
        categoryIds.put("词汇进阶", 12);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initView() {

    }

    /**
     * Invoked from ChineseEnglishActivity_ViewBinding for each bound view. The single Intent is
     * configured per case, and an ID not listed leaves it unused, so nothing starts.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The subject images pass the literals 1 and 3, the same numbers stored for 离离语文 and
            // 离离英语 in categoryIds.
            case R.id.iv_chinese:
                intent.setClass(mContext, SubjectDetailActivity.class);
                intent.putExtra("subjectId", 1);
                intent.putExtra("title", "离离语文");
                startActivity(intent);
                break;
            // Chinese rows pair a looked-up cId with sId 1. For example, rl_chinese_1 resolves
            // 中考作文 to 11 and sends cId 11, sId 1.
            case R.id.rl_chinese_1:
                intent.setClass(mContext, KnowledgePointsActivity.class);
                intent.putExtra("cId", (int) categoryIds.get("中考作文"));
                intent.putExtra("sId", 1);
                intent.putExtra("title", "中考作文");
                startActivity(intent);
                break;
            case R.id.rl_chinese_2:
                intent.setClass(mContext, KnowledgePointsActivity.class);
                intent.putExtra("cId", (int) categoryIds.get("文言文阅读"));
                intent.putExtra("sId", 1);
                intent.putExtra("title", "文言文阅读");
                startActivity(intent);
                break;
            case R.id.rl_chinese_3:
                intent.setClass(mContext, KnowledgePointsActivity.class);
                intent.putExtra("cId", (int) categoryIds.get("文言文篇目精讲"));
                intent.putExtra("sId", 1);
                intent.putExtra("title", "文言文篇目精讲");
                startActivity(intent);
                break;
            case R.id.rl_chinese_4:
                intent.setClass(mContext, KnowledgePointsActivity.class);
                intent.putExtra("cId", (int) categoryIds.get("古代诗词鉴赏"));
                intent.putExtra("sId", 1);
                intent.putExtra("title", "古代诗词鉴赏");
                startActivity(intent);
                break;
            case R.id.iv_english:
                intent.setClass(mContext, SubjectDetailActivity.class);
                intent.putExtra("subjectId", 3);
                intent.putExtra("title", "离离英语");
                startActivity(intent);
                break;
            // English rows use sId 3. For example, rl_english_2 resolves 核心词汇 to 6 and sends cId
            // 6, sId 3 with that title.
            case R.id.rl_english_1:
                intent.setClass(mContext, KnowledgePointsActivity.class);
                intent.putExtra("cId", (int) categoryIds.get("语法"));
                intent.putExtra("sId", 3);
                intent.putExtra("title", "语法");
                startActivity(intent);
                break;
            case R.id.rl_english_2:
                intent.setClass(mContext, KnowledgePointsActivity.class);
                intent.putExtra("cId", (int) categoryIds.get("核心词汇"));
                intent.putExtra("sId", 3);
                intent.putExtra("title", "核心词汇");
                startActivity(intent);
                break;
            case R.id.rl_english_3:
                intent.setClass(mContext, KnowledgePointsActivity.class);
                intent.putExtra("cId", (int) categoryIds.get("少儿英语趣味速记"));
                intent.putExtra("sId", 3);
                intent.putExtra("title", "少儿英语趣味速记");
                startActivity(intent);
                break;
            case R.id.rl_english_4:
                intent.setClass(mContext, KnowledgePointsActivity.class);
                intent.putExtra("cId", (int) categoryIds.get("词汇进阶"));
                intent.putExtra("sId", 3);
                intent.putExtra("title", "词汇进阶");
                startActivity(intent);
                break;
        }
    }
}
