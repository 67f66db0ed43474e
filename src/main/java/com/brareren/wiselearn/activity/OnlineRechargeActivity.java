/*
 * Lets the user pick a recharge amount from a fixed grid of presets or type one in, then shows the
 * total and its equivalent in 离离币. The pay button opens PayActivity with that amount. The current
 * amount lives in the class-wide selectedMoney: the preset callback and the text watcher write it,
 * and the pay button reads it. Typing clears the grid selection, and picking a preset empties the
 * text field, so only one source of the amount is active at a time.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.adapter.RvRechargeMoneyAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.view.TopBar;

import app.config.DividerItemDecoration;

import app.config.TextHelper;

public class OnlineRechargeActivity extends BaseActivity implements RvRechargeMoneyAdapter.OnMoneySelectedListener {

    public View line;
    public RelativeLayout paybar;
    public ScrollView scrollView;
    public TopBar topbar;

    public TextView tvSupermoney;
    public TextView tvTotalmoney;
    public TextView tv;
    public ImageView ivOnlineRecharge;

    public TextView tvIntroduction;

    public EditText etRecharge;

    public Button btnPay;

    public RecyclerView rvRechargeMoney;
    public RvRechargeMoneyAdapter adapter;

    /**
     * Indexed by the adapter's reported index in onMoneySelected, so an index outside 0 to 8
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] presetMoneys = new int[]{100, 300, 500, 1000, 2000, 3000, 4000, 5000, 6000};

    /**
     * Static, so the value is shared by every instance of the activity rather than held per
     * screen. Zero means no amount is chosen.
     */
    public static int selectedMoney = 0;

    /**
     * Stores the amount and returns the value just stored.
     */
    public static int setSelectedMoney(int selectedMoney) {
        OnlineRechargeActivity.selectedMoney = selectedMoney;
        return OnlineRechargeActivity.selectedMoney;
    }

    public static int getSelectedMoney() {
        return OnlineRechargeActivity.selectedMoney;
    }

    //获取适配器对象
    public static RvRechargeMoneyAdapter getAdapter(OnlineRechargeActivity onlineRechargeActivity) {
        return onlineRechargeActivity.adapter;
    }

    @Override
    public int getLayoutId() {
        return 2131492973;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Three columns, so the nine presets fill three rows.
        rvRechargeMoney.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new RvRechargeMoneyAdapter(context);
        adapter.setListener(this);
        rvRechargeMoney.setAdapter(adapter);
        rvRechargeMoney.addItemDecoration(new DividerItemDecoration(context));
        // Starts with -1, the same value the text watcher passes when a typed amount replaces a
        // preset.
        adapter.setSelectedPosition(-1);
    }

    @Override
    public void initListener() {
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only amounts above zero open PayActivity, passing the amount as the int extra
                // "payMoney". Zero shows a toast, and a negative typed amount does neither.
                if (getSelectedMoney() > 0) {
                    Intent intent = new Intent(OnlineRechargeActivity.this, PayActivity.class);
                    intent.putExtra("payMoney", getSelectedMoney());
                    startActivity(intent);
                } else if (getSelectedMoney() == 0) {
                    Toast.makeText(context, "请选择或输入金额", Toast.LENGTH_SHORT).show();
                }
            }
        });
        etRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including the setText(null) in onMoneySelected, so the grid
                // highlight is reset whenever the text changes.
                getAdapter(OnlineRechargeActivity.this).setSelectedPosition(-1);
                if (!TextHelper.isEmpty(etRecharge.getText().toString())) {
                    // For example, typing "250" sets selectedMoney to 250 and shows "250元" and
                    // "(250离离币)". Non-digit text, or a number beyond int range such as
                    // "3000000000", makes parseInt throw NumberFormatException.
                    setSelectedMoney(Integer.parseInt(String.valueOf(etRecharge.getText())));
                    tvTotalmoney.setText(etRecharge.getText() + "元");
                    tvSupermoney.setText(String.format("(%s离离币)", etRecharge.getText()));
                } else {
                    // An emptied field resets the amount to zero and blanks both labels.
                    setSelectedMoney(0);
                    tvTotalmoney.setText("");
                    tvSupermoney.setText("");
                }
            }
        });
    }

    @Override
    public void onMoneySelected(int flag, int index) {
        // This must come first. Clearing the field fires the watcher, which resets selectedMoney
        // to 0 and blanks the labels, and only then is the preset written. For example, index 2
        // gives 500, which shows "500元" and "(500离离币)".
        etRecharge.setText(null);
        selectedMoney = presetMoneys[index];
        tvTotalmoney.setText(selectedMoney + "元");
        tvSupermoney.setText(String.format("(%s离离币)", selectedMoney));
    }

}
