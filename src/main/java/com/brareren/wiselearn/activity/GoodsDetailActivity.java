/*
 * Shows one gift from the credits store, loaded by the product id in the intent, and lets the user
 * pick a quantity, mark it as a favourite and go on to order it. initData reads the extras and
 * starts the request. Its callback fills the views and sets price, imageUrl and isFavourite, which
 * the quantity, favourite and exchange listeners then rely on along with tvNum's text. Whenever
 * the total changes, the exchange button is enabled only if the total is within the credits passed
 * in. Favourite changes are sent to the server first, and the icon and flag change only on
 * success.
 */
package com.brareren.wiselearn.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.GiftInfoBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import app.config.DensityUtil;

import retrofit2.Call;

public class GoodsDetailActivity extends BaseActivity {
    public TopBar topbar;
    public ImageView ivGood;
    public TextView iconCridits;
    public TextView tvCridits;
    public Button btnMinus;
    public TextView tvNum;
    public Button btnAdd;
    public LinearLayout layoutNum;
    public TextView tvGift;
    public TextView tvGiftName;
    public ImageView imageFavourite;
    public RelativeLayout layoutFavourite;
    public TextView tvGiftDesc;
    public ScrollView scrollView;
    public View dividerBottom;
    public Button btnExchange;
    public TextView tvAmount;
    public TextView tvAmountValue;
    public TextView cridits;
    public TextView tvEnableFalse;


    /**
     * Mirrors the server's favourite state: it flips only in the add and remove success callbacks,
     * and the click listener reads it to choose which request to send.
     */
    private boolean isFavourite;
    /**
     * Unit price as text from the server. It stays null until the gift info arrives, which is what
     * both quantity buttons check before parsing it.
     */
    private String price;
    private String imageUrl;
    private LinearLayout.LayoutParams imageLayoutParams;
    private String productId;
    private AnimationSet popAnimation;
    private AnimationSet restoreAnimation;
    /**
     * Credits passed by the caller under "cridits" and assigned only in initData. Every total,
     * including the first one, is compared against this value.
     */
    private int availableCredits = 0;

    @Override
    public int getLayoutId() {
        return 2131492938;
    }

    @Override
    @SuppressLint("NewApi")
    public void initData() {
        // Set before anything else so the caller receives this result code however the screen
        // closes, since nothing here sets another.
        setResult(5035);
        productId = getIntent().getExtras().getString("pid");
        availableCredits = getIntent().getExtras().getInt("cridits");
        loadGiftInfo(productId);
    }

    /**
     * Gives the image a fixed shape: height is 0.77 of the screen width minus 25 dp, and width is
     * MATCH_PARENT. For example, a 1080-px screen where 25 dp converts to 75 px gives a width of
     * 1005 and a height of (int) 773.85 = 773 px.
     */
    private void setImageHeight() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        Double width = (double) (size.x - DensityUtil.dpToPx(this, 25.0F));
        imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (width * 0.77));
        ivGood.setLayoutParams(imageLayoutParams);
    }

    /**
     * Fetches the gift asynchronously and fills the screen from the response. price, imageUrl and
     * the favourite flag get their first values here, so the other handlers only have data once
     * this succeeds.
     */
    private void loadGiftInfo(final String productId) {
        apiService.getGiftInfoData(productId).enqueue(new HttpCallback<BaseResponse<GiftInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<GiftInfoBean>> call, BaseResponse<GiftInfoBean> response) {
                GiftInfoBean bean = response.getData();
                tvGiftName.setText(bean.getTitle());
                price = bean.getPrice();
                // Both the amount and the credits label start at the single-unit price; afterwards
                // the quantity buttons rewrite only the amount.
                tvAmountValue.setText(price);
                tvCridits.setText(price);
                imageUrl = bean.getImage();
                imageLoader.displayImage(imageUrl, ivGood);
                if (bean.getFavorite() == 1) {
                    isFavourite = true;
                    imageFavourite.setImageResource(2131231214);
                } else {
                    isFavourite = false;
                    imageFavourite.setImageResource(2131231213);
                }
                // Initial check for one unit: a price of 50 with 50 credits enables the button,
                // while 51 does not. The same enable or disable block appears in both quantity
                // listeners, so any change must be made in all three places.
                if (Integer.parseInt(price) <= availableCredits) {
                    tvEnableFalse.setVisibility(View.GONE);
                    btnExchange.setBackgroundResource(2131230958);
                    btnExchange.setEnabled(true);
                } else {
                    tvEnableFalse.setVisibility(View.VISIBLE);
                    btnExchange.setBackgroundResource(2131230955);
                    btnExchange.setEnabled(false);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setupAdapters() {
        // Image sizing depends only on the screen, so it runs independently of the gift request.
        setImageHeight();
    }

    @Override
    public void setListeners() {
        layoutFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFavourite) {
                    removeFavourite(imageFavourite, productId);
                } else {
                    addFavourite(imageFavourite, productId);
                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the gift info loads are ignored, because there is no price to
                // multiply yet.
                if (price == null) {
                    return;
                }
                // The displayed quantity is the only record of the count, so it is read back from
                // tvNum and rewritten. With price 30, a count of 2 becomes 3 and the total 90;
                // with 80 credits the button is disabled and the notice shown.
                int count = Integer.parseInt(tvNum.getText().toString());
                count += 1;
                int unitPrice = Integer.parseInt(price);
                tvNum.setText(count + "");
                int consumeStars = count * unitPrice;
                tvAmountValue.setText(consumeStars + "");
                if (consumeStars <= availableCredits) {
                    tvEnableFalse.setVisibility(View.GONE);
                    btnExchange.setBackgroundResource(2131230958);
                    btnExchange.setEnabled(true);
                } else {
                    tvEnableFalse.setVisibility(View.VISIBLE);
                    btnExchange.setBackgroundResource(2131230955);
                    btnExchange.setEnabled(false);
                }
            }
        });
        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (price == null) {
                    return;
                }
                int count = Integer.parseInt(tvNum.getText().toString());
                // The count stays at 1 or above. A tap at 1 still recomputes and redisplays the
                // same total.
                if (count > 1) {
                    count -= 1;
                }
                int unitPrice = Integer.parseInt(price);
                int consumeStars = count * unitPrice;
                tvAmountValue.setText(consumeStars + "");
                tvNum.setText(count + "");
                if (consumeStars <= availableCredits) {
                    tvEnableFalse.setVisibility(View.GONE);
                    btnExchange.setBackgroundResource(2131230958);
                    btnExchange.setEnabled(true);
                } else {
                    tvEnableFalse.setVisibility(View.VISIBLE);
                    btnExchange.setBackgroundResource(2131230955);
                    btnExchange.setEnabled(false);
                }
            }
        });

        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the product id, image URL, name, and the quantity and total exactly as
                // shown on screen to the order screen. This is reachable only while the button is
                // enabled, that is, while the total fits the credits.
                Intent intent1 = new Intent(GoodsDetailActivity.this, CriditsOrderActivity.class);
                Bundle data1 = new Bundle();
                data1.putString("pid", productId);
                data1.putString("exchangeNum", tvNum.getText().toString());
                data1.putString("criditsNum", tvAmountValue.getText().toString());
                data1.putString("imageURL", imageUrl);
                data1.putString("productName",tvGiftName.getText().toString());
                intent1.putExtras(data1);
                startActivity(intent1);
            }
        });

    }

    /**
     * Appends the product id to the remove path. The empty icon and the flag change only after the
     * server confirms, and no animation is played.
     */
    private void removeFavourite(final ImageView view, String productId) {
        apiService.postFavouriteGift("mobile/credits/remove_favorite/" + productId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                view.setImageResource(2131231213);
                isFavourite = false;
                Toast.makeText(GoodsDetailActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onError(int code, String msg) {
                Toast.makeText(GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化动画
     */

    private void setupAnimations(final ImageView view) {
        // 加载动画
        AnimationUtils.loadAnimation(this, com.brareren.wiselearn.R.anim.favourite_pop);
        // 弹出动画
        popAnimation = new AnimationSet(true);
        // Pop phase: scales from nothing to 1.4 times around the view's centre while fading to
        // half opacity over one second. fillAfter holds that end state until the restore set takes
        // over.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.4f, 0.0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        alphaAnimation.setDuration(1000);
        scaleAnimation.setDuration(1000);
        popAnimation.addAnimation(alphaAnimation);
        popAnimation.addAnimation(scaleAnimation);
        popAnimation.setFillAfter(true);
        popAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // The restore field is read when the pop ends, so it is already assigned even though
            // it is built after this listener.
            @Override
            public void onAnimationEnd(Animation animation) {
                // 开始还原动画
                view.setAnimation(restoreAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // 还原动画
        restoreAnimation = new AnimationSet(true);
        // Restore phase: returns from 1.4 times to normal size and from half to full opacity in
        // 400 ms, and fillAfter keeps that final state.
        ScaleAnimation everyScaleAnimation = new ScaleAnimation(1.4f, 1.0f, 1.4f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation everyAlphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        everyAlphaAnimation.setDuration(400);
        everyScaleAnimation.setDuration(400);
        restoreAnimation.addAnimation(everyAlphaAnimation);
        restoreAnimation.addAnimation(everyScaleAnimation);
        restoreAnimation.setFillAfter(true);
        restoreAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Appends the product id to the add path. On success it clears any running animation, rebuilds
     * both sets for this view, sets the filled icon, attaches the pop set and only then flips the
     * flag.
     */
    private void addFavourite(final ImageView view, String productId) {

        apiService.postFavouriteGift("mobile/credits/add_favorite/" + productId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                //清除动画
                view.clearAnimation();
                // Each success builds new sets, so the listeners are bound to the view passed in
                // this time.
                setupAnimations(view);
                view.setImageResource(2131231214);
                view.setAnimation(popAnimation);
                isFavourite = true;
                Toast.makeText(GoodsDetailActivity.this, "成功收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPause() {
        // Page end here and page start in onResume use the same screen name, so the analytics
        // library can pair each pause with the preceding resume.
        MobclickAgent.onPageEnd("GoodsDetailScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("GoodsDetailScreen");
        super.onResume();
    }
}
