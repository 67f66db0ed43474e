/*
 * Feeds a grid with the courses of one package, one cell per PackageDetailBean.CoursesBean.
 * getView inflates item_package_course_gridview only when no recycled cell is offered, and keeps
 * the ButterKnife-bound ViewHolder in the view's tag. Every call then rewrites the image, title
 * and the video and exercise counts for the cell's position.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.PackageDetailBean;

import app.config.ImageLoader;

import java.util.List;

public class CourseGridviewAdapter extends BaseAdapter {

    public List<PackageDetailBean.CoursesBean> courses;
    public Context context;

    public CourseGridviewAdapter(Context context, List<PackageDetailBean.CoursesBean> courses) {
        this.courses = courses;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null course list shows an empty grid instead of failing.
        if(courses != null) {
            return courses.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null check and expects a position below getCount.
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null) {
            // Inflated without a parent, so the layout's root layout params are not applied from
            // the grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_package_course_gridview, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled cell skip the id lookups in the branch
            // below.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PackageDetailBean.CoursesBean course = courses.get(position);
        ImageLoader.getInstance().displayImage(course.getImg(), viewHolder.ivCoursePic);
        // The count is inserted with %s, so a value of 12 is shown as "视频 : 12集".
        viewHolder.tvVideoNum.setText(String.format("视频 : %s集", course.getVideos()));
        viewHolder.tvExerciseNum.setText(String.format("习题 : %s题", course.getQ_num()));
        viewHolder.tvCourseDesc.setText(course.getTitle());
        return convertView;
    }

    public class ViewHolder {
        public ImageView ivCoursePic;
        public TextView tvCourseDesc;
        public TextView tvVideoNum;
        public TextView tvExerciseNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
