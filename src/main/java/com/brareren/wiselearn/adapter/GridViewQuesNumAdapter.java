/*
 * Shows question subjects as grid cells. Each cell holds an image loaded at 99 by 124 dp and the
 * subject's question count as text. getView inflates item_moc_subject and keeps its ViewHolder in
 * the view tag, and reuses both when the grid passes back a recycled view.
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
import com.brareren.wiselearn.bean.MyQuestionSubjectData;

import app.config.DensityUtil;
import app.config.ImageLoader;

import java.util.List;

public class GridViewQuesNumAdapter extends BaseAdapter {

    public List<MyQuestionSubjectData> subjects;
    public Context context;

    public GridViewQuesNumAdapter(Context context, List<MyQuestionSubjectData> subjects) {
        this.subjects = subjects;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, but getItem and getView read the list without that check.
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_moc_subject, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyQuestionSubjectData data = subjects.get(position);
        // The 99 and 124 dp sizes are converted to pixels for the screen density before being
        // passed to loadImage.
        ImageLoader.getInstance().loadImage(data.getImg2x(), viewHolder.ivSubjectBg, DensityUtil.dp2px(context, 99.0F), DensityUtil.dp2px(context, 124.0F));
        // Appending "" turns the count into a String, so setText shows it as text whatever type
        // getCounts returns.
        viewHolder.tvQuestionNum.setText(data.getCounts() + "");
        return convertView;
    }

    /**
     * ButterKnife.bind fills this holder's two fields through
     * GridViewQuesNumAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder {
        public ImageView ivSubjectBg;
        public TextView tvQuestionNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
