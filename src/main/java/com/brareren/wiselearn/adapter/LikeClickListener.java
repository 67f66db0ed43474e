/*
 * Handles a tap on a reply's like icon. When the adapter allows likes and the icon is not
 * selected, it disables the icon and sends a like for the reply's id. LikeCallback then enables
 * the icon again and, on success, updates the bean and also the holder if it still shows that
 * bean. Otherwise it shows a short toast saying the like was refused.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.Toast;

import com.brareren.wiselearn.bean.DiscussReplyBean;
import com.brareren.wiselearn.net.RetrofitClient;

public class LikeClickListener implements View.OnClickListener {
    public final DiscussDetailListAdapter adapter;
    public final DiscussDetailListAdapter.ViewHolder holder;
    public final DiscussReplyBean.DataBean bean;

    public LikeClickListener(DiscussDetailListAdapter adapter, DiscussDetailListAdapter.ViewHolder holder, DiscussReplyBean.DataBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        if (adapter.canLike) {
            if (!holder.itvLike.isSelected()) {
                holder.itvLike.setEnabled(false);
                RetrofitClient.getAPIService()
                        .commitCommentLike(Integer.parseInt(bean.getId()), 1)
                        .enqueue(new LikeCallback(this));
            }else {
                Toast.makeText(adapter.context, "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(adapter.context, "您尚未购买此课程，不能进行点赞", Toast.LENGTH_SHORT).show();
        }
    }
}
