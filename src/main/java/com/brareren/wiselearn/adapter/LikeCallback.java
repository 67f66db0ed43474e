package com.brareren.wiselearn.adapter;

import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.callback.HttpCallback;

import retrofit2.Call;

/**
 * Applies the like request's outcome to the bean captured by the click listener, and to its
 * holder only while that holder still shows the bean.
 */
public class LikeCallback extends HttpCallback<BaseResponse> {
    public final LikeClickListener likeClickListener;


    public LikeCallback(LikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        likeClickListener.holder.itvLike.setEnabled(true);
        likeClickListener.bean.setIs_like("1");
        // like must hold a numeric string here. For example, "4" becomes "5", and the same text is
        // shown.
        likeClickListener.bean.setLike(String.valueOf(Integer.parseInt(likeClickListener.bean.getLike()) + 1));
        if (likeClickListener.holder.bean == likeClickListener.bean) {
            likeClickListener.holder.itvLike.setSelected(true);
            likeClickListener.holder.tvCommentLikeNum.setText(likeClickListener.bean.getLike());
        }
    }

    @Override
    public void onError(int code, String message) {
        // On failure only the button is re-enabled. Selection and count stay unchanged so the user
        // can try again.
        likeClickListener.holder.itvLike.setEnabled(true);
    }
}
