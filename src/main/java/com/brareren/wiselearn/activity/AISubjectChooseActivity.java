/*
 * Lets the user pick a subject and then one of its modules before an AI self-practice. loadData
 * fills the subject list and selects the subject passed in. showModules fills the module grid for
 * a subject and selects a module by id, and subject clicks call it again. confirmModule sends the
 * selected module, sets result 5042, opens the practice with that module and closes this screen.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvModuleChooseAdapter;
import com.brareren.wiselearn.adapter.RvSubjectChooseAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.SubjectAndModuleBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TopBar;

import listener.ItemTouchListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Choose the subject and module of the AI self-practice. Started by FirstInAIFragment and
 * StatisticsAIFragment (request 5020), with Bundle "sid" and "mid" for the current choice or with
 * none. Confirming stores the module and goes on to the practice (AIPracticeMatchActivity); the
 * caller gets result 5042.
 */
public class AISubjectChooseActivity extends BaseActivity {

    public TopBar topbar;
    public RecyclerView rvSubject;
    public RecyclerView rvModule;
    public Button btnConfirm;

    /**
     * Shares the subjects list, which loadData refills in place.
     */
    public RvSubjectChooseAdapter subjectAdapter;
    public RvModuleChooseAdapter moduleAdapter;
    public List<SubjectAndModuleBean.SubjectsBean> subjects = new ArrayList<>();

    public String sid;
    /**
     * Ids of the current choice from the Bundle; both stay null when none was passed.
     */
    public String mid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_subject_choose;
    }

    @Override
    public void readIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sid = bundle.getString("sid");
            mid = bundle.getString("mid");
        }
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        rvSubject = findViewById(R.id.rv_subject);
        rvModule = findViewById(R.id.rv_module);
        btnConfirm = findViewById(R.id.btn_confirm);
        topbar.setTitle("选择科目");

        subjectAdapter = new RvSubjectChooseAdapter(context, subjects);
        rvSubject.setLayoutManager(new GridLayoutManager(context, 4));
        rvSubject.setAdapter(subjectAdapter);
        // Starts empty; it is filled by showModules once subjects arrive.
        moduleAdapter = new RvModuleChooseAdapter(context, new ArrayList<SubjectAndModuleBean.SubjectsBean.ModulesBean>());
        rvModule.setLayoutManager(new GridLayoutManager(context, 3));
        rvModule.setAdapter(moduleAdapter);
    }

    @Override
    public void initListener() {
        rvSubject.addOnItemTouchListener(new ItemTouchListener(rvSubject) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                int position = holder.getAdapterPosition();
                // Skips items no longer in the adapter (position -1). It also skips the subject
                // already selected, so its module selection is kept.
                if (position >= 0 && position != subjectAdapter.getSelectedPosition()) {
                    subjectAdapter.setSelectedPosition(position);
                    // With null, the first module of the new subject is selected.
                    showModules(position, null);
                }
            }
        });
        rvModule.addOnItemTouchListener(new ItemTouchListener(rvModule) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                int position = holder.getAdapterPosition();
                if (position >= 0) {
                    moduleAdapter.setSelectedPosition(position);
                }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmModule();
            }
        });
    }

    /**
     * GET mobile/practice/subjectAndModule: the subjects of the user's grade with their modules.
     * The subject and module passed in are selected; otherwise the first ones.
     */
    @Override
    public void loadData() {
        showLoading("正在加载...");
        // A null sid is sent as an empty string.
        apiService.getSubjectAndModule(sid == null ? "" : sid).enqueue(new HttpCallback<BaseResponse<SubjectAndModuleBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubjectAndModuleBean>> call, BaseResponse<SubjectAndModuleBean> response) {
                hideLoading();
                SubjectAndModuleBean data = response.getData();
                // With no subjects both grids stay empty, and confirm refuses because the module
                // list has no items.
                if (data == null || data.getSubjects() == null || data.getSubjects().isEmpty()) {
                    return;
                }
                subjects.clear();
                subjects.addAll(data.getSubjects());
                int selected = 0;
                // The loop does not stop at a match, so the last equal id wins. The selection
                // stays at 0 when sid is null or not found.
                for (int i = 0; i < subjects.size(); i++) {
                    if (subjects.get(i).getId().equals(sid)) {
                        selected = i;
                    }
                }
                subjectAdapter.setSelectedPositionQuietly(selected);
                subjectAdapter.setItems(subjects);
                showModules(selected, mid);
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lists the modules of the subject at position, selecting the one with id selectedMid or the
     * first.
     */
    public void showModules(int position, String selectedMid) {
        List<SubjectAndModuleBean.SubjectsBean.ModulesBean> modules = subjects.get(position).getModules();
        int selected = 0;
        // A subject without modules keeps selection 0 and hands the null list to the adapter.
        if (modules != null) {
            for (int i = 0; i < modules.size(); i++) {
                // equals(null) is false, so a null selectedMid always falls back to the first
                // module.
                if (modules.get(i).getId().equals(selectedMid)) {
                    selected = i;
                }
            }
        }
        moduleAdapter.setSelectedPositionSilently(selected);
        moduleAdapter.setItems(modules);
    }

    /**
     * POST mobile/practice/setModule with the chosen module, then on to the practice.
     */
    public void confirmModule() {
        // Refuses when there are no modules or the kept selection is past the end of the list.
        if (moduleAdapter.getItemCount() == 0 || moduleAdapter.selectedPosition >= moduleAdapter.getItemCount()) {
            Toast.makeText(context, "请选择科目和模块", Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept final for use inside the callback.
        final String chosenMid = moduleAdapter.getItems().get(moduleAdapter.selectedPosition).getId();
        btnConfirm.setEnabled(false);
        apiService.setSubjectAndModule(chosenMid).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnConfirm.setEnabled(true);
                // Set before finish so the caller gets 5042 even though the practice opens on top.
                // Backing out of the practice then returns past this screen.
                setResult(5042);
                Intent intent = new Intent(context, AIPracticeMatchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("mid", chosenMid);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                btnConfirm.setEnabled(true);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
