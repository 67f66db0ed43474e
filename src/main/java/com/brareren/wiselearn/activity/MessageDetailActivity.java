/*
 * Shows one message or order notice passed in through intent extras: type picks the title, message
 * fills the body, and date fills the date line. When TextHelper.replaceLinkWithHint returns text,
 * chapter and video ids taken from the raw message become clickable spans; otherwise the message
 * is shown as is. Tapping the content area of an order notice opens OrderActivity with the given
 * orderType. All the work happens in loadData, and the tap arrives through the generated binding.
 */
package com.brareren.wiselearn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.view.TopBar;

import app.config.TextHelper;

//消息详情页

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.topbar) public TopBar topbar;
    @BindView(R.id.tv_detail) public TextView tvDetail;
    @BindView(R.id.tv_date) public TextView tvDate;
    @BindView(R.id.rl_content) public RelativeLayout rlContent;

    /**
     * Defaults to 1 when the extra is absent; passed on to OrderActivity under the key "type".
     */
    public int orderType = 1;
    public String type; //消息类型，order订单，remind消息
    public String message;
    public String date;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void loadData() {
        Bundle extras = getIntent().getExtras();
        // An empty bundle makes each getString return its default, so type becomes "" rather than
        // null and the equals calls below cannot fail.
        if (extras == null) extras = new Bundle();
        if (extras != null) {
            type = extras.getString("type", "");
            message = extras.getString("message", "");
            date = extras.getString("date", "");
            orderType = extras.getInt("orderType", 1);
        }
        if (type.equals("order")) topbar.getTv_title().setText("订单详情");
        else if (type.equals("remind")) topbar.getTv_title().setText("消息详情");

        String replacedStr = TextHelper.replaceLinkWithHint(message);
        // A null result means no link was found, and the message is shown as plain text.
        if (replacedStr != null) {
            String cidStr = TextHelper.extractChapterId(message);
            String vidStr = TextHelper.extractVideoId(message);
            String msg = "--cid_str" + cidStr + "--vid" + vidStr;
            if (vidStr != null) {
                SpannableStringBuilder spannableStringBuilder = TextHelper.addVideoLinks(this, replacedStr, cidStr, vidStr);
                tvDetail.setText(spannableStringBuilder);
                // LinkMovementMethod is needed for the span click handlers to fire on touch.
                tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                SpannableStringBuilder spannableStringBuilder = TextHelper.addVideoLinks(this, replacedStr, cidStr, null);
                tvDetail.setText(spannableStringBuilder);
                tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            tvDetail.setText(message);
        }
        tvDate.setText(date);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_content:
                // For any type other than "order", the tap does nothing.
                if (type.equals("order")) {
                    Intent intent = new Intent(context, OrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", orderType);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }
}
