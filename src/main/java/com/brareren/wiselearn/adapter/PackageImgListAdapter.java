/*
 * Shows a list of PackageDetailActivity.PreviewSlice bitmaps, one ImageView row per slice, sizing
 * each view to the slice's dimensions before setting its bitmap. setImages swaps in a new list and
 * refreshes. releaseImages recycles every bitmap, drops the list so that getCount returns 0, and
 * then requests garbage collection.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.PackageDetailActivity;

import java.util.List;

public class PackageImgListAdapter extends BaseAdapter {

    public List<PackageDetailActivity.PreviewSlice> images;
    public Context context;

    public static class ViewHolder{
        public ImageView ivDisplay;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PackageImgListAdapter(Context context, List<PackageDetailActivity.PreviewSlice> images) {
        super();
        this.context = context;
        this.images = images;
    }

    public void setImages(List<PackageDetailActivity.PreviewSlice> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images==null?0:images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder=null;
        if(v == null){
            // The row is inflated with a null parent, so it gets no layout params from the list.
            // getView sizes only the inner ImageView.
            v= LayoutInflater.from(context).inflate(R.layout.item_package_img, null);
            holder=new ViewHolder(v);
            v.setTag(holder);
        }else{
            holder=(ViewHolder)v.getTag();
        }
        PackageDetailActivity.PreviewSlice previewSlice=images.get(position);
        // The params are changed in place. Both width and height are written on every bind, so a
        // recycled row never keeps the previous slice's size.
        holder.ivDisplay.getLayoutParams().width=previewSlice.getTargetWidth();
        holder.ivDisplay.getLayoutParams().height=previewSlice.getHeight();
        holder.ivDisplay.setImageBitmap(previewSlice.getBitmap());
        return v;
    }

    /**
     * Call this only once the list is no longer drawn, because a recycled bitmap cannot be drawn.
     * If images is already null, only System.gc runs.
     */
    public void releaseImages(){
        if(images!=null){
            for(PackageDetailActivity.PreviewSlice slice:images){
                slice.getBitmap().recycle();
            }
            images=null;
        }
        System.gc();
    }

}
