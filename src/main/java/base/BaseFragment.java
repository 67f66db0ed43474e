package base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.config.ImageLoader;

import butterknife.ButterKnife;

import com.brareren.wiselearn.net.APIService;
import com.brareren.wiselearn.net.RetrofitClient;

/**
 * Base of the fragments. onCreateView asks the fragment for its content view (createView,
 * onCreateView(inflater, container) or createContentView, whichever it overrides), binds the
 * fragment's X_ViewBinding on it through ButterKnife, then runs the hooks: views, listeners, data.
 * Every hook is empty here; each fragment overrides the names it uses.
 */
public class BaseFragment extends Fragment {

    public Context context;
    public Context mContext;
    public Activity activity;

    // One APIService under the names the fragments use.
    public APIService apiService;
    public APIService api;

    public ImageLoader imageLoader;
    public ImageLoader imageManager;

    public LayoutInflater inflater;
    public LayoutInflater layoutInflater;

    /**
     * The content view; null until onCreateView has made it.
     */
    public View rootView;

    public ProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        mContext = context;
        activity = getActivity();
        apiService = RetrofitClient.getAPIService();
        api = apiService;
        imageLoader = ImageLoader.getInstance();
        imageManager = imageLoader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        layoutInflater = inflater;
        readArguments();

        View view = createView(inflater, container);
        rootView = view;
        // The X_ViewBinding fields must be assigned before any hook touches a view.
        ButterKnife.bind(this, view);

        initView(view);
        onViewCreated(view);
        setupRecyclerView(view);

        initListener();
        initListeners();
        setListener();
        setListeners();
        setupListeners();
        setClickListeners();
        bindClickListeners();
        initEvents();

        initData();
        loadData();
        loadPdfList();
        loadDownloadList();
        return view;
    }

    public void readArguments() {
    }

    /**
     * The content view. Fragments override this, or onCreateView(inflater, container), or
     * createContentView.
     */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return createContentView(inflater, container);
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void initView(View view) {
    }

    public void onViewCreated(View view) {
    }

    public void setupRecyclerView(View view) {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void setListener() {
    }

    public void setListeners() {
    }

    public void setupListeners() {
    }

    public void setClickListeners() {
    }

    public void bindClickListeners() {
    }

    public void initEvents() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void loadPdfList() {
    }

    public void loadDownloadList() {
    }

    /**
     * Shows the loading dialog over the host activity, reusing the one already open.
     */
    public void showLoading(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoadingDialog(String msg) {
        showLoading(msg);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    /**
     * Hides the host activity's action bar, for fragments that draw their own head.
     */
    public void hideHead() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
