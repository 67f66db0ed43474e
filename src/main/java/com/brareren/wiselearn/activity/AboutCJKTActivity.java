/*
 * Shows an about screen with the app name and version, plus five rows. The rows open the privacy
 * policy, open the usage agreement, show a bottom call dialog, compose an email and join a QQ
 * group. Calling goes through CallPhonePermission: the dial entry in the dialog requests the
 * permission, and onRequestPermissionsResult passes the outcome back to it. callPhone,
 * showCallRationale and showCallDeniedToast are public methods that nothing in this class calls.
 * The email and QQ rows fall back to copying the address or group number to the clipboard and
 * showing a toast.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.PersonalItemView;
import com.brareren.wiselearn.R;

import app.config.DeviceInfo;
import app.config.NetworkUtil;
import app.config.PackageUtil;
import app.permission.CallPhonePermission;

import permissions.dispatcher.PermissionRequest;

public class AboutCJKTActivity extends BaseActivity {
    public PersonalItemView  pivUseraggrement;
    public PersonalItemView  pivAgreement;
    public PersonalItemView  pivPhone;
    public PersonalItemView  pivEmail;
    public PersonalItemView  pivQQqun;
    public AlertDialog phoneDialog;
    public ImageView imageLogo;
    public TextView tvVersion;

    @Override
    public int getLayoutId() {
        return 2131492893;
    }

    @Override
    public void initView() {
        // The version name is appended directly to the app name, with no separator.
        tvVersion.setText(getString(R.string.app_name) + DeviceInfo.getVersionName(context));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        pivUseraggrement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When getNetworkType returns -1, the bundled asset page opens with a title extra.
                // For any other value, the web page opens through a Bundle without a title extra.
                if (NetworkUtil.getNetworkType(context) == -1) {
                    Intent intent = new Intent(context, WebDisActivity.class);
                    intent.putExtra("jump_url", "file:///android_asset/million-volume-classroom.html");
                    intent.putExtra("title", "隐私保护政策");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url", "http://www.edu-app.example/policy/million-volume-classroom.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        pivAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UseAgreementActivity.class);
                startActivity(intent);
            }
        });

        pivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog layout is inflated on every click but used only the first time. Later
                // clicks reshow the cached phoneDialog, which keeps its first listeners.
                View viewDialog = LayoutInflater.from(context).inflate(2131493098, null, false);
                if (phoneDialog == null) {
                    TextView telTv = viewDialog.findViewById(2131297799);
                    TextView cancelTv = viewDialog.findViewById(2131297802);
                    telTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the call-phone permission request. The grant result comes
                            // back through onRequestPermissionsResult below.
                            CallPhonePermission.requestCallPhonePermission(AboutCJKTActivity.this);
                        }
                    });
                    cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneDialog.dismiss();
                        }
                    });
                    MyDailogBuilder myDailogBuilder = new MyDailogBuilder(context);
                    myDailogBuilder.setView(viewDialog, true);
                    // A width ratio of 1.0 and bottom gravity make the dialog a full-width bottom
                    // sheet.
                    myDailogBuilder.setWidthRatio(1.0f);
                    myDailogBuilder.setGravity(Gravity.BOTTOM);
                    myDailogBuilder.applyStyle();
                    phoneDialog = myDailogBuilder.show();
                } else {
                    phoneDialog.show();
                }
            }
        });

        pivEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });

        pivQQqun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinQqGroup();
            }
        });

    }

    /**
     * 拨打电话
     */
    public void callPhone() {
        // ACTION_CALL places the call directly instead of opening the dialer, which needs the
        // call-phone permission at run time.
        String tel = context.getResources().getString(2131755111);
        Intent phoneIntent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + tel));
        startActivity(phoneIntent);
    }

    public void joinQqGroup() {
        // The clipboard is used only when neither QQ package is installed. If either one is
        // present, a join link with the group key from resources appended is opened instead.
        if (!PackageUtil.isAppInstalled(context, "com.tencent.mobileqq") && !PackageUtil.isAppInstalled(context, "com.tencent.tim")) {
            String key = context.getResources().getString(2131755113);
            ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", key);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "QQ应用未安装，QQ群号已复制到剪贴板", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"+context.getResources().getString(2131755114)));
            // FLAG_ACTIVITY_NEW_TASK lets the external app start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    public void showCallDeniedToast() {
        Toast.makeText(context, "拨打电话权限被拒绝了~", Toast.LENGTH_SHORT).show();
    }

    public void sendEmail() {
        String email = getResources().getString(2131755110);

        Intent data = new Intent(Intent.ACTION_SEND);
        data.setType("text/plain");
        // EXTRA_EMAIL expects an array of addresses, so the single address is wrapped in one.
        data.putExtra(Intent.EXTRA_EMAIL, new String[]{email});

        // 主题
        data.putExtra(Intent.EXTRA_SUBJECT, "你的问题的主题");
        // 正文
        data.putExtra(Intent.EXTRA_TEXT, "输入你的问题详细描述");
        // If no app handles ACTION_SEND, the ActivityNotFoundException is caught and the address
        // is copied to the clipboard.
        try {
            data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(data);
        } catch (ActivityNotFoundException e) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", email);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "邮箱应用未安装,邮箱地址已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to CallPhonePermission, which handles the
        // request started from the dialog.
        CallPhonePermission.onRequestPermissionsResult(AboutCJKTActivity.this, requestCode, grantResults);
    }

    /**
     * 需要说明权限用途时直接继续申请
     */
    public void showCallRationale(PermissionRequest request) {
        request.proceed();
    }
}
