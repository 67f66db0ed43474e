/*
 * Runs a credits lottery screen. loadLottery fetches the player's credits and remaining draws, the
 * wheel image and the winners list. doLottery checks those values and the spinning flag, requests
 * a draw and updates times and credits from the reply, and playSpin then turns the wheel to the
 * winning slot. myInfo, times and spinning are shared by the callbacks, and myInfo must be loaded
 * before doLottery or refreshCredits run, because both dereference it.
 */
package com.brareren.wiselearn.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.config.TextHelper;
import app.fragments.TaskListFragment;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.DoLotteryBean;
import com.brareren.wiselearn.bean.LotteryBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.LotteryAutoScrollView;

import retrofit2.Call;

public class CreditsLotteryActivity extends BaseActivity {

	public ImageView btnStart;

	public ImageView ivBg;

	public ImageView ivTitle;

	public ImageView ivWheel;

	public LotteryAutoScrollView lasv;
	public LinearLayout llContent;

	public RelativeLayout rlTitle;
	public RelativeLayout rlWheel;

	/**
	 * Set when a draw request is sent and cleared on a request error or when the spin animation
	 * ends; while it is true, doLottery ignores clicks.
	 */
	public boolean spinning;

	public TextView tvHaveCreditsNum;
	public TextView tvMyCredits;

	/**
	 * Remaining draws today: set from myInfo on load, then from each draw reply.
	 */
	public int times;

	/**
	 * Stays null until loadLottery succeeds.
	 */
	public LotteryBean.MyInfoBean myInfo;

		@Override
		public void bindListeners() {
			this.btnStart.setOnClickListener(new View.OnClickListener() {
				@Override  // android.view.View$OnClickListener
				public void onClick(View v) {
					doLottery();
				}
			});
		}

		@Override
		public void initView() {
			// 赚积分: the credit tasks of both types under the winners, to earn the credits a draw takes
			if (getSupportFragmentManager().findFragmentById(R.id.ll_task) == null) {
				// Both task lists share one container and one transaction; the null check above
				// skips this when a fragment is already there, so they are not added twice.
				getSupportFragmentManager().beginTransaction().add(R.id.ll_task, TaskListFragment.newInstance(1))
						.add(R.id.ll_task, TaskListFragment.newInstance(2)).commit();
			}
		}

		@Override
		public int getLayoutId() {
			return 0x7F0C0033;
		}

		@Override
		public void loadBackground() {
			imageLoader.loadDrawable(2131230848, ivBg);
		}

	/**
	 * The conditions are tested in order. With times 1 and 150 credits, the first test fails and
	 * times is not zero, so the low-credits toast shows. With enough draws and credits but a spin
	 * in progress, no branch matches and the click is dropped silently.
	 */
	public void doLottery() {
		if(this.times > 0 && this.myInfo.getCredits() >= 200 && !this.spinning) {
			this.spinning = true;
			apiService.getDoLottery().enqueue(new HttpCallback<BaseResponse<DoLotteryBean>>() {
				@Override
				public void onError(int code, String msg) {
					// Clearing the flag lets the user press start again after a failed request.
					spinning = false;
					Toast.makeText(CreditsLotteryActivity.this, msg, Toast.LENGTH_LONG).show();
				}

				@Override
				public void onSuccess(Call<BaseResponse<DoLotteryBean>> call, BaseResponse<DoLotteryBean> response) {
					DoLotteryBean doLotteryBean = response.getData();
					times = doLotteryBean.getTimes();
					// For type 1 the credits shown during the spin are the reply credits minus the
					// amount; with 500 and 50 that is 450, and playSpin restores 500 when the
					// wheel stops.
					if(doLotteryBean.getType() != 1) {
						myInfo.setCredits(doLotteryBean.getCredits());
					}
					else {
						myInfo.setCredits(doLotteryBean.getCredits() - doLotteryBean.getAmount());
					}
					playSpin(doLotteryBean);
				}
			});
		}
		else if(this.times <= 0) {
			Toast.makeText(this, "抽奖次数没有了，请明天再来吧", Toast.LENGTH_SHORT).show();
		}
		else if(this.myInfo.getCredits() < 200) {
			Toast.makeText(this, "积分不足，请赚点积分再来吧", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void loadLottery() {
		apiService.getCreditsLottery().enqueue(new HttpCallback<BaseResponse<LotteryBean>>() {
			@Override
			public void onError(int code, String msg) {
			}

			@Override
			public void onSuccess(Call<BaseResponse<LotteryBean>> call, BaseResponse<LotteryBean> response) {
				// onDestroy sets ivWheel to null, so a reply that arrives after the screen is gone
				// stops here.
				if(CreditsLotteryActivity.this.ivWheel == null) {
					return;
				}
				LotteryBean lb = response.getData();
				myInfo = lb.getMy_info();
				times = CreditsLotteryActivity.this.myInfo.getTimes();
				imageLoader.loadUrl(lb.getLottery_image(), ivWheel);
				refreshCredits();
				lasv.setData(lb.getLotlist());
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The animation is cleared before the field is nulled; the null checks in loadLottery and
		// playSpin then detect that the activity was destroyed.
		this.ivBg = null;
		this.ivWheel.clearAnimation();
		this.ivWheel = null;
	}

	/**
	 * Disorder 1 gives 360 + 1800 = 2160 degrees; disorder 3 gives 360 - 72 + 1800 = 2088.
	 */
	public final void playSpin(final DoLotteryBean data) {
		// Five full turns plus the offset of the winning slot (36 degrees per slot)
		float degree = 360F - ((float)(data.getDisorder() - 1)) * 36F + 1800F;
		if(this.ivWheel == null) {
			return;
		}
		this.ivWheel.clearAnimation();
		// The rotation always starts from 0, so every spin begins with the wheel upright, whatever
		// angle the last spin ended at.
		ObjectAnimator anim = ObjectAnimator.ofFloat(this.ivWheel, "rotation", new float[]{0F, degree});
		anim.setDuration(5000L);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.addListener(new AnimatorListenerAdapter() {
			@Override  // android.animation.AnimatorListenerAdapter
			public void onAnimationEnd(Animator animation) {
				// On a successful request, this is the only place spinning is cleared.
				spinning = false;
				// Type 0 gets the no-prize toast; any other type sets the reply's credits,
				// refreshes the labels and names the prize.
				if(data.getType() == 0) {
					Toast.makeText(CreditsLotteryActivity.this, "很遗憾您没有中奖，谢谢参与", Toast.LENGTH_SHORT).show();
				}
				else {
					myInfo.setCredits(data.getCredits());
					refreshCredits();
					Toast.makeText(CreditsLotteryActivity.this, "恭喜你，获得了" + data.getName(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override  // android.animation.AnimatorListenerAdapter
			public void onAnimationStart(Animator animation) {
				// Refreshing at start shows the draw count and credits already set in onSuccess
				// while the wheel turns.
				refreshCredits();
			}
		});
		anim.start();
	}

	/**
	 * Builds the credits line and the remaining-draws line and passes each to
	 * TextHelper.highlightDigits with the same colour and scales 1.1 and 1.5; it needs myInfo to
	 * be non-null.
	 */
	public final void refreshCredits() {
		TextView textView = this.tvMyCredits;
		StringBuilder builder = new StringBuilder();
		builder.append("我的积分：");
		builder.append(this.myInfo.getCredits());
		textView.setText(TextHelper.highlightDigits(builder.toString(), 0xFFFED62D, 1.1F));
		textView = this.tvHaveCreditsNum;
		builder = new StringBuilder();
		builder.append("您今天还剩");
		builder.append(this.times);
		builder.append("次抽奖机会，快来试试手气");
		textView.setText(TextHelper.highlightDigits(builder.toString(), 0xFFFED62D, 1.5F));
	}
}
