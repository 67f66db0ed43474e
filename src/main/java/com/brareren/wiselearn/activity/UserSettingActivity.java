/*
 * Profile editor whose rows fill in two steps: the cached profile from the intent shows the avatar
 * and nick at once, then loadDetail fetches the full details into detail and rewrites every row.
 * onViewClicked routes taps by view id; name, nick, sex, birthday and school are saved through
 * updateProfile, email, grade and place are edited in other activities whose return triggers a
 * reload, and the avatar goes through SettingsPermission, a picker and uploadAvatar. Account
 * binding signs in through UMShareAPI before calling the server. Each successful save reloads the
 * details, and avatar, nick and the two change flags are the state keepResult turns into the
 * screen's result.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.adapter.SchoolAdapter;
import app.permission.SettingsPermission;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.bean.PersonalDetailBean;
import com.brareren.wiselearn.bean.SchoolBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.view.IconTextView;
import com.brareren.wiselearn.view.PersonalItemView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Profile editor, opened by MineFragment (request 5011) with the cached PersonalBean as "UserData".
 * Each row saves its field on the server at once. On leaving, the result tells MineFragment what
 * it shows that changed: 5032 the avatar ("avatar"), 5033 the nick ("nick"), 5034 both.
 */
public class UserSettingActivity extends BaseActivity {
    public ImageView imageAvatar;
    public IconTextView iconAvatarSet;
    public RelativeLayout layoutAvatar;
    public PersonalItemView pivEmail;
    public PersonalItemView pivName;
    public PersonalItemView pivNick;
    public PersonalItemView pivSex;
    public PersonalItemView pivBirthday;
    public PersonalItemView pivGrades;
    public PersonalItemView pivPlace;
    public PersonalItemView pivSchool;
    public IconTextView iconQq;
    public TextView tvQq;
    public Button btnBindQq;
    public RelativeLayout layoutQq;
    public IconTextView iconWeibo;
    public TextView tvWeibo;
    public Button btnBindWeibo;
    public RelativeLayout layoutWeibo;
    public IconTextView iconWechat;
    public TextView tvWechat;
    public Button btnBindWechat;
    public RelativeLayout layoutWechat;
    public ScrollView scrollview;
    public LinearLayout layoutAll;

    /**
     * Request codes for the activities this screen starts; the place picker is also checked for
     * its own result code 5036 in onActivityResult.
     */
    public static final int REQUEST_CAMERA = 5101;
    public static final int REQUEST_ALBUM = 5102;
    public static final int REQUEST_GRADE = 5103;
    public static final int REQUEST_PLACE = 5104;
    public static final int REQUEST_EMAIL = 5105;

    /**
     * Position 0 stands for no grade; positions 1 to 13 match server grade codes 1001 to 1013.
     */
    private String[] gradeNames = new String[]{"未选择", "小一", "小二", "小三", "小四", "小五", "小六", "初一", "初二", "初三"
            , "高一", "高二", "高三", "大一"};

    /**
     * Null until the first successful loadDetail, so every click handler that reads it has a
     * fallback for null.
     */
    public PersonalDetailBean detail;
    /**
     * avatar and nick hold the values handed back to MineFragment; the flags are set only after a
     * save succeeds.
     */
    public String avatar;
    public String nick;
    public boolean avatarChanged;
    public boolean nickChanged;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initView() {
        // The cached profile shows at once; the details from the server fill the rest.
        PersonalBean userData = (PersonalBean) getIntent().getSerializableExtra("UserData");
        // Without the extra the rows stay as laid out until the server details arrive.
        if (userData != null) {
            avatar = userData.getAvatar();
            nick = userData.getNick();
            imageLoader.loadUrl(avatar, imageAvatar, -1);
            pivNick.setTvDescribe(nick);
        }
    }

    @Override
    public void initData() {
        loadDetail();
    }

    public void loadDetail() {
        apiService.getPersonalDetail().enqueue(new HttpCallback<BaseResponse<PersonalDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalDetailBean>> call, BaseResponse<PersonalDetailBean> response) {
                detail = response.getData();
                // The image is loaded again only when the server's address differs from the one
                // shown, or when nothing was shown before.
                if (detail.getAvatar() != null && !detail.getAvatar().equals(avatar)) {
                    avatar = detail.getAvatar();
                    imageLoader.loadUrl(avatar, imageAvatar, -1);
                }
                // nick is always replaced by the server's value, so the result keepResult builds
                // at the end of this callback carries the saved nick.
                nick = detail.getNick();
                pivNick.setTvDescribe(orUnset(nick));
                pivName.setTvDescribe(orUnset(detail.getRealname()));
                pivEmail.setTvDescribe(orUnset(detail.getEmail()));
                // Sex is stored as "1" or "2"; any other value, including null, shows as not set.
                pivSex.setTvDescribe("1".equals(detail.getSex()) ? "男" : "2".equals(detail.getSex()) ? "女" : "未设置");
                pivBirthday.setTvDescribe(orUnset(detail.getBirthday()));
                pivGrades.setTvDescribe(gradeText());
                // The region shows only when an area is set, as province, city and area separated
                // by spaces.
                pivPlace.setTvDescribe(TextUtils.isEmpty(detail.getArea()) ? "未设置"
                        : detail.getProvince() + " " + detail.getCity() + " " + detail.getArea());
                pivSchool.setTvDescribe(orUnset(detail.getSchool()));
                showBind(tvQq, btnBindQq, detail.getQq());
                showBind(tvWeibo, btnBindWeibo, detail.getWeibo());
                showBind(tvWechat, btnBindWechat, detail.getWeixin());
                // Does nothing until a change flag is set; after an avatar upload this is the call
                // that puts the server's new avatar address into the result.
                keepResult();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String orUnset(String text) {
        return TextUtils.isEmpty(text) ? "未设置" : text;
    }

    /**
     * Grades are sent as 1000 + position in the grade list, classes as their number (0 = none).
     */
    private String gradeText() {
        // For grade "1008" and classes "3" the index is 8 and the text is "初二 3班"; with classes
        // "0" it is just "初二".
        int index = gradeIndex();
        if (index <= 0) {
            return "未设置";
        }
        int classId = classIndex();
        return classId > 0 ? gradeNames[index] + " " + classId + "班" : gradeNames[index];
    }

    private int gradeIndex() {
        try {
            // Codes outside 1001 to 1013, such as "1000" or "1014", and values that are not
            // numbers, null included, all give 0; callers make sure detail is set first.
            int index = Integer.parseInt(detail.getGrade()) - 1000;
            return index > 0 && index < gradeNames.length ? index : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int classIndex() {
        try {
            // A class number of 0 or below means no class, and gradeText then shows the grade
            // alone.
            return Integer.parseInt(detail.getClasses());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Only the value 1 counts as bound; any other value shows the account as not bound with a bind
     * button.
     */
    private void showBind(TextView tv, Button btn, int bound) {
        tv.setText(bound == 1 ? "已绑定" : "未绑定");
        btn.setText(bound == 1 ? "解绑" : "绑定");
    }

    /**
     * Before the details load, the name editor opens empty, email opens in bind mode, grade opens
     * without extras and every account is treated as not bound.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.layout_avatar:
                chooseAvatar();
                break;
            case R.id.piv_nick:
                editText("修改昵称", nick, "nick");
                break;
            case R.id.piv_name:
                editText("修改姓名", detail == null ? null : detail.getRealname(), "realname");
                break;
            case R.id.piv_sex:
                chooseSex();
                break;
            case R.id.piv_birthday:
                chooseBirthday();
                break;
            case R.id.piv_email: {
                // 0 binds an address, 1 changes the bound one.
                Intent intent = new Intent(context, EmailSettingActivity.class);
                Bundle bundle = new Bundle();
                // Type 0 when there are no details or no email yet, otherwise 1.
                bundle.putInt("type", detail == null || TextUtils.isEmpty(detail.getEmail()) ? 0 : 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_EMAIL);
                break;
            }
            case R.id.piv_grade: {
                Intent intent = new Intent(context, GradeSettingActivity.class);
                if (detail != null) {
                    Bundle bundle = new Bundle();
                    // Sends list positions rather than server codes, e.g. 8 and 3 for grade "1008"
                    // class "3".
                    bundle.putInt("gradeid", gradeIndex());
                    bundle.putInt("classid", classIndex());
                    intent.putExtras(bundle);
                }
                startActivityForResult(intent, REQUEST_GRADE);
                break;
            }
            case R.id.piv_place:
                // The place picker gets no current value; its answer comes back through
                // onActivityResult with result code 5036.
                startActivityForResult(new Intent(context, PlaceSettingActivity.class), REQUEST_PLACE);
                break;
            case R.id.piv_school:
                chooseSchool();
                break;
            case R.id.btn_bind_qq:
            case R.id.layout_qq:
                // The type string names the account on the server and the media value picks the
                // app to sign in with.
                bindOrUnbind(detail == null ? 0 : detail.getQq(), "qq", SHARE_MEDIA.QQ, "QQ");
                break;
            case R.id.btn_bind_weibo:
            case R.id.layout_weibo:
                bindOrUnbind(detail == null ? 0 : detail.getWeibo(), "weibo", SHARE_MEDIA.SINA, "微博");
                break;
            case R.id.btn_bind_wechat:
            case R.id.layout_wechat:
                bindOrUnbind(detail == null ? 0 : detail.getWeixin(), "weixin", SHARE_MEDIA.WEIXIN, "微信");
                break;
        }
    }

    /**
     * Saves one profile field, then shows it on its row.
     */
    public void updateProfile(final String value, final String type, final PersonalItemView row, final String shown) {
        // One loading dialog per save, hidden on either outcome.
        showLoading("提交中...");
        apiService.postUpdateProfile(value, type).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                hideLoading();
                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                // The row shows the new value at once; loadDetail then rewrites every row from the
                // server.
                row.setTvDescribe(shown);
                // Only a nick change goes into the result; the other fields are not shown by
                // MineFragment.
                if (type.equals("nick")) {
                    nick = value;
                    nickChanged = true;
                    keepResult();
                }
                loadDetail();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void editText(String title, String value, final String type) {
        final EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setText(value);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = editText.getText().toString().trim();
                        // An empty entry is rejected with a message; the dialog still closes,
                        // since its buttons dismiss it.
                        if (text.isEmpty()) {
                            Toast.makeText(context, "内容不可为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only the nick and name rows open this editor, so any type other than
                        // nick updates the name row.
                        updateProfile(text, type, type.equals("nick") ? pivNick : pivName, text);
                    }
                })
                .show();
    }

    public void chooseSex() {
        final String[] sexes = new String[]{"男", "女"};
        new AlertDialog.Builder(context)
                .setTitle("选择性别")
                .setItems(sexes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 saves "1" and item 1 saves "2", the same codes loadDetail turns
                        // back into text.
                        updateProfile(String.valueOf(which + 1), "sex", pivSex, sexes[which]);
                    }
                })
                .show();
    }

    public void chooseBirthday() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month starts at 0, so January is sent as "01"; the date is
                // year-month-day with zero padding.
                String date = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
                updateProfile(date, "birthday", pivBirthday, date);
            }
        }, calendar.get(Calendar.YEAR) - 10, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Schools are listed for the region and grade already set.
     */
    public void chooseSchool() {
        // The school list depends on both the area and the grade, so both must be set before it is
        // asked for.
        if (detail == null || TextUtils.isEmpty(detail.getArea_id())) {
            Toast.makeText(context, "请先设置地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (gradeIndex() <= 0) {
            Toast.makeText(context, "请先设置年级", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading("加载中...");
        // The raw grade code is sent, not the list position; it parses here because gradeIndex
        // above returned more than 0.
        apiService.getSchoolInfo(detail.getArea_id(), Integer.parseInt(detail.getGrade())).enqueue(new HttpCallback<BaseResponse<List<SchoolBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<SchoolBean>>> call, BaseResponse<List<SchoolBean>> response) {
                hideLoading();
                final List<SchoolBean> schools = response.getData();
                if (schools == null || schools.isEmpty()) {
                    Toast.makeText(context, "该地区暂无学校", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AlertDialog.Builder(context)
                        .setTitle("选择学校")
                        .setAdapter(new SchoolAdapter(context, schools, detail.getSchool_id()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SchoolBean school = schools.get(which);
                                // The school's id is saved and its name is shown on the row.
                                updateProfile(String.valueOf(school.getId()), "school_id", pivSchool, school.getName());
                            }
                        })
                        .show();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A bound account is unbound here. Binding takes the other app's sign-in, then binds its account.
     */
    public void bindOrUnbind(int bound, final String type, SHARE_MEDIA media, final String name) {
        // A bound account is unbound at once, without asking the user first.
        if (bound == 1) {
            showLoading("解绑中...");
            apiService.postUnbind(type).enqueue(new HttpCallback<BaseResponse>() {
                @Override
                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                    hideLoading();
                    Toast.makeText(context, "解绑成功", Toast.LENGTH_SHORT).show();
                    loadDetail();
                }

                @Override
                public void onError(int code, String msg) {
                    hideLoading();
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else if (!UMShareAPI.get(context).isInstall(this, media)) {
            Toast.makeText(context, "未安装" + name + "客户端", Toast.LENGTH_SHORT).show();
        } else {
            UMShareAPI.get(context).getPlatformInfo(this, media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                    showLoading("绑定中...");
                    // The access token and uid from the sign-in are sent with the account type
                    // plus "_app", e.g. "qq_app".
                    apiService.postUserBind("android", data.get("accessToken"), data.get("uid"), type + "_app").enqueue(new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                            hideLoading();
                            Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
                            loadDetail();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            hideLoading();
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                    // Sign-in failure and cancel only show a message; no loading dialog is open at
                    // that point.
                    Toast.makeText(context, name + "登录失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int action) {
                    Toast.makeText(context, name + "登录已取消", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void chooseAvatar() {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // Neither branch opens a picker itself; SettingsPermission gets this
                            // activity and asks for the permissions first.
                            SettingsPermission.requestCameraPermission(UserSettingActivity.this);
                        } else {
                            SettingsPermission.requestSettingsStoragePermission(UserSettingActivity.this);
                        }
                    }
                })
                .show();
    }

    public void openCamera() {
        // Without an output file the camera returns a small bitmap in the "data" extra.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No activity can take the capture intent, so none is started.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(context, "未找到相机应用", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openStorage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void onCameraDenied() {
        Toast.makeText(context, "相机权限被拒绝了~", Toast.LENGTH_SHORT).show();
    }

    public void onStorageDenied() {
        Toast.makeText(context, "存储权限被拒绝了~", Toast.LENGTH_SHORT).show();
    }

    /**
     * Both buttons share one listener and which tells them apart; the dialog cannot be dismissed,
     * so one of proceed or cancel always runs.
     */
    public void showCameraRationale(final SettingsPermission.SettingsCameraCallback request) {
        showRationale("拍摄头像需要相机和存储权限", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    request.proceed();
                } else {
                    request.cancel();
                }
            }
        });
    }

    public void showStorageRationale(final SettingsPermission.SettingsStorageCallback request) {
        showRationale("从相册选择头像需要存储权限", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    request.proceed();
                } else {
                    request.cancel();
                }
            }
        });
    }

    private void showRationale(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("允许", listener)
                .setNegativeButton("取消", listener)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so SettingsPermission can decide which of this activity's
        // callbacks to run.
        SettingsPermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data does nothing.
        if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_ALBUM) {
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            Bitmap bitmap = null;
            if (requestCode == REQUEST_CAMERA) {
                if (data.getExtras() != null) {
                    // With no output file the camera's small picture is the one that is uploaded.
                    bitmap = (Bitmap) data.getExtras().get("data");
                }
            } else if (data.getData() != null) {
                Uri uri = data.getData();
                // The album picture is decoded full size; a URI that cannot be opened leaves
                // bitmap null and nothing is uploaded.
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (FileNotFoundException e) {
                    bitmap = null;
                } catch (IOException e) {
                    // The picture was already read; only closing the stream failed.
                }
            }
            if (bitmap != null) {
                uploadAvatar(bitmap);
            }
        } else if (requestCode == REQUEST_PLACE && resultCode == 5036 && data != null && data.getExtras() != null) {
            Bundle place = data.getExtras();
            pivPlace.setTvDescribe(place.getString("province_str") + " " + place.getString("city_str") + " " + place.getString("area_str"));
            loadDetail();
        } else if (requestCode == REQUEST_GRADE || requestCode == REQUEST_EMAIL) {
            loadDetail();
        }
    }

    /**
     * Sends the picture as base64 JPEG; the new avatar address comes with the reloaded details.
     */
    public void uploadAvatar(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90, then base64 without line breaks so the whole picture travels as one
        // string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        String data = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        // The new picture shows before the upload finishes.
        imageAvatar.setImageBitmap(bitmap);
        showLoading("上传中...");
        apiService.postProfileAvatar("jpg", data).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                hideLoading();
                Toast.makeText(context, "头像修改成功", Toast.LENGTH_SHORT).show();
                // avatar still holds the old address here; the reload that follows replaces it and
                // calls keepResult again.
                avatarChanged = true;
                keepResult();
                loadDetail();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * MineFragment tells the changes apart by the result code alone. The result is kept up to date
     * as changes are saved, so every way of leaving the screen returns it.
     */
    public void keepResult() {
        // Both flags give 5034, only the avatar 5032, only the nick 5033; with neither set no
        // result is set, and both extras are always sent whichever changed.
        if (avatarChanged || nickChanged) {
            Intent intent = new Intent();
            intent.putExtra("avatar", avatar);
            intent.putExtra("nick", nick);
            setResult(avatarChanged && nickChanged ? 5034 : avatarChanged ? 5032 : 5033, intent);
        }
    }

    @Override
    public void onResume() {
        // Analytics count the page between resume and pause under this name.
        MobclickAgent.onPageStart("UserSettingScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("UserSettingScreen");
        super.onPause();
    }
}
