/*
 * Runs a one-question-at-a-time exercise session whose question text and options are rendered by a
 * local HTML page in a WebView, driven through the ExerciseWebBridge. A question arrives over the
 * network and is pushed into the page only once both the page has finished loading and the data is
 * present, whichever happens last. btnNext moves through a small state machine held in nextAction:
 * load a question, submit the chosen answer, then load again. After a submission a short correct
 * or wrong banner is shown, and when credits reach the total, the level rises or the set is
 * complete, a summary is fetched and shown in a result dialog with share, lottery and exit
 * buttons. Two API families are used: practice-mode calls when practiceId is set, video-mode calls
 * otherwise, except that answer submission picks its variant by courseId.
 */
package com.brareren.wiselearn.activity;

import listener.GridItemTouchListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.DeviceInfo;
import app.config.PointsDialog;
import app.config.PreferenceUtils;
import app.config.TextHelper;
import app.config.TimeCounter;
import app.config.UrlBlocker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.SimpleRvAdapter;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.ExcersizeResultBean;
import com.brareren.wiselearn.bean.ExerciseBean;
import com.brareren.wiselearn.bean.SubmitAnswerData;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TopBar;

import java.util.Arrays;

import retrofit2.Call;

import bridge.ExerciseWebBridge;

public class ExerciseOnlineActivity extends ShareActivity {

    /**
     * Views of the activity layout, bound by ButterKnife from the ids given in the annotations.
     */
    @BindView(2131297841)
    TopBar tb;
    @BindView(2131297590)
    IconTextView iconTime;
    @BindView(2131297598)
    TextView tvTime;
    @BindView(2131297313)
    IconTextView iconHard;
    @BindView(2131297822)
    TextView tvHard;
    @BindView(2131297293)
    IconTextView iconCridits;
    @BindView(2131297856)
    TextView tvCredits;
    @BindView(2131297309)
    IconTextView iconRightrate;
    @BindView(2131297819)
    TextView tvCorrectDegree;
    @BindView(2131297853)
    TextView tvCount;
    @BindView(2131297098)
    Button btnNext;
    @BindView(2131296516)
    WebView webviewExercise;
    @BindView(2131296664)
    Button btnEnd;
    @BindView(2131297310)
    RelativeLayout rlAnswerResult;
    @BindView(2131296767)
    ImageView ivAnswerResult;
    @BindView(2131297820)
    TextView tvAnswerResult;
    @BindView(2131297110)
    RelativeLayout rlBuleBg;
    @BindView(2131297111)
    RelativeLayout rlMultiple;
    @BindView(2131296770)
    ImageView ivMultiple;
    @BindView(2131297097)
    TextView tvMultiple;

    /**
     * State of btnNext: 0 after a question is shown, 1 once the page reports a selected answer, 2
     * after the answer was submitted; 0 and 2 both load the next question.
     */
    private int nextAction;
    private String answer;
    /**
     * Id of the question now shown; set in bindQuestion and sent with every load and submit,
     * starting at 0 before the first question arrives.
     */
    private int questionId;
    /**
     * Non-empty only in practice mode; its emptiness chooses the question and summary endpoints
     * and whether a completed-question count is returned to the caller.
     */
    private String practiceId;
    private TimeCounter timer;
    private int videoId;
    private ExerciseBean exercise;
    /**
     * Set once the local exercise page has finished loading; question data cannot be pushed into
     * the page before that.
     */
    private boolean pageLoaded;
    private ExerciseWebBridge jsBridge;
    private AlertDialog feedbackDialog;
    /**
     * One-based feedback category chosen in the feedback dialog, or -1 while none is chosen.
     */
    private int selectedType = -1;
    private ResultDialogViewHolder resultHolder;
    private AlertDialog resultDialog;
    private String from;
    /**
     * Counts answers successfully submitted in practice mode and is returned to the caller under
     * complete_q_num.
     */
    private int completedQuestionNum;
    private String courseId;
    /**
     * Taken from the summary's getIslottery value; a count above zero enables the lottery button.
     */
    private int lotteryCount;
    private FeedBackViewHolder feedbackHolder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise;
    }

    /**
     * jsBridge is used here but created in initWebView, so initViews must have run before this
     * method.
     */
    @Override
    public void initListeners() {
        tb.setRightOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ExerciseRuleActivity.class);
                startActivity(i);
            }
        });
        // The page calls back through the bridge; an answer selection stores the answer and arms
        // btnNext for submission.
        jsBridge.setCallback(new ExerciseWebBridge.ResultCallback() {
            @Override
            public void onAnswerSelected(String et) {
                answer = et;
                nextAction = 1;
                btnNext.setText("确定");
            }

            @Override
            public void onFeedback() {
                showFeedbackDialog();
            }

            @Override
            public void onSwitchTab() {
            }
        });

        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case 1 first reveals the correct answer in the page and then submits; with no
                // exercise loaded it returns before submitting.
                switch (nextAction) {
                    case 0:
                        loadQuestion();
                        break;
                    case 1:
                        if (exercise != null) {
                            jsBridge.showResult(exercise.getQuestion().getAnswer());
                        } else {
                            return;
                        }
                        submitAnswer();
                        break;
                    case 2:
                        loadQuestion();
                        break;
                }
            }
        });

        // Ending early fetches the same summary that is shown automatically after enough credits
        // are earned.
        btnEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchExerciseResult();
            }
        });
    }

    @Override
    public void readIntentData() {
        // Marks the share context while this screen is alive; onDestroy removes the key again.
        PreferenceUtils.putInt(this, "APP_SHARE_KEY", 4);
        Intent intent = getIntent();
        // pl_id selects practice mode, otherwise vid identifies the video whose questions are
        // loaded.
        practiceId = intent.getStringExtra("pl_id");
        videoId = intent.getIntExtra("vid", 0);
        from = intent.getStringExtra("from");
        courseId = intent.getStringExtra("course_id");
        // The first request starts here, possibly before the WebView page is ready; the result is
        // kept in exercise until onPageFinished binds it.
        loadQuestion();
    }

    @Override
    public void initViews() {
        initWebView();
        timer = new TimeCounter(context);
        // The timer writes its elapsed time into tvTime using the given pattern; submitAnswer
        // reads and stops it, bindQuestion restarts it.
        timer.bindTextView("mm:ss:S", tvTime);
    }

    /**
     * Both branches hand the returned data straight to showExerciseResult; errors only show the
     * server message and no dialog appears.
     */
    private void fetchExerciseResult() {
        if (!TextUtils.isEmpty(practiceId)) {
            ProfileApi.getSynExcersizeResult(practiceId, courseId).enqueue(
                    new HttpCallback<BaseResponse<ExcersizeResultBean>>() {
                        @Override
                        public void onError(int code, String msg) {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(Call<BaseResponse<ExcersizeResultBean>> call,
                                              BaseResponse<ExcersizeResultBean> response) {
                            ExcersizeResultBean result = response.getData();
                            showExerciseResult(result);
                        }
                    }
            );
        } else {
            ProfileApi.getExcersizeResult(videoId).enqueue(
                    new HttpCallback<BaseResponse<ExcersizeResultBean>>() {
                        @Override
                        public void onError(int code, String msg) {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(Call<BaseResponse<ExcersizeResultBean>> call,
                                              BaseResponse<ExcersizeResultBean> response) {
                            ExcersizeResultBean result = response.getData();
                            showExerciseResult(result);
                        }
                    }
            );
        }
    }

    /**
     * Requests the question after questionId with a fixed 0 argument; the response replaces
     * exercise and is bound now only if the page has already loaded, otherwise onPageFinished
     * binds it.
     */
    public void loadQuestion() {
        if (TextUtils.isEmpty(practiceId)) {
            String str = "videoId----" + videoId
                    + "questionId----" + questionId;
            ProfileApi.getVideoQuestion(videoId, questionId, 0).enqueue(
                    new HttpCallback<BaseResponse<ExerciseBean>>() {
                        @Override
                        public void onError(int code, String msg) {
                            // A 40001 code disables btnNext, so no further load or submit can be
                            // started from that button.
                            if (code == 40001) {
                                btnNext.setEnabled(false);
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(Call<BaseResponse<ExerciseBean>> call,
                                              BaseResponse<ExerciseBean> response) {
                            exercise = response.getData();
                            if (pageLoaded) {
                                bindQuestion();
                            }
                        }
                    }
            );
        } else {
            ProfileApi.getSynVideoQuestion(practiceId, questionId, 0, courseId).enqueue(
                    new HttpCallback<BaseResponse<ExerciseBean>>() {
                        @Override
                        public void onError(int code, String msg) {
                            if (code == 40001) {
                                btnNext.setEnabled(false);
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(Call<BaseResponse<ExerciseBean>> call,
                                              BaseResponse<ExerciseBean> response) {
                            exercise = response.getData();
                            if (pageLoaded) {
                                bindQuestion();
                            }
                        }
                    }
            );
        }

    }

    /**
     * Creates the bridge, installs request filtering, configures JavaScript and layout, and
     * finally loads the bundled exercise page; loadUrl comes last so the client and interface are
     * in place for the first page load.
     */
    private void initWebView() {
        jsBridge = new ExerciseWebBridge(context, webviewExercise);
        webviewExercise.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Together with the pageLoaded check in loadQuestion this makes the question bind
                // exactly once whichever of page load and network reply finishes first.
                pageLoaded = true;
                if (exercise != null) {
                    bindQuestion();
                }
            }

            // 作用：判断URL是否为已拦截的URL，从而决定是否拦截该Request
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              String url) {
                // a. 获取每个Request的URL
                String host = url.toLowerCase();
                // The whole URL is lowercased before the check, so the block list is matched
                // against lowercase URLs, and a blocked request gets an empty response with null
                // MIME type, encoding and data.
                if (!UrlBlocker.isBlocked(context, host)) {
                    // b. 未被拦截，按正常流程加载
                    return super.shouldInterceptRequest(view, host);
                } else {
                    // c. 若是，则返回一个空的响应（即: 拦截）
                    return new WebResourceResponse(null, null, null);
                }
            }

            // The request-based variant converts the URL to a string and delegates, so both
            // callback forms pass through the same UrlBlocker check.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                // a. 获取每个Request的URL
                String host = request.getUrl().toString();
                return this.shouldInterceptRequest(view, host);
            }
        });
        // The default agent string is kept as the prefix and the output of
        // TextHelper.randomString(500) is appended once per WebView setup.
        String usString = webviewExercise.getSettings().getUserAgentString();
        webviewExercise
                .getSettings()
                .setUserAgentString(
                        usString + TextHelper.randomString(500));
        webviewExercise.getSettings().setJavaScriptEnabled(true);
        webviewExercise.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        // Scripts in the page reach the bridge as the global object named android.
        webviewExercise.addJavascriptInterface(jsBridge, "android");

        // TEXT_AUTOSIZING exists only from KitKat, so older devices fall back to NORMAL layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webviewExercise.getSettings().setLayoutAlgorithm(
                    WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else
            webviewExercise.getSettings().setLayoutAlgorithm(
                    WebSettings.LayoutAlgorithm.NORMAL);
        webviewExercise.setWebChromeClient(new WebChromeClient());
        webviewExercise.loadUrl("file:///android_asset/questionWeb/onlineExercise" +
                ".html");
    }

    /**
     * Elapsed time is sent as whole seconds, for example 12,345 ms becomes 12. The timer is
     * stopped before the request, so the count does not grow while the network call runs.
     */
    public void submitAnswer() {
        showLoading("正在提交...");
        int delSencod = (int) (timer.getElapsedMillis() / 1000);
        String timeSec = "timeSec" + delSencod;
        timer.stop();
        // Unlike loading, the submit endpoint is chosen by courseId, not practiceId; on error the
        // loading indicator is removed but nextAction stays 1, so pressing btnNext again
        // resubmits.
        if (TextUtils.isEmpty(courseId)) {
            ProfileApi.postSubmitAnswer(
                    questionId, answer,
                    delSencod).enqueue(
                    new HttpCallback<BaseResponse<SubmitAnswerData>>() {
                        @Override
                        public void onError(int code, String msg) {
                            dismissLoading();
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(Call<BaseResponse<SubmitAnswerData>> call,
                                          BaseResponse<SubmitAnswerData> response) {
                            SubmitAnswerData res = response.getData();
                            showAnswerResult(res);
                        }
                    }
            );
        } else {
            ProfileApi.submitSynAnswer(
                   questionId, answer,
                    delSencod, courseId).enqueue(
                    new HttpCallback<BaseResponse<SubmitAnswerData>>() {
                        @Override
                        public void onError(int code, String msg) {
                            dismissLoading();
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(Call<BaseResponse<SubmitAnswerData>> call,
                                              BaseResponse<SubmitAnswerData> response) {
                            SubmitAnswerData res = response.getData();
                            showAnswerResult(res);
                        }
                    }
            );
        }
    }

    /**
     * Pushes exercise into the UI and page, records the question id for the next request, restarts
     * the timer and puts btnNext into state 0.
     */
    private void bindQuestion() {
        if (exercise != null) {
            ExerciseBean.QuestionBean question = exercise.getQuestion();
            questionId = question.getId();
            ExerciseBean.QuestionBean.OptionsBean option = question.getOptions();
            String[] hardTexts = getResources().getStringArray(
                    R.array.question_type);
            String[] hardKeys = getResources().getStringArray(
                    R.array.question_type_key);
            String hard = question.getHard();
            // The difficulty value must appear in question_type_key; its index picks the label at
            // the same position in question_type, so the two arrays must stay aligned.
            int textId = Arrays.asList(hardKeys).indexOf(hard);
            String hardText = hardTexts[textId];
            iconHard.setText(hardText);
            tvHard.setText(hard);
            tvCredits.setText(
                    exercise.getAnswered_credits()
                            + "/" + exercise.getTotal_credits());
            timer.start();
            tvCorrectDegree.setText("正确率" + exercise.getCorrect_rate() + "%");
            String content = question.getQuestion();
            String A = option.getA();
            String B = option.getB();
            String C = option.getC();
            String D = option.getD();
            String analysisString = question.getDescription();

            // Question text, four options and the analysis text go to the page in one call.
            jsBridge.setContent(content, A, B, C, D, analysisString);
            tvCount.setText(exercise.getCurrent() + "/" + exercise.getTotal());
            nextAction = 0;
            btnNext.setText("下一题");
        }
    }

    /**
     * Builds a new dialog on each call, so the listeners and selectedType are reset every time
     * feedback is requested from the page.
     */
    private void showFeedbackDialog() {
        final String[] feedbackTypes = getResources().getStringArray(
                R.array.feedback_type);
        final String[] feedBackHint = getResources().getStringArray(
                R.array.feedback_hint);
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_feedback, null, false);
        MyDailogBuilder builder = new MyDailogBuilder(context);
        builder.setView(dialogView, true);
        builder.setWidthRatio(0.84f);
        builder.applyStyle();
        feedbackDialog = builder.create();
        // Clearing this flag lets the soft keyboard appear for the description field inside the
        // dialog.
        feedbackDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        feedbackHolder = new FeedBackViewHolder(feedbackDialog);
        feedbackHolder.rvQuestionType.setAdapter(new SimpleRvAdapter(context,
                R.layout.item_feedback_questiontype, feedbackTypes));
        // Categories are shown three per row.
        GridLayoutManager lm = new GridLayoutManager(context, 3);
        feedbackHolder.rvQuestionType.setLayoutManager(lm);
        feedbackHolder.rvQuestionType.addOnItemTouchListener(new GridItemTouchListener(
                feedbackHolder.rvQuestionType) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The grid position is converted to a one-based type, e.g. the third cell
                // (position 2) gives type 3, and the hint at the same position in feedback_hint is
                // shown; that array must align with feedback_type.
                selectedType = GridItemTouchListener.selectedPosition + 1;
                feedbackHolder.editDesc
                        .setHint(feedBackHint[GridItemTouchListener.selectedPosition]);
            }

        });
        feedbackHolder.iconFeedbackClose
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        feedbackDialog.dismiss();
                    }
                });
        selectedType = -1;
        feedbackHolder.tvSure
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only types 0 to 5 pass, and since a picked type is always at least 1,
                        // the accepted range is 1 to 5; the description must also be at least 10
                        // characters before anything is sent.
                        if (selectedType < 0 || selectedType >= 6) {
                            Toast.makeText(context, "请选择问题类型", Toast.LENGTH_SHORT)
                                    .show();
                        } else if (feedbackHolder.editDesc.getText().toString().length() >= 10) {
                            postFeedback(questionId, selectedType);
                        } else {
                            Toast.makeText(context, "请输入问题描述，且内容不低于10个字符",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // 5009 is the request code used when the lottery screen is started from the result dialog;
        // returning from it disables the lottery button, and resultHolder exists because only that
        // dialog starts it.
        if (requestCode == 5009) {
            //抽奖终结果
            resultHolder.btnLottery.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PreferenceUtils.remove(this, "APP_SHARE_KEY");
    }

    /**
     * complete equal to 1 makes the dialog non-cancelable and disables Go On, so the only way out
     * is btnNext, which finishes the activity.
     */
    private void showResultDialog(int complete) {
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_exercise_buleresult, null, false);
        MyDailogBuilder builder = new MyDailogBuilder(context,
                R.style.exerciseResultStyle);
        builder.setView(dialogView, true);
        builder.setWidthRatio(0.84f);
        builder.applyStyle();
        resultDialog = builder.create();
        resultHolder = new ResultDialogViewHolder(resultDialog);
        boolean cancelable = complete != 1;
        resultHolder.btnGoOn.setEnabled(cancelable);
        resultDialog.setCancelable(cancelable);
        resultHolder.btnLottery.setEnabled(lotteryCount > 0 ? true
                : false);
        resultHolder.btnNext
                .setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // The generic 5031 result is replaced by 5045 carrying complete_q_num in
                        // practice mode, so the caller receives the count of answered questions.
                        setResult(5031, getIntent());
                        if (!TextUtils.isEmpty(practiceId)) {
                            Intent i = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("complete_q_num",
                                    completedQuestionNum);
                            i.putExtras(bundle);
                            setResult(5045, i);
                        }
                        finish();
                    }
                });
        resultHolder.btnLottery
                .setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        Intent i = new Intent(context, LotteryActivity.class);
                        Bundle bd = new Bundle();
                        bd.putInt("hasLotteryCount",
                                lotteryCount);
                        bd.putString("vid", "" + videoId);
                        i.putExtras(bd);
                        startActivityForResult(i, 5009);
                    }
                });
        resultHolder.btnGoOn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        });
        resultHolder.ivCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        });

    }

    /**
     * The description is sent with a source tag and device information appended; on success the
     * dialog closes, on error it stays open so the user can retry.
     */
    private void postFeedback(int qid, int questionType) {
        String content = feedbackHolder.editDesc.getText().toString() +
                "\n 来源:android \n" + DeviceInfo.getInfo(this);
        RetrofitClient.getAPIService().postExcerciseFeedback(
                qid, questionType, 3, content).enqueue(
                new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call,
                                          BaseResponse response) {
                        Toast.makeText(context, "问题已提交成功，我们会尽快核查解决，谢谢您的帮助与支持", Toast.LENGTH_SHORT).show();
                        feedbackDialog.dismiss();

                    }
                }
        );
    }

    static class ResultDialogViewHolder {
        @BindView(2131296766)
        ImageView imageStatus;
        @BindView(2131297788)
        TextView tvBeat;
        @BindView(2131297861)
        TextView tvCridits;
        @BindView(2131298119)
        TextView tvRightrate;
        @BindView(2131297113)
        LinearLayout llContent;
        @BindView(2131296442)
        Button btnGoOn;
        @BindView(2131296461)
        Button btnShare;
        @BindView(2131296448)
        Button btnNext;
        @BindView(2131296445)
        Button btnLottery;
        @BindView(2131296807)
        IconTextView ivCancel;

        ResultDialogViewHolder(Dialog view) {
            ButterKnife.bind(this, view);
        }
    }
    static class FeedBackViewHolder {
        @BindView(2131296701)
        TextView iconFeedbackClose;
        @BindView(2131297540)
        RecyclerView rvQuestionType;
        @BindView(2131296558)
        EditText editDesc;
        @BindView(2131298180)
        TextView tvSure;

        FeedBackViewHolder(Dialog view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * showResultDialog runs first because it creates resultHolder, which the following lines fill.
     */
    private void showExerciseResult(final ExcersizeResultBean result) {
        this.lotteryCount = result.getIslottery();
        showResultDialog(result.getComplete());
        String def = result.getDefeat();
        String beatStr = "你击败了全球" + def + "%" + "的人";
        String target = def + "%";
        // Locates the percentage inside the sentence for colouring, e.g. defeat 85 gives target
        // 85% starting after the six leading characters, so the span covers indices 6 to 9.
        int start = beatStr.indexOf(target);
        int end = start + target.length();

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(
                beatStr);
        ForegroundColorSpan span = new ForegroundColorSpan(
                getResources().getColor(R.color.bluespan));
        spanBuilder.setSpan(span, start, end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        resultHolder.tvBeat.setText(spanBuilder);
        resultHolder.tvCridits.setText(result.getCredits());
        resultHolder.tvRightrate.setText(result.getCorrect_rate() + "%");
        int[] imageResArray = new int[]{R.drawable.buleresult1,
                R.drawable.buleresult2, R.drawable.buleresult3,
                R.drawable.buleresult4, R.drawable.buleresult5};
        // getEx indexes the five drawables, so it must be 0 to 4.
        int type = result.getEx();
        imageLoader.loadWithBackground(imageResArray[type],
                resultHolder.imageStatus, Color.parseColor("#ffccd7e1"));
        // The share action sends the summary together with the from value taken from the launching
        // intent.
        resultHolder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareResult(context, false, result, from);
            }
        });
    }

    /**
     * Runs after a successful submit; exercise is non-null here because btnNext only submits when
     * an exercise is loaded.
     */
    private void showAnswerResult(SubmitAnswerData result) {
        // 5030 is replaced by 5045 with the updated count in practice mode, the same pattern used
        // by the result dialog's Next button.
        setResult(5030);
        if (!TextUtils.isEmpty(practiceId)) {
            completedQuestionNum++;
            Intent i = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("complete_q_num", completedQuestionNum);
            i.putExtras(bundle);
            setResult(5045, i);
        }

        dismissLoading();
        int cridits = result.getCredits();
        int multi = result.getLevel_up();
        int complete = result.getComplete();
        int isTrue = result.getIstrue();
        int multiples = result.getMultiple();
        String rigthrate = result.getCorrect_rate();
        tvCorrectDegree.setText("准确率" + rigthrate + "%");
        // Earned credits are added to the local running total, e.g. 8 answered plus 2 earned gives
        // 10; if total is 10 the summary is fetched.
        exercise.setAnswered_credits(exercise.getAnswered_credits()
                + cridits);
        int total = exercise.getTotal_credits();
        int answered = exercise.getAnswered_credits();
        if (answered == total || multi == 1 || complete == 1
                ) {
            // 达到总学分数、升级或已完成时，弹出结算界面
            fetchExerciseResult();
        }
        rlAnswerResult.setVisibility(View.VISIBLE);
        imageLoader.load(isTrue > 0 ? R.drawable.correctanswer
                        : R.drawable.falseanswer, ivAnswerResult);
        tvAnswerResult.setText(isTrue > 0 ? "恭喜你~回答正确"
                : "啊哦~回答错了哟");
        // The correct or wrong banner stays visible for 700 ms before being hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rlAnswerResult.setVisibility(View.GONE);
            }
        }, 700);

        // State 2 makes the next btnNext press load another question.
        nextAction = 2;
        btnNext.setText("下一题");
        // The credits label and the points popup change only for a correct answer, although
        // answered credits were already added above.
        if (isTrue > 0) {
            PointsDialog.showPointsGain(context, cridits, multiples);
            tvCredits.setText(answered + "/" + total);
        }
    }


}
