/*
 * Lists customized class packages as cards. setClassInfo stores one class name and one textbook
 * name that every card shows next to its own package data. getView reuses cards through a tagged
 * ViewHolder, fills in the image, counts and prices, and sets a click listener that opens
 * PackageDetailActivity with the package id under "sid". setClassInfo does not redraw, so its
 * values appear on cards drawn afterwards.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.PackageDetailActivity;
import com.brareren.wiselearn.bean.CustomizedPackageBean;

import app.config.ImageLoader;
import app.config.TextHelper;

import java.util.List;

public class CustomizedPackageAdapter extends BaseAdapter {

    public Context context;
    /**
     * Shared by all rows, not per package.
     */
    public String className;      // 班级名字
    public String textbookName;   // 教材名字

    public List<CustomizedPackageBean> packages;

    public CustomizedPackageAdapter(Context context, List<CustomizedPackageBean> packages) {
        this.packages = packages;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null package list shows no cards.
        return packages == null ? 0 : packages.size();
    }

    @Override
    public Object getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_customized_class_package, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CustomizedPackageBean packageBean = packages.get(position);
        // Every card receives the same class and textbook text, taken from the latest setClassInfo
        // call.
        viewHolder.tvClass.setText(className);
        viewHolder.tvTextbook.setText(textbookName);
        viewHolder.tvPackageName.setText(packageBean.getTitle());
        ImageLoader.getInstance().displayImage(packageBean.getImg(), viewHolder.ivBg);
        // A course count of 3 is shown as "3个"; the video and question counts follow the same
        // pattern.
        viewHolder.tvCourseNum.setText(packageBean.getCourse_num() + "个");
        viewHolder.tvVideoNum.setText(packageBean.getVideo_num() + "集");
        viewHolder.tvExerciseNum.setText(packageBean.getQuestion_num() + "题");
        viewHolder.tvFavorableSuperCoinPrice.setText(packageBean.getPrice());
        // This text is set before the line below measures the view, so the strike line fits the
        // new price rather than a recycled card's old one.
        viewHolder.tvSuperCoinPrice.setText(String.valueOf(packageBean.getYprice()));
        // 设置原价线的宽度
        viewHolder.tvSuperCoinPriceLine.setWidth(TextHelper.
                measureViewWidth((View) viewHolder.tvSuperCoinPrice) + 2);
        // A new listener is set on each call, so a recycled card opens the package now at its
        // position; packageBean is final so the listener can capture it.
        viewHolder.llPackageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageId = packageBean.getId();
                Intent intent = new Intent(context, PackageDetailActivity.class);   // 跳转到套餐详情
                Bundle bundle = new Bundle();
                // The detail screen receives the package id under the key "sid".
                bundle.putString("sid", packageId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Takes effect on cards drawn later, because it does not call notifyDataSetChanged.
     */
    public void setClassInfo(String className, String textbookName) {
        this.className = className;
        this.textbookName = textbookName;
    }

    public class ViewHolder {
        public LinearLayout llPackageContainer;
        public ImageView ivBg;
        public TextView tvClass;
        public TextView tvTextbook;
        public TextView tvPackageName;
        public TextView tvCourseNum;
        public TextView tvVideoNum;
        public TextView tvExerciseNum;
        public TextView tvFavorableSuperCoinPrice;
        public TextView tvSuperCoinPrice;
        public TextView tvSuperCoinPriceLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
