/*
 * Runs a review quiz whose questions are drawn in a WebView page bundled with the app, with the
 * score header and answer banner drawn as native views. initData reads the ids from the intent
 * extras. initView sets up the WebView. When the page finishes loading, loadQuestions fetches
 * questions and populateExercise pushes the first one into the page. Page script reports clicks
 * through ExerciseJsBridge, which posts numbered messages to handler so that confirm, skip, next
 * and end run on the activity's thread. Those steps share the questions list and currentIndex.
 */
package com.brareren.wiselearn.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.OnlineExcerciseData;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TopBar;

import app.config.JsStringEscaper;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The page script reaches Java through the bridge object registered in initWebView under the name
 * "android".
 */
@SuppressLint("JavascriptInterface")
public class ReExerciseActivity2 extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.tv_titlename)
    public TextView tvTitlename;
    @BindView(R.id.iconGrade)
    public IconTextView iconGrade;
    @BindView(R.id.tv_grade)
    public TextView tvGrade;
    @BindView(R.id.tv_maxnum)
    public TextView tvMaxnum;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.webview_content)
    public WebView webviewContent;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.progressbar)
    public ProgressBar progressBar;
    @BindView(R.id.image_logo)
    public TextView imageLogo;
    @BindView(R.id.layout_progress)
    public LinearLayout layoutProgress;

    @BindView(R.id.layout_loading)
    public FrameLayout layoutLoading;

    @BindView(R.id.layout_buleBg)
    public RelativeLayout layoutBuleBg;
    @BindView(R.id.image_answerResult)
    public ImageView imageAnswerResult;
    @BindView(R.id.tv_answerResult)
    public TextView tvAnswerResult;
    @BindView(R.id.layout_answerResult)
    public RelativeLayout layoutAnswerResult;
    @BindView(R.id.LayoutAll)
    public RelativeLayout LayoutAll;

    public String vid; //视频ID
    /**
     * Read from the "pl_id" extra. When it is null or empty, loadQuestions requests by vid;
     * otherwise it requests by plId together with courseId.
     */
    public String plId;
    public String courseId; //课程ID

    /**
     * Allocated once in initData and refilled in place by populateExercise; every navigation and
     * answer step indexes it with currentIndex.
     */
    public List<OnlineExcerciseData.QuestionsBean> questions;


    /**
     * Zero-based, while the progress label shows currentIndex + 1, so index 2 is displayed as "3".
     */
    public int currentIndex = 0; //当前问题序号
    /**
     * Set only in populateExercise from the list size and shown after a slash, e.g. "/5".
     */
    public int questionCount; //问题总数
    /**
     * Created in initWebView; the page calls its click methods, and Java calls its setContent and
     * showResult to push text into the page.
     */
    public ExerciseJsBridge jsBridge;

    @Override
    public int getLayoutId() {
        return R.layout.activity_re_exercise2;
    }

    @Override
    public void initData() {

        // With no intent or no extras the three ids stay null; TextUtils.isEmpty treats a null
        // plId as empty, so that case takes the vid request.
        Intent intent = getIntent();
        if (intent!=null){
            Bundle bundle = intent.getExtras();
            if (bundle!=null){
                vid = bundle.getString("vid");
                plId = bundle.getString("pl_id");
                courseId = bundle.getString("course_id");
            }
        }
        // populateExercise clears and fills this list, so it has to exist before the first
        // response arrives.
        questions=new ArrayList<>();

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        initWebView();

    }

    /**
     * Both branches handle their reply the same way: an error shows the server message as a toast,
     * and a reply whose data is null leaves the current questions and page untouched.
     */
    public final void loadQuestions() {
        if (TextUtils.isEmpty(plId)) {
            apiService.getQuestion(vid).enqueue(new HttpCallback<BaseResponse<OnlineExcerciseData>>() {
                @Override
                public void onError(int code, String msg) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(Call<BaseResponse<OnlineExcerciseData>> call, BaseResponse<OnlineExcerciseData> response) {
                    OnlineExcerciseData data = response.getData();

                    if (data != null) {
                        populateExercise(data);
                    }
                }
            });

        } else {

            apiService.getSynReviewQuestions(plId,courseId).enqueue(new HttpCallback<BaseResponse<OnlineExcerciseData>>() {
                @Override
                public void onError(int code, String msg) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onSuccess(Call<BaseResponse<OnlineExcerciseData>> call, BaseResponse<OnlineExcerciseData> response) {
                    OnlineExcerciseData data = response.getData();

                    if (data != null) {
                        populateExercise(data);
                    }
                }
            });
        }

    }

    /**
     * The client and the bridge are attached before loadUrl, so the first finished load already
     * triggers loadQuestions and the page script can see the "android" object.
     */
    public final void initWebView() {
        jsBridge = new ExerciseJsBridge(this);

        webviewContent.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Runs after each finished page load, so the javascript: calls made by
                        // populateExercise reach a page whose script is already loaded.
                        loadQuestions();
                    }
                });

        webviewContent.getSettings().setJavaScriptEnabled(true);//JS支持设置
        webviewContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//JS弹出框设置

        webviewContent.addJavascriptInterface(jsBridge, "android");

        // TEXT_AUTOSIZING exists from API 19, so older devices fall back to NORMAL layout.
        if (Build.VERSION.SDK_INT >= 19) {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webviewContent.setWebChromeClient(new WebChromeClient());
        webviewContent.loadUrl("file:///android_asset/questionWeb/reExercise.html");

    }

    public class ExerciseJsBridge {

        public ExerciseJsBridge(Context context) {

        }

        @JavascriptInterface
        public void paintComplete() {
            // Codes used by handler: 2 page drawn, 3 answer confirmed, 4 skip, 5 next question, 6
            // review ended.
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void nextClick() {
            Message message = new Message();
            message.what = 5;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void skipClick() {
            Message message = new Message();
            message.what = 4;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void exerciseEnd() {

            Message message = new Message();
            message.what = 6;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void confirmClick(String answerStr) {
            // The chosen answer travels in the message's data bundle under "answerStr", the key
            // that handler case 3 reads back.
            Message message = new Message();
            message.what = 3;
            Bundle bundle = new Bundle();
            bundle.putString("answerStr", answerStr);
            message.setData(bundle);
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void setContent(final String question, final String optionA, final String optionB, final String optionC, final String optionD, final String description) {
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    webviewContent.loadUrl("javascript: setContent('" + JsStringEscaper.escape(question, true) + "'" +
                            ",'" + JsStringEscaper.escape(optionA, true) + "'" +
                            ",'" + JsStringEscaper.escape(optionB, true) + "'" +
                            ",'" + JsStringEscaper.escape(optionC, true) + "'" +
                            ",'" + JsStringEscaper.escape(optionD, true) + "'" +
                            ",'" + JsStringEscaper.escape(description, true) + "')");
                }
            });
        }

        @JavascriptInterface
        public void showResult(final String result) {
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    webviewContent.loadUrl("javascript: showResult('" + JsStringEscaper.escape(result, true) + "')");
                }
            });
        }

    }

    /**
     * Created while the activity object is constructed, so messages are handled on that thread's
     * looper; that keeps the view changes triggered by bridge calls off the bridge thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    break;
                case 2:
                    // Brings the top of the newly drawn question into view once the page reports
                    // that painting is done.
                    scrollView.scrollTo(0, 0);
                    break;

                case 3:
                    //点击确定
                    showLoading("正在提交");
                    // The loading indicator is hidden at the end of checkAnswer.
                    checkAnswer(msg.getData().getString("answerStr"));

                    break;

                case 4:
                    //点击跳过
                    advanceQuestion();
                    break;

                case 5:
                    //点击下一题
                    showNextQuestion();
                    break;

                case 6:
                    //结束复习
                    ReExerciseActivity2.this.onBackPressed();
                    break;
            }
        }
    };



    /**
     * An empty question list shows no question. New questions replace any already held, the
     * index starts again at the first one, and questionCount follows the new size.
     */
    public final void populateExercise(OnlineExcerciseData data) {
        // Clearing first and resetting the index means a second reply replaces the first rather
        // than adding to it.
        questions.clear();
        currentIndex = 0;
        questions.addAll(data.getQuestions());

        questionCount = questions.size();

        tvTitlename.setText("当前练习：" + data.getTitle());
        tvMaxnum.setText("/" + questionCount);
        // Runs before the empty check, so a reply with no questions still shows "1" next to "/0".
        tvProgress.setText((currentIndex + 1) + "");
        if (questions.isEmpty()) {
            return;
        }
        tvGrade.setText(questions.get(0).getHard());

        // Sends the first question to the page through the bridge, which posts the call onto the
        // WebView's thread.
        jsBridge.setContent(questions.get(0).getQuestion(),//题面
                questions.get(0).getOptions().getA(),
                questions.get(0).getOptions().getB(),
                questions.get(0).getOptions().getC(),
                questions.get(0).getOptions().getD(),
                questions.get(0).getDescription());

    }

    /**
     * Used for the skip click. ++currentIndex moves the index before the question is read. With 5
     * questions at index 4, the check 5 > 5 fails, so a toast is shown and the activity finishes.
     */
    public final void advanceQuestion() {
        if (questions.size() > (currentIndex + 1)) {
            tvGrade.setText(questions.get(++currentIndex).getHard());
            tvProgress.setText((currentIndex + 1)+"");
            jsBridge.setContent(questions.get(currentIndex).getQuestion(),//题面
                    questions.get(currentIndex).getOptions().getA(),
                    questions.get(currentIndex).getOptions().getB(),
                    questions.get(currentIndex).getOptions().getC(),
                    questions.get(currentIndex).getOptions().getD(),
                    questions.get(currentIndex).getDescription());

        } else {
            Toast.makeText(this, "没有题目啦，请进行下一节的学习吧",Toast.LENGTH_SHORT).show();
            ReExerciseActivity2.this.finish();
        }
    }

    /**
     * Same stepping as advanceQuestion, but afterwards it also hides the answer banner, and that
     * hiding runs even on the branch that finishes the activity.
     */
    public final void showNextQuestion() {
        if (questions.size() > (currentIndex + 1)) {
            tvGrade.setText(questions.get(++currentIndex).getHard());
            tvProgress.setText((currentIndex + 1)+"");
            jsBridge.setContent(questions.get(currentIndex).getQuestion(),//题面
                    questions.get(currentIndex).getOptions().getA(),
                    questions.get(currentIndex).getOptions().getB(),
                    questions.get(currentIndex).getOptions().getC(),
                    questions.get(currentIndex).getOptions().getD(),
                    questions.get(currentIndex).getDescription());

        } else {
            Toast.makeText(this, "没有题目啦，请进行下一节的学习吧",Toast.LENGTH_SHORT).show();
            ReExerciseActivity2.this.finish();
        }
        layoutAnswerResult.setVisibility(View.GONE);

    }

    /**
     * Shows the correct answer in the page and then a native verdict banner. The check size >=
     * currentIndex + 1 holds for any valid index; with an empty list (0 >= 1) only hideLoading
     * runs.
     */
    public final void checkAnswer(String answer) {

        if (questions.size() >= (currentIndex + 1)) {

            tvProgress.setText((currentIndex + 1) + "");
            jsBridge.showResult(questions.get(currentIndex).getAnswer());
            layoutAnswerResult.setVisibility(View.VISIBLE);

            // The comparison ignores case, so a choice of "a" matches a stored answer "A".
            if (questions.get(currentIndex).getAnswer().equalsIgnoreCase(answer)) {
                //成功
                imageAnswerResult.setImageBitmap(bitmapUtils.readBitmap(this,R.drawable.re_exercise_success_icon));
                tvAnswerResult.setText("恭喜你~回答正确");

            } else {
                //失败
                imageAnswerResult.setImageBitmap(bitmapUtils.readBitmap(this,R.drawable.re_exercise_failure_icon));
                tvAnswerResult.setText("啊哦~回答错了哟");
            }

            //两秒后隐藏答题结果
            Handler h = new Handler();
            // This handler is created on the thread that calls checkAnswer, which is the handler
            // thread of case 3, so the delayed hide touches the view on that same thread.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutAnswerResult.setVisibility(View.GONE);

                }
            }, 2000);
        }
        // Runs on both paths, closing the loading indicator that case 3 opened before calling this
        // method.
        hideLoading();
    }


}
