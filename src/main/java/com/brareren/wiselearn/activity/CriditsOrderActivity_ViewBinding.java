/*
 * Copies views from an inflated layout into the public fields of a CriditsOrderActivity, one
 * lookup per field, while the constructor runs. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws if the id is absent from the tree or the view is of
 * another type. The layout ids and these field types therefore have to change together.
 */
package com.brareren.wiselearn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TopBar;

import butterknife.internal.Utils;

public class CriditsOrderActivity_ViewBinding implements Unbinder {
    /**
     * view is the root searched for every id below; the activity's fields are written directly, so
     * they must stay non-private and match the requested types.
     */
    public CriditsOrderActivity_ViewBinding(CriditsOrderActivity criditsOrderActivity, View view) {
        criditsOrderActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", TopBar.class);
        criditsOrderActivity.iconLoaction = Utils.findRequiredViewAsType(view, R.id.icon_loaction, "field 'iconLoaction'", IconTextView.class);
        criditsOrderActivity.iconToright = Utils.findRequiredViewAsType(view, R.id.icon_toright, "field 'iconToright'", IconTextView.class);
        criditsOrderActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        criditsOrderActivity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        criditsOrderActivity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The address, product and credits sections are each bound both as a container and through
        // their inner text views, so the layout must declare every one of those ids.
        criditsOrderActivity.layoutAddress = Utils.findRequiredViewAsType(view, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
        criditsOrderActivity.imgGift = Utils.findRequiredViewAsType(view, R.id.img_gift, "field 'imgGift'", ImageView.class);
        criditsOrderActivity.tvProductTitle = Utils.findRequiredViewAsType(view, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
        criditsOrderActivity.tvProductNum = Utils.findRequiredViewAsType(view, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
        criditsOrderActivity.layoutProduct = Utils.findRequiredViewAsType(view, R.id.layout_product, "field 'layoutProduct'", RelativeLayout.class);
        criditsOrderActivity.tvCriditsNum = Utils.findRequiredViewAsType(view, R.id.tv_cridits_num, "field 'tvCriditsNum'", TextView.class);
        criditsOrderActivity.layoutCridits = Utils.findRequiredViewAsType(view, R.id.layout_cridits, "field 'layoutCridits'", LinearLayout.class);
        // Only the lookup happens here; no click listener is attached to the exchange button by
        // this binding.
        criditsOrderActivity.btnExchange = Utils.findRequiredViewAsType(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    }

    // The bound views are not cleared.
    @Override
    public void unbind() {
    }
}
