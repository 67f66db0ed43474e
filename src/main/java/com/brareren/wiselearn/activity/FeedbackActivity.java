/*
 * Shows the user's feedback list with an empty-state panel and a full-screen photo pager. initView
 * wires the list adapter (with this activity as its image-click listener) and the pager adapter
 * over photoViews. initData loads the list and runs again on onRestart, so it refreshes when the
 * user returns from SubmitFeedActivity. Tapping an image refills the pager in place and shows it,
 * and back closes it before leaving. The top bar's right button opens a chat with a contact picked
 * by getRandomQq.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.PhotoPagerAdapter;
import app.config.DividerItemDecoration;
import app.config.DensityUtil;
import app.config.PackageUtil;
import app.config.TimeUtils;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvFeedbackAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.FeedbackBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.TokenStore;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.PhotoView;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

/**
 * @ClassName: FeedbackActivity
 * @Description: 意见反馈 Activity
 */

public class FeedbackActivity extends BaseActivity implements RvFeedbackAdapter.OnImageClickListener {

  public TopBar topbar;
  public RecyclerView rvFeedback;
  public TextView tvFeedback;
  public IconTextView iconBlank;
  public TextView tvBlank;
  public RelativeLayout layoutBlank;
  public ViewPager vpPhotos;

  public RvFeedbackAdapter adapter;
  /**
   * The list is shared by reference with photoPagerAdapter; onImageClick refills it in place, then
   * notifies the adapter.
   */
  public List<PhotoView> photoViews = new ArrayList<PhotoView>();
  public PhotoPagerAdapter photoPagerAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override
  public void initListener() {
    topbar.setRightOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Opens the chat only if either of the two messaging packages is installed; otherwise a
        // toast asks the user to install the app.
        if (PackageUtil.isInstalled(context, "com.tencent.mobileqq")
            || PackageUtil.isInstalled(context, "com.tencent.tim")) {
          String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + getRandomQq();
          Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          startActivity(i);
        } else {
          Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
        }
      }
    });

    tvFeedback.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(FeedbackActivity.this, SubmitFeedActivity.class);
        startActivity(i);
      }
    });
  }

  @Override
  public void initData() {
    // Any earlier items are cleared before the new ones are added, so a repeated load does not
    // duplicate rows.
    api.getFeedback(1, 10).enqueue(new HttpCallback<BaseResponse<FeedbackBean>>() {
      @Override
      public void onError(int code, String msg) {
        Toast.makeText(FeedbackActivity.this, msg, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onSuccess(Call<BaseResponse<FeedbackBean>> call,
                            BaseResponse<FeedbackBean> response) {

        if (response.getData().getCount() > 0) {
          layoutBlank.setVisibility(View.GONE);
          adapter.clear2();
          adapter.addAll(response.getData().getSuggest());
          adapter.notifyDataSetChanged();
        } else {
          // With a count of 0 only the blank panel is shown; the adapter's rows are not cleared
          // here.
          layoutBlank.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @Override
  public void initView() {
    photoPagerAdapter = new PhotoPagerAdapter(photoViews);
    vpPhotos.setAdapter(photoPagerAdapter);

    adapter = new RvFeedbackAdapter(context);
    adapter.setFeedbackListener(this);

    rvFeedback.setLayoutManager(new LinearLayoutManager(context));
    // 8 dp, converted to pixels, is passed to the divider together with the gray background
    // colour.
    int dp10 = DensityUtil.dp2px(context, 8f);
    rvFeedback.addItemDecoration(new DividerItemDecoration(context,
        1, dp10, getResources().getColor(R.color.app_gray_background)));
    rvFeedback.setAdapter(adapter);

  }

  /**
   * @Description: 获取随机QQ
   */
  public final String getRandomQq() {
    String[] qqgroup = context.getResources().getStringArray(R.array.qqgroup);

    Random rnd = new Random();
    // The period comes from the token store's request time, not from the device clock.
    String curTime = TimeUtils.getDayPeriod(TokenStore.getTokenStore().getRequestTime());

    // periods "1" and "2" pick from the first two entries, all others from the rest
    if ("1".equals(curTime) || "2".equals(curTime)) {
      return qqgroup[rnd.nextInt(2)];
    } else {
      // Picks one of the entries from index 2 on: with 5 entries, nextInt(3) + 2 gives 2 to 4. The
      // array needs at least 3 entries, since nextInt(0) throws.
      return qqgroup[rnd.nextInt(qqgroup.length - 2) + 2];
    }
  }

  @Override
  public void onRestart() {
    super.onRestart();
    // Reloads the list on return from another screen, such as the submit page.
    initData();
  }

  @Override
  public void onBackPressed() {
    // While the photo pager is open, back only hides it.
    if (vpPhotos.getVisibility() == View.VISIBLE) {
      vpPhotos.setVisibility(View.GONE);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onPause() {
    // Ends the analytics page that onResume started, so the two stay paired.
    MobclickAgent.onPageEnd("FeedbackScreen");
    super.onPause();
  }

  @Override
  public void onResume() {
    MobclickAgent.onPageStart("FeedbackScreen");
    super.onResume();
  }

  @Override
  public void onImageClick(List<String> photos, int pos) {
    // Rebuilds one full-screen PhotoView per URL, so stale pages from an earlier tap are dropped.
    photoViews.clear();
    for (String url : photos) {
      PhotoView photoView = new PhotoView(context);
      photoView.setBackgroundColor(Color.BLACK);
      photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      photoView.enable();
      photoView.setLayoutParams(new LinearLayout.
          LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      imageLoader.loadImage(url, photoView);

      photoViews.add(photoView);
    }
    photoPagerAdapter.notifyDataSetChanged();
    // Jumps to the tapped image without a scroll animation, then shows the pager over the list.
    vpPhotos.setCurrentItem(pos,false);
    vpPhotos.setVisibility(View.VISIBLE);
  }
}
