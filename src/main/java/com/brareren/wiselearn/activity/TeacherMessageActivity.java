/*
 * Shows one class message with its replies and lets the user answer a teacher's reply. In
 * onCreate, initView binds views and listeners and starts a Volley GET, and then initData reads
 * the point extra that the response handler later passes to MessageParser. A successful response
 * fills the header from the first parsed entry and hands the whole list to the reply adapter.
 * Tapping a reply whose r_type is "2" opens an input panel; its send button posts through Retrofit
 * and, on success, reloads the same data with loadMessage. Both loads share one Volley queue,
 * which is stopped in onDestroy.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.baseclass.OldBaseActivity;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.umeng.analytics.MobclickAgent;

import app.adapter.ReplyListAdapter;
import app.config.ImageTransformation;
import app.config.MessageParser;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TeacherMessageActivity extends OldBaseActivity {
    private Typeface iconfont;
    private RelativeLayout rl_back;
    private TextView iconfont_back_view;
    private TextView moreIcon;
    private TextView messageContentView;
    private TextView messageTimeView;
    //回复数
    private TextView replyCountView;
    private ImageView teacherAvatar;
    private TextView msgRemindView;
    private TextView teacherNameView;
    private TextView msgTypeView;
    private ListView replyListView;
    private ReplyListAdapter replyAdapter;
    /**
     * Initial, empty list handed to the adapter in initView; loaded replies reach the adapter
     * later through updateReplies.
     */
    private List<Map<String,String>> mlist=new ArrayList<Map<String,String>>();
    // 接口返回的留言数据
    List<Map<String,String>> messageList;
    private View maskView;

    private FrameLayout flReply;
    private Button sendBtn;
    private EditText etReply;
    private FrameLayout inputPanelLayout;

    /**
     * Re-read from the Login preferences before every request. A missing token is concatenated
     * into the URL as the text null.
     */
    private String token;
    /**
     * Null until the first load creates it; stopped in onDestroy.
     */
    private RequestQueue mQueue;
    /**
     * Int extra under the key point, or 0 when there are no extras or the key is absent. It is
     * passed unchanged to MessageParser.parse on every load.
     */
    private int point;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_message);
        // initView runs before initData, yet point is set in time. Volley delivers the response on
        // the main thread, which cannot run the listener until onCreate has returned.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle!=null) {
            point = bundle.getInt("point");
        }
    }

    //加载消息列表数据
    private void loadReplys() {
        // Reading the token on each call means every load uses whatever the Login preferences hold
        // at that moment.
        SharedPreferences preferences=getSharedPreferences("Login",MODE_PRIVATE);
        token=preferences.getString("token", null);

        // The request queue is created once and shared by every load.
        if (mQueue == null) mQueue = Volley.newRequestQueue(TeacherMessageActivity.this);

        // The token goes into the query string as is, with no URL encoding.
        String url = MyApplication.getBaseUrl() + "classesMessage?token=" + token;
        final Request<String> stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jObj = new JSONObject(response);
                            // optString yields an empty string when code is missing, so such a
                            // response counts as unsuccessful and nothing on screen changes.
                            String message = jObj.optString("code");
                            if ("0".equals(message)) {
                                // Entry 0 is read below without a size check, so for a code-0
                                // response the parsed list must hold at least one entry.
                                messageList=MessageParser.parse(response,point);
                                replyCountView.setText(messageList.get(0).get("r_count"));//回复总数
                                // The type of entry 0 picks the avatar key and the two labels. "1"
                                // shows student_avatar with 你对 and 老师说:, and "2" shows
                                // teacer_avatar with an empty remind and 老师对你说:. Any other value
                                // leaves the avatar and labels as they were.
                                if (messageList.get(0).get("type").equals("1")) {
                                    RequestCreator mImageRequest= Picasso.with(TeacherMessageActivity.this).load(messageList.get(0).get("student_avatar"));
                                    // The transform is set before into, because into is what
                                    // starts the Picasso load.
                                    mImageRequest.transform(new ImageTransformation());

                                    mImageRequest.into(teacherAvatar);
                                    msgRemindView.setText("你对");
                                    teacherNameView.setText(messageList.get(0).get("teacher_name"));
                                    msgTypeView.setText("老师说:");
                                } else if (messageList.get(0).get("type").equals("2")) {
                                    RequestCreator mImageRequest= Picasso.with(TeacherMessageActivity.this).load(messageList.get(0).get("teacer_avatar"));
                                    mImageRequest.transform(new ImageTransformation());

                                    mImageRequest.into(teacherAvatar);
                                    msgRemindView.setText("");
                                    teacherNameView.setText(messageList.get(0).get("teacher_name"));
                                    msgTypeView.setText("老师对你说:");
                                }
                                messageContentView.setText(messageList.get(0).get("content"));//留言内容
                                messageTimeView.setText(messageList.get(0).get("create_time"));//留言时间
                                // Gives the adapter the full parsed list, including entry 0, which
                                // also filled the header above.
                                replyAdapter.updateReplies(messageList,true);

                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network and HTTP errors are dropped without feedback; the screen keeps whatever it
            // showed before.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Uses a 60000 ms initial timeout, one retry and a backoff multiplier of 1.0. Volley adds
        // timeout × multiplier on a retry, so the second try waits up to 120000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        mQueue.add(stringRequest);

    }

    private void initView() {
        // 初始化字体
        iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        maskView=findView(R.id.id_mask_view);
        sendBtn=findView(R.id.id_btn_send_reply);
        etReply=findView(R.id.id_et_replay);
        flReply=findView(R.id.id_reply_panel);
        inputPanelLayout=findView(R.id.id_input_panel_layout);

        rl_back = findView(R.id.rl_title_back);
        iconfont_back_view = findView(R.id.iconfont_back_view);
        moreIcon = findView(R.id.id_more_icon);
        messageContentView=findView(R.id.tv_message_content);
        messageTimeView=findView(R.id.tv_message_time);
        replyCountView=findView(R.id.tv_reply_count);
        teacherAvatar=findView(R.id.id_avatar);
        msgRemindView=findView(R.id.tv_msg_remind);
        teacherNameView=findView(R.id.tv_teacher_name);
        msgTypeView=findView(R.id.tv_msgtype_remind);
        replyListView=findView(R.id.id_reply_list);

        //初始化字体标签：箭头
        iconfont_back_view.setTypeface(iconfont);
        // Both icon views draw glyphs from the iconfont asset, so they need the typeface loaded
        // just above.
        moreIcon.setTypeface(iconfont);//更多

        //绑定监听事件
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The adapter is created over the empty mlist, so the list view has an adapter before any
        // data arrives.
        replyAdapter = new ReplyListAdapter(this,mlist);
        replyListView.setAdapter(replyAdapter);

        replyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // The row position indexes messageList directly. Only rows whose r_type is "2"
                // open the reply panel; taps on other rows do nothing.
                String rType = messageList.get(position).get("r_type");
                if(messageList.get(position).get("r_type").equals("2")){
                    // Each qualifying tap installs a new send listener that replaces the previous
                    // one, so send always targets the row tapped last.
                    flReply.setVisibility(View.VISIBLE);
                    etReply.setHint("回复" + messageList.get(position).get("teacher_name")+"老师:");
                    //送出回复
                    sendBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Null and empty input is rejected with a toast; whitespace-only text
                            // passes the check and is posted.
                            if(etReply.getText()==null || "".equals(etReply.getText().toString())){
                                Toast.makeText(TeacherMessageActivity.this,"请先输入内容",Toast.LENGTH_SHORT).show();
                            }else{
                                // position is captured from the enclosing click, so the reply goes
                                // to the id of the row that opened the panel.
                                postReply(messageList.get(position).get("id"));
                            }
                        }
                    });
                }
            }
        });

        //回复列表出现区域，点击半透明区域，填写回复页面隐藏
        maskView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The draft is cleared as well as the panel hidden, so reopening the panel on
                // another row starts empty. The keyboard is hidden using the input panel's window
                // token.
                flReply.setVisibility(View.GONE);
                etReply.setText("");
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(inputPanelLayout.getWindowToken(),0);
            }
        });
        // Loading starts at the end of initView, after the adapter and listeners exist, so the
        // response finds them in place.
        loadReplys();
    }

    /**
     * Same request as loadReplys, parsed with the same point.
     */
    private void loadMessage() {
        // Called after a successful reply so that the reply count and list include the new entry;
        // its response handling matches loadReplys step for step.
        SharedPreferences preferences=getSharedPreferences("Login",MODE_PRIVATE);
        token=preferences.getString("token", null);

        if (mQueue == null) mQueue = Volley.newRequestQueue(TeacherMessageActivity.this);

        String url = MyApplication.getBaseUrl() + "classesMessage?token=" + token;
        final Request<String> stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jObj = new JSONObject(response);
                            String message = jObj.optString("code");
                            if ("0".equals(message)) {
                                messageList=MessageParser.parse(response,point);
                                replyCountView.setText(messageList.get(0).get("r_count"));//回复总数
                                if (messageList.get(0).get("type").equals("1")) {
                                    RequestCreator mImageRequest= Picasso.with(TeacherMessageActivity.this).load(messageList.get(0).get("student_avatar"));
                                    mImageRequest.transform(new ImageTransformation());

                                    mImageRequest.into(teacherAvatar);
                                    msgRemindView.setText("你对");
                                    teacherNameView.setText(messageList.get(0).get("teacher_name"));
                                    msgTypeView.setText("老师说:");
                                } else if (messageList.get(0).get("type").equals("2")) {
                                    RequestCreator mImageRequest= Picasso.with(TeacherMessageActivity.this).load(messageList.get(0).get("teacer_avatar"));
                                    mImageRequest.transform(new ImageTransformation());

                                    mImageRequest.into(teacherAvatar);
                                    msgRemindView.setText("");
                                    teacherNameView.setText(messageList.get(0).get("teacher_name"));
                                    msgTypeView.setText("老师对你说:");
                                }
                                messageContentView.setText(messageList.get(0).get("content"));//留言内容
                                messageTimeView.setText(messageList.get(0).get("create_time"));//留言时间
                                replyAdapter.updateReplies(messageList,true);

                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        mQueue.add(stringRequest);
    }

    @Override
    public void onPause() {
        // Ends the Umeng page record opened in onResume; the page name must match the one used
        // there.
        MobclickAgent.onPageEnd("作业端教师消息页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        // Starts the Umeng page record under the same name that onPause ends.
        MobclickAgent.onPageStart("作业端教师消息页面");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // stop halts the queue's dispatcher threads when the activity is destroyed.
        if (mQueue != null) mQueue.stop();
        super.onDestroy();
    }

    /**
     * Sends the typed text as a reply to the message with id msg_id. The text is read when the
     * call is made, before the success path clears the field.
     */
    private void postReply(String msg_id){
        RetrofitClient.getAPIService().postClassesMessageReply(msg_id,etReply.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(TeacherMessageActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                // Reloads so the count and list include the reply. The panel and keyboard close
                // only on success, so after an error the draft stays in place.
                loadMessage();

                flReply.setVisibility(View.GONE);
                etReply.setText("");
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(msgRemindView.getWindowToken(),0);
            }

            @Override
            public void onError(int code, String msg) {
                // Shows the msg passed to onError and leaves the panel open for another try.
                Toast.makeText(TeacherMessageActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
