/*
 * Shows one exercise question in a WebView that runs a local page, and lets the user report a
 * problem with that question. The question is fetched over the network while the page loads.
 * Whichever of the two finishes second calls pushQuestionToWeb, because both pageLoaded and
 * question must be set before content can go to the JavaScript bridge. The bridge reports back
 * through a ResultCallback: an answer makes the page show the correct answer, and a feedback
 * request opens a dialog whose chosen type and description are posted to the server. setListeners
 * needs jsBridge, which only setupWebView creates, so initViews must run before it.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bridge.ExerciseWebBridge;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.SimpleRvAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.QuestionBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;

import listener.GridItemTouchListener;

import retrofit2.Call;

import app.config.DeviceInfo;
import app.config.TextHelper;
import app.config.UrlBlocker;

//单独的习题练习页面
public class ExerciseSingleActivity extends BaseActivity {
    public WebView wvExercise;

    /**
     * Taken from the "qid" extra, where 0 means none was given and nothing is loaded.
     * pushQuestionToWeb overwrites it with the loaded question's id, and submitFeedback sends that
     * id.
     */
    public int questionId;
    /**
     * Becomes true once the local page finishes loading. Together with question, it decides which
     * of the two callbacks pushes the content.
     */
    public boolean pageLoaded;
    public QuestionBean question;    //当前的问题
    public ExerciseWebBridge jsBridge;  //练习的js桥

    /**
     * Feedback type chosen in the dialog, stored as grid position plus one. -1 means nothing is
     * chosen yet, and it is reset each time the dialog opens.
     */
    public int selectedType = -1;
    public AlertDialog feedbackDialog;
    public FeedBackViewHolder feedbackViewHolder;

    @Override
    public void setListeners() {
        // Methods exposed through addJavascriptInterface are called from JavaScript off the UI
        // thread, so anything that touches the WebView is posted back with runOnUiThread.
        jsBridge.setResultCallback(new ExerciseWebBridge.ResultCallback() {
            @Override
            public void onResult(String result) {
                String userResult = "" + result + "" + question.getAnswer();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Whatever the user answered, the page is handed the stored correct answer
                        // to display.
                        jsBridge.showResult(question.getAnswer());
                    }
                });
            }

            @Override
            public void onFeedback() {
                showFeedbackDialog();
            }

            @Override
            public void onExtraEvent() {   //暂时无用

            }
        });
    }

    @Override
    public void initData() {
        questionId = getIntent().getIntExtra("qid", 0);  //获取习题的id
        if (questionId != 0) {
            loadQuestion();
        }
    }

    @Override
    public void initViews() {
        setupWebView();
    }

    public void loadQuestion() {
        // The request is asynchronous. If the page has not finished loading when it succeeds,
        // onPageFinished pushes the question later instead.
        apiService.getQuestion(questionId).enqueue(new HttpCallback<BaseResponse<QuestionBean>>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<QuestionBean>> call,
                                  BaseResponse<QuestionBean> response) {
                // The question is stored even when the page is not ready, so onPageFinished can
                // still use it.
                question = response.getData();
                if (pageLoaded) {
                    pushQuestionToWeb();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_single;
    }

    public final void setupWebView() {
        // The bridge must exist before addJavascriptInterface below and before setListeners
        // registers its callback on it.
        jsBridge = new ExerciseWebBridge(context, wvExercise);
        wvExercise.setWebViewClient(new WebViewClient() {  //onPageFinished 是页面加载完成后回调的
            @Override
            public void onPageFinished(WebView view, String url) {
                // Mirrors loadQuestion: if the question arrived first it is pushed now, otherwise
                // loadQuestion's success handler pushes it.
                pageLoaded = true;
                if (question != null) {
                    pushQuestionToWeb();
                }
            }

            // The URL is lowercased once and that form is used both for the block check and for
            // the default handling passed to super.
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {  //被拦截的地址返回空响应
                String lowCaseUrl = url.toLowerCase();
                return !UrlBlocker.isBlocked(context, lowCaseUrl) ? super.shouldInterceptRequest(view,
                        lowCaseUrl) : new WebResourceResponse(null, null, null);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                // The WebResourceRequest overload is used from API 21. It forwards to the string
                // version so both paths apply the same blocking rule.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

        });
        String oldUA = wvExercise.getSettings().getUserAgentString();
        wvExercise.getSettings().setUserAgentString(oldUA + TextHelper.randomString(500));

        wvExercise.getSettings().setJavaScriptEnabled(true);
        // 设置弹出新窗口的js能力
        wvExercise.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvExercise.addJavascriptInterface(jsBridge, "android");  //向js代码中暴露 android 对象
        //设置 WebView 返回的字符串根据字体布局自动调整大小
        if (Build.VERSION.SDK_INT >= 19) {
            wvExercise.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            wvExercise.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        wvExercise.setWebChromeClient((new WebChromeClient()));
        // Loading starts here; onPageFinished sets pageLoaded when it completes.
        wvExercise.loadUrl("file:///android_asset/questionWeb/onlineExercise.html");
    }

    public final void pushQuestionToWeb() {
        // Requires question and its options to be non-null. questionId is refreshed so that
        // feedback refers to the question actually shown.
        questionId = question.getId();


        QuestionBean.OptionsBean options = question.getOptions();
        String stem = question.getQuestion(); //题干
        String optionA = options.getA();  //选择题的选项
        String optionB = options.getB();
        String optionC = options.getC();
        String optionD = options.getD();
        String answerAnalysis = question.getDescription(); //答案解析
        // The page receives exactly four options, A to D, plus the analysis text.
        jsBridge.setContent(stem, optionA, optionB, optionC, optionD, answerAnalysis);
    }

    public final void showFeedbackDialog() {  //显示user反馈题目的界面
        // The two arrays are index-aligned. Tapping grid position 2 sets selectedType to 3 and
        // uses questionDescs[2] as the hint.
        String[] questionTypes = getResources().getStringArray(R.array.feedback_question_type);
        String[] questionDescs = getResources().getStringArray(R.array.feedback_question_desc);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exercise_feedback,
                null, false);
        MyDailogBuilder builder = new MyDailogBuilder(context);

        builder.setView(view, true);

        builder.setWidthRatio(0.84f);
        builder.prepare();
        feedbackDialog = builder.show();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText inside the dialog bring up the soft
        // keyboard.
        feedbackDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The holder binds to views reached through the dialog that is already shown, so it is
        // built after show().
        feedbackViewHolder = new FeedBackViewHolder(feedbackDialog);
        feedbackViewHolder.rvQuestionType.setAdapter(new SimpleRvAdapter(
                context, R.layout.item_exercise_question_type, questionTypes));   //设置问题反馈界面的类型
        feedbackViewHolder.rvQuestionType.setLayoutManager(new GridLayoutManager(context, 3));
        feedbackViewHolder.rvQuestionType.addOnItemTouchListener(  //给RecyclerView 的每个条目添加 手势
                new GridItemTouchListener(feedbackViewHolder.rvQuestionType) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // Reads the static clickedPosition after super.onItemClick has run. Position 0
                // becomes type 1, so the types count up from 1.
                selectedType = GridItemTouchListener.clickedPosition + 1;
                feedbackViewHolder.editDesc.setHint(questionDescs[GridItemTouchListener.clickedPosition]);
            }
        });
        feedbackViewHolder.iconFeedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackDialog.dismiss();
            }
        });
        // Reset on every opening so that a type picked in an earlier dialog does not carry over.
        selectedType = -1;
        feedbackViewHolder.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts types 0 to 5, so an untouched dialog (-1) is stopped here. For example,
                // grid position 4 gives type 5 and passes, while position 5 gives 6 and is
                // rejected.
                if (selectedType < 0 || selectedType >= 6) {
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The length counts every character of the raw text, whitespace included; at least
                // 10 are required.
                if (feedbackViewHolder.editDesc.getText().toString().length() >= 10) {
                    submitFeedback(questionId, selectedType);
                } else {
                    Toast.makeText(context, "请输入问题描述，且内容不低于10个字符",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The questionId parameter shadows the field, and the only caller passes that field.
     */
    public final void submitFeedback(int questionId, final int type) {  //提交反馈
        // The user's text is followed by a source line and the DeviceInfo output before it is
        // sent.
        String content = feedbackViewHolder.editDesc.getText()
                .toString() + "\n 来源:android \n" + DeviceInfo.getInfo(this);
        RetrofitClient.getAPIService().postExcerciseFeedback(questionId,
                type, 3, content).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                Toast.makeText(context, "问题已提交成功，我们会尽快核查解决，谢谢您的帮助与支持",
                        Toast.LENGTH_SHORT).show();
                // The dialog closes only on success. On error it stays open with the typed text
                // kept, and the confirm button can be pressed again.
                feedbackDialog.dismiss();
            }
        });
    }

    /**
     * A new holder is created each time the dialog opens. Its fields are filled by the generated
     * binding when ButterKnife.bind is called on the dialog.
     */
    public static class FeedBackViewHolder { //显示需要 反馈的问题 的布局
        public TextView iconFeedbackClose;
        public RecyclerView rvQuestionType;
        public EditText editDesc;
        public TextView tvSure;

        public FeedBackViewHolder(Dialog dialog) {
            ButterKnife.bind(this, dialog);
        }
    }
}
