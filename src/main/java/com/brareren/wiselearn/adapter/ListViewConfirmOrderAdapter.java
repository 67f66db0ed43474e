/*
 * Fills a ListView with one row per OrderInfoBean.OrderCommonBean. getView reuses rows through a
 * ViewHolder stored as the row tag. It first resets the course section to hidden and the info
 * container to visible, then branches on getIs_package. Values 0 and 1 show the bean's validity,
 * and 1 also shows a collapsible nested ListView of chapters. Value 2 shows a fixed validity text
 * and hides the video and test info. The last two characters of the name, which are the appended
 * type label, are coloured and shrunk. The original price is shown, with a line sized to its text,
 * only when showOriginalPrice is set.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.OrderInfoBean;
import com.brareren.wiselearn.view.IconTextView;

import app.adapter.StringListAdapter2;
import app.config.ImageLoader;

import androidx.core.content.ContextCompat;

import java.util.List;

public class ListViewConfirmOrderAdapter extends BaseAdapter {

    public Context context;
    public List<OrderInfoBean.OrderCommonBean> orderList;
    /**
     * This is reassigned for every package row bound, so it only holds the chapter adapter of the
     * package row bound most recently.
     */
    public StringListAdapter2 chapterAdapter;
    /**
     * This is given by the constructor. When it is false, getView hides tvYprice and tvYpriceLine
     * on every row.
     */
    public boolean showOriginalPrice=true;

    public ListViewConfirmOrderAdapter(Context context, List<OrderInfoBean.OrderCommonBean> orderList,boolean showOriginalPrice) {
        super();
        this.context = context;
        this.orderList = orderList;
        this.showOriginalPrice=showOriginalPrice;
    }
    /**
     * The holder is created once per inflated row and kept as the row's tag. ButterKnife.bind
     * fills its fields from the row root.
     */
    public class ViewHolder{
        public ImageView ivPic;//图片
        public TextView tvName;
        public TextView ttvVideo;
        public TextView tvVideoNum;
        public TextView tvTest;
        public TextView tvTestNum;
        public LinearLayout llInfoContainer;
        public TextView tvSub;
        public LinearLayout llSubInfo;
        public TextView tvValidity;
        public TextView tvPrice;
        public TextView tvYprice;
        public TextView tvYpriceLine;
        public RelativeLayout rlYprice;
        public RelativeLayout rlContent;
        public TextView tvCourse;
        public TextView tvCourseNum;
        public IconTextView tvCourseIcon;
        public RelativeLayout rlCourse;
        public ListView lvCourse;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        // orderList must be non-null, because size() is called on it directly. The list is stored
        // as passed, so later changes to it show on the next refresh.
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Inflating with the parent but attachToRoot false gives the row the list's layout params
        // without adding it to the list. Storing the holder as the tag lets recycled rows skip the
        // id lookups.
        if(convertView == null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_confirm_order,parent, false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // A recycled row may still carry a package row's state. The course header and chapter list
        // are therefore hidden, and the info container is shown again, before the type branch
        // applies what this item needs.
        holder.rlCourse.setVisibility(View.GONE);
        holder.lvCourse.setVisibility(View.GONE);
        holder.llInfoContainer.setVisibility(View.VISIBLE);

        OrderInfoBean.OrderCommonBean orderCommonBean=orderList.get(position);
        ImageLoader.getInstance().load(orderCommonBean.getImg(),holder.ivPic);
        String nameStr = orderCommonBean.getName();
        // is_package picks the two-character label appended to the name: 0 appends 课程, 1 appends
        // 套餐 and 2 appends 视频.
        if(orderCommonBean.getIs_package()==0){
            nameStr+="课程";
            holder.tvValidity.setText(orderCommonBean.getValidity());
        }else if(orderCommonBean.getIs_package()==1){
            nameStr+="套餐";
            holder.tvValidity.setText(orderCommonBean.getValidity());
            holder.rlCourse.setVisibility(View.VISIBLE);
           // For example, a count of 3 shows as 3套.
           holder.tvCourseNum.setText(orderCommonBean.getCount()+"套");
            // This final copy lets the anonymous listeners below reach this row's views.
            final ViewHolder courseHolder=holder;
            // A new listener replaces the old one on each bind, so a recycled row toggles only its
            // current chapter list. The list starts hidden because of the reset above, so the
            // first tap shows it.
            holder.rlCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(courseHolder.lvCourse.getVisibility()==View.VISIBLE){
                        courseHolder.lvCourse.setVisibility(View.GONE);
                    }else{
                        courseHolder.lvCourse.setVisibility(View.VISIBLE);
                    }
                }
            });
            chapterAdapter=new StringListAdapter2(context, orderCommonBean.getChapters());
            holder.lvCourse.setAdapter(chapterAdapter);
            // Without this, the outer list would take vertical drags away from the nested chapter
            // list. The listener asks the ancestors not to intercept on every touch, and returning
            // false still lets the ListView handle the event itself.
            holder.lvCourse.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    courseHolder.lvCourse.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
        }else if(orderCommonBean.getIs_package()==2){
            nameStr+="视频";
            holder.tvValidity.setText("一天有效期");
            holder.llInfoContainer.setVisibility(View.GONE);
        }
        // The spans cover the last two characters, which after the branches above are the appended
        // label. For example, name "Java" with is_package 0 becomes "Java课程", six characters long,
        // so indices 4 to 6 are styled.
        SpannableString ss = new SpannableString(nameStr);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_blue)),
                nameStr.length() - 2, nameStr.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //字体颜色
        // A size of 10 with dip set to true makes the label text 10dp.
        ss.setSpan(new AbsoluteSizeSpan(10,true),
                nameStr.length() - 2, nameStr.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //字体大小

        holder.tvName.setText(ss);
        holder.tvPrice.setText(orderCommonBean.getPrice());
        if(showOriginalPrice){
            holder.tvYprice.setVisibility(View.VISIBLE);
            holder.tvYpriceLine.setVisibility(View.VISIBLE);
            holder.tvYprice.setText(orderCommonBean.getYprice());
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.tvYprice.measure(widthSpec, heightSpec);
            int textWidth = holder.tvYprice.getMeasuredWidth();
            holder.tvYpriceLine.setWidth(textWidth+2);
        }else{
            holder.tvYprice.setVisibility(View.GONE);
            holder.tvYpriceLine.setVisibility(View.GONE);
        }
        // The counts get unit suffixes; for example, 12 videos show as 12集 and 30 questions as
        // 30题.
        holder.tvVideoNum.setText(orderCommonBean.getVideos()+"集");
        holder.tvTestNum.setText(orderCommonBean.getQ_num()+"题");
        return convertView;
    }
}
