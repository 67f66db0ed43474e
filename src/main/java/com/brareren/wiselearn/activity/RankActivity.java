/*
 * Shows two ranking lists, a weekly star list and an overall list, each in its own RecyclerView
 * inside a tabbed ViewPager, along with the user's own avatar and nickname. loadRankPage fetches
 * one page of RankBean. Page 1 sets the user's data and both lists, and pages 2 and 3 append to
 * both lists. When either list's EndlessScrollListener asks for more, an append method first hands
 * the adapter more of the list already held and only then requests the next page. The loading flag
 * gates these calls: it is true only once a request has finished, so a second request does not
 * start while one is pending.
 */
package com.brareren.wiselearn.activity;

import listener.EndlessScrollListener;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.RecyclerPagerAdapter;
import app.config.DividerItemDecoration;
import app.config.ScreenUtil;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RankAdapter;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.RankBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 排行
 */
public class RankActivity extends ShareActivity {
	@BindView(R.id.tv_left)
	public TextView tvLeft;
	@BindView(R.id.iv_bg)
	public ImageView ivBg;
	@BindView(R.id.iv_icon)
	public ImageView ivIcon;
	@BindView(R.id.tv_nick)
	public TextView tvNick;
	@BindView(R.id.tl)
	public TabLayout tl;
	@BindView(R.id.tv_right)
	public TextView tvRight;
	@BindView(R.id.vp_activity_rank)
	public ViewPager vpActivityRank;
	/**
	 * Holds the two RecyclerViews in tab order, week star first, as the pages of the ViewPager.
	 */
	public List<RecyclerView> recyclerViews;
	public RecyclerView weekStarRecyclerView;
	public RecyclerView totalRankRecyclerView;
	/**
	 * Tab titles, in the same order as recyclerViews.
	 */
	public String[] tabTitles = {"每周之星", "围观学霸"};
	public RankAdapter weekStarAdapter;
	public RankAdapter totalRankAdapter;
	/**
	 * 我的本身
	 */
	public RankBean.MyBean myBean;
	/**
	 * 每周之星
	 */
	public List<RankBean.RankDataBean> weekStarList;

	/**
	 * 围观学霸
	 */
	public List<RankBean.RankDataBean> totalRankList;

	/**
	 * 每周之星的LayoutManager
	 */
	public LinearLayoutManager weekStarLayoutManager;
	/**
	 * 围观学霸的LayoutManager
	 */
	public LinearLayoutManager totalRankLayoutManager;

	/**
	 * 当前的Tab
	 */
	public int currentTab = 0;
	/**
	 * 当前请求的页面
	 */
	public int page = 1;

	@Override
	public void initListeners() {
		tvLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is shared until page 1 has loaded and set myBean.
				if (myBean != null) {
					// The last argument is false for the week star tab and true for the overall
					// tab.
					if (vpActivityRank.getCurrentItem() == 0){
						// 分享每周之星
						shareRank(context,myBean,false);
					} else {
						shareRank(context,myBean,true);
					}
				}
			}
		});

		// 点击自己的头像进入积分页面
		ivIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RankActivity.this,CreditsStoreActivity.class);
				startActivity(intent);
			}
		});
		weekStarRecyclerView.addOnScrollListener(new EndlessScrollListener(weekStarLayoutManager) {
			@Override
			public void onLoadMore(int pageIndex) {
				// Only one load runs at a time: the flag is cleared here and set again when the
				// append finishes or the request returns.
				if (loading) {
					loading = false;
					appendWeekStarRank();
				}
			}
		});
		totalRankRecyclerView.addOnScrollListener(new EndlessScrollListener(totalRankLayoutManager) {
			@Override
			public void onLoadMore(int pageIndex) {
				if (loading) {
					loading = false;
					appendTotalRank();
				}
			}
		});
		vpActivityRank.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Tells loadRankPage which adapter to extend when a later page arrives.
				currentTab = position;
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_rank;
	}

	@Override
	public void initData() {

		// Starts with page 1, which also fills the header and both lists; until it returns,
		// loading is false and scroll loads are ignored.
		loadRankPage(page);
	}

	@Override
	public void initViews() {
		ScreenUtil.setupWindow(this);
		recyclerViews = new ArrayList<RecyclerView>();
		weekStarRecyclerView = new RecyclerView(context);
		weekStarAdapter = new RankAdapter(context, 0);
		weekStarLayoutManager = new LinearLayoutManager(context);
		weekStarRecyclerView.setLayoutManager(weekStarLayoutManager);
		weekStarRecyclerView.setAdapter(weekStarAdapter);
		weekStarRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.text_second_grade_color)));

		// 把View绑定到 RecyclerViews中 ；托管
		recyclerViews.add(weekStarRecyclerView);
		totalRankRecyclerView = new RecyclerView(context);
		totalRankAdapter = new RankAdapter(context, 1);
		totalRankLayoutManager = new LinearLayoutManager(context);
		totalRankRecyclerView.setLayoutManager(totalRankLayoutManager);
		totalRankRecyclerView.setAdapter(totalRankAdapter);
		totalRankRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.text_second_grade_color)));

		recyclerViews.add(totalRankRecyclerView);

		RecyclerPagerAdapter recyclerPagerAdapter = new RecyclerPagerAdapter(recyclerViews, tabTitles);
		vpActivityRank.setAdapter(recyclerPagerAdapter);
		tl.setupWithViewPager(vpActivityRank);
		tl.setIndicatorAutoFitText(true);
	}

	//每周之星 加载数据
	public final void appendWeekStarRank() {
		// If the adapter shows fewer rows than the held list, it is given the list again and no
		// request is made; otherwise the next page is fetched. For example, after page 2 arrives
		// while the overall tab is open, this tab's list has grown but its adapter has not, so the
		// next scroll here takes the first branch.
		if (weekStarAdapter.getItemCount() < weekStarList.size()) {
			weekStarAdapter.loadMore(weekStarList);
			loading = true;
		} else {
			// page is shared by both tabs, so a load from either tab advances the same counter.
			page++;
			loadRankPage(page);
		}
	}


	//围观学霸 加载数据
	public final void appendTotalRank() {
		if (totalRankAdapter.getItemCount() < totalRankList.size()) {
			totalRankAdapter.loadMore(totalRankList);
			loading = true;
		} else {
			page++;
			loadRankPage(page);
		}
	}

	/**
	 * False until the first request returns, and false again while a request or append is under
	 * way.
	 */
	public boolean loading = false;

	public void loadRankPage(final int pageNumber) {
		String url = "page:" + pageNumber + "   type:" + "16843169";
		profileApi.getRankBean(pageNumber).enqueue(new HttpCallback<BaseResponse<RankBean>>() {
			@Override
			public void onError(int code, String msg) {
				// Put the counter back so that the next scroll asks for this page again.
				if (pageNumber > 1) {
					// For example, if page 3 fails, page drops to 2 and the next append increments
					// it back to 3; a failed page 1 leaves page at 1.
					page = pageNumber - 1;
				}
				// 请求失败就设置为true
				loading = true;
			}

			@Override
			public void onSuccess(Call<BaseResponse<RankBean>> call, BaseResponse<RankBean> response) {
				RankBean rankBean = response.getData();
				if (rankBean != null) {
					// Page 1 replaces both lists and hands them to the adapters with setData; it
					// is also the only page that sets myBean.
					if (pageNumber == 1) {
						myBean = rankBean.getMy();
						//获取自己的头像
						imageLoader.displayImage(myBean.getAvatar(), ivIcon,Color.parseColor("#CDD8E2"));
						tvNick.setText(myBean.getNick());
						weekStarAdapter.setMyBean(myBean);
						totalRankAdapter.setMyBean(myBean);
						weekStarList = rankBean.getWeekstar();
						totalRankList = rankBean.getTotal_rank();
						weekStarAdapter.setData(weekStarList);
						totalRankAdapter.setData(totalRankList);

					} else if (pageNumber <= 3) {
						weekStarList.addAll(rankBean.getWeekstar());
						totalRankList.addAll(rankBean.getTotal_rank());
						// Only the visible tab's adapter is extended now; the other tab catches up
						// through its append method, whose first branch sees that its list is
						// longer than its adapter.
						if (currentTab == 0) {
							weekStarAdapter.loadMore(weekStarList);
						} else if (currentTab == 1) {
							totalRankAdapter.loadMore(totalRankList);
						}
					}
				} else {
					// A response without data is taken to mean there are no more pages.
					Toast.makeText(RankActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
				}
				// Set on every success, so the next scroll can trigger a load again even after the
				// last page.
				loading = true;
			}

		});
	}



}
