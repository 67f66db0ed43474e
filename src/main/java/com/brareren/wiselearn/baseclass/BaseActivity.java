package com.brareren.wiselearn.baseclass;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.config.FontHelper;
import app.config.ImageLoader;

import butterknife.ButterKnife;

import com.brareren.wiselearn.net.APIService;
import com.brareren.wiselearn.net.RetrofitClient;

/**
 * Base of the screens. onCreate sets the layout from getLayoutId(), binds the screen's
 * X_ViewBinding through ButterKnife, then runs the hooks: intent data, views, listeners, data.
 * Every hook is empty here; each screen overrides the names it uses.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context context;
    public Context mContext;

    // One APIService under the names the screens use.
    public APIService apiService;
    public APIService profileApi;
    public APIService ProfileApi;
    public APIService mApiService;
    public APIService api;

    public ImageLoader imageLoader;
    public ImageLoader imageHelper;

    /**
     * The icon font, for icon TextViews a screen builds in code.
     */
    public Typeface typeface;

    public BitmapUtils bitmapUtils = new BitmapUtils();

    public ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        apiService = RetrofitClient.getAPIService();
        profileApi = apiService;
        ProfileApi = apiService;
        mApiService = apiService;
        api = apiService;
        imageLoader = ImageLoader.getInstance();
        imageHelper = imageLoader;
        typeface = FontHelper.getIconFont();

        // Screens may colour the status bar inside getLayoutId, so it is asked for first.
        setContentView(getLayoutId());
        // The X_ViewBinding fields must be assigned before any hook touches a view.
        ButterKnife.bind(this);

        readIntentData();
        // The order list exists before the views, whose adapter is handed that same list.
        initOrderList();

        initView();
        initViews();
        setupAdapters();

        initListener();
        initListeners();
        setListeners();
        bindListeners();
        initEvent();

        initData();
        initNetworkAndData();
        loadData();
        loadConditionData();
        loadBackground();
        loadLottery();

        restoreViewState();
        restoreSelectedSubjects();
    }

    /**
     * The layout of the screen. Screens that name it getLayoutResId override that instead.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public void readIntentData() {
    }

    public void initOrderList() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupAdapters() {
    }

    /**
     * Not run by onCreate: HomeworkListActivity calls it itself after super.onCreate, in the order
     * its loadData needs.
     */
    public void initAdapter() {
    }

    /**
     * Not run by onCreate: HomeworkListActivity calls it itself after super.onCreate.
     */
    public void initRefreshView() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void initEvent() {
    }

    public void initData() {
    }

    public void initNetworkAndData() {
    }

    public void loadData() {
    }

    public void loadConditionData() {
    }

    public void loadBackground() {
    }

    public void loadLottery() {
    }

    public void restoreViewState() {
    }

    public void restoreSelectedSubjects() {
    }

    /**
     * Shows the loading dialog with the given message, reusing the one already open.
     */
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Shows the loading dialog without a message.
     */
    public void showLoading() {
        showLoading(null);
    }

    public void showLoadingDialog(String msg) {
        showLoading(msg);
    }

    public void loading(String msg) {
        showLoading(msg);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    /**
     * Called by a screen when its data has arrived: closes the loading dialog.
     */
    public void onDataLoaded() {
        hideLoading();
    }

    /**
     * Called by a screen when its data could not be loaded: closes the loading dialog and says so.
     */
    public void showLoadError() {
        hideLoading();
        Toast.makeText(this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Lets the content draw under a transparent status bar (true) or keeps the normal bar (false).
     */
    public void setImmersiveStatusBar(boolean immersive) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (immersive) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Shows (true) or removes (false) the place kept for the status bar above the content: the
     * content view is padded by the status bar height or not.
     */
    public void setStatusBarPlaceVisible(boolean visible) {
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        View root = content.getChildAt(0);
        int top = visible ? getStatusBarHeight() : 0;
        root.setPadding(root.getPaddingLeft(), top, root.getPaddingRight(), root.getPaddingBottom());
    }

    private int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Reads drawable resources as bitmaps at 2 bytes a pixel.
     */
    public static class BitmapUtils {
        public Bitmap readBitmap(Context context, int resId) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            return BitmapFactory.decodeResource(context.getResources(), resId, options);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
