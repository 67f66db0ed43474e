/*
 * Adds, edits or deletes a delivery address; the "type" extra read in initData sets the mode. In
 * edit mode the stored address is fetched to fill the form and the region ids. In either mode the
 * region picker can replace the ids through onActivityResult. Submit runs four input checks and
 * then posts the form, and delete asks for confirmation first; a successful save or delete
 * finishes the activity. The region ids and defaultSelected are shared state: loading, picking or
 * toggling writes them, and saveAddress reads them.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.config.CommonDialog;
import app.config.DensityUtil;
import app.config.InputValidator2;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.AdressData;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class AddressEditorActivity extends BaseActivity {

    public RelativeLayout layoutName;
    public RelativeLayout layoutAddress;
    public TextView tvPlaceValue;
    public IconTextView iconToright;
    public RelativeLayout layoutArea;
    public EditText editName;
    public TextView tvName;
    public Button btnDelete;
    public EditText editPlace;
    public IconTextView iconCheck;
    public TextView tvPlace;
    public TopBar topbar;
    public RelativeLayout layoutPhone;
    public EditText editPhone;
    public TextView tvPhone;
    public Button btnSubmit;

    /**
     * The address's server id, read from the "id" extra and used to build the edit and remove
     * paths.
     */
    public String addressId;
    /**
     * initData and saveAddress compare this against "add" and "edit".
     */
    public String addressType;

    /**
     * Whether the address is posted as the default. It starts true for a new address, and
     * loadAddress overwrites it in edit mode.
     */
    public boolean defaultSelected = true;
    /**
     * The three region ids are set only by loadAddress or by the picker result, and they are
     * posted as they are.
     */
    public String provinceId;
    public String cityId;
    public String areaId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_editor;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListeners() {
        iconCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and its colour switch before the flag flips, so they show the state the
                // flag is about to take: when true, the plank icon is shown and the flag becomes
                // false.
                if (defaultSelected){
                    iconCheck.setText(R.string.plank);
                    iconCheck.setTextColor(0xFF555555);
                }else {
                    iconCheck.setText(R.string.check);
                    iconCheck.setTextColor(0xFF1997EB);
                }
                defaultSelected = !defaultSelected;
            }
        });
        layoutArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressEditorActivity.this, PlaceSettingActivity.class);
                Bundle extras = new Bundle();
                extras.putInt("settype",2);
                intent.putExtras(extras);
                // onActivityResult matches the reply by result code 5036, not by this request
                // code.
                startActivityForResult(intent,5014);
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog dialog = new AlertDialog.Builder(AddressEditorActivity.this).create();
                // Deletion runs only from the dialog's confirm action. The dialog is dismissed
                // right after the request is queued, not after it finishes.
                CommonDialog.showCommonDialog(dialog, AddressEditorActivity.this,true, "删除地址", "确认删除此地址？", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteAddress();
                        dialog.dismiss();
                    }
                });
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputValidator2 inputValidator2 = InputValidator2.getInstance();
                // The && chain stops at the first failing check, in the order name, phone, area,
                // address. The area check looks at the displayed region text, not at the stored
                // ids.
                if (inputValidator2.checkName(editName.getText().toString(),AddressEditorActivity.this) && inputValidator2.checkPhone(editPhone.getText().toString(),AddressEditorActivity.this) && inputValidator2.checkArea(tvPlaceValue.getText().toString(),AddressEditorActivity.this)
                        && inputValidator2.checkAddress(editPlace.getText().toString(),AddressEditorActivity.this)) {
                    saveAddress(addressType);
                }
            }
        });
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        addressId = extras.getString("id");
        addressType = extras.getString("type");
        if (addressType.equals("add")) {
            topbar.getTv_title().setText("新增收货地址");
            // A new address has nothing to delete, so the delete button is hidden and submit is
            // given full width and 50dp of height, pinned to the parent's bottom.
            btnDelete.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 50));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            btnSubmit.setLayoutParams(layoutParams);
        } else if (addressType.equals("edit")) {
            topbar.getTv_title().setText("修改收货地址");
            loadAddress(addressId);
        }
        // Lets the detail field wrap onto as many lines as it needs instead of scrolling sideways.
        editPlace.setHorizontallyScrolling(false);
        editPlace.setMaxLines(Integer.MAX_VALUE);
    }

    public final void deleteAddress(){
        // Only the path carries the id; every form field is sent as null.
        apiService.postAddress("mobile/credits/remove_address/" + addressId, null, null, null, null, null, null,null).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(AddressEditorActivity.this,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(AddressEditorActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                AddressEditorActivity.this.finish();
            }
        });
    }

    public final void loadAddress(String id) {
        apiService.getAdressDataEdit("mobile/credits/edit_address/" + id).enqueue(new HttpCallback<BaseResponse<AdressData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<AdressData>> call, BaseResponse<AdressData> response) {
                AdressData ada = response.getData();

                editName.setText(ada.getRealname());
                editPhone.setText(ada.getMobile());
                editPlace.setText(ada.getAddress());
                // Joins the three region names with single spaces, the same format the picker
                // result produces.
                tvPlaceValue.setText(ada.getProvince_name() + " " + ada.getCity_name() + " " + ada.getArea_name());
                provinceId = ada.getProvince_id();
                cityId = ada.getCity_id();
                areaId = ada.getArea_id();
                // defaultX is parsed as an integer: 1 marks the default address, and any other
                // number clears the checkbox.
                if (Integer.parseInt(ada.getDefaultX()) == 1) {
                    defaultSelected = true;
                    iconCheck.setText(R.string.check);
                    iconCheck.setTextColor(0xFF1997EB);
                }else {
                    defaultSelected = false;
                    iconCheck.setText(R.string.plank);
                    iconCheck.setTextColor(0xFF555555);
                }
            }

            // On failure the error is shown and the form stays as it is, with empty fields and the
            // initial default flag.
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(AddressEditorActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void saveAddress(final String type) {
        String url = "";
        if (type.equals("add")) {
            url = "mobile/credits/add_address";
        } else if (type.equals("edit")) {
            url = "mobile/credits/edit_address/" + addressId;
        }
        // Both modes use the same postAddress call; only the url differs, and the flag goes out as
        // "1" or "0".
        apiService.postAddress(url, provinceId, cityId, areaId, editPlace.getText().toString(), editName.getText().toString(),
                editPhone.getText().toString(),String.valueOf(defaultSelected ? 1 : 0))
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(AddressEditorActivity.this,msg,Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        // type is the string passed in, so the toast matches the request that was
                        // made.
                        if (type.equals("add")) {
                            Toast.makeText(AddressEditorActivity.this, "增加成功", Toast.LENGTH_SHORT).show();
                        } else if (type.equals("edit")) {
                            Toast.makeText(AddressEditorActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        }
                        AddressEditorActivity.this.finish();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with code 5036 is treated as a region choice, whatever the request code. The
        // ids replace the stored ones, and the names are shown joined by spaces, so names A, B and
        // C appear as "A B C".
        if (resultCode == 5036){
            Bundle bundle = data.getExtras();
            provinceId = bundle.getString("province_id");
            cityId = bundle.getString("city_id");
            areaId = bundle.getString("area_id");
            String placeAll = bundle.getString("province_str") + " " + bundle.getString("city_str") + " " + bundle.getString("area_str");
            tvPlaceValue.setText(placeAll);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        // Page end and start are reported under the same name so the analytics library can pair
        // them for this screen.
        MobclickAgent.onPageEnd("AddressSettingScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("AddressSettingScreen");
        super.onResume();
    }
}
