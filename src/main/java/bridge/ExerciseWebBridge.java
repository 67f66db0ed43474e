package bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.config.JsStringEscaper;

/**
 * The "android" object of questionWeb/onlineExercise.html. Java pushes a question into the page
 * with setContent and reveals the right answer with showResult; the page reports the picked option,
 * a feedback request and a tab switch back through the @JavascriptInterface methods.
 */
public class ExerciseWebBridge {

    /**
     * What the page reports. Every method is empty here, so each screen overrides the ones it
     * uses: ExerciseOnlineActivity takes the picked option as onAnswerSelected, ExerciseSingleActivity
     * as onResult (which onAnswerSelected passes on to unless overridden).
     */
    public static abstract class ResultCallback {
        public void onAnswerSelected(String answer) {
            onResult(answer);
        }

        public void onResult(String result) {
        }

        public void onFeedback() {
        }

        public void onSwitchTab() {
        }

        public void onExtraEvent() {
        }
    }

    public Context context;
    public WebView webView;
    public ResultCallback callback;
    /**
     * The page calls in on a WebView thread; callbacks are passed on on the main thread, because
     * the screens touch their views in them.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public ExerciseWebBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void setResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows a question: stem, the four options and the explanation, which the page keeps hidden
     * until showResult.
     */
    public void setContent(String question, String optionA, String optionB, String optionC, String optionD, String description) {
        runScript("setContent('" + JsStringEscaper.escape(question, true)
                + "','" + JsStringEscaper.escape(optionA, true)
                + "','" + JsStringEscaper.escape(optionB, true)
                + "','" + JsStringEscaper.escape(optionC, true)
                + "','" + JsStringEscaper.escape(optionD, true)
                + "','" + JsStringEscaper.escape(description, true) + "')");
    }

    /**
     * Marks the right answer in the page and shows the explanation.
     */
    public void showResult(String rightAnswer) {
        runScript("showResult('" + JsStringEscaper.escape(rightAnswer, true) + "')");
    }

    private void runScript(final String script) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript: " + script);
            }
        });
    }

    /**
     * The page reports the option the user picked ("A" to "D").
     */
    @JavascriptInterface
    public void confirmClick(final String answer) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAnswerSelected(answer);
                }
            }
        });
    }

    /**
     * The page's "report a problem" link.
     */
    @JavascriptInterface
    public void feedbackClick() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFeedback();
                }
            }
        });
    }

    /**
     * The page switched between the question and its explanation.
     */
    @JavascriptInterface
    public void switchTab() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSwitchTab();
                    callback.onExtraEvent();
                }
            }
        });
    }
}
