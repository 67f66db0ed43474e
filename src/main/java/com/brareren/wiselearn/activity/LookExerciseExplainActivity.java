/*
 * Shows a walkthrough of a set of answered questions: a bundled HTML page in a WebView renders one
 * question at a time, while native views show its number, difficulty and answer time. initData
 * reads the login cookie and the vid or hid extra, then initWebView loads the page. When the page
 * finishes loading, requestQuestions fetches the list with Volley, fills the shared questions list
 * and pushes the first entry into the page through WebJsBridge.setContent. Buttons in the page
 * call back through the same bridge, and mHandler carries those calls to the main thread, where
 * nextQuestion, previousQuestion and showQuestion move currentIndex and push the chosen question
 * again. The answer card popup shows the same list through the adapter, so a tap there jumps
 * straight to that question.
 */
package com.brareren.wiselearn.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.brareren.wiselearn.application.MyApplication;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.bean.Exercise;
import com.umeng.analytics.MobclickAgent;
import com.brareren.wiselearn.R;

import app.config.FontHelper;
import app.config.JsStringEscaper;
import app.config.UrlBlocker;

import app.adapter.ExerciseAdapter;
import app.adapter.TeacherAdapter;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LookExerciseExplainActivity extends BaseActivity {
    public ExerciseAdapter adapter;
    /**
     * Zero-based index into questions of the entry on screen. It is reset to 0 on each successful
     * parse, and titleTxt always shows it plus one.
     */
    public int currentIndex = 0;
    public TextView difficultyTxt;
    /**
     * Homework id from the intent extras. requestQuestions uses it only when vid is null, and the
     * statistics button passes it on.
     */
    public String hid;
    public Typeface iconfont;
    public FrameLayout loadingLayout;
    public TextView myanswerCard;
    public TextView txtBack;
    public TextView txtConfirm;
    public WebJsBridge webBridge;
    public WebView webView;
    public TextView countTxt;
    public TextView problemCountTxt;
    public TextView titleTxt;
    public TextView answerTime;
    public TextView answerTxt;
    public LinearLayout answerCardBtn;
    /**
     * Rebuilt on every showAnswerCard call. The adapter's item listener dismisses whichever popup
     * was built last, which is the one on screen when a grid item can be tapped.
     */
    public PopupWindow answerCardPopup;
    public View titleRoot;
    public ScrollView scrollView;
    /**
     * Login cookie sent as the Cookie header of the question request. It stays null when no cookie
     * was stored.
     */
    public String COOKIE;
    public String cid;
    public String vid;
    /**
     * The same list object is handed to the adapter in initData, so requestQuestions clears and
     * refills it in place instead of replacing it. That lets the card grid see new content after
     * notifyDataSetChanged.
     */
    public List<Exercise> questions;
    /**
     * Number of questions in the last parsed response. It is shown as "/count".
     */
    public int count;
    public TextView deadline;
    /**
     * Created in initData and stopped in onDestroy.
     */
    public RequestQueue queue = null;
    // Messages sent by the page's JavaScript bridge
    public Handler mHandler = new Handler() {
        // The handler is built in a field initializer on the main thread, so handleMessage runs
        // there. The bridge methods are invoked from a WebView thread and reach the UI only
        // through this handler or through webView.post.
        @Override
        public void handleMessage(Message msg) {
            // Codes come from the bridge: 2 from paintComplete, 3 from confirmClick, 4 from
            // lastClick and 5 from nextClick. Any other code is ignored.
            switch (msg.what) {
                case 2:
                    // Runs once the page reports it has painted, so a newly pushed question is
                    // shown from its top.
                    LookExerciseExplainActivity.this.scrollView.scrollTo(0, 0);
                    return;
                case 3:
                    LookExerciseExplainActivity.this.onBackPressed();
                    return;
                case 4:
                    LookExerciseExplainActivity.this.previousQuestion();
                    return;
                case 5:
                    LookExerciseExplainActivity.this.nextQuestion();
                    return;
                default:
                    return;
            }
        }
    };

    @Override
    public void initView() {
        // The icon font is applied to the text views whose text is a glyph: back, confirm and the
        // answer-card label.
        this.iconfont = FontHelper.getIconFont();
        this.txtBack = (TextView) findViewById(R.id.txtBack);
        this.txtBack.setTypeface(this.iconfont);
        this.txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookExerciseExplainActivity.this.onBackPressed();
            }
        });
        this.txtConfirm = (TextView) findViewById(R.id.txtConfirm);
        this.txtConfirm.setTypeface(this.iconfont);
        this.myanswerCard = (TextView) findViewById(R.id.myanswerCard);
        this.myanswerCard.setTypeface(this.iconfont);
        findViewById(2131298323);
        this.titleRoot = findViewById(2131298334);
        this.answerTime = (TextView) findViewById(2131298204);
        this.countTxt = (TextView) findViewById(R.id.title_txt);
        this.problemCountTxt = (TextView) findViewById(R.id.problemCountTxt);
        this.titleTxt = (TextView) findViewById(R.id.currentTxt);
        this.difficultyTxt = (TextView) findViewById(R.id.txt_rating);
        this.answerTxt = (TextView) findViewById(2131298230);
        this.deadline = (TextView) findViewById(2131298215);
        // Fixed heading for this screen.
        this.deadline.setText("习题解析");
        RelativeLayout titleContainer = (RelativeLayout) findViewById(R.id.titleContainer);
        this.answerCardBtn = (LinearLayout) findViewById(2131296985);
        this.loadingLayout = (FrameLayout) findViewById(R.id.loadingLayout);
        // Opens the answer card grid over the screen.
        this.answerCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookExerciseExplainActivity.this.showAnswerCard();
            }
        });
        this.scrollView = (ScrollView) findViewById(R.id.scrollView);
    }

    @Override
    public void initData() {
        // The queue is created before initWebView, and the request is only queued after the page
        // loads, so the queue always exists by the time requestQuestions runs.
        this.queue = Volley.newRequestQueue(this);
        SharedPreferences sharedPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        this.COOKIE = sharedPreferences.getString("Cookies", null);
        sharedPreferences.getString("csrf_code_key", null);
        sharedPreferences.getString("csrf_code_value", null);
        sharedPreferences.getString("token", null);
        // getExtras must be non-null here. Either string may be absent, and requestQuestions
        // decides which one to use.
        this.vid = getIntent().getExtras().getString("vid");
        this.hid = getIntent().getExtras().getString("hid");
        // The list is created before the adapter so that both hold the same instance.
        this.questions = new ArrayList<>();
        this.adapter = new ExerciseAdapter(this, this.questions);
        // A tap on a grid cell shows the question at that position and closes the card.
        this.adapter.setListener(new TeacherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LookExerciseExplainActivity.this.showQuestion(position);
                LookExerciseExplainActivity.this.answerCardPopup.dismiss();
            }
        });
        // The dialog stays up until one of requestQuestions' response or error paths hides it.
        showLoadingDialog("努力加载中…");
        initWebView();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onPause() {
        // Page timing for the analytics agent: the end is recorded here and the start in onResume,
        // so each visible period is counted.
        MobclickAgent.onPageEnd("LookExerciseExplainScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("LookExerciseExplainScreen");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (this.queue != null) {
            // Stops the queue's dispatchers when the screen is destroyed.
            this.queue.stop();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return 2131492926;
    }

    public class WebJsBridge {
        public WebJsBridge(Context c) {
        }

        @JavascriptInterface
        public void setContent(String question, String A, String B, String C, String D, String explain, String answer, String right_answer, int last) {
            final String q = question;
            final String a = A;
            final String b = B;
            final String c = C;
            final String d = D;
            final String ex = explain;
            // The user's answer is upper-cased and null becomes "", so "b" is sent as "B".
            // right_answer is passed unchanged.
            String answer2 = answer == null ? "" : answer.toUpperCase();
            final String an = answer2;
            final String ri = right_answer;
            final int i = last;
            // loadUrl has to run on the UI thread, and this path is entered from both the
            // JavaScript thread and the main thread, so the call is posted either way.
            LookExerciseExplainActivity.this.webView.post(new Runnable() {
                @Override
                public void run() {
                    // Every value passes through JsStringEscaper before it is placed between
                    // single quotes in the script, because raw text that holds a quote would end
                    // the literal.
                    String qString = JsStringEscaper.escape(q, true);
                    String aString = JsStringEscaper.escape(a, true);
                    String bString = JsStringEscaper.escape(b, true);
                    String cString = JsStringEscaper.escape(c, true);
                    String dString = JsStringEscaper.escape(d, true);
                    String exString = JsStringEscaper.escape(ex, true);
                    String anString = JsStringEscaper.escape(an, true);
                    String riString = JsStringEscaper.escape(ri, true);
                    // Calls the page's setContent with nine string arguments. last arrives as the
                    // string '1' or '0'.
                    LookExerciseExplainActivity.this.webView.loadUrl("javascript: setContent('" + qString + "','" + aString + "','" + bString + "','" + cString + "','" + dString + "','" + exString + "','" + anString + "','" + riString + "','" + i + "')");
                }
            });
        }

        @JavascriptInterface
        public void showResult(String result) {
            final String result2 = result;
            LookExerciseExplainActivity.this.webView.post(new Runnable() {
                @Override
                public void run() {
                    // Same pattern as setContent: escape the value, then call the page function on
                    // the UI thread.
                    String resultString = JsStringEscaper.escape(result2, true);
                    LookExerciseExplainActivity.this.webView.loadUrl("javascript: showResult('" + resultString + "')");
                }
            });
        }

        @JavascriptInterface
        public void paintComplete() {
            // paintComplete and the three click callbacks below do no work themselves. Each only
            // hands its code to mHandler.
            Message msg = new Message();
            msg.what = 2;
            LookExerciseExplainActivity.this.mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void confirmClick() {
            Message msg = new Message();
            msg.what = 3;
            LookExerciseExplainActivity.this.mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void nextClick() {
            Message msg = new Message();
            msg.what = 5;
            LookExerciseExplainActivity.this.mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void lastClick() {
            // Code 4 runs previousQuestion, so lastClick steps back one question.
            Message msg = new Message();
            msg.what = 4;
            LookExerciseExplainActivity.this.mHandler.sendMessage(msg);
        }
    }

    public final void initWebView() {
        // The bridge is created before the client and the page, so it is registered before any
        // page script runs.
        this.webView = (WebView) findViewById(R.id.webview);
        this.webBridge = new WebJsBridge(this);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Questions are requested only after the page has loaded, so its setContent and
                // showResult functions exist when the first question is pushed. Each call replaces
                // the questions and starts again at the first one.
                LookExerciseExplainActivity.this.requestQuestions();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The URL is lower-cased before the blocker check, and the lower-cased form is
                // also what gets passed on to super.
                String urlLower = url.toLowerCase();
                if (UrlBlocker.isBlocked(LookExerciseExplainActivity.this.context, urlLower)) {
                    // A blocked URL gets a response with no MIME type, encoding or data, instead
                    // of the load going ahead.
                    return new WebResourceResponse(null, null, null);
                }
                return super.shouldInterceptRequest(view, urlLower);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-based overload delegates to the string one, so both entry points
                // apply the same filtering.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }
        });
        // The platform user agent is kept and UrlBlocker's suffix is appended to it.
        String ua = this.webView.getSettings().getUserAgentString();
        this.webView.getSettings().setSavePassword(false);
        String suffix = UrlBlocker.getAgentSuffix(500);
        this.webView.getSettings().setUserAgentString(ua + suffix);
        // JavaScript is required: the page's functions are called through javascript: URLs, and
        // the page calls the bridge back.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Registered as "android", the name the page uses for its callbacks.
        this.webView.addJavascriptInterface(this.webBridge, "android");
        // On API 19 and above, text autosizing is requested inside a try, so a failure only prints
        // the stack trace. Older releases use the normal layout.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        this.webView.setWebChromeClient(new WebChromeClient());
        // Loads the local page. Its onPageFinished triggers the question request.
        this.webView.loadUrl("file:///android_asset/questionWeb/exerciseExplain.html");
    }

    /**
     * Exact matches on five difficulty labels each pick a title background. Any other string
     * leaves the previous background in place. Callers pass "" + hard, so a null hard becomes
     * "null", matches nothing and never throws.
     */
    public final void setDifficulty(String difficulty) {
        if (difficulty.equals("轻松")) {
            this.titleRoot.setBackgroundResource(2131099740);
        } else if (difficulty.equals("简单")) {
            this.titleRoot.setBackgroundResource(2131099757);
        } else if (difficulty.equals("一般")) {
            this.titleRoot.setBackgroundResource(2131099737);
        } else if (difficulty.equals("困难")) {
            this.titleRoot.setBackgroundResource(2131099742);
        } else if (difficulty.equals("疯狂")) {
            this.titleRoot.setBackgroundResource(2131099738);
        }
    }

    /**
     * The URL is built from the base URL, the id and the stored token. Parsing, view updates and
     * the first push all happen in the response listener, which Volley delivers on the main
     * thread.
     */
    public final void requestQuestions() {
        SharedPreferences sharedPreferences = getSharedPreferences("Login", Context.MODE_PRIVATE);
        String url = null;
        String token = sharedPreferences.getString("token", null);
        // vid is checked first, so when both extras are present the vid endpoint is used.
        if (this.vid != null) {
            url = MyApplication.getBaseUrl() + "member/homework/questions?id=" + this.vid + "&token=" + token;
        } else if (this.hid != null) {
            url = MyApplication.getBaseUrl() + "member/homework/get_question_homework_questions?classes_homework_id=" + this.hid + "&token=" + token;
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getJSONObject and getJSONArray throw when data or questions is missing. The
                    // parse is then abandoned in the catch below.
                    JSONObject data = response.getJSONObject("data");
                    JSONArray questionArray = data.getJSONArray("questions");
                    // The list is cleared in place, and the index reset, before the new entries
                    // are added.
                    LookExerciseExplainActivity.this.questions.clear();
                    LookExerciseExplainActivity.this.currentIndex = 0;
                    for (int i = 0; i < questionArray.length(); i++) {
                        JSONObject questionObj = questionArray.optJSONObject(i);
                        JSONObject options = questionObj.optJSONObject("options");
                        Exercise exercise = new Exercise();
                        String questionText = questionObj.optString("question");
                        // optString returns "" for a missing choice, so a question with only two
                        // options sends empty C and D.
                        String choiceA = options.optString("A");
                        String choiceB = options.optString("B");
                        String choiceC = options.optString("C");
                        String choiceD = options.optString("D");
                        String description = questionObj.optString("description");
                        exercise.status = questionObj.optInt("status");
                        // id and answer are read with getInt and getString, which throw when the
                        // key is missing. A JSONException abandons the rest of the parse, and the
                        // loading indicator is then hidden in the catch.
                        exercise.id = questionObj.getInt("id");
                        exercise.credits = questionObj.optInt("credits");
                        exercise.hard = questionObj.optString("hard");
                        exercise.right_answer = questionObj.getString("answer");
                        // Only a tested entry carries answer and timelen. An untested one gets ""
                        // for both, and showAnswerTime never parses that "" because it checks
                        // tested first.
                        JSONObject userAnswer = questionObj.optJSONObject("user_answer");
                        exercise.tested = userAnswer.getBoolean("tested");
                        if (exercise.tested) {
                            exercise.answer = userAnswer.getString("answer");
                            exercise.timelen = userAnswer.getString("timelen");
                        } else {
                            exercise.answer = "";
                            exercise.timelen = "";
                        }
                        // istrue is 1 only when the stored answer string exactly equals
                        // right_answer. The comparison is case-sensitive and happens before
                        // setContent upper-cases the answer. An untested "" against "A" gives 0.
                        if (exercise.answer.equals(exercise.right_answer)) {
                            exercise.istrue = 1;
                        } else {
                            exercise.istrue = 0;
                        }
                        exercise.question = questionText;
                        exercise.choice_a = choiceA;
                        exercise.choice_b = choiceB;
                        exercise.choice_c = choiceC;
                        exercise.choice_d = choiceD;
                        exercise.description = description;
                        // Every entry starts with isParsed false.
                        exercise.isParsed = false;
                        LookExerciseExplainActivity.this.questions.add(exercise);
                    }
                    // With 10 questions, problemCountTxt shows "/10" and titleTxt shows "1".
                    LookExerciseExplainActivity.this.count = questionArray.length();
                    LookExerciseExplainActivity.this.cid = data.optString("cid");
                    // countTxt receives the video title from the response, not a count.
                    LookExerciseExplainActivity.this.countTxt.setText(data.optString("video_title"));
                    LookExerciseExplainActivity.this.problemCountTxt.setText("/" + LookExerciseExplainActivity.this.count);
                    LookExerciseExplainActivity.this.titleTxt.setText("" + (LookExerciseExplainActivity.this.currentIndex + 1));
                    List<Exercise> questions = LookExerciseExplainActivity.this.questions;
                    // With no questions, the loading views are hidden and nothing is pushed to the
                    // page.
                    if (questions.isEmpty()) {
                        LookExerciseExplainActivity.this.loadingLayout.setVisibility(View.GONE);
                        LookExerciseExplainActivity.this.hideLoadingDialog();
                        return;
                    }
                    // The last flag tells the page whether this is the final question
                    if (questions.size() == 1) {
                        // A single question is also the last one, so it is pushed with last set to
                        // 1.
                        LookExerciseExplainActivity.this.webBridge.setContent(questions.get(0).question, questions.get(0).choice_a, questions.get(0).choice_b, questions.get(0).choice_c, questions.get(0).choice_d, questions.get(0).description, questions.get(0).answer, questions.get(0).right_answer, 1);
                    } else {
                        LookExerciseExplainActivity.this.webBridge.setContent(questions.get(0).question, questions.get(0).choice_a, questions.get(0).choice_b, questions.get(0).choice_c, questions.get(0).choice_d, questions.get(0).description, questions.get(0).answer, questions.get(0).right_answer, 0);
                    }
                    // The header, title background and answer time are set from entry 0. The
                    // adapter is then notified so the card grid shows the new list.
                    LookExerciseExplainActivity.this.difficultyTxt.setText("" + questions.get(0).hard);
                    String difficulty = "" + questions.get(0).hard;
                    LookExerciseExplainActivity.this.setDifficulty(difficulty);
                    LookExerciseExplainActivity.this.showAnswerTime(0);
                    LookExerciseExplainActivity.this.adapter.notifyDataSetChanged();
                    LookExerciseExplainActivity.this.loadingLayout.setVisibility(View.GONE);
                    LookExerciseExplainActivity.this.hideLoadingDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                    LookExerciseExplainActivity.this.loadingLayout.setVisibility(View.GONE);
                    LookExerciseExplainActivity.this.hideLoadingDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors hide the loading views and tell the user to retry.
                LookExerciseExplainActivity.this.loadingLayout.setVisibility(View.GONE);
                LookExerciseExplainActivity.this.hideLoadingDialog();
                Toast.makeText(LookExerciseExplainActivity.this.context, "连接服务器失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Cookie", LookExerciseExplainActivity.this.COOKIE);
                return headers;
            }
        };
        this.queue.add(request);
    }

    /**
     * Steps forward, or leaves the screen when there is no next question.
     */
    public final void nextQuestion() {
        // Trace with 3 questions: from index 0 it moves to 1 and sends last 0, from index 1 it
        // moves to 2 and sends last 1. From index 2 the test fails.
        if (this.questions.size() > this.currentIndex + 1) {
            this.currentIndex++;
            this.difficultyTxt.setText(this.questions.get(this.currentIndex).hard);
            setDifficulty("" + this.questions.get(this.currentIndex).hard);
            showAnswerTime(this.currentIndex);
            this.titleTxt.setText("" + (this.currentIndex + 1));
            if (this.questions.size() == this.currentIndex + 1) {
                this.webBridge.setContent(this.questions.get(this.currentIndex).question, this.questions.get(this.currentIndex).choice_a, this.questions.get(this.currentIndex).choice_b, this.questions.get(this.currentIndex).choice_c, this.questions.get(this.currentIndex).choice_d, this.questions.get(this.currentIndex).description, this.questions.get(this.currentIndex).answer, this.questions.get(this.currentIndex).right_answer, 1);
                return;
            } else {
                this.webBridge.setContent(this.questions.get(this.currentIndex).question, this.questions.get(this.currentIndex).choice_a, this.questions.get(this.currentIndex).choice_b, this.questions.get(this.currentIndex).choice_c, this.questions.get(this.currentIndex).choice_d, this.questions.get(this.currentIndex).description, this.questions.get(this.currentIndex).answer, this.questions.get(this.currentIndex).right_answer, 0);
                return;
            }
        }
        // At the final question the screen closes without a toast. The toast branch runs only when
        // size differs from currentIndex + 1, for example an empty list with index 0, and then
        // closes the screen too.
        if (this.questions.size() == this.currentIndex + 1) {
            finish();
        } else {
            Toast.makeText(this, "没有题目啦，请进行下一节的学习吧", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Steps back one question, or shows a toast at the first one.
     */
    public final void previousQuestion() {
        if (this.currentIndex > 0) {
            this.currentIndex--;
            this.difficultyTxt.setText(this.questions.get(this.currentIndex).hard);
            setDifficulty("" + this.questions.get(this.currentIndex).hard);
            showAnswerTime(this.currentIndex);
            this.titleTxt.setText("" + (this.currentIndex + 1));
            // last is always 0 here: currentIndex was at most size - 1 before the decrement, so it
            // is now at most size - 2 and cannot be the final question.
            this.webBridge.setContent(this.questions.get(this.currentIndex).question, this.questions.get(this.currentIndex).choice_a, this.questions.get(this.currentIndex).choice_b, this.questions.get(this.currentIndex).choice_c, this.questions.get(this.currentIndex).choice_d, this.questions.get(this.currentIndex).description, this.questions.get(this.currentIndex).answer, this.questions.get(this.currentIndex).right_answer, 0);
            return;
        }
        Toast.makeText(this, "当前已经是第一题了", Toast.LENGTH_SHORT).show();
    }

    /**
     * Jumps to a card position. index must be a valid position in questions. The last flag follows
     * the same rule as nextQuestion.
     */
    public final void showQuestion(int index) {
        this.currentIndex = index;
        this.difficultyTxt.setText(this.questions.get(this.currentIndex).hard);
        setDifficulty("" + this.questions.get(this.currentIndex).hard);
        showAnswerTime(this.currentIndex);
        this.titleTxt.setText("" + (this.currentIndex + 1));
        if (this.questions.size() == this.currentIndex + 1) {
            this.webBridge.setContent(this.questions.get(this.currentIndex).question, this.questions.get(this.currentIndex).choice_a, this.questions.get(this.currentIndex).choice_b, this.questions.get(this.currentIndex).choice_c, this.questions.get(this.currentIndex).choice_d, this.questions.get(this.currentIndex).description, this.questions.get(this.currentIndex).answer, this.questions.get(this.currentIndex).right_answer, 1);
        } else {
            this.webBridge.setContent(this.questions.get(this.currentIndex).question, this.questions.get(this.currentIndex).choice_a, this.questions.get(this.currentIndex).choice_b, this.questions.get(this.currentIndex).choice_c, this.questions.get(this.currentIndex).choice_d, this.questions.get(this.currentIndex).description, this.questions.get(this.currentIndex).answer, this.questions.get(this.currentIndex).right_answer, 0);
        }
    }

    /**
     * A tested question shows its time and the confirm glyph and hides answerTxt. An untested one
     * shows answerTxt and hides the other two.
     */
    public final void showAnswerTime(int index) {
        if (this.questions.get(index).tested) {
            this.answerTxt.setVisibility(View.GONE);
            this.answerTime.setVisibility(View.VISIBLE);
            this.txtConfirm.setVisibility(View.VISIBLE);
            // timelen is given in seconds
            int time = Integer.parseInt(this.questions.get(index).timelen);
            // 125 seconds gives 2 and 5, shown as "02:05". Minutes are not capped, so 3725 seconds
            // shows "62:05".
            int mins = time / 60;
            int sec = time % 60;
            this.answerTime.setText(String.format("%1$02d:%2$02d", Integer.valueOf(mins), Integer.valueOf(sec)));
            return;
        }
        this.answerTxt.setVisibility(View.VISIBLE);
        this.answerTime.setVisibility(View.GONE);
        this.txtConfirm.setVisibility(View.GONE);
    }

    /**
     * Builds a new card each time: a layout with back and statistics buttons and a grid bound to
     * the shared adapter, shown full screen.
     */
    public final void showAnswerCard() {
        ViewGroup parent = (ViewGroup) findViewById(android.R.id.content);
        // Inflated without a parent, because the popup supplies the window it is shown in.
        View contentView = LayoutInflater.from(this).inflate(2131493309, (ViewGroup) null);
        TextView back = (TextView) contentView.findViewById(R.id.txtBack);
        back.setTypeface(this.iconfont);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookExerciseExplainActivity.this.answerCardPopup.dismiss();
            }
        });
        TextView name = (TextView) contentView.findViewById(2131298215);
        name.setText("答题卡");
        // Opens the ranking screen for this homework.
        LinearLayout statisticsBtn = (LinearLayout) contentView.findViewById(R.id.statisticsBtn);
        statisticsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LookExerciseExplainActivity.this, HomeworkRankActivity.class);
                Bundle bundle = new Bundle();
                // The ranking screen is opened with hid, the homework's id, which every starter
                // passes (DoHomeworkActivity beside vid).
                bundle.putString("hid", LookExerciseExplainActivity.this.hid);
                intent.putExtras(bundle);
                LookExerciseExplainActivity.this.startActivity(intent);
            }
        });
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(this.adapter);
        // Five cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // The popup fills the window and is focusable, so it takes touches and keys while it is
        // shown.
        this.answerCardPopup = new PopupWindow(contentView, -1, -1, true);
        this.answerCardPopup.setTouchable(true);
        this.answerCardPopup.setOutsideTouchable(true);
        this.answerCardPopup.setFocusable(true);
        this.answerCardPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_OUTSIDE closes the card
                if (event.getAction() != 4) {
                    return false;
                }
                LookExerciseExplainActivity.this.answerCardPopup.dismiss();
                return true;
            }
        });
        // Dismissing the card needs no extra cleanup.
        this.answerCardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        this.answerCardPopup.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the activity's content root.
        this.answerCardPopup.showAtLocation(parent, 17, 0, 0);
    }
}
