package com.brareren.wiselearn.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import app.config.ShareHelper;

import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.bean.ExcersizeResultBean;
import com.brareren.wiselearn.bean.RankBean;

/**
 * Base of the screens that share a page or result (web pages, online exercise, ranking). After the
 * BaseActivity hooks it runs its own two: the top bar, then the web view.
 */
public abstract class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTopBar();
        setupWebView();
    }

    public void initTopBar() {
    }

    public void setupWebView() {
    }

    /**
     * Shares the user's place in the ranking to the WeChat timeline, as a picture of the screen as
     * shown: the tab the user is on (total ranking when total is true, weekly stars otherwise) with
     * the user's own row. The caller passes myBean only once the ranking has loaded.
     */
    public void shareRank(Context context, RankBean.MyBean myBean, boolean total) {
        View screen = getWindow().getDecorView();
        if (myBean == null || screen.getWidth() == 0 || screen.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        ShareHelper.shareWeChatImage(this, null, null, 0, bitmap, null, 0, 0);
    }

    /**
     * Shares an exercise result (ExerciseOnlineActivity's result dialog) to the WeChat timeline,
     * as a picture of the screen, like shareRank. result is null until the result has loaded.
     */
    public void shareResult(Context context, boolean total, ExcersizeResultBean result, String from) {
        View screen = getWindow().getDecorView();
        if (result == null || screen.getWidth() == 0 || screen.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        ShareHelper.shareWeChatImage(this, null, null, 0, bitmap, null, 0, 0);
    }
}
