/*
 * Checks the in-app web pages, the comment box's emoji keyboard and the Data Matrix coder. The web
 * tests open the privacy policy from the about screen. Robolectric's WebView shadow does not call
 * the clients itself, so load plays out a page load: it asks the WebViewClient first and, if the
 * link is not taken over, records the URL and a history entry, then fires the start, finish and
 * title callbacks. The pages are then checked through the view's state, the JavaScript it
 * evaluated and the bridge object it registered.
 */
package com.brareren.wiselearn.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.brareren.wiselearn.account.SettingsTest;
import com.brareren.wiselearn.activity.AboutCJKTActivity;
import com.brareren.wiselearn.activity.ConfirmOrderActivity;
import com.brareren.wiselearn.activity.VideoDetailActivity;
import com.brareren.wiselearn.activity.VideoFullActivity;
import com.brareren.wiselearn.activity.WEbVIew;
import com.brareren.wiselearn.activity.WebDisActivity;
import com.brareren.wiselearn.device.Device;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import bridge.JsBridge;
import datamatrix.DataMatrixReader;
import datamatrix.DataMatrixWriter;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private final Device device = new Device();

    /** Opens the privacy policy from the about screen: profile, settings, about. */
    private WebDisActivity openPolicy() {
        device.startAndLogIn("13800000002", "abc123");
        device.tap("rl_tab_mine");
        device.tap("rl_setting");
        device.tap("rl_about");
        device.tap("piv_useraggrement");
        return (WebDisActivity) device.current();
    }

    /** What the WebView does when a page loads: client callbacks, then the page's title. */
    private static void load(WebView view, String url, String title) {
        ShadowWebView web = shadowOf(view);
        // If the client claims the URL, nothing is loaded or recorded and no title is reported.
        if (!web.getWebViewClient().shouldOverrideUrlLoading(view, url)) {
            view.loadUrl(url);
            // The history entry gives the view a page to go back to, which the back-key test
            // relies on.
            web.pushEntryToHistory(url);
            web.getWebViewClient().onPageStarted(view, url, null);
            web.getWebViewClient().onPageFinished(view, url);
            web.getWebChromeClient().onReceivedTitle(view, title);
        }
    }

    @Test
    public void linkOpensAPageWithItsTitleAndBackGoesThroughHistory() {
        WebDisActivity web = openPolicy();
        // web.url is the address the activity was opened with; the title reported through
        // onReceivedTitle becomes the screen's heading.
        load(web.webView, web.url, "隐私保护政策");
        assertTrue(device.texts().contains("隐私保护政策"));
        load(web.webView, "http://www.edu-app.example/policy/children.html", "儿童隐私保护");
        device.settle();
        assertTrue(device.texts().contains("儿童隐私保护"));
        // a link with no scheme is swallowed
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "www.edu-app.example/x.html"));
        // With two pages in history, the first back goes back inside the WebView and leaves the
        // activity open, counted once by the shadow; the second back leaves for the about screen.
        device.back();
        assertEquals(web, device.current());
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        device.back();
        assertEquals(AboutCJKTActivity.class, device.current().getClass());
    }

    @Test
    public void aPageGetsTheProfileWhateverTheNickHoldsAndACourseLinkPlaysItsVideo() throws Exception {
        device.startAndLogIn("13800000002", "abc123");
        device.tap("rl_tab_mine");
        device.tap("ll_personal_data");
        device.tap("piv_nick");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The new nick holds a quote and a backslash, both of which need escaping in JSON and in a
        // JavaScript string.
        SettingsTest.find(dialog.getWindow().getDecorView(), EditText.class).setText("小\"红\\");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        device.settle();
        device.back();
        // the tab shown again reloads the profile
        device.tap("ll_tab_home");
        device.tap("rl_tab_mine");
        device.tap("rl_setting");
        device.tap("rl_about");
        device.tap("piv_useraggrement");
        WebDisActivity web = (WebDisActivity) device.current();
        load(web.webView, web.url, "隐私保护政策");
        String script = shadowOf(web.webView).getLastEvaluatedJavascript();
        // The script has the form javascript:userInfo(argument). The argument between the prefix
        // and the closing bracket is a JSON string literal that holds the profile's JSON, so it is
        // parsed twice, and the nick must come back unchanged.
        String profile = (String) new JSONTokener(script.substring("javascript:userInfo(".length(), script.length() - 1)).nextValue();
        assertEquals("小\"红\\", new JSONObject(profile).getString("nick"));
        // an https page takes http images, but no http scripts
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.webView.getSettings().getMixedContentMode());
        // a course video link with more parameters after its id plays that video
        ConnectivityManager cm = (ConnectivityManager) web.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is set before the course link loads; the asserted pl_id shows
        // the value is read only up to the following ampersand.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        load(web.webView, "http://m.course.example/#video?pl_id=pl_101&from=app", "");
        device.settle();
        assertEquals(VideoFullActivity.class, device.current().getClass());
        assertEquals("pl_101", device.current().getIntent().getStringExtra("pl_id"));
    }

    @Test
    public void pageOrdersThroughTheJsBridge() {
        WebDisActivity web = openPolicy();
        // android is the name the page uses for the bridge object; its methods are called here as
        // the page's script would call them.
        JsBridge bridge = (JsBridge) shadowOf(web.webView).getJavascriptInterface("android");
        // the page's contact dialog shows the service's WeChat id, as the mine tab got it from the server
        bridge.showContact(0);
        device.settle();
        assertTrue(device.texts().toString(), device.texts().contains("微信号：zhixue_kefu"));
        // Closes the contact dialog before the order call.
        device.back();
        bridge.submitOrder("1");
        device.settle();
        assertEquals(ConfirmOrderActivity.class, device.current().getClass());
        // package 1 of the stub data costs 169
        assertTrue(device.texts().contains("169离离币"));
    }

    @Test
    public void bareWebViewLoadsItsSite() {
        // Started with an empty Intent, the screen loads its fixed site with JavaScript turned on.
        WEbVIew screen = device.start(WEbVIew.class, new Intent());
        assertEquals("https://mobile.learning-site.example", shadowOf(screen.webView).getLastLoadedUrl());
        assertTrue(screen.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void emojiTypedIntoACommentIsDeletedWhole() {
        device.startAndLogIn("13800000002", "abc123");
        device.start(VideoDetailActivity.class, new Intent().putExtra("cid", "1"));
        device.tap("iv_toggle_comment");
        EditText comment = (EditText) device.find("et_comment");
        comment.setText("好");
        // The cursor sits after 好, so the first emoji of the first page is inserted there as its
        // text token.
        comment.setSelection(1);
        GridView page = (GridView) ((ViewPager) device.find("vp_emoji")).getChildAt(0);
        page.performItemClick(page.getAdapter().getView(0, null, page), 0, 0);
        assertEquals("好[cjkt-001-cjkt]", comment.getText().toString());
        // The last cell of an emoji page is the delete key; one press removes the whole token, not
        // just its last character.
        int delete = page.getAdapter().getCount() - 1;
        page.performItemClick(page.getAdapter().getView(delete, null, page), delete, delete);
        assertEquals("好", comment.getText().toString());
    }

    @Test
    public void dataMatrixCodeIsEncodedAndDecoded() throws Exception {
        BitMatrix code = new DataMatrixWriter().encode("WiseLearn 2026", BarcodeFormat.DATA_MATRIX, 0, 0);
        // Pixels are ARGB in row-major order: black where the matrix bit is set, white elsewhere,
        // at index y times width plus x.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                pixels[y * code.getWidth() + x] = code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // PURE_BARCODE tells the reader that the image holds only the code, with nothing around
        // it.
        assertEquals("WiseLearn 2026", new DataMatrixReader().decode(image,
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }
}
