/*
 * Confirms a credits gift exchange. The product's image, name, credits cost and quantity arrive as
 * string extras. The user's address list is then fetched and its first entry shown, and the
 * exchange is posted with the product id, the quantity and the chosen address id. addressId links
 * these steps: it starts as "", is set by loadAddress or by the address picker's result, and the
 * exchange button will not submit while it is still empty. On success the screen shows a toast and
 * closes.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.Address;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TopBar;

import java.util.ArrayList;
import java.util.List;

public class CriditsOrderActivity extends BaseActivity {


    public TextView tvProductNum, tvCriditsNum, tvName, tvPhone, tvAddress, tvProductTitle;
    public RelativeLayout layoutProduct, layoutAddress;
    public LinearLayout layoutCridits;
    public Button btnExchange;
    public ImageView imgGift;
    public IconTextView iconLoaction;
    public IconTextView iconToright;
    public TopBar topbar;
    /**
     * An empty string means no address has been chosen, and the exchange button checks for exactly
     * this value.
     */
    public String addressId = "";
    public String imageUrl, creditsNum;
    public String exchangeNum;
    public String productId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_credits_order;
    }

    @Override
    public void initListener() {
        // Opens the address list with type "order" under request code 15. A picked address comes
        // back with result code 20 and is handled in onActivityResult.
        layoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAddress = new Intent(CriditsOrderActivity.this, MyAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "order");
                intentAddress.putExtras(bundle);
                startActivityForResult(intentAddress, 15);
            }
        });

        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!addressId.equals("")) {
                    submitExchange();
                } else {
                    Toast.makeText(CriditsOrderActivity.this, "请填写收货地址", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {
        loadAddress();
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, the string fields stay null and the title keeps its text from the
        // layout.
        if (bundle != null) {
            imageUrl = bundle.getString("imageURL");
            tvProductTitle.setText(bundle.getString("productName"));
            creditsNum = bundle.getString("criditsNum");
            exchangeNum = bundle.getString("exchangeNum");
            productId = bundle.getString("pid");
        }

        tvProductNum.setText("兑换数量x" + exchangeNum);
        tvCriditsNum.setText(creditsNum);
        imageLoader.loadImage(imageUrl, imgGift);

        List<ImageView> ivTmep = new ArrayList<>();

    }

    public final void submitExchange() {
        // The three strings are sent as received. An error only shows the server message and
        // leaves the screen open, so the user can press the button again.
        profileApi.postExchangGift(productId, exchangeNum, addressId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(CriditsOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(retrofit2.Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(CriditsOrderActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public final void loadAddress() {
        profileApi.getAddressData().enqueue(new HttpCallback<BaseResponse<List<Address>>>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(CriditsOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(retrofit2.Call<BaseResponse<List<Address>>> call, BaseResponse<List<Address>> response) {
                // Null data means the user has no address. A grey placeholder is shown and
                // addressId stays "", which blocks the exchange.
                // The list comes default first (its first entry is shown as the default).
                Address address = response.getData() == null || response.getData().isEmpty() ? null : response.getData().get(0);

                if (address != null) {
                    tvName.setText(address.getRealname());
                    tvPhone.setText(address.getMobile());
                    // Only the address parts are escaped, so characters such as < or & in the
                    // user's text show literally, while the red [默认] prefix stays markup for
                    // Html.fromHtml.
                    String add = "<font color=\"#ff1717\">[默认]</font>" + Html.escapeHtml(address.getProvince_name() + " " + address.getCity_name() + " " + address.getArea_name()
                            + " " + address.getAddress());
                    tvAddress.setText(Html.fromHtml(add));
                    addressId = address.getId();
                } else {
                    tvName.setText("请添加收货地址");
                    tvPhone.setVisibility(View.GONE);
                    tvAddress.setTextColor(0xff9b9b9b);
                    tvAddress.setText("备注：请填写完整、准确的收件信息，以便礼品平安送达");
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to result code 20 whatever the request code. The address extra is treated as
        // already formatted text and is passed to Html.fromHtml unescaped.
        if (resultCode == 20) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                tvName.setText(extras.getString("name"));
                tvPhone.setText(extras.getString("phone"));
                tvPhone.setVisibility(View.VISIBLE);
                tvAddress.setTextColor(0xff333333);
                tvAddress.setText(Html.fromHtml(extras.getString("address")));

                String address = extras.getString("address");
                // Setting addressId here is what allows the exchange button to submit.
                addressId = extras.getString("addressId");
            }
        }
    }
}
