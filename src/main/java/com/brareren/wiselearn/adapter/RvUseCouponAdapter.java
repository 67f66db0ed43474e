/*
 * Shows the courses or the packages that a coupon can be used on, never both together. The course
 * list wins whenever it is non-empty. getItemCount and getItemViewType apply that same rule.
 * onCreateViewHolder inflates the matching row layout, and onBindViewHolder casts the holder and
 * fills it from the bean at that position. Each holder keeps its last bound bean so its click
 * listener can open the detail screen for it. Both lists start empty and are filled only through
 * updateData, which redraws every row.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.config.ImageLoader;
import app.config.TextHelper;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.PackageDetailActivity;
import com.brareren.wiselearn.activity.VideoDetailActivity;
import com.brareren.wiselearn.bean.UseCouponCourseBean;
import com.brareren.wiselearn.bean.UseCouponPackageBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 可使用的优惠券
 */
public class RvUseCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The holders' click listeners pass this context to startActivity, and the course listener
     * also passes it to MobclickAgent.onEvent.
     */
    public Context context;
    /**
     * These lists belong to the adapter. updateData copies elements into them, so later changes to
     * a caller's list are not seen here.
     */
    public List<UseCouponCourseBean> courseList;
    public List<UseCouponPackageBean> packageList;
    /**
     * The view-type codes. getItemViewType returns 0 only when both lists are empty, and then
     * getItemCount is also 0, so no row is ever bound with type 0.
     */
    static final int TYPE_PACKAGE = 1;
    static final int TYPE_COURSE = 2;

    /**
     * Both lists start empty here, so nothing is shown until updateData supplies data.
     */
    public RvUseCouponAdapter(Context context, List<UseCouponCourseBean> courseList, List<UseCouponPackageBean> packageList) {
        this.context = context;
        this.courseList = new ArrayList<>();
        this.packageList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Course rows take priority. With 3 courses and 5 packages the count is 3, and the
        // packages are not shown.
        if (courseList == null || courseList.size() == 0) {
            if (packageList != null && packageList.size() != 0)
                return packageList.size();
        } else {
            return courseList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // This must mirror getItemCount's choice, so that every counted position maps to the list
        // that onBindViewHolder indexes.
        if (courseList == null || courseList.size() == 0) {
            if (packageList != null && packageList.size() != 0)
                return TYPE_PACKAGE;
        } else {
            return TYPE_COURSE;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Deriving the type again for this position keeps the cast below in step with the holder
        // that onCreateViewHolder built for the same type.
        if (getItemViewType(position) == TYPE_COURSE) {
            CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
            UseCouponCourseBean bean = courseList.get(position);
            String pc = bean.getPic_url();
            String title = bean.getTitle();
            String totalVideos = "视频:" + bean.getTotal_videos();
            String qNum = "习题:" + bean.getQ_num();
            String buyers = bean.getBuyers() + "人购买";
            String price = "¥" + bean.getPrice();
            String YPrice = "¥" + bean.getYprice();

            ImageLoader.getInstance().displayImage(pc, courseViewHolder.ivCoursePic);
            courseViewHolder.tvBuyerNum.setText(buyers);
            courseViewHolder.tvTitle.setText(title);
            courseViewHolder.tvVideoNum.setText(totalVideos);
            courseViewHolder.tvExerciseNum.setText(qNum);
            courseViewHolder.tvPrice.setText(price);

            // The last row (position == size - 1) gets a white divider. Every other row gets
            // #F2F2F2. Both branches set the colour because recycled holders keep the colour of
            // their previous row.
            if (courseList.size() == position + 1) {
                courseViewHolder.vDivider.setBackgroundColor(Color.WHITE);
            } else {
                courseViewHolder.vDivider.setBackgroundColor(Color.parseColor("#F2F2F2"));
            }

            // The strikethrough covers the whole original-price string. For example, "¥99" is
            // spanned from 0 to 3.
            SpannableString spannableString = new SpannableString(YPrice);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, YPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            courseViewHolder.tvYprice.setText(spannableString);

            // Stored so the click listener can read the bean for this row when it is tapped.
            courseViewHolder.setCourseBean(bean);

        } else {
            // Reached only for TYPE_PACKAGE while any rows exist, because the 0 type appears only
            // when the count is 0.
            PackageViewHolder packageViewHolder = (PackageViewHolder) holder;
            UseCouponPackageBean bean = packageList.get(position);
            // The buyer-count row is hidden on every package row, so tvPackageBuyerNum is never
            // filled.
            packageViewHolder.llPackageBuyerNum.setVisibility(View.GONE);

            packageViewHolder.tvTitle.setText(bean.getTitle());
            ImageLoader.getInstance().displayImage(bean.getImg(), packageViewHolder.ivPackagePic);
            // Counts get a unit suffix. For example, course_num 3 shows "3个" and video_num 12
            // shows "12集".
            packageViewHolder.tvCourseNum.setText(bean.getCourse_num() + "个");
            packageViewHolder.tvVideoNum.setText(bean.getVideo_num() + "集");
            packageViewHolder.tvExerciseNum.setText(bean.getQuestion_num() + "题");
            packageViewHolder.tvExpireTime.setText(bean.getExpiry_date());
            packageViewHolder.tvFavorableSuperCoinPrice.setText(bean.getPrice());
            // This text must be set before the next line measures it, because the strike line's
            // width comes from the text the view currently holds.
            packageViewHolder.tvSuperCoinPrice.setText(String.valueOf(bean.getYprice()));
            // 划线宽度跟随原价文字宽度
            packageViewHolder.tvSuperCoinPriceLine.setWidth(TextHelper.measureTextViewWidth(packageViewHolder.tvSuperCoinPrice) + 2);
            packageViewHolder.setPackageBean(bean);
        }

    }

    /**
     * Any type other than TYPE_COURSE, including 0, inflates the package layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_COURSE) {
            View courseView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_use_coupon_course_rv, parent, false);
            return new CourseViewHolder(courseView);
        } else {
            View packageView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_use_coupon_package_rv, parent, false);
            return new PackageViewHolder(packageView);
        }

    }

    /**
     * 二选一
     */
    public void updateData(List<UseCouponCourseBean> data, List<UseCouponPackageBean> packageData) {
        // A null or empty argument leaves that list unchanged, so a list can never be cleared this
        // way. Also, once courses are loaded, passing only package data still shows the courses,
        // because courses take priority.
        if (data != null && data.size() != 0) {
            courseList.clear();
            courseList.addAll(data);
        }
        if (packageData != null && packageData.size() != 0) {
            packageList.clear();
            packageList.addAll(packageData);
        }
        // Redraws every row, because both the count and the view type may have changed.
        notifyDataSetChanged();
    }

    /**
     * An inner (non-static) class, so its click listener can reach the adapter's context.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        /**
         * These field initializers run after super(itemView) has set itemView and before the
         * constructor body calls initClickListener.
         */
        public TextView tvTitle = (TextView) itemView.findViewById(R.id.item_course_search_rv_tv_title);
        public ImageView ivCoursePic = (ImageView) itemView.findViewById(R.id.item_course_search_rv_pic);
        public TextView tvBuyerNum = (TextView) itemView.findViewById(R.id.item_course_search_rv_tv_buyer_num);
        public TextView tvVideoNum = (TextView) itemView.findViewById(R.id.item_course_search_rv_tv_video_num);
        public TextView tvExerciseNum = (TextView) itemView.findViewById(R.id.item_course_search_rv_tv_exercise_num);
        public TextView tvPrice = (TextView) itemView.findViewById(R.id.item_course_search_rv_tv_price);
        public TextView tvYprice = (TextView) itemView.findViewById(R.id.item_course_search_rv_tv_yprice);
        public View vDivider = itemView.findViewById(R.id.item_course_search_rv_divider);
        public UseCouponCourseBean courseBean;

        public CourseViewHolder(View itemView) {
            super(itemView);

            initClickListener();
        }

        /**
         * Called from the constructor. Being final, it cannot be overridden in a subclass.
         */
        public final void initClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // courseBean is read at click time, so the listener uses whatever bean
                    // onBindViewHolder last stored in this recycled holder.
                    MobclickAgent.onEvent(context, "coursecenter_itemmid");

                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("cid", courseBean.getId());
                    intent.putExtra("subject_id", courseBean.getSid());
                    context.startActivity(intent);
                }
            });
        }

        public final void setCourseBean(UseCouponCourseBean bean) {
            this.courseBean = bean;
        }
    }

    /**
     * The fields are assigned by ButterKnife.bind in the constructor, not by field initializers.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPackagePic;
        public LinearLayout llPackageBuyerNum;
        public TextView tvPackageBuyerNum;
        public TextView tvTitle;
        public TextView tvCourse;
        public TextView tvCourseNum;
        public TextView tvVideo;
        public TextView tvVideoNum;
        public TextView tvExercise;
        public TextView tvExerciseNum;
        public TextView tvFavorableSuperCoinPrice;
        public TextView tvSuperCoinPrice;
        public TextView tvSuperCoinPriceLine;
        public TextView tvExpireTime;
        public LinearLayout llPackage;
        public UseCouponPackageBean packageBean;

        public PackageViewHolder(View itemView) {
            super(itemView);

            // Assigns every view field through the matching ViewBinding class before the listener
            // or any bind reads them, and throws if a required view is missing.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The package id is sent inside a Bundle under the key "sid", whereas the
                    // course listener uses the extra "cid".
                    String sid = packageBean.getId();

                    Intent intent = new Intent(context, PackageDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sid", sid);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        public final void setPackageBean(UseCouponPackageBean bean) {
            this.packageBean = bean;
        }
    }
}
