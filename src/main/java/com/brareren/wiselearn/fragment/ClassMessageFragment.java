/*
 * Shows a paged list of class messages in an XXListView whose rows have swipe menus for delete and
 * mark-as-read. onCreateView binds the views, builds the swipe menu, attaches the adapter and list
 * listener, and loads the first page. Pull-to-refresh resets pageIndex to 1 and load-more
 * increments it; loadMessages fetches that page and either replaces or appends to messages before
 * giving the whole list to the adapter. The swipe actions take a row's id from messages and call
 * the delete or mark-read endpoint, whose replies change messages and refresh the adapter.
 * pageIndex and messages are shared by all these callbacks.
 */
package com.brareren.wiselearn.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.ClassMessageBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.view.xxlistview.XXListView;

import adapter.ClassMessageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

import retrofit2.Call;

public class ClassMessageFragment extends Fragment implements XXListView.XListViewListener {

    /**
     * Empty list given to the adapter at creation; loaded rows reach the adapter later through
     * updateData with messages.
     */
    public List<Map<String, String>> items=new ArrayList<>();

    public XXListView xxListView_classMessage;
    public ClassMessageAdapter adapter;
    public FrameLayout layout_blank;
    /**
     * Rows built from server replies: null until the first successful load, replaced on a first
     * load or refresh, extended on load-more.
     */
    public List<Map<String, String>> messages;
    /**
     * Page to request next: onRefresh sets it to 1, onLoadMore adds 1 before requesting, and a
     * failed load-more takes that 1 back.
     */
    public int pageIndex=1;
    public SwipeMenuCreator menuCreator;


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_classmessage, container, false);

        // Binding must come first, because setupSwipeMenu and the lines below use
        // xxListView_classMessage and layout_blank.
        ButterKnife.bind(this, view);
        setupSwipeMenu();
        adapter=new ClassMessageAdapter(getActivity(), items);
        xxListView_classMessage.setAdapter(adapter);
        xxListView_classMessage.setXListViewListener(this);
        xxListView_classMessage.setPullLoadEnable(true);
        // Setting a listener makes the blank overlay clickable, so it takes taps on its area even
        // though it does nothing with them.
        layout_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The first load passes neither flag, so a reply replaces messages but neither touches
        // layout_blank nor stops a refresh or load-more, and an error does nothing.
        loadMessages(false, false);
        return view;
    }



    /**
     * 设置SwipeMenu样式
     */
    public final void setupSwipeMenu(){

        menuCreator=new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                // The menu depends on the row's view type: 0 gets delete and read, 1 gets delete
                // only, and any other type gets an empty menu.
                switch (menu.getViewType()) {
                    case 0:
                        createReadAndDeleteMenu(menu);
                        break;
                    case 1:
                        createDeleteMenu(menu);
                        break;
                }
            }

            /*设置菜单样式1*/
            public final void createDeleteMenu(SwipeMenu menu) {
                SwipeMenuItem deleteItem=new SwipeMenuItem(getActivity());//删除
                deleteItem.setBackground(new ColorDrawable(Color.rgb(221, 82, 77)));
                // Width is 90 dip turned into pixels for the current screen density.
                deleteItem.setWidth(dipToPx(90));
                deleteItem.setIcon(R.drawable.icon_delete);//设置图标
                menu.addMenuItem(deleteItem);//添加一个按钮到菜单

            }

            /*设置菜单样式0*/
            public final void createReadAndDeleteMenu(SwipeMenu menu) {
                SwipeMenuItem readItem=new SwipeMenuItem(getActivity());//已读
                SwipeMenuItem deleteItem=new SwipeMenuItem(getActivity());//删除
                deleteItem.setBackground(new ColorDrawable(Color.rgb(221, 82, 77)));
                deleteItem.setWidth(dipToPx(90));
                deleteItem.setIcon(R.drawable.icon_delete);//设置图标
                // Delete is added before read, so in this menu delete is index 0 and read is index
                // 1, which the click switch below relies on.
                menu.addMenuItem(deleteItem);//添加一个按钮到菜单
                readItem.setBackground(new ColorDrawable(Color.rgb(76, 217, 100)));
                readItem.setWidth(dipToPx(90));
                readItem.setTitle("已读");
                // Title size 18 is passed to the menu library as given.
                readItem.setTitleSize(18);//设置文字大小
                readItem.setTitleColor(Color.WHITE);//设置文字颜色
                menu.addMenuItem(readItem);//添加一个按钮到菜单
            }
        };

        xxListView_classMessage.setMenuCreator(menuCreator);
        xxListView_classMessage.setOnMenuItemClickListener(new XXListView.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(int i, SwipeMenu menu, int index) {

                // index is the button's position within the menu, and i is the row position used
                // to look up messages.
                switch (index) {
                    case 0:
                        // The message id is read from messages at row i, so messages must be in
                        // the same row order as the list.
                        requestDelete(messages.get(i).get("id"), i, false);//删除
                        break;
                    case 1:
                        markReaded(messages.get(i).get("id"), i, false);//标记为已读
                        break;
                }
            }
        });
    }

    /**
     * dip转换成px像素
     *
     * @param dip 需要转换为px像素的dip值
     * @return px像素
     */
    public final int dipToPx(int dip) {

        // applyDimension scales by screen density and the cast truncates; at density 2.0, 90 dip
        // gives 180 px, and at 1.5 it gives 135.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    /**
     * 消息标记为为已读
     */
    public final void markReaded(final String messageId, final int position, final boolean isEdit) {

        // The row is found again by its id when the reply arrives, so a refresh or delete in
        // between does not change which row is updated.
        RetrofitClient.getAPIService().setReaded(messageId).enqueue(new HttpCallback<BaseResponse>() {

            @Override
            public void onError(int code, String message) {

                // The server's failure message is shown as a toast and the row is left unchanged.
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse result) {

                // If no row has this id, no status changes, but the list is still redrawn.
                for(Map<String, String> m : messages){
                    if(TextUtils.equals(messageId, m.get("id"))){
                        m.put("status", "1");//更改列表中的消息状态
                        break;
                    }
                }
                // The adapter is told to redraw without receiving a new list.
                getAdapter(ClassMessageFragment.this).notifyDataSetChanged();
            }
        });
    }

    /**
     * 删除消息
     */
    public final void requestDelete(final String messageId, final int position, final boolean isEdit) {

        RetrofitClient.getAPIService().postClassesMessageDelete(messageId).enqueue(new HttpCallback<BaseResponse>() {

            @Override
            public void onError(int code, String message) {

                // On failure only a toast is shown; the row stays in the list.
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse result) {

                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();

                // Removes the row with this id, then hands the whole list back to the adapter.
                for(int i = 0; i < messages.size(); i++){
                    if(TextUtils.equals(messageId, messages.get(i).get("id"))){
                        messages.remove(i);
                        break;
                    }
                }
                getAdapter(ClassMessageFragment.this).updateData(messages, true);//刷新列表
            }
        });
    }

    /**
     * 加载消息
     */
    public final void loadMessages(final boolean isForRefresh, final boolean isForLoadMore) {

        // The request uses pageIndex as it is when this runs, so onRefresh and onLoadMore set it
        // first.
        RetrofitClient.getAPIService().getClassMessageData(pageIndex).enqueue(new HttpCallback<BaseResponse<ClassMessageBean>>() {

            @Override
            public void onError(int code, String message) {

                // A failed load-more undoes the increment so the next attempt asks for the same
                // page again; for example pageIndex 3 becomes 4 in onLoadMore and returns to 3
                // here. A failed refresh only stops the refresh indicator.
                if(isForLoadMore){
                    pageIndex--;
                    onLoadMoreFinished(ClassMessageFragment.this);
                }else if(isForRefresh){
                    onRefreshFinished(ClassMessageFragment.this);
                }
            }

            @Override
            public void onSuccess(Call<BaseResponse<ClassMessageBean>> call, BaseResponse<ClassMessageBean> result) {

                ClassMessageBean respBean = result.getData();

                // A reply without data changes nothing and stops neither the refresh nor the
                // load-more indicator.
                if(respBean != null){

                    List<Map<String, String>> messages1=new ArrayList<>();
                    List<ClassMessageBean.MessagesEntity> messagesList = respBean.getMessages();

                    for(int i = 0; i < messagesList.size(); i++){

                        ClassMessageBean.MessagesEntity messagesEntity = messagesList.get(i);
                        Map<String, String> map=new HashMap<>();
                        // The page-level count is copied into every row map as a string.
                        map.put("count", String.valueOf(respBean.getCount()));
                        map.put("id", messagesEntity.getId());
                        map.put("type", messagesEntity.getType());
                        map.put("student_id", messagesEntity.getStudent_id());
                        map.put("teacher_id", messagesEntity.getTeacher_id());
                        map.put("content", messagesEntity.getContent());
                        map.put("create_time", messagesEntity.getCreate_time());
                        map.put("status", messagesEntity.getStatus());
                        map.put("update_time", messagesEntity.getUpdate_time());
                        messages1.add(map);
                    }

                    // Rows are replaced unless this is a load-more with an existing list; for
                    // example page 1 replaces, page 2 on load-more appends, and a refresh sets
                    // page 1 and replaces again.
                    if(!isForLoadMore || messages == null){

                        messages=messages1;//赋值班级消息内容列表
                    }else{

                        messages.addAll(messages1);
                    }

                    // The full list, not just the new page, is handed to the adapter each time.
                    getAdapter(ClassMessageFragment.this).updateData(messages, true);

                    if(isForRefresh){

                        // The blank layout is shown after a refresh that returns no rows and hidden
                        // after one that returns rows.
                        if(messages.size()<=0){

                            layout_blank.setVisibility(View.VISIBLE);
                        }else{

                            layout_blank.setVisibility(View.GONE);
                        }
                        // The refresh indicator is stopped 1000 ms later rather than at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                onRefreshFinished(ClassMessageFragment.this);
                            }
                        }, 1000);
                        return;

                    }else if(isForLoadMore){

                        // The load-more indicator is likewise stopped 1000 ms after the rows are
                        // updated.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                onLoadMoreFinished(ClassMessageFragment.this);
                            }
                        }, 1000);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {//下拉刷新

        // A refresh always starts again from the first page, whatever page load-more had reached.
        pageIndex=1;
        loadMessages(true, false);
    }

    @Override
    public void onLoadMore() {//上拉加载更多

        // The page is advanced before the request is sent; loadMessages undoes this if the request
        // fails.
        pageIndex++;
        loadMessages(false, true);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



    /**
     * 完成下拉刷新动作
     */
    public final void finishRefresh(){

        xxListView_classMessage.stopRefresh();
        // The refresh label is set to the fixed text "刚刚" ("just now") each time a refresh
        // finishes.
        xxListView_classMessage.setRefreshTime("刚刚");
    }

    /**
     * 完成上拉加载更多动作
     */
    public final void finishLoadMore(){

        xxListView_classMessage.stopLoadMore();
    }

    /**
     * Static forwarders that take the fragment explicitly; each just calls the matching instance
     * member, and the anonymous reply handlers above use several of them.
     */
    public static ClassMessageAdapter getAdapter(ClassMessageFragment fragment) {
        return fragment.adapter;
    }

    public static void onRefreshFinished(ClassMessageFragment fragment) {
        fragment.finishRefresh();
    }

    public static void onLoadMoreFinished(ClassMessageFragment fragment) {
        fragment.finishLoadMore();
    }

    public static int toPx(ClassMessageFragment fragment, int dip) {
        return fragment.dipToPx(dip);
    }

    public static void markMessageReaded(ClassMessageFragment fragment, String messageId, int position, boolean isEdit) {
        fragment.markReaded(messageId, position, isEdit);
    }

    public static void deleteMessage(ClassMessageFragment fragment, String messageId, int position, boolean isEdit) {
        fragment.requestDelete(messageId, position, isEdit);
    }


}
