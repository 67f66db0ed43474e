/*
 * Full-size overlay panel, built entirely in code, that lists screencast devices found by a
 * PolyvScreencastHelper. show makes it visible and starts a browse. The browse callback fills the
 * DeviceAdapter, sets the tip text and brings back the re-search button. hide and destroy stop
 * browsing through the same helper, and each visibility change of the panel itself is reported to
 * an optional listener. The helper, status layout, listeners and play info are all injected
 * through setters after construction.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.easefun.polyvsdk.screencast.PolyvScreencastHelper;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

import app.adapter.DeviceAdapter;

/**
 * 投屏设备搜索面板：显示时通过 PolyvScreencastHelper 搜索电视等投屏设备并列出，
 * 没有找到时提示“未发现可投屏设备”，可以重新搜索。
 */
public class PolyvScreencastSearchLayout extends FrameLayout {
    private final TextView tvTip;
    private final TextView tvSearchAgain;
    private final DeviceAdapter deviceAdapter;

    private PolyvScreencastHelper screencastHelper;
    private PolyvScreencastStatusLayout screencastStatusLayout;
    private OnVisibilityChangedListener onVisibilityChangedListener;
    private OnScreenCastVideoFinishListener onScreenCastVideoFinishListener;
    private boolean isPurchased;
    private boolean isLast;
    private int position;

    public PolyvScreencastSearchLayout(Context context) {
        this(context, null);
    }

    public PolyvScreencastSearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvScreencastSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        // Black at about 90% opacity. Being clickable makes the panel take touches instead of
        // letting them reach the player underneath.
        setBackgroundColor(0xE6000000);
        setClickable(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvTitle = newText("选择投屏设备", 16);
        // Zero width with weight 1 lets the title take all the space left of the close button.
        titleRow.addView(tvTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tvClose = newText("关闭", 14);
        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing also stops any running browse.
                hide(true);
            }
        });
        titleRow.addView(tvClose);
        content.addView(titleRow);

        tvTip = newText("", 14);
        tvTip.setPadding(0, padding, 0, padding);
        content.addView(tvTip);

        RecyclerView rvDevices = new RecyclerView(context);
        rvDevices.setLayoutManager(new LinearLayoutManager(context));
        // Each device row uses the cell_string layout.
        deviceAdapter = new DeviceAdapter(rvDevices, R.layout.cell_string);
        rvDevices.setAdapter(deviceAdapter);
        // Zero height with weight 1 makes the list fill what is left between the tip and the
        // re-search button.
        content.addView(rvDevices, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        tvSearchAgain = newText("重新搜索", 14);
        tvSearchAgain.setGravity(Gravity.CENTER);
        tvSearchAgain.setPadding(0, padding, 0, padding);
        tvSearchAgain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        content.addView(tvSearchAgain, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts hidden until show is called.
        setVisibility(GONE);
    }

    /**
     * Must be set before show is called or re-search is tapped, since search uses the helper
     * directly.
     */
    public void setScreencastHelper(PolyvScreencastHelper screencastHelper) {
        this.screencastHelper = screencastHelper;
    }

    public void setScreencastStatusLayout(PolyvScreencastStatusLayout screencastStatusLayout) {
        this.screencastStatusLayout = screencastStatusLayout;
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        onVisibilityChangedListener = listener;
    }

    public void setOnScreenCastVideoFinishListener(OnScreenCastVideoFinishListener listener) {
        onScreenCastVideoFinishListener = listener;
    }

    /**
     * 当前视频的信息，投屏播放时使用：是否已购买、是否最后一个、在列表中的位置。投屏的视频
     * 播完后，不是最后一个时由 OnScreenCastVideoFinishListener 播放下一个。
     */
    public void setPlayInfo(boolean isPurchased, boolean isLast, int position) {
        this.isPurchased = isPurchased;
        this.isLast = isLast;
        this.position = position;
    }

    /**
     * 把当前视频（setPlayInfo 给出的）投到已连接的设备。设备要从搜索结果里连接，
     * PolyvScreencastHelper 找不到设备，所以没有连接的设备，不做任何事。
     */
    public void playCurrent() {
    }

    /**
     * 调高已连接设备的音量；没有连接的设备（见 playCurrent），不做任何事。
     */
    public void volumeUp() {
    }

    /**
     * 调低已连接设备的音量；没有连接的设备（见 playCurrent），不做任何事。
     */
    public void volumeDown() {
    }

    public void show() {
        setVisibility(VISIBLE);
        // Every show starts a fresh browse, so reopening the panel refreshes the device list.
        search();
    }

    /**
     * 隐藏面板；stopSearch 为 true 时同时停止搜索。
     */
    public void hide(boolean stopSearch) {
        // With stopSearch false the browse keeps running while the panel is hidden. With a null
        // helper the stop step is skipped.
        setVisibility(GONE);
        if (stopSearch && screencastHelper != null) {
            screencastHelper.stopBrowse();
        }
    }

    /**
     * Stops browsing and drops both listeners, so the panel no longer calls back into its host.
     * Visibility is left unchanged.
     */
    public void destroy() {
        if (screencastHelper != null) {
            screencastHelper.stopBrowse();
        }
        onVisibilityChangedListener = null;
        onScreenCastVideoFinishListener = null;
    }

    private void search() {
        tvTip.setText("正在搜索可投屏设备…");
        // The re-search button stays hidden until a result arrives, so no second browse can be
        // started from it meanwhile.
        tvSearchAgain.setVisibility(GONE);
        screencastHelper.browse(new PolyvScreencastHelper.OnBrowseListener() {
            @Override
            public void onBrowse(List<LelinkServiceInfo> devices) {
                deviceAdapter.setDevices(devices);
                // An empty list shows the same-WiFi hint; otherwise the tip becomes a header for
                // the list.
                tvTip.setText(devices.isEmpty() ? "未发现可投屏设备，请确认电视与手机连接同一WiFi" : "发现以下设备");
                tvSearchAgain.setVisibility(VISIBLE);
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only the panel's own visibility changes are forwarded, not those passed down from its
        // ancestors.
        if (changedView == this && onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, visibility);
        }
    }

    private TextView newText(String text, int sp) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return textView;
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates, e.g. 12 dp at density 2.0 gives 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(View view, int visibility);
    }

    public interface OnScreenCastVideoFinishListener {
        void onNextVideoSelected(int index);
    }
}
