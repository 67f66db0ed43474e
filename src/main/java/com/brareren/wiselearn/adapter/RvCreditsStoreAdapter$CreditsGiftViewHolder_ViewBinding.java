/*
 * Assigns four view fields of the credits gift cell holder from the cell view by id. Each lookup
 * is required and cast to its field's type, so the adapter can write the image, name, price and
 * exchange count as soon as the holder exists.
 */
package com.brareren.wiselearn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brareren.wiselearn.R;

/**
 * All assignments happen in the constructor; nothing is kept afterwards.
 */
public class RvCreditsStoreAdapter$CreditsGiftViewHolder_ViewBinding implements Unbinder {
    /**
     * @param target RvCreditsStoreAdapter$CreditsGiftViewHolder  对象
     * @param source class encapsulating a view hierarchy.  每一个xml布局对应的view
     */
    public RvCreditsStoreAdapter$CreditsGiftViewHolder_ViewBinding(RvCreditsStoreAdapter.CreditsGiftViewHolder target, View source) {
        target.ivGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_gift_img, "field 'ivGiftImg'", ImageView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        // Shows the product's getPrice text exactly as returned.
        target.tvGiftCredits = Utils.findRequiredViewAsType(source, R.id.tv_gift_credits, "field 'tvGiftCredits'", TextView.class);
        target.tvExchangeRecord = Utils.findRequiredViewAsType(source, R.id.tv_exchange_record, "field 'tvExchangeRecord'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
