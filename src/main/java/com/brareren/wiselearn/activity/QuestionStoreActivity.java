/*
 * Shows the question subjects returned by profileApi in a grid and opens QuestionBankSActivity for
 * the subject the user taps. initViews wraps the subjects list in a GridViewQuesNumAdapter.
 * initData fills that same list from the network response and tells the adapter to redraw, so the
 * adapter must exist before a response arrives. The top bar's right button opens the question bank
 * with subject id -1 instead of a listed subject.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.GridViewQuesNumAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.MyQuestionSubjectData;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class QuestionStoreActivity extends BaseActivity {
	@BindView(R.id.topbar)
	public TopBar topbar;
	@BindView(R.id.gv_course_type)
	public GridView gvCourseType;
	public List<MyQuestionSubjectData> subjects = new ArrayList<MyQuestionSubjectData>();
	public GridViewQuesNumAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_logistics;
	}

	@Override
	public void initListeners() {
		topbar.setRightOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,QuestionBankSActivity.class);
				intent.putExtra("subject",-1);
				startActivity(intent);
			}
		});
		gvCourseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid position indexes subjects directly, because the adapter was built over
				// this same list.
				int   subjectId = subjects.get(position).getId();
				Intent intent = new Intent(context, QuestionBankSActivity.class);
				intent.putExtra("subject",subjectId);
				startActivity(intent);
			}
		});
	}


	@Override
	public void initData() {
		showLoading("正在加载中...");
		profileApi.getQuestionSubejects().enqueue(new HttpCallback<BaseResponse<List<MyQuestionSubjectData>>>() {
			@Override
			public void onError(int code, String msg) {
				// The loading indicator is hidden on both paths; on failure the message is shown
				// as a toast and the grid stays empty.
				hideLoading();
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(Call<BaseResponse<List<MyQuestionSubjectData>>> call, BaseResponse<List<MyQuestionSubjectData>> response) {
				// Appends rather than replaces, so a second successful load would list the
				// subjects twice.
				subjects.addAll(response.getData());
				adapter.notifyDataSetChanged();
				hideLoading();
			}
		});
	}

	@Override
	public void initViews() {

		adapter = new GridViewQuesNumAdapter(context, subjects);
		gvCourseType.setAdapter(adapter);
	}


}
