/*
 * Lists articles from the server. When one is tapped, it first reports the tap to the server and
 * then opens the article's link in WebDisActivity. getLayoutId also tints the status bar, so the
 * tint is applied whenever the layout id is requested. The adapter and layout manager are created
 * only once the article response arrives; until then the RecyclerView has no adapter. Request
 * failures and non-zero response codes are dropped without any message.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.MoreArticlesBean;
import com.brareren.wiselearn.callback.HttpCallback;

import statusbar.StatusBarUtils;

import androidx.core.content.ContextCompat;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.ArticleAdapter;
import app.adapter.RecreationAdapter;

public class ArtcleConsultationActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(context,R.color.fff));
        return R.layout.fragment_reserved;
    }

    @BindView(R.id.artcleConsultation_recyclerview)
    public RecyclerView artcleConsultation_recyclerview;
    public ArticleAdapter adapter;
    @Override
    public void initViews() {
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void loadData() {
        // Both string arguments are fixed, so only this one batch of articles is ever requested.
        apiService.getMoreArticlesBean("10", "1").enqueue(new Callback<MoreArticlesBean>() {
            @Override
            public void onResponse(Call<MoreArticlesBean> call, Response<MoreArticlesBean> response) {
                // An empty body stops here and leaves the RecyclerView without an adapter.
                if (response.body() == null) return;
                // Declared final so the click listener below can index into the same list the
                // adapter displays.
                final List<MoreArticlesBean.DataBeanX.DataBean> list=response.body().getData().getData();
                adapter = new ArticleAdapter(list,context);
                artcleConsultation_recyclerview.setAdapter(adapter);
                artcleConsultation_recyclerview.setLayoutManager(new LinearLayoutManager(context));
                adapter.setListener(new RecreationAdapter.RecreationItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        apiService.submitPlayArtcles(list.get(position).getId()).enqueue(new HttpCallback<BaseResponse>() {
                            @Override
                            public void onError(int code, String err) {

                            }

                            @Override
                            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                 // Only a code of 0 opens the page; any other code, like onError,
                                 // shows nothing.
                                 if(response.getCode()==0){
                                     Intent intent = new Intent(context, WebDisActivity.class);
                                     intent.putExtra("jump_url", list.get(position).getLink());
                                     // Request code 5027 is passed, but this class does not
                                     // override onActivityResult.
                                     startActivityForResult(intent, 5027);
                                 }
                            }
                        });

                    }
                });
            }

            @Override
            public void onFailure(Call<MoreArticlesBean> call, Throwable t) {

            }
        });
    }

}
