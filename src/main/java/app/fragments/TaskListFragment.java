/*
 * Shows tasks of one type in a RecyclerView. newInstance stores the type in the arguments, and
 * onCreate reads it back. onCreateView builds the list view once and keeps it in rootView.
 * onActivityCreated attaches an adapter over an empty list and then calls loadTasks, which fetches
 * through Retrofit and hands the result to the adapter. On error the list stays as it was.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TaskListAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import base.BaseFragment;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.TaskListBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TaskListFragment extends BaseFragment{
	public View rootView;
	public RecyclerView recyclerView;
	public List<TaskListBean> tasks;
	public TaskListAdapter adapter;
	/**
	 * Defaults to 1 when there are no arguments.
	 */
	public int type = 1;
	
	public static TaskListFragment newInstance(int type){
		TaskListFragment fragment = new TaskListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle!=null){
			// Bundle.getInt returns 0 when the key is absent, so a bundle without "type" sets the
			// type to 0 rather than 1.
			type = bundle.getInt("type");
		}
		
	}

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
		tasks = new ArrayList<>();
		// recyclerView comes from onCreateView, which runs before onActivityCreated, so it is
		// already set here.
		adapter = new TaskListAdapter(getActivity(), tasks, recyclerView);
		recyclerView.setAdapter(adapter);
        loadTasks();
    }
	
	public final void loadTasks(){
		RetrofitClient.getAPIService().getTaskListData(type)
				.enqueue(new HttpCallback<BaseResponse<List<TaskListBean>>>() {
					@Override
					public void onSuccess(Call<BaseResponse<List<TaskListBean>>> call, BaseResponse<List<TaskListBean>> response) {
						// The field is pointed at the response's list, and the adapter receives
						// that same list.
						tasks  = response.getData();
						adapter.setTasks(tasks);
					}

					@Override
					public void onError(int errCode, String msg) {

					}
				});
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The first inflated view is kept and returned again, so the list and its layout manager
		// are built only once.
		if(rootView == null){
			View view = inflater.inflate(R.layout.fragment_knowledge_notice, container, false);
			recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
	        recyclerView.setHasFixedSize(true);
	        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
	        recyclerView.setLayoutManager(linearLayoutManager);
	        recyclerView.setItemAnimator(new DefaultItemAnimator());
	        rootView = view;
		}
		return rootView;
	}
	
}
