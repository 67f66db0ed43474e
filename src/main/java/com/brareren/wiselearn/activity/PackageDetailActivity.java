/*
 * Shows one course package, fetched by the id passed in the "sid" extra, and lets the user buy it,
 * add it to the cart, open its courses or share it. initData builds the preview and course
 * adapters first, then loadDetail fills the title, counts, prices, cart state and course grid from
 * one network response. When the description image is an image URL, loadPreviewImage downloads it
 * through Picasso and cuts it into PreviewSlice strips, which the image list adapter shows in
 * place of the placeholder view. The inCart flag, set by loadDetail or addToCart, decides whether
 * the cart button adds the package or opens the cart. The share sheet shows a loading state that
 * onEvent or onPause dismisses, and onDestroy releases the slices, the event bus registration and
 * a share preference key.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.CourseGridviewAdapter;
import com.brareren.wiselearn.adapter.PackageImgListAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.PackageDetailBean;
import com.brareren.wiselearn.bean.ShopCarAddData;
import com.brareren.wiselearn.bean.SubmitOrderBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.MyGridView;
import com.brareren.wiselearn.view.MyListView;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import app.config.DensityUtil;
import app.config.ImageLoader;
import app.config.PreferenceUtils;
import app.config.ScreenUtil;
import app.config.ShareHelper;
import app.config.TextHelper;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import event.Event;
import event.EventBus;
import event.EventCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Registers for Boolean events on the app EventBus in initEvent; each such event only hides the
 * loading indicator.
 */
public class PackageDetailActivity extends BaseActivity  implements EventCallback<Boolean> {
    public LinearLayout  llYpriceContainer, llPriceContainer;
    public Button btnAddcart, btnBuy;
    public RelativeLayout layoutBtn;
    public TextView tvCourse, tvCourseCount, tvVideo, tvExercise, tvNowPrice, tvOldPrice, tvOldPriceLine,tvDesc,tvCourseNum;
    public IconTextView iconCourse, iconVideo, iconExercise;
    public MyGridView gvCourses;
    /**
     * Package id read from the launch extras and used for loading, ordering, cart adds and share
     * links.
     */
    private String sid;
    private List<PackageDetailBean.CoursesBean> courses;
    private CourseGridviewAdapter courseAdapter;
    /**
     * True once the server reports the package in the cart or an add succeeds; it switches the
     * cart button from adding to opening the cart.
     */
    private boolean inCart;
    public TopBar topbar;

    /**
     * Title from the detail response, reused as the share title; null until loadDetail succeeds.
     */
    private String packageTitle;
    private String img; //封面图片

    /**
     * Description image URL; it is only loaded as a sliced preview when it passes the URL and
     * extension checks in loadDetail.
     */
    private String descImg;
    public MyListView mlvImgList;
    public ImageView ivPreView;
    public ScrollView scrollView;
    /**
     * Strips of the description image in display order; the same list is handed to the image list
     * adapter.
     */
    private List<PreviewSlice> previewSlices;
    private PackageImgListAdapter imgListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_detail;
    }

    @Override
    public void initListener() {

        // Buying skips the cart and creates an order straight from the package id.
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder(sid);
            }
        });

        btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart(sid);
            }
        });

        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuyDialog();
            }
        });

        // Grid positions map one to one onto courses, since the adapter is built over that same
        // list.
        gvCourses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PackageDetailActivity.this, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid", courses.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Chooses by inCart: opens the cart when the package is already there, otherwise adds it.
        btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inCart) {
                    Intent intent = new Intent(context, ShoppingCartActivity.class);
                    startActivity(intent);
                } else {
                    addToCart(sid);
                }
            }
        });
    }

    @Override
    public void initData() {

        // Adapters are built over the empty lists before loadDetail runs, so the response callback
        // only has to fill the lists and notify.
        previewSlices = new ArrayList<>();
        imgListAdapter = new PackageImgListAdapter(context, previewSlices);
        mlvImgList.setAdapter(imgListAdapter);

        courses = new ArrayList<>();
        courseAdapter = new CourseGridviewAdapter(PackageDetailActivity.this, courses);
        gvCourses.setAdapter(courseAdapter);

        // The launching intent must carry a "sid" string in its extras.
        sid = getIntent().getExtras().getString("sid");
        loadDetail(sid);
    }

    @Override
    public void initEvent() {
        // Paired with the unregister in onDestroy.
        EventBus.getInstance().register(this, Boolean.class);
    }

    @Override
    public void onEvent(Event<Boolean> event) {
        // Any Boolean event ends the loading state, whatever its value.
        dismissLoading();
    }

    //图文混排图片数据对象
    public class PreviewSlice {
        /**
         * Decoded strip, either the whole image or a horizontal band of it.
         */
        public Bitmap bitmap;
        /**
         * Width in pixels the strip is shown at, the screen width less 24dp.
         */
        public int targetWidth;
        /**
         * Display height of the strip, its source height times targetWidth divided by the source
         * width.
         */
        public int height;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        // 该标记不保存
        public void setPartial(boolean partial) {
        }

        public void setTargetWidth(int width) {
            this.targetWidth = width;
        }

        public int getTargetWidth() {
            return targetWidth;
        }
    }

    /**
     * 添加到购物车
     *
     * @param sid
     */
    private void addToCart(String sid) {
        // Adds one unit of the package; on success the flag and the label change, so the next
        // click opens the cart instead.
        apiService.postAddShopCar(sid, 1).enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> response) {
                Toast.makeText(PackageDetailActivity.this, "套餐已成功加入购物车", Toast.LENGTH_SHORT).show();
                inCart = true;
                btnAddcart.setText("前往购物车");
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(PackageDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 立即购买
     *
     * @param sid
     */
    private void submitOrder(String sid) {

        // Only the package id is sent; the other two arguments are empty strings. The returned
        // order id is passed on as a string under "id" for the confirmation screen.
        apiService.postSubmitOrder("", sid, "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {

                String oid = String.valueOf(response.getData().getId());
                Intent intent = new Intent(PackageDetailActivity.this, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", oid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            @Override
            public void onError(int code, String message) {
                Toast.makeText(PackageDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 加载套餐详情数据
     *
     * @param id
     */
    private void loadDetail(String id) {
        // The loading indicator is dismissed on both the success and the error path.
        showLoading("正在加载中...");
        apiService.getPackageDetailInfo(id).enqueue(new HttpCallback<BaseResponse<PackageDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PackageDetailBean>> call, BaseResponse<PackageDetailBean> response) {
                PackageDetailBean data = response.getData();
                List<PackageDetailBean.CoursesBean> list = data.getCourses();
                if (list != null && list.size() != 0) {
                    // Courses are appended to the list the grid adapter already holds; a null or
                    // empty list leaves the grid empty.
                    courses.addAll(list);
                    courseAdapter.notifyDataSetChanged();
                }

                // 套餐名称
               packageTitle = data.getTitle();
               topbar.setTitle(packageTitle);

                tvCourse.setText("课程 : " + data.getCourse_num() + "个");
                tvCourseNum.setText(data.getCourse_num() + "个");
                tvVideo.setText("视频 : " + data.getVideo_num() + "集");
                tvExercise.setText("习题 : " + data.getQuestion_num() + "题");
                tvDesc.setText( data.getDesc()+ "");

                img = data.getImg() + "";
                descImg = data.getDesc_img();
                // 图文混排

                if(!TextUtils.isEmpty(descImg) && Patterns.WEB_URL.matcher(descImg).matches()){
                    // The preview is only built for a web URL whose text contains .png, .jpg or
                    // .jpeg anywhere, not only at the end.
                    if(descImg.contains(".png") || descImg.contains(".jpg") || descImg.contains(".jpeg")){
                        ivPreView.setVisibility(View.VISIBLE);
                        mlvImgList.setVisibility(View.VISIBLE);

                        // The target width is the screen width less 24dp of margins; e.g. a 1080px
                        // screen where 24dp is 72px gives 1008px.
                        int displayWidth = ScreenUtil.getScreenWidth(PackageDetailActivity.this);
                        int margin = DensityUtil.dp2px(PackageDetailActivity.this, 24.0F);
                        int targetWidth = displayWidth - margin;
                        ViewGroup.LayoutParams params = ivPreView.getLayoutParams();
                        // The placeholder height is three quarters of the width, so 1008px wide
                        // gives 756px tall, until the slices replace it.
                        params.height = (int)(targetWidth * 0.75);
                        loadPreviewImage(descImg, targetWidth);
                    }
                }

                // Cart state comes from the server flag: 1 means the package is already in the
                // cart, and any other value resets the flag to not in cart.
                if (data.getIn_cart() == 1) {
                    inCart = true;
                    btnAddcart.setText("前往购物车");
                } else {
                    inCart = false;
                }

                // A bought package (is_buy 1) hides the whole purchase bar, so prices are only
                // filled in for unbought ones.
                if (data.getIs_buy() == 1) {
                    layoutBtn.setVisibility(View.GONE);
                } else {
                    tvNowPrice.setText(data.getPrice());
                    tvOldPrice.setText(data.getYprice());
                    // The strike line is set to the measured width of the old price container plus
                    // 2px, so it spans the whole old price.
                    tvOldPriceLine.setWidth(TextHelper.measureViewWidth(llYpriceContainer)+2);
                }

                dismissLoading();
            }

            @Override
            public void onError(int code, String message) {
                dismissLoading();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 加载图片
     * @param url
     * @param targetWidth
     */
    public void loadPreviewImage(String url, final int targetWidth) {

        // Callbacks arrive after the download; the target removes itself from previewTargets on
        // success or failure, so the list only pins loads still in flight.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                int sourceWidth = bitmap.getWidth();
                int sourceHeight = bitmap.getHeight();

                // The scale factor maps source pixels to display pixels; e.g. a 750px wide source
                // shown at 1008px gives a ratio of 1.344, so 1500 source rows become 2016 display
                // rows.
                float ratio = (float)targetWidth / (float)sourceWidth;
                int adjustedHeight = (int)(sourceHeight * ratio);

                int maxHeight;
                // The maximum height comes from ImageLoader, through a different getter below
                // Lollipop.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    maxHeight = ImageLoader.getInstance().getMaxHeight();
                } else {
                    maxHeight = ImageLoader.getInstance().getMaxHeightLegacy();
                }

                // A zero maximum means no limit is known, so the whole bitmap goes in as one
                // strip.
                if (maxHeight != 0) {
                    int freeHeight = maxHeight / 2;

                    // Compares the scaled height against half the maximum; e.g. maxHeight 4096
                    // gives a 2048 limit, and taller images are cut into bands.
                    if (adjustedHeight > freeHeight) {

                        // Bands are 400 rows shorter than the limit and measured in source rows;
                        // e.g. 2048 - 400 = 1648 rows per band, each displayed at 1648 times
                        // ratio.
                        freeHeight -= 400;
                        int adjustedFreeHeight = (int)(freeHeight * ratio);

                        // 计算最大数量
                        int count = sourceHeight / freeHeight;
                        // Counts the full bands; a 3000-row source with 1648-row bands gives 1
                        // band starting at row 0.
                        for(int i = 0; i < count; ++i) {
                            PreviewSlice slice = new PreviewSlice();
                            slice.setPartial(false);
                            // Each band is a copy of rows freeHeight*i up to freeHeight*(i+1),
                            // across the full source width.
                            slice.setBitmap(Bitmap.createBitmap(bitmap, 0, freeHeight*i, sourceWidth, freeHeight));
                            slice.setTargetWidth(targetWidth);
                            slice.setHeight(adjustedFreeHeight);
                            previewSlices.add(slice);
                        }

                        // 尾部
                        int mod = sourceHeight % freeHeight;
                        // The leftover rows, 3000 % 1648 = 1352 in the example, become a last
                        // shorter band starting at row 1648; with no remainder, no tail is added.
                        if (mod != 0) {
                            PreviewSlice slice = new PreviewSlice();
                            slice.setPartial(false);
                            slice.setBitmap(Bitmap.createBitmap(bitmap, 0, freeHeight*count, sourceWidth, sourceHeight-freeHeight*count));
                            slice.setTargetWidth(targetWidth);
                            slice.setHeight((int)(mod * ratio));
                            previewSlices.add(slice);
                        }

                    } else {

                        // The image fits under the limit, so the original bitmap is used whole at
                        // its scaled height.
                        PreviewSlice slice = new PreviewSlice();
                        slice.setPartial(false);
                        slice.setBitmap(bitmap);
                        slice.setTargetWidth(targetWidth);
                        slice.setHeight(adjustedHeight);
                        previewSlices.add(slice);
                    }
                } else {

                    PreviewSlice slice = new PreviewSlice();
                    slice.setPartial(true);
                    slice.setBitmap(bitmap);
                    slice.setTargetWidth(targetWidth);
                    slice.setHeight(adjustedHeight);
                    previewSlices.add(slice);
                }

                // Hides the placeholder and hands the filled list to the adapter for display.
                ivPreView.setVisibility(View.GONE);
                imgListAdapter.setImages(previewSlices);
                // Here this is the anonymous Target, so its strong reference is dropped now that
                // Picasso is done with it.
                previewTargets.remove(this);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

                previewTargets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolder) {

            }
        };

        // Picasso keeps only a weak reference to a Target, so this list holds it until a callback
        // removes it; without it, the load could be lost to garbage collection.
        previewTargets.add(target);

        RequestCreator demandCreator = Picasso.with(this).load(url);
        // Skips the memory cache and the HTTP cache on both read and write, so each load downloads
        // the image and Picasso keeps no copy.
        demandCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        demandCreator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        demandCreator.placeholder(R.drawable.default_img);
        demandCreator.error(R.drawable.default_img);
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which halves the size of
        // the tall bitmap and its bands.
        demandCreator.config(Bitmap.Config.RGB_565);

        demandCreator.into(target);
    }
    /**
     * 底部弹框分享
     */
    private String shareText = "我正在#示例课堂#学习 ，所谓才华撑不起梦想，不过是坚持的时间太短。我们和梦想之间，所缺的只是时间和套餐。";
    /**
     * Share sheet dialog, created anew on each top bar right click.
     */
    private AlertDialog dialog;

    private void showBuyDialog() {

        dialog = new AlertDialog.Builder(this, R.style.Custom_Dialog).create();

        Window window = dialog.getWindow();
        // show() comes before setContentView because an AlertDialog installs its own content when
        // it is first shown, which would replace a layout set earlier.
        dialog.show();
        window.setContentView(R.layout.dialog_share_item);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full display width plus bottom gravity makes the dialog sit as a sheet along the bottom
        // of the screen.
        lp.width = display.getWidth(); // 设置宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        LinearLayout share_wereq = window.findViewById(R.id.share_wereq);
        LinearLayout share_wechat = window.findViewById(R.id.share_wechat);
        LinearLayout share_sina = window.findViewById(R.id.share_sina);
        LinearLayout share_qq = window.findViewById(R.id.share_qq);
        LinearLayout share_copy = window.findViewById(R.id.share_copy);

        // Each share button shows a loading indicator, calls ShareHelper with the title,
        // shareText, a mobile link ending in the sid and the cover img, then closes the sheet; the
        // trailing integers are passed through unchanged.
        share_wereq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("正在加载...");
                ShareHelper.shareWeChatLink(PackageDetailActivity.this, packageTitle, shareText,
                        "http://m.learning.example/#package-detail?id="+sid,img,1,5);

                dialog.dismiss();
            }
        });
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("正在加载...");
                ShareHelper.shareWeChatLink(PackageDetailActivity.this, packageTitle, shareText,
                        "http://m.learning.example/#package-detail?id="+sid,img,0,5);
                dialog.dismiss();
            }
        });
        share_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("正在加载...");
                ShareHelper.shareQqLink(PackageDetailActivity.this, packageTitle, shareText,
                        "http://m.learning.example/#package-detail?id="+sid,img,1,5);
                dialog.dismiss();
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("正在加载...");
                ShareHelper.shareQqLink(PackageDetailActivity.this, packageTitle, shareText,
                        "http://m.learning.example/#package-detail?id="+sid,img,0,5);
                dialog.dismiss();
            }
        });

        share_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("正在加载...");
                ShareHelper.shareWeiboLink(PackageDetailActivity.this, packageTitle, shareText,
                        "http://m.learning.example/#package-detail?id="+sid,img,5);
                dialog.dismiss();
            }
        });
    }

    //处理分享回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to UMShareAPI so the share SDK gets the reply from the app it launched.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the strips held by the image list adapter.
        imgListAdapter.releaseImages();
        // Drops the event registration made in initEvent; the share preference key is removed
        // after it.
        EventBus.getInstance().unregister(this);
        // 分享sp释放
        PreferenceUtils.remove(this, "APP_SHARE_KEY");
    }

    @Override
    public void onPause() {
        // Leaving the page, for example to a share app, hides any loading indicator left by the
        // share buttons.
        dismissLoading();
        // Page start and end events with the same name bracket the time spent on this screen for
        // MobclickAgent analytics.
        MobclickAgent.onPageEnd("套餐详情页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("套餐详情页面");
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Targets of image loads still running; see loadPreviewImage.
     */
    private final List<Target> previewTargets = new ArrayList<>();
}
