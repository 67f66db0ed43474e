package app.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import event.Event;
import event.EventBus;
import retrofit2.Call;

/**
 * Share Helpers
 * Help app to share links or images to WeChat, QQ or Weibo.
 * */
public class ShareHelper {

    /**
     * context of the last share call
     */
    public static Context appContext;

    /**
     *
     * @return context of the last share call
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * share status listener
     */
    public static UMShareListener shareListener = new UMShareListener() {
        // One listener instance serves every platform and every share call, and it tells results
        // apart only by share_media.
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // Success posts Event(true) to subscribers first. The server report below runs only when a
        // nonzero key has been saved under APP_SHARE_KEY.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // [BY EVENT]: inform others this event
            EventBus.getInstance().post(new Event(true));
            Toast.makeText(getAppContext(), "\u5206\u4eab\u6210\u529f", Toast.LENGTH_SHORT).show();

            // share succeeded, report it to the server
            int shareKey = (int) PreferenceUtils.get(getAppContext(), "APP_SHARE_KEY", 0);
            // A stored key of 0, which is also the default when none is saved, means nothing is
            // reported.
            if (shareKey != 0) {
                // QQ and QZONE both report as "qq", and friends and timeline both report as
                // "weixin". Any other platform is reported with an empty type.
                String type = "";
                if (share_media.equals(SHARE_MEDIA.SINA)) {
                    type = "weibo";
                } else if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                    type = "qq";
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    type = "weixin";
                }

                // The report is fire-and-forget: both callbacks ignore the outcome, so a failed
                // report is neither retried nor shown to the user.
                RetrofitClient.getAPIService().postShareLog(type, shareKey).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }


        }

        // Error and cancel both post Event(false), so subscribers cannot tell them apart from the
        // event alone. Only the toast differs.
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // [BY EVENT]: inform others this event
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(getAppContext(), "\u5206\u4eab\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // [BY EVENT]: inform others this event
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(getAppContext(), "\u5206\u4eab\u53d6\u6d88", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * share a link to WeChat (WeChat-Friends or WeChat-Timeline)
     *
     * @param context context
     * @param title title
     * @param desc description
     * @param webPageUrl target url
     * @param iconUrl icon url
     * @param toWhere 0: timeline / other: friend-list
     * */
    public static void shareWeChatLink(Activity context, String title, String desc, final String webPageUrl, String iconUrl, final int toWhere, int shareCode) {
        // Every share method stores its application context here first, because the shared listener has no
        // other context. A later call overwrites it.
        ShareHelper.appContext = context.getApplicationContext();

        // The installed check runs first, then the support check. Each failure posts Event(false)
        // and returns, so subscribers still get a result when the share never starts and the
        // listener never fires.
        boolean isInstalled = UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN);
        // check is WeChat app installed
        if (!isInstalled) {
            EventBus.getInstance().post(new Event(false));
            // getAppContext() returns the application context stored just above.
            ToastHelper.showToast(getAppContext(), "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\u5e94\u7528", Toast.LENGTH_SHORT);
            return;

        } else if (!UMShareAPI.get(context).isSupport(context, SHARE_MEDIA.WEIXIN)) {
            // check is WeChat app support share link
            EventBus.getInstance().post(new Event(false));
            ToastHelper.showToast(getAppContext(), "\u8bf7\u5148\u66f4\u65b0\u5fae\u4fe1\u5e94\u7528", Toast.LENGTH_SHORT);
            return;
        }

        // Title and description are set as given. A thumbnail is added only for a non-empty
        // iconUrl, so a null or empty value shares the link without a cover.
        UMWeb web = new UMWeb(webPageUrl);
        // Set title, description, icon (cover image)
        web.setTitle(title);
        web.setDescription(desc);
        if (!TextUtils.isEmpty(iconUrl)) {
            web.setThumb(new UMImage(context, iconUrl));
        }

        // Only 0 picks WEIXIN_CIRCLE; every other value, including negatives, shares to WEIXIN.
        if (toWhere == 0) {
            // WeChat Timeline
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                    .setCallback(shareListener).share();
        } else {
            // WeChat Friends
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                    .setCallback(shareListener).share();
        }

    }

    /**
     * share a link to QQ (QQ-Friends or QQ-Zone)
     *
     * @param context context
     * @param title title
     * @param desc description
     * @param webPageUrl target url
     * @param iconUrl icon url
     * @param toWhere 0: QZone / other: QQ-Friend
     * */
    public static void shareQqLink(Activity context, String title, String desc, final String webPageUrl, String iconUrl, final int toWhere, int shareCode) {
        ShareHelper.appContext = context.getApplicationContext();

        // This uses the same install-then-support order as the WeChat path, checked against QQ.
        // Toasts here use the passed Activity directly.
        boolean isInstalled = UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ);
        // check is QQ app installed
        if (!isInstalled) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context, "\u8bf7\u5148\u5b89\u88c5QQ\u5e94\u7528", Toast.LENGTH_SHORT).show();
            return;
        } else if (!UMShareAPI.get(context).isSupport(context, SHARE_MEDIA.QQ)) {
            // check is QQ app support share link
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context, "\u8bf7\u5148\u66f4\u65b0QQ\u5e94\u7528", Toast.LENGTH_SHORT).show();
            return;

        }

        UMWeb web = new UMWeb(webPageUrl);
        // Set title, description, icon (cover image)
        web.setTitle(title);
        web.setDescription(desc);
        if (!TextUtils.isEmpty(iconUrl)) {
            web.setThumb(new UMImage(context, iconUrl));
        }

        // 0 shares to QZONE; any other value shares to QQ.
        if (toWhere == 0) {
            // QZone
            new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                    .setCallback(shareListener).share();
        } else {
            // QQ-Friends
            new ShareAction(context).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                    .setCallback(shareListener).share();
        }

    }

    /**
     * share an image to WeChat (WeChat-Friends or WeChat-Timeline)
     *
     * @param context context
     * @param imageUrl url of image
     * @param toWhere 0: timeline / other: friend-list
     * */
    public static void shareWeChatImage(Activity context, String imageUrl, File file, int resId, Bitmap bitmap, byte[] bytes, int toWhere, int shareCode) {
        ShareHelper.appContext = context.getApplicationContext();

        boolean isInstalled = UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN);
        // check is WeChat app installed
        if (!isInstalled) {
            EventBus.getInstance().post(new Event(false));
            ToastHelper.showToast(getAppContext(), "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\u5e94\u7528", Toast.LENGTH_SHORT);
            return;
        } else if (!UMShareAPI.get(context).isSupport(context, SHARE_MEDIA.WEIXIN)) {
            // check is WeChat app supported
            EventBus.getInstance().post(new Event(false));
            ToastHelper.showToast(getAppContext(), "\u8bf7\u5148\u66f4\u65b0\u5fae\u4fe1\u5e94\u7528", Toast.LENGTH_SHORT);
            return;
        }

        // Exactly one image source is used, in this priority: a non-empty imageUrl, then a file
        // that exists, then bytes, then bitmap, and resId last. A missing file falls through
        // silently to the next source.
        UMImage image;
        UMImage imageThumb;
        if (!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(context, imageUrl);
            imageThumb = new UMImage(context, imageUrl);
        } else if (file != null && file.exists()) {
            image = new UMImage(context, file);
            imageThumb = new UMImage(context, file);
        } else if (bytes != null){
            image = new UMImage(context, bytes);
            imageThumb = new UMImage(context, bytes);
        } else if (bitmap != null){
            image = new UMImage(context, bitmap);
            imageThumb = new UMImage(context, bitmap);
        } else {
            image = new UMImage(context, resId);
            imageThumb = new UMImage(context, resId);
        }

        // The thumbnail is a second UMImage built from the same source, not the image object
        // itself.
        image.setThumb(imageThumb);

        // Only 0 picks WEIXIN_CIRCLE; any other value shares to WEIXIN.
        if (toWhere == 0) {
            // WeChat Timeline
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image)
                    .setCallback(shareListener).share();
        } else {
            // WeChat Friends
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image)
                    .setCallback(shareListener).share();
        }

    }

    /**
     * share an image to QQ (QQ-Friends or QQ-Zone)
     *
     * @param context context
     * @param imageUrl url of image (nullable)
     * @param imageFile file of image (nullable)
     * @param toWhere 0: QQ-Zone / other: QQ-Friends
     * */
    public static void shareQqImage(Activity context, String imageUrl, File imageFile, int resId, Bitmap bitmap, byte[] bytes, int toWhere, int shareCode) {
        ShareHelper.appContext = context.getApplicationContext();

        boolean isInstalled = UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ);
        // check is QQ app installed
        if (!isInstalled) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context, "\u8bf7\u5148\u5b89\u88c5QQ\u5e94\u7528", Toast.LENGTH_SHORT).show();
            return;
        } else if (!UMShareAPI.get(context).isSupport(context, SHARE_MEDIA.QQ)) {
            // check is QQ app supported
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context, "\u8bf7\u5148\u66f4\u65b0QQ\u5e94\u7528", Toast.LENGTH_SHORT).show();
            return;
        }

        // The source priority matches shareWeChatImage. resId is the last resort and is used
        // whatever its value once every other source is null, empty or a nonexistent file.
        UMImage image;
        UMImage imageThumb;
        if (!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(context, imageUrl);
            imageThumb = new UMImage(context, imageUrl);
        } else if (imageFile != null && imageFile.exists()) {
            image = new UMImage(context, imageFile);
            imageThumb = new UMImage(context, imageFile);
        } else if (bytes != null){
            image = new UMImage(context, bytes);
            imageThumb = new UMImage(context, bytes);
        } else if (bitmap != null){
            image = new UMImage(context, bitmap);
            imageThumb = new UMImage(context, bitmap);
        } else {
            image = new UMImage(context, resId);
            imageThumb = new UMImage(context, resId);
        }

        image.setThumb(imageThumb);

        // 0 shares to QZONE; any other value shares to QQ.
        if (toWhere == 0) {
            // QQ-Zone
            new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE).withMedia(image)
                    .setCallback(shareListener).share();
        } else {
            // Friends
            new ShareAction(context).setPlatform(SHARE_MEDIA.QQ).withMedia(image)
                    .setCallback(shareListener).share();
        }

    }

    /**
     * share a link to Weibo
     *
     * @param context context
     * @param title title
     * @param desc description
     * @param webPageUrl target url
     * @param iconUrl icon url
     * */
    public static void shareWeiboLink(Activity context, String title, String desc, final String webPageUrl, String iconUrl, int shareCode) {
        ShareHelper.appContext = context.getApplicationContext();

        // Weibo has no toWhere choice. Both Weibo methods always target SINA, which the listener
        // reports as "weibo".
        boolean isInstalled = UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.SINA);
        // check is weibo app installed
        if (!isInstalled) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context, "\u8bf7\u5148\u5b89\u88c5\u5fae\u535a\u5e94\u7528", Toast.LENGTH_SHORT).show();
            return;
        } else if (!UMShareAPI.get(context).isSupport(context, SHARE_MEDIA.SINA)) {
            // check is weibo app support share link
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context, "\u8bf7\u5148\u66f4\u65b0\u5fae\u535a\u5e94\u7528", Toast.LENGTH_SHORT).show();
            return;
        }

        UMWeb web = new UMWeb(webPageUrl);
        // Set title, description, icon (cover image)
        web.setTitle(title);
        web.setDescription(desc);
        if (!TextUtils.isEmpty(iconUrl)) {
            web.setThumb(new UMImage(context, iconUrl));
        }
        // Weibo
        new ShareAction(context).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                .setCallback(shareListener).share();
    }

    /**
     * share an image to Weibo
     *
     * @param context context
     * @param imageUrl url of image (nullable)
     * @param imageFile file of image (nullable)
     * */
    public static void shareWeiboImage(Activity context, String imageUrl, File imageFile, int resId, Bitmap bitmap, byte[] bytes, int shareCode) {
        ShareHelper.appContext = context.getApplicationContext();

        boolean isInstalled = UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.SINA);
        // check is weibo app installed
        if (!isInstalled) {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context, "\u8bf7\u5148\u5b89\u88c5\u5fae\u535a\u5e94\u7528", Toast.LENGTH_SHORT).show();
            return;
        } else if (!UMShareAPI.get(context).isSupport(context, SHARE_MEDIA.SINA)) {
            // check is weibo app supported
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context, "\u8bf7\u5148\u66f4\u65b0\u5fae\u535a\u5e94\u7528", Toast.LENGTH_SHORT).show();
            return;
        }

        // The source priority matches the other image methods: url, existing file, bytes, bitmap,
        // then resId.
        UMImage image;
        UMImage imageThumb;
        if (!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(context, imageUrl);
            imageThumb = new UMImage(context, imageUrl);
        } else if (imageFile != null && imageFile.exists()) {
            image = new UMImage(context, imageFile);
            imageThumb = new UMImage(context, imageFile);
        } else if (bytes != null){
            image = new UMImage(context, bytes);
            imageThumb = new UMImage(context, bytes);
        } else if (bitmap != null){
            image = new UMImage(context, bitmap);
            imageThumb = new UMImage(context, bitmap);
        } else {
            image = new UMImage(context, resId);
            imageThumb = new UMImage(context, resId);
        }

        image.setThumb(imageThumb);

        // Weibo
        new ShareAction(context).setPlatform(SHARE_MEDIA.SINA).withMedia(image)
                .setCallback(shareListener).share();
    }

}
