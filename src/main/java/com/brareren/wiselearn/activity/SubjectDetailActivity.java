/*
 * Shows one subject's page: a header image, an auto-turning carousel of featured preview videos, a
 * tab strip of course-module fragments, and a row for opening a course package. Launch extras set
 * the subject id, title, categories and art flag, and loadSubjectData's success callback rebuilds
 * the fragments and tabs, fills the package row, and on the first load for selector subjects
 * builds the version and grade lists once. A popup with two grids lets the user pick a version and
 * grade, and its dismiss listener reloads only when the picks differ from the last confirmed pair.
 * Events from the bus hide the package row when their key matches the current package id.
 */
package com.brareren.wiselearn.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvGradeSelectedAdapter;
import com.brareren.wiselearn.adapter.RvVersionSelectedAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.SubjectDetailBean;
import com.brareren.wiselearn.bean.SubmitOrderBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.fragment.CourseListItemFragment;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TabLayout.TabLayout;

import app.adapter.FragmentListPagerAdapter;
import app.config.DensityUtil;
import app.config.NetworkUtil;

import listener.ItemTouchListener;

import prefs.PrefsUtil;

import event.Event;
import event.EventBus;
import event.EventCallback;

import event.EventParam;


import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Receives EventParam events through onEvent once initData registers it on the bus, and onDestroy
 * unregisters it.
 */
public class SubjectDetailActivity extends BaseActivity implements EventCallback<EventParam> {

    @BindView(R.id.itv_back)
    public IconTextView itvBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.itv_menu)
    public IconTextView itvRightArrow;

    @BindView(R.id.cb_subject_detail)
    public ConvenientBanner cbSubjectDetail;
    @BindView(R.id.tl_course)
    public TabLayout tlCourse;
    @BindView(R.id.vp_course)
    public ViewPager vpCourse;
    @BindView(R.id.iv_banner)
    public ImageView ivBanner;

    @BindView(R.id.rl_title_bar)
    public RelativeLayout topBar;
    @BindView(R.id.tv_unselected)
    public TextView tvUnselected;
    @BindView(R.id.tv_version)
    public TextView tvSelectedVersion;
    @BindView(R.id.tv_grade)
    public TextView tvSelectedGrade;

    @BindView(R.id.ll_open_package)
    public RelativeLayout llOpenPackage;
    @BindView(R.id.tv_package_name)
    public TextView tvPackageName;
    @BindView(R.id.tv_package_price)
    public TextView tvPackagePrice;

    /**当前选中的版本id*/
    public int selectedVersionId = -1;
    /**
     * Working grade pick in the popup, where -1 means the 全部 entry; it is sent with
     * selectedVersionId on every load.
     */
    public int selectedGradeId = -1;
    public String subjectId;
    /**
     * Passed as the page argument of each getSubjectData request.
     */
    public int page = 0;
    public String title;
    public String packageId;
    public boolean isArt;

    public SubjectDetailBean subjectDetail;
    public FragmentListPagerAdapter pagerAdapter;
    public com.bigkoo.convenientbanner.holder.CBViewHolderCreator bannerCreator;
    public RecyclerView versionRecycler;
    public RecyclerView gradeRecycler;
    public RvVersionSelectedAdapter versionAdapter;
    public RvGradeSelectedAdapter gradeAdapter;

    public PopupWindow filterPopup;
    /**
     * Labels that toggleDropdown copies into the title bar; they change as the user clicks in the
     * grids.
     */
    public String versionStr = "全部";
    public String gradeStr = "全部";
    public int categories;
    /**是否显示版本和年级筛选下拉*/
    public boolean showSelector = false;
    // 确认筛选条件
    public int selectedV_ID = -1;
    /**
     * Both start at -1, equal to the working ids, so closing the popup without changing anything
     * does not trigger a reload.
     */
    public int selectedG_ID = -1;
    //是否第一次获取并初始化版本与年级筛选
    public boolean needInitVersion = true;

    /**
     * Replaced by the server's list on each load; the banner counter reads the size of whichever
     * list this field holds.
     */
    public List<SubjectDetailBean.SelectionEntity> selection = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * list and titles are the same objects held by pagerAdapter, so loadSubjectData clears and
     * refills them in place rather than assigning new lists.
     */
    public List<Fragment> list = new ArrayList<>();
    public List<SubjectDetailBean.VersionsEntity> versions = new ArrayList<>();
    public List<SubjectDetailBean.VersionsEntity.GradesEntity> grades = new ArrayList<>();
    /**
     * One shared instance with id -1, put at the head of every version's grade list by
     * initVersionList.
     */
    public SubjectDetailBean.VersionsEntity.GradesEntity allGrade;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_detail;
    }

    /**
     * versionRecycler, gradeRecycler and filterPopup are created in initView, so initView must
     * have run before this method.
     */
    @Override
    public void setListeners() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvSelectedGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDropdown();
            }
        });
        tvSelectedVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDropdown();
            }
        });
        itvRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDropdown();
            }
        });
        tvUnselected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDropdown();
            }
        });

        versionRecycler.addOnItemTouchListener(new ItemTouchListener(versionRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The position indexes versions, which must be the same list the version adapter
                // shows; initVersionList hands that list to the adapter.
                int position = viewHolder.getAdapterPosition();
                selectedVersionId = versionAdapter.selectVersion(position);
                versionStr = versions.get(position).getName();
                // Swap the grade grid to this version's grades, then keep the current grade only
                // if the new list contains it. Example: selectedGradeId 7 and new grades [-1, 5,
                // 6] find no match, so the pick falls back to -1 and 全部. A version click leaves
                // the popup open.
                grades = versions.get(position).getGrades();
                gradeAdapter.setData(grades);
                boolean hasGrade = false;
                for(SubjectDetailBean.VersionsEntity.GradesEntity grade : grades){
                    if(grade.getId() == selectedGradeId){
                        //选中当前年级进行的选择
                        gradeAdapter.selectById(grade.getId());
                        hasGrade = true;
                        break;
                    }
                }
                if(!hasGrade){
                    //grades变化 且不包含原先选中的grade 则置到第一个“全部”
                    selectedGradeId = -1;
                    gradeStr = "全部";
                    gradeAdapter.selectById(selectedGradeId);
                }
            }
        });

        gradeRecycler.addOnItemTouchListener(new ItemTouchListener(gradeRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                // The id is taken from the adapter and then again from grades at the same
                // position, so both must index the same list.
                selectedGradeId = gradeAdapter.selectByPosition(position);
                gradeStr = grades.get(position).getName();
                selectedGradeId = grades.get(position).getId();
                // Closing the popup here runs the dismiss listener, which decides whether to
                // reload.
                toggleDropdown();
            }
        });


        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Rotates the arrow back from 180 to 0, undoing the rotation started when the
                // popup opened.
                ObjectAnimator.ofFloat(itvRightArrow, "rotation", 180, 0)
                        .setDuration(400).start();
                // Example: confirmed pair (-1, -1) and working version 3 differ, so the data
                // reloads with version 3 and the pair becomes (3, -1). loadSubjectData reads the
                // working ids when it builds the request, so updating the confirmed pair
                // afterwards does not change that request.
                if(selectedVersionId != selectedV_ID || selectedGradeId != selectedG_ID){
                    loadSubjectData();
                    selectedV_ID = selectedVersionId;
                    selectedG_ID = selectedGradeId;
                }
            }
        });


        llOpenPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // packageId stays null until a load returns at least one package.
                submitOrder(packageId);
            }
        });

    }

    @Override
    public void initData() {

        // Registered for EventParam so onEvent can hide the package row; onDestroy removes the
        // registration.
        EventBus.getInstance().register(this, EventParam.class);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            isArt = bundle.getBoolean("is_art");
            // String.valueOf turns a missing extra into the text "null" and a numeric extra into
            // its decimal text.
            subjectId = String.valueOf(bundle.get("subjectId"));
            title = (String) bundle.get("title");
            categories = bundle.getInt("categories");
            tvTitle.setText(title);

            // Only these two subject ids show the selector triggers, and showSelector also gates
            // initVersionList after the first load.
            if(subjectId.equals("2") || subjectId.equals("4")){
                showSelector = true;
                tvUnselected.setVisibility(View.VISIBLE);
                itvRightArrow.setVisibility(View.VISIBLE);
            }
        }

        // Uses id -1, the same value as no selection, so picking 全部 sends -1 to the server.
        allGrade = new SubjectDetailBean.VersionsEntity.GradesEntity("全部",-1);

        // Hidden again in both the success and error callbacks of loadSubjectData.
        showLoading("正在加载中...");

        loadSubjectData();
    }

    @Override
    public void initView() {
        //自定义你的Holder，实现更多复杂的界面，不一定是图片翻页，其他任何控件翻页亦可。
        cbSubjectDetail.startTurning(3000);
        // Kept in a field so loadSubjectData can call setPages again with the server's selection
        // list.
        bannerCreator = new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public BannerViewHolder createHolder() {
                return new BannerViewHolder();
            }
        };
        // Starts with the empty selection list; real pages arrive after the first load.
        cbSubjectDetail.setPages(bannerCreator, selection);

        // Holds references to list and titles, which later loads refill.
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), list, titles);

        // Inflated without a parent because the view becomes the popup's content.
        View selectorView = LayoutInflater.from(this).inflate(R.layout.item_version_selector, null);
        versionRecycler = selectorView.findViewById(R.id.rv_version);
        gradeRecycler = selectorView.findViewById(R.id.rv_grade);
        // Tapping the blank area below the grids closes the popup through the same path as the
        // other triggers.
        selectorView.findViewById(R.id.v_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filterPopup != null && filterPopup.isShowing()){
                    toggleDropdown();
                }
            }
        });

        // Both grids lay out four items per row.
        versionRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        gradeRecycler.setLayoutManager(new GridLayoutManager(context, 4));

        versionAdapter = new RvVersionSelectedAdapter(context, versions);
        gradeAdapter = new RvGradeSelectedAdapter(context, grades);
        versionRecycler.setAdapter(versionAdapter);
        gradeRecycler.setAdapter(gradeAdapter);

        // The popup spans the full width and wraps its height to the grids.
        filterPopup = new PopupWindow(selectorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setTouchable(true);
        // With focus and outside touch turned off, closing goes through toggleDropdown calls
        // rather than taps outside the popup.
        filterPopup.setFocusable(false);
        filterPopup.setOutsideTouchable(false);

    }

    /**
     * Every call hides the placeholder and refreshes both labels before showing or hiding, so the
     * labels show versionStr and gradeStr as they stand at that moment.
     */
    public void toggleDropdown() {
        if (tvUnselected.isShown())
            tvUnselected.setVisibility(View.GONE);
        tvSelectedVersion.setVisibility(View.VISIBLE);
        tvSelectedGrade.setVisibility(View.VISIBLE);
        tvSelectedVersion.setText(versionStr);
        tvSelectedGrade.setText(gradeStr);

        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            // Drops the popup below the title bar and turns the arrow to point up.
            filterPopup.showAsDropDown(topBar);
            ObjectAnimator.ofFloat(itvRightArrow, "rotation", 0, 180)
                    .setDuration(400).start();

        }
    }

    /**
     * 加载课程数据
     * 加载后 获取版本与年级数据并初始化筛选
     */
    public final void loadSubjectData(){
        // The fixed -1 and "android" arguments go with the current working version and grade ids.
        profileApi.getSubjectData(subjectId, selectedVersionId, selectedGradeId,
                -1, page, "android")
                .enqueue(new HttpCallback<BaseResponse<SubjectDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubjectDetailBean>> call,
                                  BaseResponse<SubjectDetailBean> response) {

                subjectDetail = response.getData();
                //科目详情顶部banner
                imageLoader.loadImage(subjectDetail.getImg(), ivBanner);
                // banner精选视频演示
                selection = subjectDetail.getSelection();
                // Banner pages are reset only on the first load and only for a non-empty list;
                // later filtered loads leave the carousel as it was.
                if(selection != null && selection.size() != 0 && needInitVersion){
                    cbSubjectDetail.setPages(bannerCreator, selection);
                }


                // Clearing first stops fragments and titles from a previous load piling up in the
                // adapter's lists.
                list.clear();
                titles.clear();
                //课程item列表
                for(SubjectDetailBean.ModulesEntity module : subjectDetail.getModules()){
                    CourseListItemFragment fragment= new CourseListItemFragment();
                    fragment.addCoursesByModule(subjectDetail.getCourse(),
                            module.getId(), isArt, categories);
                    list.add(fragment);
                    titles.add(module.getName());
                }
                // Setting the adapter again makes the ViewPager rebuild its pages from the
                // refilled list, and setupWithViewPager rebinds the tabs to the new titles.
                vpCourse.setAdapter(pagerAdapter);
                tlCourse.setIndicatorAutoFitText(true);
                tlCourse.setTabFitText(true);
                tlCourse.setupWithViewPager(vpCourse);

                List<SubjectDetailBean.PackagesEntity> packagesEntities = subjectDetail.getPackages();
                // Only the first package is shown; with no packages the row keeps whatever a
                // previous load put there.
                if(packagesEntities != null && packagesEntities.size() > 0){
                    packageId = packagesEntities.get(0).getId();
                    tvPackageName.setText(packagesEntities.get(0).getTitle());
                    tvPackagePrice.setText("¥ " + packagesEntities.get(0).getPrice());
                }
                // Runs once: needInitVersion becomes false, so later loads keep the grids and the
                // user's picks as they are.
                if(showSelector && needInitVersion){
                    //获取版本与年级数据 初始化内置筛选器数据
                    initVersionList();
                    needInitVersion = false;
                }

                dismissLoading();

            }

            @Override
            public void onError(int code, String message) {
                dismissLoading();
            }
        });
    }


    /**
     * Moves the version with id -1 to the front and adds 全部 to each version's grades; versions
     * must hold at least one entry for the get(0) below. Example: ids [3, -1, 5] become [-1, 3,
     * 5].
     */
    public final void initVersionList(){
        versions = subjectDetail.getVersions();
        for(SubjectDetailBean.VersionsEntity version : versions){
            if(version.getId()==-1) {
                //版本ID==-1 “全部” 放在第一个
                versions.remove(version);
                versions.add(0, version);
                // Stops the for-each right after the list was changed; continuing would make its
                // iterator throw ConcurrentModificationException.
                break;
            }
        }
        //给每个版本下面的年级添加 全部 项
        for(int i=0;i<versions.size();i++){
            // The same allGrade object goes at index 0 of every version's grade list.
            versions.get(i).getGrades().add(0, allGrade);
        }
        // The grade grid first shows the first version's grades, which belong to the -1 version
        // when the server sent one.
        grades = versions.get(0).getGrades();
        versionAdapter.setData(versions);
        gradeAdapter.setData(grades);
    }


    @Override
    public void onDestroy() {
        // Unregisters before teardown so no event reaches views that are being destroyed.
        EventBus.getInstance().unregister(this);
        if(filterPopup != null && filterPopup.isShowing()){
            // Removing the listener first stops the dismiss from starting a reload during
            // teardown.
            filterPopup.setOnDismissListener(null);
            filterPopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Restarts the carousel every 3000 ms when the page returns, pairing with the stop in
        // onStop; the isTurning checks avoid starting or stopping twice.
        super.onResume();
        //开始轮播
        if(!cbSubjectDetail.isTurning())
        cbSubjectDetail.startTurning(3000);
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if(cbSubjectDetail.isTurning())
        cbSubjectDetail.stopTurning();
    }

    public final void submitOrder(String packageId){
        // On success opens ConfirmOrderActivity with the new order's id as text under "id"; on
        // error shows the server message.
        profileApi.postSubmitOrder("",packageId,"").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                SubmitOrderBean data = response.getData();
                String orderId = String.valueOf(data.getId());
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onEvent(Event<EventParam> event) {
        //事件的key与当前课程包id一致时 隐藏开通课程包布局
        EventParam param = event.data;
        // Events with no data are ignored.
        if(param == null) return;
        String key = param.getKey();
        // The comparison is called on the key, so a null packageId simply does not match.
        if(key.equals(packageId)){
            llOpenPackage.setVisibility(View.GONE);
        }
    }

    //ConvenientBanner 精选课程视频演示
    public class BannerViewHolder implements com.bigkoo.convenientbanner.holder.Holder<SubjectDetailBean.SelectionEntity> {
        /**
         * Views are looked up once in createView and reused by UpdateUI for each page. The holder
         * is an inner class, so it reads the activity's isArt, selection and imageLoader.
         */
        public RelativeLayout rootLayout;
        public ImageView ivCover;
        public TextView tvTitle;
        public TextView tvWatchVideo;
        public TextView tvExercise;
        public TextView tvCounter;

        @Override
        public View createView(Context context) {
            rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_banner_course, null, false);
            ivCover = rootLayout.findViewById(R.id.iv_cover);
            tvTitle = rootLayout.findViewById(R.id.tv_title);
            tvWatchVideo = rootLayout.findViewById(R.id.tv_watch_video);
            tvExercise = rootLayout.findViewById(R.id.tv_exercise);
            tvCounter = rootLayout.findViewById(R.id.tv_counter);
            // Art subjects get no exercise button, and the watch button takes the orange
            // background.
            if(isArt){
                //美术隐藏练习
                tvWatchVideo.setBackgroundResource(R.drawable.bg_corner_orange);
                tvExercise.setVisibility(View.GONE);
            }
            return rootLayout;
        }

        @Override
        public void UpdateUI(Context context, int position, SubjectDetailBean.SelectionEntity courseBean) {
            //渲染UI 绑定数据
            imageLoader.loadRoundImage(courseBean.getPic_url(), ivCover, DensityUtil.dp2px(SubjectDetailActivity.this.context, 4));
            tvTitle.setText(courseBean.getTitle());
            // Uses the bound position. For example, item 0 of 3
            // selections shows "1/3".
            tvCounter.setText("精选试看视频 " + (position + 1) + "/" + selection.size());

        // 观看视频
            tvWatchVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent is built first; the network type then decides whether it starts.
                    Intent intent = new Intent(SubjectDetailActivity.this.context, VideoFullActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("pl_id", courseBean.getPl_id());
                    bundle.putString("shareId", courseBean.getId());
                    bundle.putString("title", courseBean.getTitle());
                    bundle.putString("picUrl",courseBean.getPic_url());
                    intent.putExtras(bundle);
                    int netType = NetworkUtil.getNetworkType(SubjectDetailActivity.this.context);
                    boolean netSwitch = PrefsUtil.getBoolean(SubjectDetailActivity.this.context,"CARD_NET_SWITCH");
                    // -1 only shows a toast, 1 starts playback directly, and any other type plays
                    // only when the CARD_NET_SWITCH preference is true, otherwise a dialog offers
                    // to open settings.
                    switch (netType){
                        case -1://无网络连接
                            Toast.makeText(SubjectDetailActivity.this.context, "无网络连接", Toast.LENGTH_SHORT).show();
                            break;
                        case 1://已连接wifi
                            startActivity(intent);
                            break;
                        default://流量及默认
                            //使用流量观看
                            if(netSwitch){
                                startActivity(intent);
                                Toast.makeText(SubjectDetailActivity.this.context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                            }else {
                                MyDailogBuilder builder = new MyDailogBuilder(SubjectDetailActivity.this.context);
                                builder.setTitle("提示");
                                builder.setMessage("当前无wifi，是否允许用流量播放");
                                builder.addCancelButton();
                                // The confirm button opens SettingActivity rather than starting
                                // playback; the user must return and tap again.
                                builder.addConfirmButton("前往设置", new MyDailogBuilder.OnDialogButtonListener() {
                                    @Override
                                    public void onClick(AlertDialog dialog) {
                                        Intent intent = new Intent(SubjectDetailActivity.this.context, SettingActivity.class);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                                builder.create();
                                builder.show();
                            }
                            break;
                    }
                }
            });
        // 点击做练习
            tvExercise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SubjectDetailActivity.this.context, ExerciseOnlineActivity.class);
                    Bundle bundle = new Bundle();
                    // The selection id must be numeric text, since Integer.parseInt throws
                    // NumberFormatException otherwise.
                    bundle.putInt("vid",Integer.parseInt(courseBean.getId()));
                    bundle.putString("from","视频");
                    intent.putExtras(bundle);
                    // Launched for a result under request code 5008.
                    startActivityForResult(intent, 5008);
                }
            });
        }
    }

}
