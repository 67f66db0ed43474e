/*
 * Binds discussion replies to rows of a list view. getView reuses each row through a ViewHolder
 * kept in the row's tag, then draws the reply in one of two ways. A live reply shows avatar, nick,
 * level, time, content with an optional colored reply prefix, and its like count and state. A
 * deleted reply shows as a struck-through gray box. Row and content taps go to
 * OnCommentClickListener only when canLike is true, and like taps go to a LikeClickListener, which
 * sends a request only when canLike is true.
 */
package com.brareren.wiselearn.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.DiscussReplyBean;
import com.brareren.wiselearn.view.IconTextView;

import app.config.DensityUtil;
import app.config.ImageLoader;
import app.config.TextHelper;
import app.config.TextViewHelper;
import app.config.TimeUtils;

import androidx.core.content.ContextCompat;

import java.util.List;

public class DiscussDetailListAdapter extends BaseAdapter {

    public interface OnCommentClickListener {
        void onCommentClick(int position);
    }

    public Context context;
    public List<DiscussReplyBean.DataBean> dataList;
    /**
     * Defaults to false, so comment clicks and likes are both blocked until setCanLike(true) is
     * called. LikeClickListener reads this field directly.
     */
    public boolean canLike;
    public OnCommentClickListener listener;
    public DiscussDetailListAdapter(Context context, List<DiscussReplyBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, but getItem and getView index the list without that check.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discuss_detail, null);
            viewHolder = new ViewHolder(convertView);
            // The holder travels with the row in its tag, so a reused row skips the id lookups.
            // Every property set below must be set again on each bind, because it carries over
            // from whatever reply the row showed before.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DiscussReplyBean.DataBean bean = dataList.get(position);
        // LikeCallback uses this field to tell whether the holder still shows the bean its request
        // was for. Once the row is reused for another reply, the callback updates only the bean
        // and leaves the views alone.
        viewHolder.bean = bean;

        ImageLoader.getInstance().loadImage(bean.getAvatar(), viewHolder.ivAvatar);
        viewHolder.tvUserName.setText(bean.getNick());
        // create_time must be a numeric string, or Long.parseLong throws NumberFormatException and
        // the bind fails.
        viewHolder.tvDiscussTime.setText(TimeUtils.formatTime(Long.parseLong(bean.getCreate_time())));
        // Level id and name are read without a null check, so getLevel() must return an object for
        // every reply.
        viewHolder.tvLevel.setText(String.format("等级%s： %s", bean.getLevel().getId(), bean.getLevel().getName()));
        // The last row hides its divider. The else branch is needed because a reused row may come
        // from the last position with its divider hidden.
        if (position == dataList.size() - 1) {
            viewHolder.viewDividerLine.setVisibility(View.GONE);
        }else {
            viewHolder.viewDividerLine.setVisibility(View.VISIBLE);
        }

        // isdel "0": the reply is still present; otherwise it is shown struck through and disabled
        if (bean.getIsdel().equals("0")) {
            // These lines undo the deleted-reply styling set in the else branch (hidden info,
            // disabled views, full width, gray background, padding, strike-through), which a
            // reused row may still carry.
            viewHolder.llInfoContainer.setVisibility(View.VISIBLE);
            viewHolder.llContainer.setEnabled(true);
            viewHolder.tvContent.setEnabled(true);
            viewHolder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.tvContent.setBackgroundResource(0);
            viewHolder.tvContent.setPadding(0, 0, 0, 0);
            // Clears only the strike-through bit and keeps any other paint flags.
            viewHolder.tvContent.setPaintFlags(viewHolder.tvContent.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            // With no to_info, the content passes through emoticon replacement with a null span
            // and -1 offsets.
            if (bean.getTo_info() == null) {
                TextViewHelper.highlightText(viewHolder.tvContent, TextHelper.replaceEmoticons(bean.getContent()), null, -1, -1);
            }else {
                // For nick "Ann" the prefix is 回复, a space, Ann and a full-width colon, 7
                // characters in all, so offsets 2 and 7 are passed; in the prefix these cover the
                // space, the nick and the colon.
                String replayText = "回复 " + bean.getTo_info().getNick() + "：";
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary));
                TextViewHelper.highlightText(viewHolder.tvContent, TextHelper.replaceEmoticons(replayText + bean.getContent()), colorSpan, 2, replayText.length());
            }


            // A missing like count shows "0", while the bean itself keeps null.
            if (bean.getLike() == null) {
                viewHolder.tvCommentLikeNum.setText("0");
            }else {
                viewHolder.tvCommentLikeNum.setText(bean.getLike());
            }
            // is_like "1" selects the icon. LikeClickListener treats a selected icon as already
            // liked and sends no request.
            if (bean.getIs_like().equals("1")) {
                viewHolder.itvLike.setSelected(true);
            }else {
                viewHolder.itvLike.setSelected(false);
            }

            // Listeners are created again on every bind, so the captured position is this row's
            // current one and not that of an earlier use of the view.
            viewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && canLike) {
                        listener.onCommentClick(position);
                    }
                }
            });

            viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && canLike) {
                        listener.onCommentClick(position);
                    }
                }
            });

            // Each bind creates a new listener that captures this holder and the current bean.
            // LikeCallback updates that bean, not a position, when the request returns.
            viewHolder.itvLike.setOnClickListener(new LikeClickListener(this, viewHolder, bean));
        } else {
            // Deleted reply: disabling the row and text stops click listeners left over from an
            // earlier live bind of this view from firing.
            viewHolder.llInfoContainer.setVisibility(View.GONE);
            viewHolder.llContainer.setEnabled(false);
            viewHolder.tvContent.setEnabled(false);
            viewHolder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.tvContent.setBackgroundResource(R.drawable.bg_rect_f0f0f0_r5);
            // Padding of 15 dp left and 10 dp top and bottom is converted to pixels. The text is
            // shown raw, with no emoticon replacement and no reply prefix.
            viewHolder.tvContent.setPadding(DensityUtil.dp2px(context, 15.0F), DensityUtil.dp2px(context, 10.0F), 0, DensityUtil.dp2px(context, 10.0F));
            viewHolder.tvContent.setText(bean.getContent());
            // Sets the strike-through bit on top of the existing flags; the live branch clears it
            // again.
            viewHolder.tvContent.setPaintFlags(viewHolder.tvContent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return convertView;
    }

    public void setListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    /**
     * The row listeners and LikeClickListener read this value at click time, so a change applies
     * to rows already on screen.
     */
    public void setCanLike(boolean canLike) {
        this.canLike = canLike;
    }

    /**
     * Holds the views of one row. ButterKnife.bind fills them through
     * DiscussDetailListAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        public ImageView ivAvatar;
        public TextView tvUserName;
        public TextView tvLevel;
        public TextView tvDiscussTime;
        public TextView tvContent;
        public LinearLayout llInfoContainer;
        public IconTextView itvLike;
        public TextView tvCommentLikeNum;
        public LinearLayout llContainer;
        public View viewDividerLine;
        /**
         * The bean last bound into this holder, replaced on each getView and compared by identity
         * in LikeCallback.
         */
        public DiscussReplyBean.DataBean bean;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
