/*
 * Feeds a BaseAdapter from the caller's own comment list, which it holds without copying. getView
 * reuses a row through the ViewHolder stored in the row's tag, records in that holder which
 * comment the row now shows, and sets fresh listeners bound to that comment. likeComment checks
 * the purchase and any earlier like, then sends the like. Afterwards it updates the comment object
 * and, if the row still shows that comment, the row's views.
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
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.DiscussDetailActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.VideoCommentBeanNew;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.view.IconTextView;

import app.config.ImageLoader;
import app.config.TextHelper;
import app.config.TextViewHelper;

import java.util.List;

import retrofit2.Call;

/**
 * The hot comments of a video in VideoDetailActivity. A row shows the commenter, the time, the
 * text, the likes and the reply count; tapping it opens the comment's discussion
 * (DiscussDetailActivity). Liking needs the course bought (setPurchased).
 */
public class VideoDetailHotDiscussAdapter extends BaseAdapter {

    public Context context;
    /**
     * This is the caller's list itself, so changes to it appear after notifyDataSetChanged; null
     * counts as zero rows.
     */
    public List<VideoCommentBeanNew.DataBean> dataList;
    /**
     * false until the screen knows the course is bought; it gates liking and replying.
     */
    public boolean purchased;

    public VideoDetailHotDiscussAdapter(Context context, List<VideoCommentBeanNew.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is none to reuse. Its holder goes into the tag, so
        // a recycled row skips the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_discuss, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final VideoCommentBeanNew.DataBean bean = dataList.get(position);
        // Records the comment this row now shows, so the like callback can tell whether the row
        // was reused for another comment in the meantime.
        holder.bean = bean;

        ImageLoader.getInstance().loadImage(bean.getAvatar(), holder.ivAvatar);
        holder.tvUserName.setText(bean.getNick());
        // create_time comes as a date-time text ("2026-12-01 20:10:00").
        holder.tvDiscussTime.setText(bean.getCreate_time());
        TextViewHelper.highlightText(holder.tvContent, TextHelper.replaceEmoticons(bean.getContent()), null, -1, -1);
        // A null like count shows as 0; is_like must be the text 1 for the icon to show as liked.
        holder.tvCommentLikeNum.setText(bean.getLike() == null ? "0" : bean.getLike());
        holder.itvLike.setSelected("1".equals(bean.getIs_like()));
        holder.tvReplyNum.setText(bean.getReply_num() + "条回复");

        // Listeners are set on every call because a reused row would otherwise act on the comment
        // it showed before.
        holder.itvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeComment(holder, bean);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DiscussDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                // Passes purchased as it stands at tap time.
                bundle.putBoolean("isPurchased", purchased);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * GET video/comment_like with isreply 0 (a comment, not a reply). The icon stays disabled
     * until the request ends so a second tap cannot like twice.
     */
    public void likeComment(final ViewHolder holder, final VideoCommentBeanNew.DataBean bean) {
        if (!purchased) {
            Toast.makeText(context, "您尚未购买此课程，不能进行点赞", Toast.LENGTH_SHORT).show();
            return;
        }
        // The icon's selected state is how an earlier like is known, whether it came from is_like
        // or from a like made in this session.
        if (holder.itvLike.isSelected()) {
            Toast.makeText(context, "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
            return;
        }
        holder.itvLike.setEnabled(false);
        // The id text must be a plain integer, or parseInt throws NumberFormatException before any
        // request is sent.
        RetrofitClient.getAPIService().commitCommentLike(Integer.parseInt(bean.getId()), 0)
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        holder.itvLike.setEnabled(true);
                        // The comment object is updated even if its row was reused, so it shows as
                        // liked when bound again. For example, a like count of 3 becomes 4, and
                        // null counts as 0.
                        bean.setIs_like("1");
                        int like = bean.getLike() == null ? 0 : Integer.parseInt(bean.getLike());
                        bean.setLike(String.valueOf(like + 1));
                        // Views are touched only if this holder still shows the same comment
                        // object.
                        if (holder.bean == bean) {
                            holder.itvLike.setSelected(true);
                            holder.tvCommentLikeNum.setText(bean.getLike());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The comment is left unchanged, so another tap can try again.
                        holder.itvLike.setEnabled(true);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public static class ViewHolder {
        public ImageView ivAvatar;
        public TextView tvUserName;
        public TextView tvDiscussTime;
        public TextView tvContent;
        public IconTextView itvLike;
        public TextView tvCommentLikeNum;
        public TextView tvReplyNum;
        /**
         * The comment last bound to this row, compared by identity in likeComment's callback.
         */
        public VideoCommentBeanNew.DataBean bean;

        public ViewHolder(View view) {
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvDiscussTime = view.findViewById(R.id.tv_discuss_time);
            tvContent = view.findViewById(R.id.tv_content);
            itvLike = view.findViewById(R.id.itv_like);
            tvCommentLikeNum = view.findViewById(R.id.tv_comment_like_num);
            tvReplyNum = view.findViewById(R.id.tv_reply_num);
        }
    }
}
