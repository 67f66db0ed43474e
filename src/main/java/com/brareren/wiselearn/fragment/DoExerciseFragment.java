package com.brareren.wiselearn.fragment;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.brareren.wiselearn.R;

import app.config.JsStringEscaper;

/**
 * 做题: the "do" page of the question bank. The same filters, paging and buttons as the "look"
 * page (LookExerciseFragment), but each past question is shown without its answers: the user picks
 * an option, the page checks it against the right answer itself, then shows the explanation and
 * the link to the explaining video. Nothing is sent to the server.
 */
public class DoExerciseFragment extends LookExerciseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_do_exercise, container, false);
    }

    @Override
    public void initView(View view) {
        webBridge = new AnswerWebBridge(getActivity());
        // JavaScript and the bridge must be ready before loadUrl, as on the look page.
        webviewContent.getSettings().setJavaScriptEnabled(true);
        webviewContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webviewContent.addJavascriptInterface(webBridge, "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webviewContent.setWebChromeClient(new WebChromeClient());
        webviewContent.loadUrl("file:///android_asset/questionWeb/doExercise.html");
    }

    /**
     * The look page's bridge, but the question goes to doExercise.html without the user's earlier
     * answer: only the right answer, which the page uses to check the new pick. paintComplete and
     * reviseClick are the look page's (scroll to top, open the explaining video).
     */
    public class AnswerWebBridge extends ExerciseWebBridge {

        public AnswerWebBridge(Context context) {
            super(context);
        }

        @Override
        @JavascriptInterface
        public void setContent(String qTitle, String qOptionA, String qOptionB, String qOptionC, String qOptionD, String answerVideoTag, String analysis, String rAnswer) {
            final String script = "javascript: setContent('" + JsStringEscaper.escape(qTitle, true)
                    + "','" + JsStringEscaper.escape(qOptionA, true)
                    + "','" + JsStringEscaper.escape(qOptionB, true)
                    + "','" + JsStringEscaper.escape(qOptionC, true)
                    + "','" + JsStringEscaper.escape(qOptionD, true)
                    + "','" + JsStringEscaper.escape(answerVideoTag, true)
                    + "','" + JsStringEscaper.escape(rAnswer, true) + "')";
            // Called from Java and from the page's thread alike, so loadUrl is posted to the view.
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    webviewContent.loadUrl(script);
                }
            });
        }
    }
}
