/*
 * Fills a ListView with one row per OndemadVideoBean, showing its cover image, title and formatted
 * expiry time. setVideos swaps in a whole new list and triggers a refresh. getCount treats a null
 * list as empty. getView reuses rows through a ViewHolder stored as the row tag, and gives only
 * the last row an 18dp bottom padding.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.OndemadVideoBean;
import com.brareren.wiselearn.net.TokenStore;

import app.config.DensityUtil;
import app.config.ImageLoader;
import app.config.TimeUtils;

import java.util.List;

/**
 * 点播视频列表 adpater
 */
public class OndemandVideoListAdapter extends BaseAdapter {

    public List<OndemadVideoBean> videoList;
    public Context context;

    public static class ViewHolder{
        public LinearLayout llContainer;
        public ImageView ivVideoPic;
        public TextView tvVideoName;
        public TextView tvExpireTimeEnd;
        public TextView tvExpireTime;
        public TextView tvExpireTimeFore;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public OndemandVideoListAdapter(Context context, List<OndemadVideoBean> videoList) {
        super();
        this.context = context;
        this.videoList = videoList;
        // The result of getTokenStore() is discarded; the adapter keeps no reference to it.
        TokenStore.getTokenStore();
    }

    public void setVideos(List<OndemadVideoBean> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // getItem and getView index the list directly, so they rely on getCount returning 0 for a
        // null list to prevent any call.
        return videoList==null?0:videoList.size();
    }

    @Override
    public Object getItem(int position) {
        return videoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder=null;
        if(v == null){
            // Passing the parent with attachToRoot false gives the row the list's layout params
            // without attaching it to the list.
            v= LayoutInflater.from(context).inflate(R.layout.item_ondemand_video,parent, false);
            holder=new ViewHolder(v);
            v.setTag(holder);
        }else{
            holder=(ViewHolder)v.getTag();
        }
        OndemadVideoBean videoBean=videoList.get(position);
        ImageLoader.getInstance().loadImage(videoBean.getImg(),holder.ivVideoPic,107,67);
        holder.tvVideoName.setText(videoBean.getTitle());
        holder.tvExpireTime.setText(TimeUtils.formatTime(videoBean.getExpire_time()));
        // The padding is set in both branches because a recycled last row would otherwise keep
        // 18dp at a middle position. For example, with 5 videos only position 4 gets the padding.
        if(position==videoList.size()-1){
            holder.llContainer.setPadding(0,0,0, DensityUtil.dp2px(context,18));
        }else{
            holder.llContainer.setPadding(0,0,0,0);
        }
        return v;
    }


}
