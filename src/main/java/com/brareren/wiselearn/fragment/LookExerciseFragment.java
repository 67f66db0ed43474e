/*
 * Lets the user page through exercises they answered before for one subject, filtered by question
 * set, result and time range. Questions arrive from a paged server request and accumulate in the
 * questions list. currentIndex points into that list, and the next and previous buttons move it,
 * fetching further pages as the user nears the end of what is loaded. Each question is shown by
 * calling a JavaScript setContent function in a local HTML page inside a WebView, through the
 * ExerciseWebBridge inner class. The page calls back into the bridge, which goes through
 * messageHandler to scroll the view or open the video detail screen.
 */
package com.brareren.wiselearn.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.VideoDetailActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.LookQuestionBean;
import com.brareren.wiselearn.bean.QuestionHistoryCountBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.IconTextView;

import app.config.JsStringEscaper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import app.adapter.ResultChooseAdapter;
import app.adapter.QuestionHistoryAdapter;
import app.adapter.TimeChooseAdapter;

import base.BaseFragment;

/**
 * 回顾历史习题
 */
public class LookExerciseFragment extends BaseFragment {

    /**
     * View references read by initView and the listeners; webviewContent in particular must be
     * bound before initView runs, since it is configured at once.
     */
    public LinearLayout layoutRangeChose;
    public RelativeLayout layoutExerciseRange;
    public RelativeLayout layoutExerciseResult;
    public RelativeLayout layoutExerciseTime;
    public TextView tvExerciseRange;
    public TextView tvExerciseResult;
    public TextView tvExerciseTime;
    public IconTextView iconExerciseRange;
    public IconTextView iconExerciseResult;
    public IconTextView iconExerciseTime;
    public View viewDivider1;
    public View viewDivider2;
    public View viewDivider3;
    public View viewDivider4;
    public Button btnNext;
    public Button btnLast;
    public ScrollView scrollView;
    public TextView tvVideoTitle;
    public WebView webviewContent;
    public TextView tvExerciseProgress;
    public FrameLayout layoutBlank;
    public TextView tvBlank;
    public TextView tvExerciseInfo;
    public RelativeLayout layoutButton;

    // popup
    public PopupWindow questionNumberPopup;
    public PopupWindow resultChoicePopup;
    public PopupWindow timeChoicePopup;

    // adapter
    public QuestionHistoryAdapter questionNumberAdapter;
    public ResultChooseAdapter resultChoiceAdapter;
    public TimeChooseAdapter timeChoiceAdapter;
    public RecyclerView rvQuestionNumber;
    public RecyclerView rvResultChoice;

    /**
     * Sent unchanged with every request; the time popup sets it to one of "1 day" through "3
     * month", or to "" for the first label.
     */
    public String timeRange = ""; // 过滤时间
    public String[] resultLabels = new String[]{"全部", "正确", "错误"};
    public String[] timeLabels = new String[]{"全部", "一天内", "三天内", "七天内", "一个月内", "三个月内"};
    public int resultFilter = -1; // 0 错误 1 正确
    /**
     * Stays -1 until the user taps an entry in the question-number popup, and is sent as-is with
     * every request, including the first.
     */
    public int questionHistoryId = -1;
    /**
     * Page number of the most recent request; reset to 1 on every filter change and advanced by
     * one only when the next button prefetches.
     */
    public int pageNumber = 1;
    public int pageSize = 10;
    public int totalCount = 0; // 总共的习题数
    public int currentIndex = 0; // 当前习题的索引
    /**
     * Counts prefetches since the last reset; the next button compares it with currentIndex /
     * pageSize so each page boundary fetches at most once. With pageSize 10, reaching index 9 with
     * loadedPages 0 fetches page 2 and sets it to 1; coming back to index 9 later gives 1 <= 0,
     * false, so nothing is fetched again.
     */
    public int loadedPages = 0; // 已经加载过的页数

    public int subjectId;
    public List<QuestionHistoryCountBean> historyCounts = new ArrayList<>();
    public List<Map<String, String>> resultChoiceItems = new ArrayList<>();
    public List<Map<String, String>> timeChoiceItems = new ArrayList<>();
    /**
     * Every question fetched since the last filter change, in arrival order; element i is shown as
     * question i+1 in the progress text.
     */
    public List<LookQuestionBean.QuestionsBean> questions;

    public ExerciseWebBridge webBridge;
    public RecyclerView rvTimeChoice;

    @Override
    public void initData() {
        // Without arguments subjectId keeps its default 0 and is still sent in every request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            subjectId = bundle.getInt("subject");
        }

        // Every reset, request and render reads this list, so it must exist before any of them
        // runs.
        questions = new ArrayList<>();
    }

    public final void loadHistoryCounts() {
        // Called right after questionNumberAdapter is created, because onSuccess writes into that
        // adapter.
        api.getQuestionHistoryCount(subjectId).enqueue(new HttpCallback<BaseResponse<List<QuestionHistoryCountBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<QuestionHistoryCountBean>>> call, BaseResponse<List<QuestionHistoryCountBean>> response) {
                List<QuestionHistoryCountBean> data = response.getData();
                if (null != data && data.size() != 0) {
                    // Appends to the same list instance the adapter was built with. Selecting
                    // position 0 only highlights the first entry; questionHistoryId changes only
                    // when the user taps.
                    historyCounts.addAll(data);
                    questionNumberAdapter.setItems(historyCounts);
                    questionNumberAdapter.setSelectedPosition(0);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void initQuestionNumberPopup() {
        // All three popups inflate this layout and use the same ids; they differ only in column
        // count, adapter and data.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_exercise_win, null);
        rvQuestionNumber = (RecyclerView) contentView.findViewById(R.id.rv_question_cards);
        View viewCancel = contentView.findViewById(R.id.iv_exercise_clear_9);
        questionNumberPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        questionNumberPopup.setBackgroundDrawable(new BitmapDrawable()); // 没点点击区域外是去不掉popup的
        viewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionNumberPopup.dismiss();
            }
        });
        rvQuestionNumber.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvQuestionNumber.setLayoutManager(gridLayoutManager);
        // The adapter shares historyCounts, so the list that loadHistoryCounts fills is what
        // populates the grid.
        questionNumberAdapter = new QuestionHistoryAdapter(context, historyCounts, rvQuestionNumber);
        rvQuestionNumber.setAdapter(questionNumberAdapter);
        questionNumberAdapter.setListener(new QuestionHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                questionNumberAdapter.setSelectedPosition(position);
                questionHistoryId = historyCounts.get(position).getId();
                // Clearing the list and paging state before requesting page 1 with isInit true
                // makes the reply render as the first question instead of being appended after the
                // old results.
                questions.removeAll(questions);
                currentIndex = 0;
                loadedPages = 0; // 重新加载每一页题目
                pageNumber = 1;
                requestQuestions(true);
                questionNumberPopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        loadHistoryCounts();
    }

    /**
     * 正误选择弹框
     */
    public final void initResultChoicePopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_exercise_win, null);
        rvResultChoice = (RecyclerView) contentView.findViewById(R.id.rv_question_cards);
        View viewCancel = contentView.findViewById(R.id.iv_exercise_clear_9);
        resultChoicePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        resultChoicePopup.setBackgroundDrawable(new BitmapDrawable()); // 没点点击区域外是去不掉popup的
        viewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultChoicePopup.dismiss();
            }
        });
        rvResultChoice.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvResultChoice.setLayoutManager(gridLayoutManager);
        // Builds one single-entry map per label under the key "resultchoose"; this runs only while
        // resultChoicePopup is still null, so the list is filled once.
        for (int i = 0; i < resultLabels.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("resultchoose", resultLabels[i]);
            resultChoiceItems.add(map);
        }
        resultChoiceAdapter = new ResultChooseAdapter(getActivity(), resultChoiceItems, rvResultChoice);
        rvResultChoice.setAdapter(resultChoiceAdapter);
        resultChoiceAdapter.setSelectedPosition(0); // 默认选中第0个
        resultChoiceAdapter.setListener(new ResultChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                resultChoiceAdapter.setSelectedPosition(position);
                // Labels are ordered all, right, wrong, while the codes are 1 right and 0 wrong,
                // so position 1 gives 1, position 2 gives 0, and the first label gives -1.
                if (position == 0) {
                    resultFilter = -1;
                } else if (position == 1) {
                    resultFilter = 1;
                } else if (position == 2) {
                    resultFilter = 0;
                }
                // Same reset and re-request as in the question-number popup.
                questions.removeAll(questions);
                pageNumber = 1;
                currentIndex = 0;
                loadedPages = 0; // 重新加载每一页题目
                requestQuestions(true);
                resultChoicePopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    /**
     * 初始化时间选择弹框
     */
    public final void initTimeChoicePopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_exercise_win, null);
        rvTimeChoice = (RecyclerView) contentView.findViewById(R.id.rv_question_cards);
        View viewCancel = contentView.findViewById(R.id.iv_exercise_clear_9);
        timeChoicePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        timeChoicePopup.setBackgroundDrawable(new BitmapDrawable()); // 没点点击区域外是去不掉popup的
        viewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeChoicePopup.dismiss();
            }
        });
        rvTimeChoice.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvTimeChoice.setLayoutManager(gridLayoutManager);
        for (int i = 0; i < timeLabels.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("timechoose", timeLabels[i]);
            timeChoiceItems.add(map);
        }
        timeChoiceAdapter = new TimeChooseAdapter(getActivity(), timeChoiceItems, rvTimeChoice);
        rvTimeChoice.setAdapter(timeChoiceAdapter);
        timeChoiceAdapter.setSelectedPosition(0); // 默认选中第0个
        timeChoiceAdapter.setListener(new TimeChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                timeChoiceAdapter.setSelectedPosition(position);
                // Position i selects the i-th range string; for example the fourth cell, "七天内"
                // (position 3), sets "7 day".
                if (position == 0) {
                    timeRange = "";
                } else if (position == 1) {
                    timeRange = "1 day";
                } else if (position == 2) {
                    timeRange = "3 day";
                } else if (position == 3) {
                    timeRange = "7 day";
                } else if (position == 4) {
                    timeRange = "1 month";
                } else if (position == 5) {
                    timeRange = "3 month";
                }
                questions.removeAll(questions);
                pageNumber = 1;
                currentIndex = 0;
                loadedPages = 0; // 重新加载每一页题目
                requestQuestions(true);
                timeChoicePopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    /**
     * 展示习题内容
     */
    public final void renderQuestion() {
        // Precondition: currentIndex must be below questions.size(). Callers check this before
        // calling.
        LookQuestionBean.QuestionsBean questionsBean = questions.get(currentIndex);
        LookQuestionBean.QuestionsBean.OptionsBean options = questionsBean.getOptions();
        String qContent = questionsBean.getQuestion(); // 问题
        // The getAnswer value goes into the bridge's analysis parameter, where it is upper-cased;
        // the getTrue_answer value passes through unchanged.
        String analysis = questionsBean.getAnswer();
        String rAnswer = questionsBean.getTrue_answer(); // 真确答案
        String videoTitle = questionsBean.getTitle();
        String answerVideoTag = questionsBean.getDescription(); // 解析视频标题
        int rights = questionsBean.getRights(); // 做对次数
        int wrongs = questionsBean.getWrongs(); // 做错次数
        float time = questionsBean.getTime(); // 习题完成时间

        webBridge.setContent(qContent, options.getA(), options.getB(), options.getC(), options.getD(),
                answerVideoTag, analysis, rAnswer);
        tvVideoTitle.setText(videoTitle);
        // Progress is 1-based: index 0 of 25 questions shows "1/25".
        tvExerciseProgress.setText((currentIndex + 1) + "/" + totalCount);
        tvExerciseInfo.setText("做对" + rights + "次  做错" + wrongs + "次  习题完成时间:" + time);
    }

    /**
     * 分页请求习题，isInit 为 true 时展示第一题
     */
    public final void requestQuestions(final boolean isInit) {
        // Next stays disabled until the reply or an error arrives, so the user cannot advance
        // while a page is loading.
        btnNext.setEnabled(false);
        showLoading("正在加载中...");
        api.getLookQuestionData(subjectId, timeRange, resultFilter, questionHistoryId, pageNumber, pageSize).enqueue(new HttpCallback<BaseResponse<LookQuestionBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LookQuestionBean>> call, BaseResponse<LookQuestionBean> response) {
                LookQuestionBean data = response.getData();
                if (null != data) {
                    List<LookQuestionBean.QuestionsBean> questionsBeanList = data.getQuestions();
                    if (null != questionsBeanList && questionsBeanList.size() != 0) {
                        // Each non-empty page is appended whatever isInit is; only an init request
                        // also takes totalCount and renders.
                        questions.addAll(questionsBeanList);
                        if (isInit) {
                            layoutBlank.setVisibility(View.GONE);
                            // totalCount is set only by the first page after a reset; later pages
                            // do not change the bound the next button checks.
                            totalCount = data.getCount();
                            // Renders index 0 inline, as renderQuestion would; currentIndex is 0
                            // after every reset, so progress reads "1/N".
                            LookQuestionBean.QuestionsBean questionsBean = questions.get(0);
                            tvVideoTitle.setText(questionsBean.getTitle());
                            tvExerciseProgress.setText((currentIndex + 1) + "/" + totalCount);
                            tvExerciseInfo.setText("做对" + questionsBean.getRights() + "次  做错" + questionsBean.getWrongs() + "次  习题完成时间:" + questionsBean.getTime());
                            webBridge.setContent(questionsBean.getQuestion(), questionsBean.getOptions().getA(), questionsBean.getOptions().getB(),
                                    questionsBean.getOptions().getC(), questionsBean.getOptions().getD(), questionsBean.getDescription(), questionsBean.getAnswer(),
                                    questionsBean.getTrue_answer());
                        }
                    } else {
                        // An empty reply shows the blank overlay only for a first request; for a
                        // later page nothing changes and the user stays on the current question.
                        if (isInit) {
                            layoutBlank.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (isInit) {
                        layoutBlank.setVisibility(View.VISIBLE);
                    }
                }

                btnNext.setEnabled(true);
                hideLoading();

            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoading();
                btnNext.setEnabled(true);
                Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void initListeners() {
        // The page loaded in initView fires this when ready. Only then is the first page
        // requested, so the JavaScript setContent exists when the reply is pushed into it. Every
        // finished page load starts another first-page request.
        webviewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                requestQuestions(true);
            }
        });

        // 禁止长按复制
        webviewContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        layoutExerciseRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each popup is built on the first tap and toggled afterwards; all three drop down
                // below viewDivider4.
                if (null != questionNumberPopup) {
                    if (questionNumberPopup.isShowing()) {
                        questionNumberPopup.dismiss();
                    } else {
                        questionNumberPopup.showAsDropDown(viewDivider4);
                    }
                } else {
                    initQuestionNumberPopup();
                    questionNumberPopup.showAsDropDown(viewDivider4);
                }
            }
        });
        layoutExerciseResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != resultChoicePopup) {
                    if (resultChoicePopup.isShowing()) {
                        resultChoicePopup.dismiss();
                    } else {
                        resultChoicePopup.showAsDropDown(viewDivider4);
                    }
                } else {
                    initResultChoicePopup();
                    resultChoicePopup.showAsDropDown(viewDivider4);
                }
            }
        });
        layoutExerciseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != timeChoicePopup) {
                    if (timeChoicePopup.isShowing()) {
                        timeChoicePopup.dismiss();
                    } else {
                        timeChoicePopup.showAsDropDown(viewDivider4);
                    }
                } else {
                    initTimeChoicePopup();
                    timeChoicePopup.showAsDropDown(viewDivider4);
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index moves first and is moved back in each branch that cannot show a
                // question.
                currentIndex++;
                // With totalCount 25 and pageSize 10, indexes 0 to 23 take this branch, 24 takes
                // the last-question branch, and 25 is rolled back with a toast.
                if (currentIndex < totalCount - 1) {
                    if (currentIndex < questions.size()) {
                        renderQuestion();
                        // 到达当前页最后一题时提前加载下一页
                        if (currentIndex % pageSize == (pageSize - 1) && loadedPages <= currentIndex / pageSize) {
                            pageNumber++;
                            requestQuestions(false);
                            loadedPages++;
                        }
                    } else {
                        // The target question is not loaded yet. The index steps back and page
                        // pageNumber is requested again as a non-init request, so the user must
                        // tap again once it arrives.
                        currentIndex--;
                        requestQuestions(false);
                    }
                } else if (currentIndex == totalCount - 1) {
                    if (currentIndex < questions.size()) {
                        renderQuestion();
                    } else {
                        currentIndex--;
                        requestQuestions(false);
                    }
                } else {
                    // Past the end, and also when totalCount is still 0: index 1 matches neither 1
                    // < -1 nor 1 == -1, so the step is undone with a toast.
                    currentIndex--;
                    Toast.makeText(getActivity(), "当前已是最后一题", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving back only reaches indexes already passed on the way forward, and each was
                // loaded when reached. At index 0 the decrement is undone with a toast.
                currentIndex--;
                if (currentIndex >= 0) {
                    renderQuestion();
                } else {
                    currentIndex++;
                    Toast.makeText(getActivity(), "当前已是第一题", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the caller decides when the view joins the container.
        return inflater.inflate(R.layout.fragment_exercise_list, container, false);
    }

    @Override
    public void initView(View view) {
        // The bridge is registered as "android" before the page loads, so the page's script can
        // reach paintComplete, reviseClick and setContent by that name.
        webBridge = new ExerciseWebBridge(getActivity());
        webviewContent.getSettings().setJavaScriptEnabled(true);
        webviewContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webviewContent.addJavascriptInterface(webBridge, "android");
        // TEXT_AUTOSIZING exists only from KitKat on; older versions use NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webviewContent.setWebChromeClient(new WebChromeClient());
        webviewContent.loadUrl("file:///android_asset/questionWeb/lookExercise.html");
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. Bridge
     * methods called from page script post here, so scrolling and starting an activity run on that
     * thread.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 下一步跳转视频详情页
                    // Guards against an index with no loaded question. The question's cid and vid
                    // are passed under keys of the same names.
                    if (currentIndex < questions.size()) {
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cid", questions.get(currentIndex).getCid());
                        bundle.putString("vid", questions.get(currentIndex).getVid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                case 2: // scrollview跳转到顶部
                    scrollView.scrollTo(0, 0);
                    break;
            }
        }
    };


    /**
     * Its methods are called directly from Java (setContent from renderQuestion and
     * requestQuestions) and from page script through the "android" interface name.
     */
    public class ExerciseWebBridge {

        public ExerciseWebBridge(Context context) {
        }

        /**
         * 渲染页面
         */
        @JavascriptInterface
        public void setContent(String qTitle, String qOptionA, String qOptionB, String qOptionC, String qOptionD, String answerVideoTag, String analysis, final String rAnswer) {
            // A null analysis becomes an empty string; otherwise it is upper-cased, for example
            // "b" becomes "B". rAnswer is passed exactly as given.
            String currentAnswer = "";
            if (analysis != null) {
                currentAnswer = analysis.toUpperCase();
            }
            final String finalCurrentAnswer = currentAnswer;
            final String finalQTitle = qTitle;
            final String finalQOptionA = qOptionA;
            final String finalQOptionB = qOptionB;
            final String finalQOptionC = qOptionC;
            final String finalQOptionD = qOptionD;
            final String finalAnswerVideoTag = answerVideoTag;
            // Posting to the WebView runs loadUrl on its UI thread. This matters when page script
            // calls setContent, since interface methods are invoked on a separate thread.
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    // Each argument is escaped before being placed between single quotes in a
                    // javascript: URL, in this order: title, options A to D, video tag,
                    // upper-cased answer, true answer.
                    webviewContent.loadUrl("javascript: setContent('" + JsStringEscaper.escape(finalQTitle, true) + "','" + JsStringEscaper.escape(finalQOptionA, true)
                            + "','" + JsStringEscaper.escape(finalQOptionB, true) + "','" + JsStringEscaper.escape(finalQOptionC, true) + "','" + JsStringEscaper.escape(finalQOptionD, true) + "','"
                            + JsStringEscaper.escape(finalAnswerVideoTag, true) + "','" + JsStringEscaper.escape(finalCurrentAnswer, true) + "','" + JsStringEscaper.escape(rAnswer, true) + "')");
                }
            });
        }

        /**
         * js回调函数 刷完页面后滚动到scrollview顶部
         */
        @JavascriptInterface
        public void paintComplete() {
            // The page reports that drawing is done; message 2 scrolls the ScrollView back to the
            // top so each new question starts there.
            Message message = new Message();
            message.what = 2;
            messageHandler.sendMessage(message);
        }

        /**
         * 跳转到视频讲解页面
         */
        @JavascriptInterface
        public void reviseClick() {
            // Message 1 opens the video detail for whatever question currentIndex points at when
            // the handler runs, not when the click happened.
            Message msg = new Message();
            msg.what = 1;
            messageHandler.sendMessage(msg);
        }
    }
}
