/*
 * Lists class messages with pull-to-refresh and load-more, and lets the user reply inline to a
 * message that has no replies yet. onCreateView fills the @ViewId fields, wires the listeners and
 * issues a first load. onStart reloads page 1 as a refresh. requestMessages fetches one page
 * through Volley with the token saved at login, and then either replaces or appends to messages
 * and hands the result to the adapter. page is the shared cursor: it is raised before a load-more
 * and rolled back when that load fails or returns nothing. Replies are posted through the Retrofit
 * API and trigger a page 1 refresh when they succeed.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapter.ReplyCountAdapter;
import annotation.ViewId;
import app.config.MessageParser;
import inject.ViewInjector;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.TeacherMessageActivity;
import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.view.PullToRefreshView;
import com.brareren.wiselearn.view.PullToRefreshView.OnFooterRefreshListener;
import com.brareren.wiselearn.view.PullToRefreshView.OnHeaderRefreshListener;
import com.brareren.wiselearn.view.PullToRefreshView.OnPullHalfListener;
import com.brareren.wiselearn.view.PullToRefreshView.OnPullListener;
import com.brareren.wiselearn.activity.LeaveMessageActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageListFragment extends Fragment implements OnFooterRefreshListener ,OnHeaderRefreshListener ,OnPullHalfListener,OnPullListener{
	@ViewId(R.id.message_listView)
	public ListView listView;
	@ViewId(R.id.messageList_leave_layout)
	public FrameLayout leaveMessageLayout;
	@ViewId(R.id.message_list_pull_refresh)
	public PullToRefreshView refreshView;
	@ViewId(R.id.message_empty_view)
	public FrameLayout emptyView;
	@ViewId(R.id.message_empty_edittext)
	public EditText replyInput;
	@ViewId(R.id.message_reply_title_tv)
	public TextView titleView;
	@ViewId(R.id.message_reply_send_tv)
	public Button replySendButton;
	@ViewId(R.id.message_empty_layout)
	public FrameLayout replyOverlay;
	@ViewId(R.id.message_reply_close_layout)
	public View replyCloseArea;
	public Typeface iconTypeface;
	/**
	 * The list currently shown. Clicked rows are looked up in it by position. It is null until the
	 * first successful response.
	 */
	public List<Map<String,String>> messages;
	/**
	 * Empty list the adapter is created with; later contents arrive through updateReplies.
	 */
	public List<Map<String,String>> messageList = new ArrayList<>();
	public List<Map<String, String>> fetchedMessages;
	public ReplyCountAdapter adapter;
	public String token;
	/**
	 * 1-based page number sent as a query parameter.
	 */
	public int page = 1;
	private RequestQueue requestQueue;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_knowledge_message, container,
				false);
		// Fills every @ViewId field from the inflated view; it must run before any of those fields
		// is used below.
		ViewInjector.inject(this, view);
		iconTypeface = Typeface.createFromAsset(getActivity()
				.getAssets(), "iconfont/iconfont.ttf");
		titleView.setTypeface(iconTypeface);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnPullHalfListener(this);
		refreshView.setOnPullListener(this);
		refreshView.setEnablePullTorefresh(true);
		adapter = new ReplyCountAdapter(getActivity(), messageList);
		listView.setAdapter(adapter);
		// Closing the reply panel hides it, clears the draft and hides the keyboard.
		replyCloseArea.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				emptyView.setVisibility(View.GONE);
				replyInput.setText("");
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(titleView.getWindowToken(), 0); //强制隐藏键盘
			}
		});
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1,
									final int position, long arg3) {
				// A row with "r_count" equal to "0" opens the inline reply panel. Any other row
				// opens TeacherMessageActivity with the row position as "point".
				if("0".equals(messages.get(position).get("r_count"))){
					emptyView.setVisibility(View.VISIBLE);
					replyInput.setHint("回复"+messages.get(position).get("teacher_name")+"老师:");
					replyInput.requestFocus();
					((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
					// The send listener is replaced on every such click, so it always posts to the
					// id of the most recently clicked message.
					replySendButton.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							if (replyInput.getText() == null || "".equals(replyInput.getText().toString())) {
								Toast.makeText(getActivity(), "请先输入内容", Toast.LENGTH_SHORT).show();
							} else {
								postReply(messages.get(position).get("id"));
							}
						}
					});

				}else{
					Intent intent = new Intent(getActivity(),TeacherMessageActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("point", position);
					intent.putExtras(bundle);
					startActivity(intent);
				}

			}
		});
		leaveMessageLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),LeaveMessageActivity.class);
				startActivity(intent);
			}
		});
		// An empty click listener makes the overlay consume taps, so they do not reach the views
		// behind it.
		replyOverlay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		// The only load with both flags false, and the only path that shows or hides the
		// empty-state overlay.
		requestMessages(false,false);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs each time the fragment becomes visible again, for example when returning from a
		// reply or leave-message screen, so page 1 is reloaded.
		page = 1;
		requestMessages(true,false);
	}
	public final void postReply(String messageId) {

		RetrofitClient.getAPIService().postClassesMessageReply(messageId,replyInput.getText().toString())
				.enqueue(new HttpCallback<BaseResponse>() {
					@Override
					public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
						Toast.makeText(getActivity(),"回复成功",Toast.LENGTH_SHORT).show();
						// On success, page 1 is reloaded so the replied message shows its new
						// count, and the panel is closed the same way as by the close area.
						page = 1;
						requestMessages(true,false);
						emptyView.setVisibility(View.GONE);
						replyInput.setText("");
						InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(titleView.getWindowToken(), 0); //强制隐藏键盘
					}

					@Override
					public void onError(int errCode, String msg) {
						if (getActivity() != null) {
							Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		page = 1;
		requestMessages(true,false);
	}

	/**
	 * 加载消息列表
	 */
	public final void requestMessages(final boolean isRefresh, final boolean isLoading){
		SharedPreferences sp = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
		// The token is read again on every request, so a later login is picked up; a missing key
		// gives null.
		token = sp.getString("token", null);
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
		}
		String url = MyApplication.getBaseUrl() + "classesMessage?page=" + page + "&token=" + token;
		Request<String> request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					// Only code "0" updates the list. Other codes and JSON errors only close the
					// refresh indicators.
					if ("0".equals(jsonObject.optString("code"))) {
						fetchedMessages = MessageParser.parse(response);
						// Both flags false (initial load) replaces the list and toggles the
						// overlay. isLoading appends the page. isRefresh replaces the list.
						if(!isLoading&&!isRefresh) {
							messages = fetchedMessages;
							if (fetchedMessages.size()<=0){
								replyOverlay.setVisibility(View.VISIBLE);
							}else{
								replyOverlay.setVisibility(View.GONE);
							}
							adapter.updateReplies(messages, true);
						}
						if(isLoading){
							messages.addAll(fetchedMessages);
							adapter.updateReplies(messages, true);
						}
						if(isRefresh){
							messages = fetchedMessages;
							adapter.updateReplies(messages, true);
						}
						// When a load-more returns no messages, page is stepped back so the next
						// footer pull asks for the same page again. Example: page 3 comes back
						// empty, page returns to 2, and the next pull requests 3 again.
						if(jsonObject.optJSONObject("data").optJSONArray("messages").length()<1&&isLoading){
							Toast.makeText(getActivity(),"无更多消息",Toast.LENGTH_SHORT).show();
							page = page - 1;
						}
						// The pull indicators are closed after one second rather than at once.
						if(isLoading) {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									refreshView.onFooterRefreshComplete();
								}
							}, 1000);
						}
						else if(isRefresh) {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									refreshView.onHeaderRefreshComplete();
								}
							}, 1000);
						}
					} else {
						finishRefresh(isRefresh, isLoading);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					finishRefresh(isRefresh, isLoading);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				finishRefresh(isRefresh, isLoading);
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// 60-second timeout, one retry, backoff multiplier 1.0.
		request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
		requestQueue.add(request);
	}

	private void finishRefresh(boolean isRefresh, boolean isLoading) {
		// A failed load-more rolls back the page raised in onFooterRefresh, so the cursor stays on
		// the last page that loaded.
		if (isLoading) {
			page = page - 1;
			refreshView.onFooterRefreshComplete();
		} else if (isRefresh) {
			refreshView.onHeaderRefreshComplete();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stopping the queue halts its dispatchers so queued requests are not processed after
		// destruction. A new queue is created if requestMessages runs again.
		if (requestQueue != null) {
			requestQueue.stop();
			requestQueue = null;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page is raised before the request; requestMessages or finishRefresh lowers it again
		// if nothing new arrives.
		page = page+1;
		requestMessages(false,true);
	}

	@Override
	public void onPullHalf() {

	}

	@Override
	public void onPull() {
		
	}

}
