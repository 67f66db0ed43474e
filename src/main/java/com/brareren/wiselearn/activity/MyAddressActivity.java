/*
 * Lists the user's saved addresses from getGiftAddressForCredits and shows a blank layout when
 * there are none. The add button opens AddressEditorActivity in "add" mode, and onRestart fetches
 * the list again so changes made there appear on return. When started with type "order", a tap
 * hands the chosen address back under result code 20 and finishes; with any other type a tap does
 * nothing. The adapter holds the same list object that the activity fills.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.AddressForGiftBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import app.adapter.AddressAdapter;

public class MyAddressActivity extends BaseActivity {
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.recyclerview_address)
    public RecyclerView recyclerviewAddress;
    @BindView(R.id.btn_add)
    public Button btnAdd;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.layout_blank)
    public FrameLayout layoutBlank;

    public AddressAdapter addressAdapter;
    /**
     * Created once in initViews, then only cleared and refilled, never replaced, because the
     * adapter keeps this instance.
     */
    public List<AddressForGiftBean> addressList;
    public String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initViews() {
        addressList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        // Extras without a "type" key leave type null; the "order".equals(type) check at tap time
        // handles that.
        if (extras != null) type = extras.getString("type");

        addressAdapter = new AddressAdapter(this, addressList);
        recyclerviewAddress.setAdapter(addressAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerviewAddress.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void bindListeners() {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAddressActivity.this, AddressEditorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "add");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        addressAdapter.setListener(new AddressAdapter.AddressClickListener() {
            @Override
            public void onItemClick(View v,final int position) {
                if ("order".equals(type)) {
                    // position indexes the same list the adapter is showing.
                    AddressForGiftBean bean = addressList.get(position);
                    String address;
                    // getDefaultX() of 1 adds a red "[默认]" tag in front. Html.escapeHtml keeps
                    // characters such as < or & in user-entered names as text when the string is
                    // shown as HTML; "A & B Rd" becomes "A &amp; B Rd".
                    if (bean.getDefaultX() == 1) {
                        address = "<font color=\"#ff1717\">[默认]</font>" + Html.escapeHtml(bean.getProvince().getName() + " " + bean.getCity().getName() + " "
                                + bean.getArea().getName() + " " + bean.getAddress());
                    } else {
                        address = Html.escapeHtml(bean.getProvince().getName() + " " + bean.getCity().getName() + " "
                                + bean.getArea().getName() + " " + bean.getAddress());
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("addressId", bean.getId());
                    bundle.putString("name", bean.getRealname());
                    bundle.putString("phone", bean.getMobile());
                    bundle.putString("address", address);
                    intent.putExtras(bundle);
                    // Returns the four keys together with result code 20; finish then closes this
                    // screen.
                    setResult(20, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void loadData() {
        loadAddresses();
    }

    public final void loadAddresses() {
        apiService.getGiftAddressForCredits().enqueue(new HttpCallback<BaseResponse<List<AddressForGiftBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<AddressForGiftBean>>> call, BaseResponse<List<AddressForGiftBean>> response) {
                dismissLoading();
                // This local list hides the field; the field is reached through
                // MyAddressActivity.this.
                List<AddressForGiftBean> addressList = response.getData();
                // Cleared first, so a refetch replaces the entries instead of duplicating them,
                // even when the response is null or empty.
                MyAddressActivity.this.addressList.clear();
                if (addressList != null && addressList.size() != 0) {
                    layoutBlank.setVisibility(View.GONE);
                    MyAddressActivity.this.addressList.addAll(addressList);
                } else {
                    layoutBlank.setVisibility(View.VISIBLE);
                }
                addressAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errCode, String errorMessage) {
                dismissLoading();
                Toast.makeText(MyAddressActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads whenever the activity comes back from being stopped, for example after returning
        // from the editor.
        loadAddresses();
    }
}
