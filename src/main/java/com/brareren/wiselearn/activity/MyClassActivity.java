/*
 * Shows the user's class. onCreate finds the views and binds the teacher and student grids to two
 * lists. It then queues a Volley GET that fills those lists, the class name and the invite links
 * from the server. The login cookie and token come from the "Login" shared preferences and are
 * read again in onActivityResult. Tapping an invite row opens a full-screen popup that shares or
 * copies the teacher or student invite link, or posts a name and phone number through sendInvite,
 * whose success dismisses that popup.
 */
package com.brareren.wiselearn.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TeacherAdapter;
import app.adapter.UserAdapter;

import app.config.InputValidator2;
import app.config.ReloginHelper;
import app.config.ShareHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.baseclass.OldBaseActivity;
import com.brareren.wiselearn.bean.Teacher;
import com.brareren.wiselearn.bean.UserInfo;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.utils.ScrollViewGridLayoutManager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import retrofit2.Call;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyClassActivity extends OldBaseActivity {
    public TextView backIcon;
    public TextView inviteTeacherIcon,inviteStudentIcon,classMessageIcon,titleText,classNameText;
    /**
     * Holds the most recent invite popup. Each showInvitePopup call replaces it, and the success
     * callback in sendInvite dismisses whichever popup this field points to at that moment.
     */
    public PopupWindow popupWindow;
    public RelativeLayout rootLayout;
    public Typeface iconTypeface;
    /**
     * Created in initAdapters and stopped in onDestroy. loadClassDetail adds its request here, so
     * initAdapters must run first or the add hits null.
     */
    public RequestQueue requestQueue=null;
    public RecyclerView teacherRecycler;//老师列表
    public RecyclerView studentRecycler;//学生列表
    public LinearLayout teacherInviteLayout,studentInviteLayout;
    /**
     * The Cookie header value, read from the "Login" preferences. Like token, it is null when its
     * key is missing.
     */
    public String cookie;
    /**
     * The backing list shared with teacherAdapter. loadClassDetail appends to this same instance
     * and then notifies the adapter, so it must not be replaced after initAdapters.
     */
    public List<Teacher> teachers;
    public String token;
    public TeacherAdapter teacherAdapter;
    public UserAdapter studentAdapter;
    public List<UserInfo> students;
    public IWXAPI shareManager;
    /**
     * The four invite fields keep their initial values until a detail response with code 0
     * arrives. The popup's share and copy handlers read them at click time, so they see any update
     * made after the popup opened.
     */
    public String studentInviteUrl="";//学生邀请地址
    public String teacherInviteUrl="";//教师邀请地址
    public String studentInviteImg="";
    public String teacherInviteImg="";
    //获取班级详情
    public final void loadClassDetail(){
        // The token goes in the query string, and the session cookie goes in the header set by
        // getHeaders below.
        String url= MyApplication.getBaseUrl()+"member/classes/get_detail?token="+token;
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // getInt throws if code is absent, and the catch below swallows that. Any code
                    // other than 0 or 40011 leaves the screen unchanged.
                    int code=jsonObject.getInt("code");
                    if(code==0){
                        JSONObject data=jsonObject.getJSONObject("data");
                        JSONObject classData=data.optJSONObject("classes");
                        if(classData!=null){
                            String schoolName=""+classData.optString("school");
                            // optString gives an empty string for a missing name, as it does for
                            // the other fields.
                            String className=""+classData.optString("name");
                            classNameText.setText(className);
                        }
                        // A missing or non-array teachers or students value becomes an empty
                        // array. The counts are then 0 and the loops below add nothing.
                        JSONArray teacherArrays=data.optJSONArray("teachers");
                        JSONArray studentArrays=data.optJSONArray("students");
                        if(teacherArrays==null) teacherArrays=new JSONArray();
                        if(studentArrays==null) studentArrays=new JSONArray();
                        // Unlike the arrays, both invitation objects are required. getJSONObject
                        // throws JSONException if either is absent, and control jumps to the catch
                        // after the class name is set but before any teacher or student is added
                        // or the adapters are notified.
                        JSONObject teacherInvite=data.getJSONObject("teacherInvitation");
                        JSONObject studentInvite=data.getJSONObject("studentInvitation");
                        teacherInviteUrl=""+teacherInvite.optString("url");
                        studentInviteUrl=""+studentInvite.optString("url");
                        teacherInviteImg=""+teacherInvite.optString("img");
                        studentInviteImg=""+studentInvite.optString("img");
                        String teacherNums=""+teacherArrays.length();
                        String studentNums=""+studentArrays.length();
                        // Entries are appended without clearing the list first. For a response
                        // with two teachers, two Teacher objects are added after any already
                        // present.
                        for(int i=0;i<teacherArrays.length();i++){//添加老师
                            Teacher teacher=new Teacher();
                            JSONObject object=teacherArrays.getJSONObject(i);
                            String id=""+object.optString("id");
                            String avatar=""+object.optString("avatar");
                            String username=""+object.optString("username");
                            String subject=""+object.optString("subject");
                            teacher.setId(id);
                            teacher.setAvatar(avatar);
                            teacher.setNick(username);
                            teacher.setSubject(subject);
                            teachers.add(teacher);
                        }
                        // Students carry only a nick and an avatar, and no id is read. The values
                        // are stored as optString returns them, without the "" prefix used for
                        // teachers.
                        for(int i=0;i<studentArrays.length();i++){//添加学生
                            UserInfo userInfo=new UserInfo();
                            JSONObject object=studentArrays.getJSONObject(i);
                            String username=object.optString("username");
                            String avatar=object.optString("avatar");
                            userInfo.nick=username;
                            userInfo.avatar=avatar;
                            students.add(userInfo);
                        }
                        // Both adapters hold the same list objects filled above, so a full refresh
                        // is enough to show the new tiles. Volley delivers responses on the main
                        // thread, so touching the adapters here is allowed.
                        teacherAdapter.notifyDataSetChanged();
                        studentAdapter.notifyDataSetChanged();
                    }else if(code==40011){
                        // Code 40011 shows the shared relogin dialog and parses no data.
                        ReloginHelper.showReloginDialog(MyClassActivity.this);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any Volley failure ends here, including timeouts and HTTP statuses outside 2xx.
                // It shows a generic toast, and this listener issues no retry of its own.
                Toast.makeText(MyClassActivity.this,"连接服务器失败,请重试",Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A fresh map is built on each call and sends only the Cookie header, carrying the
                // saved session cookie.
                Map<String,String> map = new HashMap<>();
                map.put("Cookie", cookie);
                return map;
            }
        };
        requestQueue.add(request);
    }
    public final void initAdapters(){
        // Each activity instance builds its own queue, which onDestroy stops.
        requestQueue= Volley.newRequestQueue(this);//获取请求队列
        // Reads the cookie and token that loadClassDetail sends. Both stay null if the "Login"
        // preferences lack those keys.
        SharedPreferences preferences = getSharedPreferences("Login", MODE_PRIVATE);
        cookie = preferences.getString("Cookies", null);
        String key = preferences.getString("csrf_code_key", null);
        String value = preferences.getString("csrf_code_value", null);
        token=preferences.getString("token",null);
        teachers=new ArrayList<Teacher>();
        students=new ArrayList<UserInfo>();
        // The adapters wrap the same list instances that loadClassDetail fills later.
        teacherAdapter=new TeacherAdapter(this,teachers);
        studentAdapter=new UserAdapter(this,students);
        teacherRecycler.setAdapter(teacherAdapter);
        studentRecycler.setAdapter(studentAdapter);
        // Teachers show three per row and students four.
        teacherRecycler.setLayoutManager(new ScrollViewGridLayoutManager(this,3));//设置网格布局
        studentRecycler.setLayoutManager(new ScrollViewGridLayoutManager(this,4));
        teacherAdapter.setListener(new TeacherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes teachers directly, which relies on the adapter showing the list
                // in the same order. The teacher's id and nick go to LeaveMessageActivity as the
                // "id" and "name" extras.
                Teacher teacher= teachers.get(position);
                String teacherId= teacher.getId();
                String teacherName= teacher.getNick();
                Intent intent=new Intent(MyClassActivity.this,LeaveMessageActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("id",teacherId);
                bundle.putString("name",teacherName);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    public final void initViews(){
        // The icon glyphs on these TextViews come from this asset font. The popup reuses the same
        // Typeface, so initViews must run before showInvitePopup.
        iconTypeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");//设置字体
        backIcon=(TextView)findViewById(R.id.left_icon);
        backIcon.setTypeface(iconTypeface);
        inviteTeacherIcon=(TextView)findViewById(R.id.right1_icon);
        inviteTeacherIcon.setTypeface(iconTypeface);
        inviteStudentIcon=(TextView)findViewById(R.id.right_icon);
        inviteStudentIcon.setTypeface(iconTypeface);
        classMessageIcon=(TextView)findViewById(R.id.right3_icon);
        classMessageIcon.setText(R.string.message);
        classMessageIcon.setTypeface(iconTypeface);
        classMessageIcon.setTextSize(18);
        titleText=(TextView)findViewById(R.id.title_text);
        titleText.setText("我的班级");
        classNameText=(TextView)findViewById(R.id.clazz);
        rootLayout=(RelativeLayout)findViewById(R.id.root_layout);
        teacherRecycler=(RecyclerView)findViewById(R.id.teacher_recycler);
        studentRecycler=(RecyclerView)findViewById(R.id.student_recycler);
        teacherRecycler.setNestedScrollingEnabled(false);//禁用嵌套滑动
        studentRecycler.setNestedScrollingEnabled(false);//禁用嵌套滑动
        teacherInviteLayout=(LinearLayout) findViewById(R.id.invite_teacher);
        studentInviteLayout=(LinearLayout) findViewById(R.id.invite_student);
        teacherInviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 selects the teacher variant of the popup and of sendInvite. 0 selects the
                // student variant.
                showInvitePopup(1);
            }
        });
        studentInviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInvitePopup(0);
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        classMessageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MyClassActivity.this,ClassMessageActivity.class);
                startActivity(i);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login values are read again each time an activity returns a result, so later requests
        // use any cookie or token saved in the meantime. Class details that were already loaded
        // are not fetched again here.
        SharedPreferences preferences = getSharedPreferences("Login", MODE_PRIVATE);
        cookie = preferences.getString("Cookies", null);
        String key = preferences.getString("csrf_code_key", null);
        String value = preferences.getString("csrf_code_value", null);
        token=preferences.getString("token",null);
        // Every result goes to the Umeng share SDK first, whatever the request code, so it can
        // finish its share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Only request code 257 gets further handling. It sends a WeChat webpage message and
            // then closes this activity.
            case 257:
                WXWebpageObject media = new WXWebpageObject();
                WXMediaMessage content = new WXMediaMessage();
                content.title = "智航学苑，你值得拥有";
                content.description = "智航学苑成就名校梦想";
                content.mediaObject = media;
                SendMessageToWX.Req message = new SendMessageToWX.Req();
                // The current time in milliseconds tags the request so the SDK's response can be
                // matched to it.
                message.transaction= String.valueOf(System.currentTimeMillis());
                message.message = content;
                // Scene 0 is the SDK's chat-session target, as opposed to moments or favourites.
                message.scene = 0;
                // shareManager is assigned at the end of onCreate, so this path depends on
                // onCreate having completed.
                shareManager.sendReq(message);
                this.finish();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        // The order matters: initViews, then initAdapters, then loadClassDetail. The adapters need
        // the recyclers found by initViews. The response handler needs the lists, adapters, queue,
        // token and cookie set up by initAdapters.
        initViews();
        initAdapters();
        loadClassDetail();
        shareManager=WXAPIFactory.createWXAPI(this, MyApplication.getBaseUrl(),true);
    }
    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still waiting are not processed
        // once the activity is going away.
        requestQueue.stop();
        super.onDestroy();
    }
    //显示邀请学生/老师的弹窗<role=1,邀请老师;role=0,邀请学生>
    public final void showInvitePopup(final int role){
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View contentView = layoutInflater.inflate(R.layout.popup_invite, null);
        // A new full-screen, focusable window is built on each call and stored in the field,
        // replacing the reference to any earlier one.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);// 创建PopupWindow对象，指定宽度和高度
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the window closes it. Any other touch returns false and reaches
                // the popup's own views.
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The empty background drawable lets outside touches and the back key dismiss the popup on
        // older platform versions, which ignore setOutsideTouchable without a background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView closeIcon=(TextView)contentView.findViewById(R.id.close_icon);
        closeIcon.setTypeface(iconTypeface);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView inviteTitle=(TextView)contentView.findViewById(R.id.title_text);
        TextView textHint=(TextView)contentView.findViewById(R.id.invite_description);
        final EditText phoneEditText=(EditText)contentView.findViewById(R.id.phone_no);
        final EditText nameEditText=(EditText)contentView.findViewById(R.id.name);
        Button okButton=(Button)contentView.findViewById(R.id.ok_btn);
        TextView wechatIcon=(TextView)contentView.findViewById(R.id.wechat_icon);
        TextView wechatMomentIcon=(TextView)contentView.findViewById(R.id.wechat_moment_icon);
        TextView qqIcon=(TextView)contentView.findViewById(R.id.qq_icon);
        TextView qqZoneIcon=(TextView)contentView.findViewById(R.id.qq_zone_icon);
        TextView weiboIcon=(TextView)contentView.findViewById(R.id.weibo_icon);
        TextView clipIcon=(TextView)contentView.findViewById(R.id.clip_icon);
        wechatIcon.setTypeface(iconTypeface);
        wechatMomentIcon.setTypeface(iconTypeface);
        qqIcon.setTypeface(iconTypeface);
        qqZoneIcon.setTypeface(iconTypeface);
        weiboIcon.setTypeface(iconTypeface);
        clipIcon.setTypeface(iconTypeface);
        LinearLayout wechatLayout=(LinearLayout)contentView.findViewById(R.id.wechat);
        LinearLayout wechatMomentLayout=(LinearLayout)contentView.findViewById(R.id.wechat_moments);
        LinearLayout qqLayout=(LinearLayout)contentView.findViewById(R.id.qq);
        LinearLayout qqZoneLayout=(LinearLayout)contentView.findViewById(R.id.qq_zone);
        LinearLayout weiboLayout=(LinearLayout)contentView.findViewById(R.id.weibo);
        LinearLayout clipboardLayout=(LinearLayout)contentView.findViewById(R.id.link);
        // Each share target picks its title, text, link and image by role, using the links
        // loadClassDetail last stored. A role other than 0 or 1 does nothing.
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(role==1){
                    // This handler and the moments handler differ only in the integer passed
                    // before 5: 1 here, 0 there.
                    ShareHelper.shareWeChatLink(MyClassActivity.this,"智航学苑教学平台","您的学生邀请您为他们布置作业，海量微课、习题与您共享，一起来享受教育吧！",teacherInviteUrl,teacherInviteImg,1,5);
                }else if(role==0){
                    ShareHelper.shareWeChatLink(MyClassActivity.this,"我的班级少个你","你的同学邀请你加入班级，老师已经布置好作业，赶紧来学习吧！",studentInviteUrl,studentInviteImg,1,5);
                }
            }
        });
        wechatMomentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(role==1){
                    ShareHelper.shareWeChatLink(MyClassActivity.this,"智航学苑教学平台","您的学生邀请您为他们布置作业，海量微课、习题与您共享，一起来享受教育吧！",teacherInviteUrl,teacherInviteImg,0,5);
                }else if(role==0){
                    ShareHelper.shareWeChatLink(MyClassActivity.this,"我的班级少个你","你的同学邀请你加入班级，老师已经布置好作业，赶紧来学习吧！",studentInviteUrl,studentInviteImg,0,5);
                }
            }
        });
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(role==1){
                    // QQ follows the WeChat pattern: this entry passes 1 and the QQ Zone entry
                    // passes 0 in that position.
                    ShareHelper.shareQqLink(MyClassActivity.this,"智航学苑教学平台","您的学生邀请您为他们布置作业，海量微课、习题与您共享，一起来享受教育吧！",teacherInviteUrl,teacherInviteImg,1,5);
                }else if(role==0){
                    ShareHelper.shareQqLink(MyClassActivity.this,"我的班级少个你","你的同学邀请你加入班级，老师已经布置好作业，赶紧来学习吧！",studentInviteUrl,studentInviteImg,1,5);
                }
            }
        });
        qqZoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(role==1){
                    ShareHelper.shareQqLink(MyClassActivity.this,"智航学苑教学平台","您的学生邀请您为他们布置作业，海量微课、习题与您共享，一起来享受教育吧！",teacherInviteUrl,teacherInviteImg,0,5);
                }else if(role==0){
                    ShareHelper.shareQqLink(MyClassActivity.this,"我的班级少个你","你的同学邀请你加入班级，老师已经布置好作业，赶紧来学习吧！",studentInviteUrl,studentInviteImg,0,5);
                }
            }
        });
        weiboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(role==1){
                    // The Weibo helper takes no integer before 5, so the chat and moments split
                    // does not apply.
                    ShareHelper.shareWeiboLink(MyClassActivity.this,"智航学苑教学平台","您的学生邀请您为他们布置作业，海量微课、习题与您共享，一起来享受教育吧！",teacherInviteUrl,teacherInviteImg,5);
                }else if(role==0){
                    ShareHelper.shareWeiboLink(MyClassActivity.this,"我的班级少个你","你的同学邀请你加入班级，老师已经布置好作业，赶紧来学习吧！",studentInviteUrl,studentInviteImg,5);
                }
            }
        });
        clipboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(role==1){
                    // Only the invite URL is copied, without the title or text, through the older
                    // text-based ClipboardManager service.
                    ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(teacherInviteUrl);
                    Toast.makeText(MyClassActivity.this, "已复制到剪切板", Toast.LENGTH_SHORT).show();
                }else if(role==0){
                    ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(studentInviteUrl);
                    Toast.makeText(MyClassActivity.this, "已复制到剪切板", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The headline and hint switch by role. For any other role, the layout's own texts stay.
        if(role==1){//邀请老师
            inviteTitle.setText("邀请更多老师加入班级");
            textHint.setText("请将老师手机号正确地输入下方输入框中，我们将会以短信的方式通知您的老师加入班级");
        }else if(role==0){//邀请学生
            inviteTitle.setText("邀请更多同学加入班级");
            textHint.setText("请将同学手机号正确地输入下方输入框中，我们将会以短信的方式通知您的同学加入班级");
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputValidator2 inputValidator=InputValidator2.getInstance();
                // The name is checked before the phone, and sendInvite runs only when both checks
                // pass. Both validators receive this activity as their context.
                if(inputValidator.isValidName(nameEditText.getText().toString(),MyClassActivity.this)){
                    if(inputValidator.isValidPhone(phoneEditText.getText().toString(),MyClassActivity.this)){
                        sendInvite(role,nameEditText.getText().toString(),phoneEditText.getText().toString());
                    }
                }
            }
        });
        // The popup is shown centred over rootLayout, which initViews must already have found.
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }
    public final void sendInvite(int type,String receiverName,String receiver){
        // On success, the popup is dismissed through the field. On error, only the server's
        // message is shown, and the popup stays open with the typed values.
        HttpCallback<BaseResponse> callback= new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(MyClassActivity.this,"发送成功",Toast.LENGTH_SHORT).show();
                popupWindow.dismiss();
            }

            @Override
            public void onError(int status, String message) {
                Toast.makeText(MyClassActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        };
        // type 1 posts to the teacher invite endpoint and 0 to the student one, with the
        // receiver's phone passed before the name and the constant "4" first. Any other type sends
        // nothing.
        if(type==1){
            RetrofitClient.getAPIService().postInviteTeacher("4",receiver,receiverName).enqueue(callback);
        }else if(type==0){
            RetrofitClient.getAPIService().postInviteStudent("4",receiver,receiverName).enqueue(callback);
        }
    }
}
