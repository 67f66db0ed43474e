package bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.brareren.wiselearn.activity.WebDisActivity;

/**
 * The "android" object of the pages WebDisActivity shows. The page asks the screen to order a
 * product, open an order, copy the WeChat id, show the contact dialog, open the mini program or
 * go back; Java tells the page a purchase went through with buySuccess.
 */
public class JsBridge {

    public Context context;
    public WebView webView;
    /**
     * The page calls in on a WebView thread; the screen's methods run on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Runs the page's buySuccess() after a purchase.
     */
    public void buySuccess() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:buySuccess()");
            }
        });
    }

    @JavascriptInterface
    public void submitOrder(final String productId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                screen().submitOrder(productId);
            }
        });
    }

    @JavascriptInterface
    public void openConfirmOrder(final String orderId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                screen().openConfirmOrder(orderId);
            }
        });
    }

    @JavascriptInterface
    public void copyWechat(final String wechat) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                screen().copyWechatAndOpen(wechat);
            }
        });
    }

    @JavascriptInterface
    public void showContact(final int cur) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                screen().showWechatDialog(cur);
            }
        });
    }

    @JavascriptInterface
    public void openMiniProgram(final int campId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                screen().launchMiniProgram(campId);
            }
        });
    }

    @JavascriptInterface
    public void goBack() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                WebDisActivity.backToPreviousStatic(screen());
            }
        });
    }

    private WebDisActivity screen() {
        return (WebDisActivity) context;
    }
}
