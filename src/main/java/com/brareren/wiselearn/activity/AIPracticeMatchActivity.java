/*
 * Runs one AI self-practice in a WebView question page with a native confirm button. initView
 * loads the page and registers the bridge, and loadData asks for the first group of questions.
 * Either onPageFinished or PracticesCallback shows the first question, whichever of the two
 * arrives second. The bridge only records the picked option. Confirm sends it, then shows the next
 * question or asks for a new group through the same PracticesCallback. An empty group ends in
 * loadResult, which swaps the question views for the result panel. The state they share is
 * questions, currentIndex, qsId, answer, answeredCount and pageLoaded.
 */
package com.brareren.wiselearn.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvAIRecommendCourseAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.AIPracticeResultBean;
import com.brareren.wiselearn.bean.AIPracticesBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TopBar;

import bridge.ExerciseWebBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The AI self-practice of one module (Bundle "mid"; started by FirstInAIFragment,
 * StatisticsAIFragment (request 5019) and AISubjectChooseActivity). The server matches a group of
 * questions to the user; each answer is sent, the next group is asked for when one is done, and
 * when none is left the result is shown with recommended courses. The caller gets result 5042.
 */
public class AIPracticeMatchActivity extends BaseActivity {

    public TopBar topbar;
    public TextView tvProgress;
    public WebView webView;
    public Button btnConfirm;
    public LinearLayout llResult;
    public TextView tvResult;
    public RecyclerView rvRecommend;
    public Button btnFinish;

    /**
     * Receives the picked option from the page and pushes questions into it.
     */
    public ExerciseWebBridge jsBridge;
    /**
     * Module id from the Bundle, sent only with the first request; it stays null when the screen
     * is started without extras.
     */
    public String mid;
    /**
     * Id that the server returns with each group. Every later answer, next-group and result
     * request sends it.
     */
    public int qsId;
    /**
     * Only the current group; it is cleared and refilled each time a group arrives.
     */
    public List<AIPracticesBean.QuestionsBean> questions = new ArrayList<>();
    /**
     * Index into questions of the question on screen; it is reset to 0 for each new group.
     */
    public int currentIndex;
    /**
     * Questions answered in this practice, for the progress line.
     */
    public int answeredCount;
    /**
     * Letter picked on the page for the question on screen. It is null until the user picks, so
     * confirm can refuse.
     */
    public String answer;
    /**
     * Questions are pushed into the page only after this is set, since setContent is a function
     * defined by the loaded page.
     */
    public boolean pageLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_practice_match;
    }

    @Override
    public void readIntentData() {
        // getExtras returns null when the intent carries no extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mid = bundle.getString("mid");
        }
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        tvProgress = findViewById(R.id.tv_progress);
        webView = findViewById(R.id.webview);
        btnConfirm = findViewById(R.id.btn_confirm);
        llResult = findViewById(R.id.ll_result);
        tvResult = findViewById(R.id.tv_result);
        rvRecommend = findViewById(R.id.rv_recommend);
        btnFinish = findViewById(R.id.btn_finish);
        topbar.setTitle("AI自测");
        rvRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        jsBridge = new ExerciseWebBridge(context, webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered before loadUrl, under the name the page script calls, so the interface is
        // present once the page loads.
        webView.addJavascriptInterface(jsBridge, "android");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Whichever comes second, the page or the questions, shows the first question.
                pageLoaded = true;
                // Empty when the page finishes before the first group comes back;
                // PracticesCallback then shows the question itself.
                if (!questions.isEmpty()) {
                    showQuestion();
                }
            }
        });
        webView.loadUrl("file:///android_asset/questionWeb/onlineExercise.html");
    }

    @Override
    public void initListener() {
        // Picking on the page does not submit. It only stores the letter until the native confirm
        // button is pressed.
        jsBridge.setCallback(new ExerciseWebBridge.ResultCallback() {
            @Override
            public void onAnswerSelected(String picked) {
                answer = picked;
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null right after each showQuestion, so a pick left from the last question cannot
                // be sent again.
                if (answer == null || answer.isEmpty()) {
                    Toast.makeText(context, "请先选择答案", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitAnswer();
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * GET mobile/practice/generate: the first group of questions for the module.
     */
    @Override
    public void loadData() {
        // The dialog is hidden again by PracticesCallback on both success and error.
        showLoading("正在匹配题目...");
        apiService.getAIPractices(mid).enqueue(new PracticesCallback());
    }

    /**
     * Takes a group of questions: shows its first one, or the result when the group is empty.
     */
    public class PracticesCallback extends HttpCallback<BaseResponse<AIPracticesBean>> {
        @Override
        public void onSuccess(Call<BaseResponse<AIPracticesBean>> call, BaseResponse<AIPracticesBean> response) {
            hideLoading();
            AIPracticesBean data = response.getData();
            // An empty or missing group means no questions are left. For example, after the last
            // question of a group, the next request returns none and the report follows.
            if (data == null || data.getQuestions() == null || data.getQuestions().isEmpty()) {
                loadResult();
                return;
            }
            qsId = data.getQs_id();
            questions.clear();
            questions.addAll(data.getQuestions());
            // The new group always starts from its first question.
            currentIndex = 0;
            // Until the page has loaded, showing waits for onPageFinished.
            if (pageLoaded) {
                showQuestion();
            }
        }

        @Override
        public void onError(int code, String message) {
            hideLoading();
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showQuestion() {
        // Callers reach this only with a non-empty group and currentIndex inside it.
        AIPracticesBean.QuestionsBean question = questions.get(currentIndex);
        AIPracticesBean.QuestionsBean.OptionsBean options = question.getOptions();
        // Clears the previous pick so confirm needs a new one for this question.
        answer = null;
        jsBridge.setContent(question.getQuestion(), options.getA(), options.getB(), options.getC(), options.getD(), "");
        // Counts across groups. After three answers in a first group of three, the next group's
        // first question reads 第4题.
        tvProgress.setText("第" + (answeredCount + 1) + "题");
    }

    /**
     * POST mobile/practice/answer, then the next question of the group, or the next group
     * (GET mobile/practice/next) when this one is done.
     */
    public void submitAnswer() {
        // Kept final so the callback can send this question's id when it asks for the next group.
        final AIPracticesBean.QuestionsBean question = questions.get(currentIndex);
        // Disabled while the request is in flight so one answer is not sent twice; both outcomes
        // enable it again.
        btnConfirm.setEnabled(false);
        apiService.submitAnswer(qsId, question.getId(), answer).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnConfirm.setEnabled(true);
                answeredCount++;
                // With a group of three, answering index 2 gives 3 < 3, which is false, so the
                // next group is requested with qsId and the last question's id.
                if (currentIndex + 1 < questions.size()) {
                    currentIndex++;
                    showQuestion();
                } else {
                    showLoading("正在匹配题目...");
                    apiService.getNextAIPractices(qsId, question.getId()).enqueue(new PracticesCallback());
                }
            }

            @Override
            public void onError(int code, String message) {
                btnConfirm.setEnabled(true);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * GET mobile/practice/result: how many were right, and the courses recommended for the module.
     */
    public void loadResult() {
        showLoading("正在生成报告...");
        apiService.getAIPracticeResult(qsId).enqueue(new HttpCallback<BaseResponse<AIPracticeResultBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<AIPracticeResultBean>> call, BaseResponse<AIPracticeResultBean> response) {
                hideLoading();
                // The AI page checks again which view to show once this screen closes.
                setResult(5042);
                AIPracticeResultBean result = response.getData();
                // The question views are hidden and the result panel is shown even when the result
                // data is null.
                webView.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
                if (result != null) {
                    tvResult.setText("本次自测共" + result.getTotal() + "题，答对" + result.getRight() + "题");
                    if (result.getSuggest() != null) {
                        rvRecommend.setAdapter(new RvAIRecommendCourseAdapter(context, result.getSuggest()));
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
