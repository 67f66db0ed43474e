/*
 * Shows the course center as one RecyclerView list: packages come first, then courses. The
 * constructor copies the inputs into its own lists. It takes every package and course when mid is
 * -1; for any other mid it keeps only the matching courses and no packages. Positions below
 * packages.size() use view type 1 (package rows) and the rest use type 2 (course rows, offset by
 * the package count); onCreateViewHolder and onBindViewHolder both rely on that split. Each holder
 * keeps the bean last bound to it, so click listeners set once at creation act on the current row.
 * Cart taps go to an OnCourseActionListener, and row taps open detail activities.
 */
package com.brareren.wiselearn.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.activity.PackageDetailActivity;
import com.brareren.wiselearn.activity.VideoDetailActivity;
import com.brareren.wiselearn.bean.ChapterData;
import com.umeng.analytics.MobclickAgent;

import app.config.ImageLoader;
import app.config.TextHelper;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class RvCourseCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Course rows, placed after all packages. When a mid filter is given, this holds only the
     * courses whose mid matches.
     */
    public List<ChapterData.CourseBean> courses;
    /**
     * Used for strings, colors, analytics events and starting activities. A course row tap casts
     * it to Activity for startActivityForResult, so it must be an Activity whenever course rows
     * can be tapped.
     */
    public Context context;
    /**
     * Package rows, always at positions 0 to size-1. Left empty whenever a mid other than -1 is
     * given.
     */
    public List<ChapterData.PagckageBean> packages;
    /**
     * Receives the add and remove calls from each course row's cart button.
     */
    public OnCourseActionListener listener;

    /**
     * A mid of -1 means no filter: all packages and all courses are shown. Any other value keeps
     * only the courses whose getMid parses to mid and shows no packages.
     */
    public RvCourseCenterAdapter(Context context, List<ChapterData.CourseBean> data, List<ChapterData.PagckageBean> packages, int mid, OnCourseActionListener listener) {
        this.listener = listener;
        this.context = context;
        courses = new ArrayList<>();
        this.packages = new ArrayList<>();
        // With null data the adapter stays empty even if packages were passed, because this return
        // comes before the packages are copied.
        if (data == null) {
            return;
        }
        if (mid == -1) {
            // A null package list counts as none.
            if (packages != null) {
                this.packages.addAll(packages);
            }
            courses.addAll(data);
        } else {
            for (ChapterData.CourseBean bean : data) {
                // getMid must parse as an int, or NumberFormatException escapes the constructor.
                // Example: with mid 3, a course with mid "3" is kept and one with mid "4" is
                // dropped.
                if (Integer.parseInt(bean.getMid()) == mid) {
                    courses.add(bean);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // Packages and courses share one position range; for example, 2 packages and 5 courses
        // give 7 rows.
        return courses.size() + packages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 packages and 5 courses, positions 0 and 1 are type 1 and positions 2 to
        // 6 are type 2.
        if (position < packages.size()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            CourseViewHolder courseHolder = (CourseViewHolder) holder;
            // Subtracts the package count to get the course index; with 2 packages, position 4
            // reads courses.get(2).
            ChapterData.CourseBean bean = courses.get(position - packages.size());
            ImageLoader.getInstance().loadImage(bean.getPic_url(), courseHolder.ivPic);
            // tvSerialized is visible while getVideos is below getTotal_videos (for example 8
            // against 12) and gone when it is equal or higher. Both branches set visibility
            // because holders are reused across rows. Both strings must parse as ints, or binding
            // throws NumberFormatException.
            if (Integer.parseInt(bean.getVideos()) < Integer.parseInt(bean.getTotal_videos())) {
                courseHolder.tvSerialized.setVisibility(View.VISIBLE);
            } else {
                courseHolder.tvSerialized.setVisibility(View.GONE);
            }
            courseHolder.tvTitle.setText(bean.getTitle());
            courseHolder.tvDesc.setText(bean.getDescription() != null ? bean.getDescription() : "");
            courseHolder.tvVideo.setText("视频：" + bean.getTotal_videos() + "集");
            courseHolder.tvExerc.setText("习题：" + bean.getQ_num() + "题");
            courseHolder.tvBuyCount.setText(bean.getBuyers() + "人购买");
            courseHolder.tvPrice.setText(bean.getPrice());
            courseHolder.tvCjbOldPrice.setText(bean.getYprice());
            // Sets the line view to the old price's measured width plus 2, passed to setWidth as
            // pixels.
            courseHolder.tvCjbOldPriceLine.setWidth(TextHelper.measureViewWidth((View) courseHolder.tvCjbOldPrice)+2);
            // A bought course (have_buy 1) gets the bought label and its own color. Otherwise
            // getIn_cart decides the label: 1 offers removal, and any other value offers adding.
            // Each branch sets both text and color, so a recycled holder never keeps the previous
            // row's state.
            if (bean.getHave_buy() == 1) {
                courseHolder.tvAddShoppingcar.setText(context.getString(2131755285) + " 已购买");
                courseHolder.tvAddShoppingcar.setTextColor(ContextCompat.getColor(context, 2131099895));
            } else {
                courseHolder.tvAddShoppingcar.setText(bean.getIn_cart() == 1 ? (context.getString(2131755284) + " 移除购物车") : (context.getString(2131755207) + " 添加购物车"));
                courseHolder.tvAddShoppingcar.setTextColor(ContextCompat.getColor(context, 2131099815));
            }
            // Stores the bean on the holder so that the cart and row listeners, attached once at
            // creation, act on this row's course.
            CourseViewHolder.bindCourseBean(courseHolder, bean);
        } else {
            PackageViewHolder packageViewHolder = (PackageViewHolder) holder;
            // Package positions index the list directly, because packages occupy the first
            // positions.
            ChapterData.PagckageBean packageBean = packages.get(position);
            packageViewHolder.tvTitle.setText(packageBean.getTitle());
            ImageLoader.getInstance().loadImage(packageBean.getImg(), packageViewHolder.ivPackagePic);
            packageViewHolder.tvCourseNum.setText(packageBean.getCourse_num() + "个");
            packageViewHolder.tvVideoNum.setText(packageBean.getVideo_num() + "集");
            packageViewHolder.tvExerciseNum.setText(packageBean.getQuestion_num() + "题");
            packageViewHolder.tvExpireTime.setText(packageBean.getExpiry_date());
            packageViewHolder.tvFavorableSuperCoinPrice.setText(packageBean.getPrice());
            packageViewHolder.tvSuperCoinPrice.setText(String.valueOf(packageBean.getYprice()));
            packageViewHolder.tvSuperCoinPriceLine.setWidth(TextHelper.measureViewWidth((View) packageViewHolder.tvSuperCoinPrice)+2);
            // The buyer count is inserted with String.format into a format string read from
            // resources.
            packageViewHolder.tvPackageBuyerNum.setText(String.format(context.getString(2131755364), packageBean.getBuyer_num()));

            // Keeps the bean for the row tap listener, which reads its id when the row is tapped.
            PackageViewHolder.bindPackageBean(packageViewHolder, packageBean);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        // Type 2 inflates a course row, and every other type inflates a package row. attachToRoot
        // is false because RecyclerView attaches the view itself.
        if (type == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493197, viewGroup, false);
            holder = new CourseViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493233, viewGroup, false);
            holder = new PackageViewHolder(view);
        }
        return holder;
    }


    /**
     * An inner class, so its listeners can reach the adapter's context and listener.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by bindCourseBean during onBindViewHolder and read by both click listeners when a
         * tap happens.
         */
        public ChapterData.CourseBean courseBean;
        public TextView tvTitle;
        public TextView tvDesc;
        public ImageView ivPic;
        public TextView tvSerialized;
        public TextView tvVideo;
        public TextView tvExerc;
        public TextView tvBuyCount;
        public LinearLayout llContent;
        public TextView tvPrice;
        public TextView tvAddShoppingcar;
        public TextView tvCjbOldPrice;
        public TextView tvCjbOldPriceLine;

        public CourseViewHolder(View itemView) {
            super(itemView);
            // Must run before initClickListeners, which dereferences tvAddShoppingcar and
            // itemView's bound children.
            ButterKnife.bind(this, itemView);
            initClickListeners();
        }

        public final void initClickListeners() {
            //添加到购物车
            tvAddShoppingcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on a bought course do nothing. Otherwise the tap toggles: an in-cart
                    // course calls removeFromCart and a course not in cart calls addToCart. The
                    // label and the bean's in_cart flag are then flipped locally, so a later
                    // rebind of the same bean shows the new state.
                    if (courseBean.getHave_buy() != 1) {
                        if (courseBean.getIn_cart() == 1) {
                            MobclickAgent.onEvent(context, "coursecenter_addcart");
                            listener.removeFromCart(courseBean, ivPic);
                            tvAddShoppingcar.setText(context.getString(2131755207) + " 添加购物车");
                            courseBean.setIn_cart(0);
                        } else {
                            listener.addToCart(courseBean, ivPic);
                            tvAddShoppingcar.setText(context.getString(2131755284) + " 移除购物车");
                            courseBean.setIn_cart(1);
                        }
                    }

                }
            });
            // A row tap opens VideoDetailActivity with the course's cid under key "cid" and
            // request code 1111, so the result comes back to the hosting Activity's
            // onActivityResult.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(context, "coursecenter_itemmid");
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle extra = new Bundle();
                    extra.putString("cid", courseBean.getCid());
                    intent.putExtras(extra);
                    ((Activity) context).startActivityForResult(intent, 1111);
                }
            });
        }

        /**
         * Static helper called from onBindViewHolder; it only forwards to setCourseBean.
         */
        public static void bindCourseBean(CourseViewHolder holder, ChapterData.CourseBean courseBean) {
            holder.setCourseBean(courseBean);
        }

        public final void setCourseBean(ChapterData.CourseBean courseBean) {
            this.courseBean = courseBean;
        }
    }

    /**
     * The tap listener is set once in the constructor but reads packageBean when the tap happens,
     * so it opens whichever package was bound last.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {

        public ChapterData.PagckageBean packageBean;
        public ImageView ivPackagePic;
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

        public PackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens PackageDetailActivity with the package id under key "sid". It uses
                    // plain startActivity, so unlike course rows no result comes back.
                    String sid = packageBean.getId();
                    Intent intent = new Intent(context, PackageDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sid", sid);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        public final void setPackageBean(ChapterData.PagckageBean packageBean) {
            this.packageBean = packageBean;
        }

        /**
         * Static helper called from onBindViewHolder; it only forwards to setPackageBean.
         */
        public static void bindPackageBean(PackageViewHolder holder, ChapterData.PagckageBean packageBean) {
            holder.setPackageBean(packageBean);
        }
    }

    /**
     * 课程点击监听器
     */
    public interface OnCourseActionListener {
        /**
         * Called from the cart button while the bean's in_cart is still 0; the holder sets it to 1
         * after this returns. ivPic is the tapped row's image view.
         */
        void addToCart(ChapterData.CourseBean cartShowBean, ImageView ivPic);

        /**
         * Called while the bean's in_cart is still 1; the holder sets it to 0 after this returns.
         */
        void removeFromCart(ChapterData.CourseBean cartShowBean, ImageView ivPic);
    }
}
