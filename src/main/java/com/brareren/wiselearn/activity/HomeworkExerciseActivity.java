/*
 * Runs a timed multiple-choice exercise whose questions are drawn by a bundled HTML page in a
 * WebView and fetched from the server. The flow is: onCreate loads the page; onPageFinished calls
 * loadQuestions, which fetches the list and calls showQuestion(0). showQuestion pushes the texts
 * into the page through JsBridge.setContent and restarts the per-question timer. Page buttons call
 * back into JsBridge, which relays to messageHandler on the main thread; that handler drives
 * confirmAnswer, nextAnswer and previousQuestion, and those call submitAnswer, whose success
 * callback advances to the next question or opens the answer card popup. The fields questions,
 * currentIndex and seconds are shared by all of these steps.
 */
package com.brareren.wiselearn.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.HomeworkExerciseBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import app.adapter.NumberGridAdapter;
import app.config.JsStringEscaper;
import app.config.UrlBlocker;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * The view fields are assigned outside this class. Every handler here touches them on the main
 * thread, so the callbacks never race on currentIndex or questions.
 */
public class HomeworkExerciseActivity extends BaseActivity {
    public TextView tvTitle;
    public TextView tvMaxnum;
    public TextView tvTime;
    public RelativeLayout LayoutAll;//整体相对布局
    public LinearLayout layoutTopbar;//顶部布局
    public ScrollView scrollView;//题目 题干部分
    public LinearLayout layoutInfo;//顶部标题 时间部分
    public FrameLayout layoutCommiting;
    public TextView tvTitlename;//标题
    public TextView tvGrade;//难度
    public TextView tvProgress;//进度
    public RelativeLayout layoutAnswerResult;      //回答正确 回答错误  结果提示
    public ImageView imageAnswerResult;
    public TextView tvAnswerResult;
    public TextView iconBack;
    public TextView iconClock;
    public TextView iconAnswerCard;
    public ProgressBar process;
    public View viewGrade;//难度颜色
    /**
     * This is a zero-based index into questions and is changed only by showQuestion. Submit
     * callbacks, confirm/next logic and the answer-card highlighting all read it when they run,
     * not when their request was queued.
     */
    public int currentIndex = 0;      //标示当前题目的索引 第多少个题目
    public String videoId;          //传来的 vid
    public String homeworkId;          //传来的 id

    public String currentCid;       //当前的cid  没用到

    public TextView tvRight;
    public LinearLayout layoutAnswerCard;
    //答题卡
    public TextView answerCard;

    /**
     * Counts timer ticks since the last reset. Only timerHandler increments it, and resetTimer
     * sets it back to zero for each new question.
     */
    public long elapsedTicks = 0;
    /**
     * initTimer replaces this with the stored "time_unit" preference, falling back to 100 ms.
     */
    public long timeUnit = 100;                                                    //时间单位 毫秒
    public Timer timer = null;                                    //定时器 对象
    public TimerTask timerTask = null;                   //任务管理器
    public Message timerMessage = null;                  //定时器消息
    /**
     * 102 means one tick is a whole second. 103 means one tick is a tenth of a second and the
     * display shows that digit too.
     */
    public int timeMode = 103;        // 定时器显示模式 102分秒  103分秒 1/10秒
    public int seconds;

    public PopupWindow answerCardPopup;

    /**
     * Stays null until the first successful load. Almost every method below indexes into it
     * without a null check, so those paths are only reachable after loadQuestions succeeds.
     */
    public List<HomeworkExerciseBean.QuestionsBean> questions;//问答 列表
    public int questionCount;//题目总数
    /**
     * A single instance is started on both reminder views in the answer card, so they blink in
     * step.
     */
    public Animation blinkAnimation;                       //闪烁动作

    public RelativeLayout layoutBuleBg;//蓝色背景 弹出 提交逻辑


    public WebView webviewContent;//webView_json
    public JsBridge jsBridge;
    public Handler timerHandler;
    /**
     * This handler is created during construction on the main thread, so handleMessage runs there.
     * JavascriptInterface methods are invoked on a WebView background thread and cannot touch
     * views directly, which is why they route through these codes.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 标签： 2->画图完成; 3->确定; 4->上一题; 5->下一题
            switch (msg.what) {
                case 2:
                    scrollView.scrollTo(0, 0);
                    break;
                case 3:
                    String answer = msg.getData().getString("answerStr");
                    confirmAnswer(answer);
                    break;
                case 4:
                    previousQuestion();
                    break;
                case 5:
                    String nextAnswer = msg.getData().getString("answerStr");
                    nextAnswer(nextAnswer);
                    break;
            }
        }
    };


    /**
     * Registered under the name "android" in initWebView, so the page calls these methods as
     * android.xxx(). The constructor ignores its argument.
     */
    public class JsBridge {

        public JsBridge(Context context) {
        }

        @JavascriptInterface
        public void paintComplete() {
            // Sends code 2 so the main thread scrolls the question area back to the top once the
            // page has drawn the new content.
            Message cmdMessage = new Message();
            cmdMessage.what = 2;
            messageHandler.sendMessage(cmdMessage);
        }

        /**
         * Also called directly from showQuestion. It builds a javascript: URL that invokes the
         * page's setContent with every text escaped by JsStringEscaper, and passes isLast as the
         * string "1" or "0".
         */
        @JavascriptInterface
        public void setContent(String question, String optionA,
                               String optionB, String optionC, String optionD,
                               String description, String userAnswer, int isLast) {
            //开始
            if (userAnswer == null) {
                // A question never answered may carry a null answer; mapping it to "" keeps
                // toUpperCase from throwing.
                userAnswer = "";
            }
            final String myQuestion = question;
            final String myOptionA = optionA;
            final String myOptionB = optionB;
            final String myOptionC = optionC;
            final String myOptionD = optionD;
            final String myDescription = description;
            // Uppercased so that a stored "a" is shown as the same choice as "A".
            final String myUserAnswer = userAnswer.toUpperCase();
            final String myIsLast = String.valueOf(isLast);
            // loadUrl must run on the WebView's UI thread, and this method may be entered from the
            // page's background thread, so the call is posted.
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    webviewContent.loadUrl("javascript: setContent('" + JsStringEscaper.escape(myQuestion, true) + "','"
                            + JsStringEscaper.escape(myOptionA, true) + "','" + JsStringEscaper.escape(myOptionB, true) + "','" + JsStringEscaper.escape(myOptionC, true) + "','"
                            + JsStringEscaper.escape(myOptionD, true) + "','" + JsStringEscaper.escape(myDescription, true) + "','" + JsStringEscaper.escape(myUserAnswer, true) + "','" + myIsLast + "')");
                }
            });
        }

        /**
         * Forwards a single escaped string to the page's showResult function, using the same
         * post-to-UI-thread pattern as setContent.
         */
        @JavascriptInterface
        public void showResult(String show) {
            final String myParam = show;
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    webviewContent.loadUrl("javascript: showResult('" + JsStringEscaper.escape(myParam, true) + "')");
                }
            });
        }

        @JavascriptInterface
        public void confirmClick(String answerStr) {
            // The answer string travels in a Bundle under "answerStr", which case 3 of
            // messageHandler reads back.
            Message cmdMessage = new Message();
            cmdMessage.what = 3;
            Bundle bundle = new Bundle();
            bundle.putString("answerStr", answerStr);
            cmdMessage.setData(bundle);
            messageHandler.sendMessage(cmdMessage);
        }

        @JavascriptInterface
        public void lastClick() {
            // Carries no data; code 4 makes the main thread call previousQuestion.
            Message cmdMessage = new Message();
            cmdMessage.what = 4;
            messageHandler.sendMessage(cmdMessage);
        }

        @JavascriptInterface
        public void nextClick(String answerStr) {
            // Same packaging as confirmClick, but code 5 routes the answer to nextAnswer instead
            // of confirmAnswer.
            Message cmdMessage = new Message();
            cmdMessage.what = 5;
            Bundle bundle = new Bundle();
            bundle.putString("answerStr", answerStr);
            cmdMessage.setData(bundle);
            messageHandler.sendMessage(cmdMessage);
        }
    }

    @Override
    public void initListener() {
        // The back icon reuses onBackPressed, so it sets the same result code as the hardware back
        // key.
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        layoutAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswerCard(); // 显示答题卡
            }
        });
    }

    @Override

    public void initData() {

    }

    @Override
    public void initView() {
        iconBack.setTypeface(typeface);
        iconClock.setTypeface(typeface);
        iconAnswerCard.setTypeface(typeface);
        tvTitle.setText("习题作业");
        // Fades from opaque to transparent in 300 ms. Three reverse repeats give four runs (out,
        // in, out, in), about 1.2 s in total, ending fully visible.
        blinkAnimation = new AlphaAnimation(1.0f, 0.0f);
        blinkAnimation.setDuration(300); // Set the duration of the effect, 0.3 seconds
        blinkAnimation.setInterpolator(new LinearInterpolator());
        blinkAnimation.setRepeatCount(3);//动画的重复次数
        blinkAnimation.setRepeatMode(Animation.REVERSE);//设置反方向执行
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_exercise;
    }


    //开始 定时器：运行 继续 重置 标记

    public final void resetTimer() {
        // On the first question no handler exists yet, so initTimer builds both the handler and
        // the timer and this method returns early.
        if (this.timerHandler == null) {
            initTimer();
            return;
        } else {
            if (this.timer != null) {
                // A cancelled TimerTask cannot be scheduled again, so it is dropped here and a
                // fresh one is built below. Any tick message already queued is also removed so it
                // cannot bump the fresh count.
                this.timerTask.cancel();
                this.timerTask = null;
                this.timer.cancel();
                this.timer.purge();
                this.timer = null;
                this.timerHandler.removeMessages(this.timerMessage.what);
            }
            // Restarting at zero makes seconds measure time spent on the current question only.
            elapsedTicks = 0;
            if (102 == timeMode) {
                tvTime.setText("00:00:0");
            } else if (103 == timeMode) {
                tvTime.setText("00:00:0");
            }
        }
        if (this.timer == null) {
            if (this.timerTask == null) {
                // Runs on the timer's own thread and only posts code 1; all counting and view
                // updates happen in timerHandler on the main thread.
                this.timerTask = new TimerTask() {
                    public void run() {
                        if (timerMessage == null) {
                            timerMessage = new Message();
                        } else {
                            timerMessage = Message.obtain();
                        }
                        timerMessage.what = 1;
                        timerHandler.sendMessage(timerMessage);
                    }
                };
            }
            // A daemon Timer thread does not keep the process alive. The first tick comes after
            // one timeUnit and then repeats every timeUnit.
            this.timer = new Timer(true);
            this.timer.schedule(this.timerTask, timeUnit, timeUnit);
        }
    }


    @Override
    public void onBackPressed() {
        // Result code 5028 is also what the answer card's finish button sets, so the caller
        // receives the same code whichever way the screen closes.
        setResult(5028);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be absent. loadQuestions prefers "id" when both are present, while
        // submitAnswer prefers "vid".
        videoId = this.getIntent().getExtras().getString("vid");        //vid:视频id  id:作业id
        homeworkId = this.getIntent().getExtras().getString("id");
        initWebView();
    }

    //初始化  webView
    public final void initWebView() {
        webviewContent = (WebView) findViewById(R.id.webview_json);
        jsBridge = new JsBridge(this);
        webviewContent.setWebViewClient(new WebViewClient() {
            // Loading questions waits for the page to finish, so that the page's setContent
            // function exists before showQuestion calls it.
            @Override
            public void onPageFinished(WebView view, String url) {
                //加载完成
                //加载题目
                loadQuestions();

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The URL is lowercased before the block check and is also passed on lowercased to
                // the default handler.
                String tmp = url.toLowerCase();
                if (UrlBlocker.isBlocked(mContext, tmp)) {
                    // A response with no MIME type, encoding or data stands in for the request, so
                    // the WebView receives nothing for a blocked URL.
                    WebResourceResponse embty = new WebResourceResponse(null, null, null);
                    return embty;
                } else {
                    return super.shouldInterceptRequest(view, tmp);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-object overload delegates to the string overload, so both API paths
                // share one block check.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }
        });
        //设置用户代理
        String userAgent = webviewContent.getSettings().getUserAgentString();
        webviewContent.getSettings().setSavePassword(false);
        // The platform's default agent is kept, with the suffix from UrlBlocker appended to it.
        webviewContent.getSettings().setUserAgentString(userAgent + UrlBlocker.getUserAgentSuffix(500));

        webviewContent.getSettings().setJavaScriptEnabled(true);
        webviewContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The bridge is registered before loadUrl, so the page's scripts can see the android
        // object from their first run.
        webviewContent.addJavascriptInterface(jsBridge, "android");
        // TEXT_AUTOSIZING exists only from KitKat onward, so older versions fall back to NORMAL.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webviewContent.setWebChromeClient(new WebChromeClient());
        // Loading this asset is what eventually triggers onPageFinished and the question fetch.
        webviewContent.loadUrl("file:///android_asset/questionWeb/homeworkExercise.html");
    }

    /**
     * 初始化定时器。 定时器分两种,一种是按秒计时，一种是按1/10秒间隔计时.
     **/

    public final void initTimer() {

        // The tick length comes from private preferences. For any value other than 100 or 1000,
        // timeMode keeps its current value while the timer still fires at that unit.
        SharedPreferences setting = this.getSharedPreferences("mytimer_unit", Context.MODE_PRIVATE);
        timeUnit = setting.getLong("time_unit", 100L);
        if (1000 == timeUnit) {     //1000毫秒 102  位时间计时
            timeMode = 102;
            tvTime.setText("00:00:0");
        } else if (100 == timeUnit) {   // 100毫秒   103  位时间计时
            timeMode = 103;
            tvTime.setText("00:00:0");
        }

        // Converts ticks to minutes, seconds and tenths on each code-1 message, then refreshes
        // tvTime and seconds.
        this.timerHandler = new Handler() {    //接收定时器消息的handler
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    elapsedTicks++;
                    int minute = 0;
                    int second = 0;
                    int innerSeconds = 0;
                    if (102 == timeMode) {
                        second = (int) elapsedTicks;
                    } else if (103 == timeMode) {
                        // In mode 103 with 1234 ticks, second is 123 and innerSeconds is 4. The
                        // next lines turn that into minute 2 and second 3, shown as "02:03:4".
                        second = (int) (elapsedTicks / 10);
                        innerSeconds = (int) (elapsedTicks % 10);
                    }
                    minute = second / 60;
                    second = second % 60;
                    // seconds keeps the whole elapsed time in seconds, and this is the value
                    // submitAnswer sends. For 123 s elapsed it holds 123.
                    seconds = minute * 60 + second;
                    // If formatting throws, a plain unpadded text such as "2:3:4" is shown
                    // instead.
                    try {
                        if (102 == timeMode) {
                            tvTime.setText(String.format("%1$02d:%2$02d", minute, second));
                        } else if (103 == timeMode) {
                            tvTime.setText(String.format("%1$02d:%2$02d:%3$d", minute, second, innerSeconds));
                        }
                    } catch (Exception e) {
                        tvTime.setText(minute + ":" + second + ":" + innerSeconds);
                        e.printStackTrace();
                    }
                }
                super.handleMessage(msg);
            }
        };


        // The same scheduling as in resetTimer, run once the handler exists.
        if (this.timer == null) {
            if (this.timerTask == null) {
                this.timerTask = new TimerTask() {
                    public void run() {
                        if (timerMessage == null) {
                            timerMessage = new Message();
                        } else {
                            timerMessage = Message.obtain();
                        }
                        timerMessage.what = 1;
                        timerHandler.sendMessage(timerMessage);
                    }
                };
            }
            this.timer = new Timer(true);
            this.timer.schedule(this.timerTask, timeUnit, timeUnit);
        }
        // This is the text actually shown at start, because it is set after the mode-specific text
        // above.
        tvTime.setText("00:00:00");     //原始时间
    }


    /**
     * 上一题点击逻辑
     */
    public final void previousQuestion() {
        // Goes back one question without sending the answer currently picked on the page.
        if (currentIndex > 0) {
            showQuestion(currentIndex - 1);
        } else {
            Toast.makeText(this, "当前已经是第一题了", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 展示答题卡
     */
    public final void showAnswerCard() {
        // Builds a new popup on every call. Question numbers are split into answered and
        // unanswered grids using each question's tested flag, and the finish button is enabled
        // only when nothing is left unanswered.
        final View viewAnswerCard = LayoutInflater.from(this).inflate(R.layout.popup_answer_card_layout, null);
        final MyGridView gridAnswered = (MyGridView) viewAnswerCard.findViewById(R.id.grid_answered);
        final MyGridView gridUnanswered = (MyGridView) viewAnswerCard.findViewById(R.id.grid_unanswered);
        TextView iconClose = (TextView) viewAnswerCard.findViewById(R.id.icon_close);
        iconClose.setTypeface(typeface);
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerCardPopup.dismiss();    //点击取消按钮
            }
        });
        TextView tvTitle = (TextView) viewAnswerCard.findViewById(R.id.tv_title);
        tvTitle.setText("答题卡");
        final TextView tvRemindIcon = (TextView) viewAnswerCard.findViewById(R.id.tv_submit_remind_icon);//提交提示icon
        final FrameLayout tvRemindText = (FrameLayout) viewAnswerCard.findViewById(R.id.tv_submit_remind_text);//提交提示图标
        tvRemindIcon.setVisibility(View.INVISIBLE);
        tvRemindText.setVisibility(View.INVISIBLE);
        final Button btnAnswerCard = (Button) viewAnswerCard.findViewById(R.id.btn_finish);//提交 按钮
        //中间--未完成的试题部分
        final RelativeLayout layoutUnanswer = (RelativeLayout) viewAnswerCard.findViewById(R.id.layout_unanswer_homework);

        // Numbers are stored one-based as strings for display; the click handlers subtract 1 to
        // get back the index.
        final List<String> answeredNums = new ArrayList<>(); //已经完成的题目 ，用于展示 所有的 已经完成的 index索引 + 1  数字
        final List<String> unansweredNums = new ArrayList<>(); //未完成的 题目
        // A one-element array lets the anonymous click listener read a value that is computed
        // after the array is declared.
        final boolean[] allComplete = new boolean[1];   //全部 完成 flag 默认 false
        /**
         * 计算 已完成和未完成的题目 array
         * */

        if (questions != null) {
            for (int i = 0; i < questions.size(); i++) {
                // For five questions where only the 2nd and 4th are tested, answered holds "2","4"
                // and unanswered holds "1","3","5".
                if (questions.get(i).getUser_answer().isTested()) {      //通过数据中的 is_testing 字段判断 是否完成
                    answeredNums.add("" + (i + 1));
                } else {
                    unansweredNums.add("" + (i + 1));
                }
            }
        }

        // If questions is still null, both lists are empty, so the card treats everything as
        // complete.
        if (unansweredNums.size() < 1) {    //未完成题目为 0
            layoutUnanswer.setVisibility(View.GONE);
            allComplete[0] = true;
        } else {
            layoutUnanswer.setVisibility(View.VISIBLE);
            allComplete[0] = false;
        }

        btnAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Completing closes the popup and finishes the activity with code 5028; no request
                // is sent here, because every answer went out when it was confirmed.
                if (allComplete[0]) {    //全部完成
                    setResult(5028);
                    answerCardPopup.dismiss();
                    finish();
                    Toast.makeText(HomeworkExerciseActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                } else {
                    // Otherwise the hidden reminder is revealed and blinks once through
                    // blinkAnimation.
                    tvRemindIcon.setVisibility(View.VISIBLE);
                    tvRemindText.setVisibility(View.VISIBLE);
                    tvRemindText.startAnimation(blinkAnimation);
                    tvRemindIcon.startAnimation(blinkAnimation);
                }
            }
        });


        //已完成题目 gradView
        NumberGridAdapter answeredAdapter = new NumberGridAdapter(answeredNums, this, true, currentIndex);
        //未完成 gradView
        NumberGridAdapter unansweredAdapter = new NumberGridAdapter(unansweredNums, this, false, currentIndex);
        gridAnswered.setAdapter(answeredAdapter);
        gridUnanswered.setAdapter(unansweredAdapter);
        gridAnswered.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //已完成题目的点击item 方法
                String item = answeredNums.get(i);
                // Tapping the second unanswered cell in the example above yields "3" and opens
                // index 2.
                int itemId = Integer.parseInt(item) - 1;        //获取到被点击的 数字item
                answerCardPopup.dismiss();
                showQuestion(itemId);
            }
        });
        gridUnanswered.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //未完成题目的item点击方法
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String item = unansweredNums.get(i);
                int itemId = Integer.parseInt(item) - 1;        //获取到被点击的 数字item
                answerCardPopup.dismiss();
                showQuestion(itemId);
            }
        });

        //设置popWindow
        answerCardPopup = new PopupWindow(viewAnswerCard, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The popup is focusable and accepts outside touches, and the interceptor below turns an
        // ACTION_OUTSIDE touch into a dismiss.
        answerCardPopup.setTouchable(true);
        answerCardPopup.setOutsideTouchable(true);
        answerCardPopup.setFocusable(true);
        //设置触摸监听 当进行outsidetouch 时，让popWindow 消失
        answerCardPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    answerCardPopup.dismiss();
                    return true;
                }
                return false;
            }
        });
        answerCardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        //设置popWindow的显示位置 相对于特定viewgroup的哪个位置显示
        answerCardPopup.setBackgroundDrawable(new BitmapDrawable());
        // A background drawable is set before showing it, which older platform versions need
        // before outside touches and the back key dismiss a popup.
        answerCardPopup.showAtLocation(LayoutAll, Gravity.CENTER, 0, 0);
    }


    /**
     * 提交参数到 server
     */
    public final void submitAnswer(String qid, String answer) {
        // The video endpoint is used when videoId is set; otherwise the homework endpoint is used.
        // With neither, nothing is sent and the screen does not advance. The elapsed seconds for
        // the current question go as a string.
        if (videoId != null) {
            RetrofitClient.getAPIService()
                    .postQuestionSubmit(videoId, answer, String.valueOf(seconds), qid)
                    .enqueue(new HttpCallback<BaseResponse>() {
                        // On success the flow continues from whatever currentIndex is when the
                        // reply arrives: the answer card on the last question, otherwise the next
                        // one. On error only a toast appears and the screen stays put.
                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                            // 最后一题提交后直接跳转到答题卡
                            if (currentIndex == questions.size() - 1) {

                                showAnswerCard();//跳转到答题卡
                            } else {
                                showQuestion(currentIndex + 1);
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            Toast.makeText(HomeworkExerciseActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else if (homeworkId != null) {
            RetrofitClient.getAPIService()
                    .postQuestionHomeworkSubmit(homeworkId, answer, String.valueOf(seconds), qid)
                    .enqueue(new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                            // 最后一题提交后直接跳转到答题卡
                            if (currentIndex == questions.size() - 1) {

                                showAnswerCard();//跳转到答题卡
                            } else {
                                showQuestion(currentIndex + 1);
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            Toast.makeText(HomeworkExerciseActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }

    /**
     * 根据难度 设置难度颜色
     */
    public final void setGradeColor(String grade) {
        // Maps the five difficulty labels to colours by position. A grade matching none of them
        // leaves the background unchanged.
        String[] arrGrade = {"轻松", "简单", "一般", "困难", "疯狂"};    //难度
        int[] arrGradeColor = {R.color.colorGrado_Easy, R.color.colorGrado_Easy_grey, R.color.colorGrado_Normal,
                R.color.colorGrado_Hard, R.color.colorGrado_Very_hard
        };    //难度
        for (int i = 0; i < arrGrade.length; i++) {
            if (arrGrade[i].equals(grade)) {
                viewGrade.setBackgroundResource(arrGradeColor[i]);
                break;
            }
        }
    }

    /**
     * 显示特定索引的题目
     */
    public final void showQuestion(int index) {
        // Every way of moving between questions ends here, so the progress text, the page content
        // and the timer are always refreshed together.
        currentIndex = index;
        HomeworkExerciseBean.QuestionsBean question = null;
        // For 5 questions, index 4 gives size 5 == 4 + 1, so the page is told this is the last
        // one.
        boolean isLast = false;
        tvProgress.setText(currentIndex + 1 + "");//当前变化的直 currentInde
        question = questions.get(currentIndex);
        //
        if ((questions.size()) == currentIndex + 1) {
            isLast = true;
        }
        //保存题目答案 to webView
        jsBridge.setContent(
                question.getQuestion(),
                question.getOptions().getA(),
                question.getOptions().getB(),
                question.getOptions().getC(),
                question.getOptions().getD(),
                question.getDescription(),
                question.getUser_answer().getAnswer(),
                isLast ? 1 : 0

        );
        tvGrade.setText(questions.get(0).getHard() + "");//还是从 首部寻找 难度字段
        setGradeColor("" + questions.get(0).getHard());
        // Restarts timing for the new question; on the very first call this creates the timer.
        resetTimer();
    }

    /**
     * 选择了答案 ---> 提交选择的答案---post--Http
     * 答案未变化时 最后一题跳转到答题卡，否则跳到下一题
     */
    public final void confirmAnswer(String answer) {
        // Handles the page's confirm button. An answer already tested is resent only when it
        // changed; an untested one is sent whenever it is non-empty. An empty answer on an
        // untested question does nothing.
        if (questions.get(currentIndex).getUser_answer().isTested()) {
            // The comparison ignores case, so a stored "a" and a new "A" count as unchanged:
            // nothing is sent and the flow moves on locally.
            if (!answer.equals("") && !answer.equalsIgnoreCase(questions.get(currentIndex).getUser_answer().getAnswer())) {
                submitAnswer(questions.get(currentIndex).getId() + "", answer);//提交 回答 -- post
                questions.get(currentIndex).getUser_answer().setAnswer(answer);
            } else {
                // No request is made in this branch, so the move forward happens here rather than
                // in submitAnswer's callback.
                if (currentIndex == questions.size() - 1) {
                    showAnswerCard(); // 跳转到答题卡进行提交
                } else {
                    showQuestion(currentIndex + 1);
                }
            }
        } else {
            // The local copy is marked tested right after the request is queued, before the server
            // replies, so the answer card counts it as answered even if onError follows.
            if (!answer.equals("")) {
                submitAnswer(questions.get(currentIndex).getId() + "", answer);//提交 回答 -- post
                questions.get(currentIndex).getUser_answer().setTested(true);
                questions.get(currentIndex).getUser_answer().setAnswer(answer);
            }
        }
    }

    /**
     * Same rules as confirmAnswer, but applied only while a later question exists; on the last
     * question the next button does nothing.
     */
    public final void nextAnswer(String answer) {
        // 非最后一题
        if (questions.size() > currentIndex + 1) {
            if (questions.get(currentIndex).getUser_answer().isTested()) {
                if (!answer.equals("") && !answer.equalsIgnoreCase(questions.get(currentIndex).getUser_answer().getAnswer())) {
                    submitAnswer(questions.get(currentIndex).getId() + "", answer);//提交 回答 -- post
                    questions.get(currentIndex).getUser_answer().setAnswer(answer);
                } else {
                    if (currentIndex == questions.size() - 1) {
                        showAnswerCard(); // 跳转到答题卡进行提交
                    } else {
                        showQuestion(currentIndex + 1);
                    }
                }
            } else {
                if (!answer.equals("")) {
                    submitAnswer(questions.get(currentIndex).getId() + "", answer);//提交 回答 -- post
                    questions.get(currentIndex).getUser_answer().setTested(true);
                    questions.get(currentIndex).getUser_answer().setAnswer(answer);
                }
            }
        }

    }


    @Override
    public void onPause() {
        // This page-end call pairs with the onPageStart in onResume under the same name, so
        // analytics measures visible time per visit.
        MobclickAgent.onPageEnd("HomeworkExerciseScreen");   //页面路径结束
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("HomeworkExerciseScreen");   //页面路径统计
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the tick thread so no new messages are queued after the activity is gone.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (this.timerHandler != null) {
            // Removes code-1 messages already queued, so timerHandler does not update views after
            // destruction.
            this.timerHandler.removeMessages(1);
        }
        super.onDestroy();
    }


    /**
     * 加载题目 -数据
     */
    public final void loadQuestions() {
        // Either request path processes its reply the same way. Questions already tested get their
        // answer field filled from the user's answer, the totals are shown, and the first question
        // is drawn. With an empty list, only questionCount is set and nothing is shown.
        if (homeworkId != null) {
            RetrofitClient.getAPIService()
                    .getHomeWorkQuestion(homeworkId, videoId)
                    .enqueue(new HttpCallback<BaseResponse<HomeworkExerciseBean>>() {
                        @Override
                        public void onSuccess(Call<BaseResponse<HomeworkExerciseBean>> call,
                                              BaseResponse<HomeworkExerciseBean> response) {
                            HomeworkExerciseBean exercise = response.getData();
                            List<HomeworkExerciseBean.QuestionsBean> questionList = exercise.getQuestions();
                            questions = questionList;
                            for (HomeworkExerciseBean.QuestionsBean questionsBean : questions) {
                                // With this copy, a question answered in an earlier visit starts
                                // out showing that stored answer.
                                if (questionsBean.getUser_answer().isTested()) {
                                    questionsBean.setAnswer(questionsBean.getUser_answer().getAnswer());//表面已经测试过 --也就相当于已经回答过了
                                }
                            }
                            questionCount = questions.size(); //题目总数
                            // Stopping here keeps questions.get(0) and showQuestion(0) below from
                            // running on an empty list.
                            if (questions.isEmpty()) return;

                            currentCid = questions.get(0).getCid();//第一题的cid

                            //试卷名称
                            tvTitlename.setText("当前练习：" + exercise.getVideo_title());
                            //数字
                            tvMaxnum.setText("/" + questionCount + "");

                            // Drawing the first question also starts the timer through resetTimer.
                            showQuestion(0);  //显示题目 from server --
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            Toast.makeText(HomeworkExerciseActivity.this.mContext, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else if (videoId != null) {
            // Used only when no homework id was passed; it fetches the questions by video id
            // alone.
            RetrofitClient.getAPIService()
                    .getClassVideoHomeWorkQuestion(videoId)
                    .enqueue(new HttpCallback<BaseResponse<HomeworkExerciseBean>>() {
                        @Override
                        public void onSuccess(Call<BaseResponse<HomeworkExerciseBean>> call,
                                              BaseResponse<HomeworkExerciseBean> response) {
                            HomeworkExerciseBean exercise = response.getData();
                            List<HomeworkExerciseBean.QuestionsBean> questionList = exercise.getQuestions();
                            questions = questionList;
                            for (HomeworkExerciseBean.QuestionsBean questionsBean : questions) {
                                if (questionsBean.getUser_answer().isTested()) {
                                    questionsBean.setAnswer(questionsBean.getUser_answer().getAnswer());//表面已经测试过 --也就相当于已经回答过了
                                }
                            }
                            questionCount = questions.size(); //题目总数
                            if (questions.isEmpty()) return;

                            currentCid = questions.get(0).getCid();//第一题的cid

                            //试卷名称
                            tvTitlename.setText("当前练习：" + exercise.getVideo_title());
                            //数字
                            tvMaxnum.setText("/" + questionCount + "");

                            showQuestion(0);  //显示题目 from server --
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            Toast.makeText(HomeworkExerciseActivity.this.mContext, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

}
