/*
 * Adding a photo opens a camera-or-album chooser, hands the choice to FeedPermission with this
 * activity, and the public open, denied and rationale methods are what that helper can call back.
 * A picture that comes back through onActivityResult is appended to photos and shown as a
 * thumbnail in llPhotos, so the list and the row of thumbnails stay in the same order. Submitting
 * checks the text, shows one loading dialog, then chains uploadPhoto calls, one request per photo
 * in list order, collecting addresses in a shared list. When the chain passes the last photo,
 * submitFeedback posts the text, the type and the joined addresses. cameraFile carries the target
 * file across the camera round trip.
 */
package com.brareren.wiselearn.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.config.AppInitializer;
import app.config.DensityUtil;
import app.permission.FeedPermission;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.ImageUploadData;
import com.brareren.wiselearn.callback.HttpCallback;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import permissions.dispatcher.PermissionRequest;
import retrofit2.Call;

/**
 * 意见反馈: a suggestion or complaint with up to three photos, taken with the camera or picked
 * from the album (FeedPermission asks for the permissions first). The photos are uploaded one by
 * one, then the feedback is posted with their addresses; FeedbackActivity reloads its list when
 * the user comes back.
 */
public class SubmitFeedActivity extends BaseActivity {

    /**
     * Request codes tell onActivityResult which picker returned; MAX_PHOTOS is the count at which
     * addPhoto hides the add button.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;
    public static final int MAX_PHOTOS = 3;

    public RadioGroup rgType;
    public EditText etContent;
    public LinearLayout llPhotos;
    public ImageView ivAddPhoto;
    public TextView tvSubmit;

    /**
     * Photos in the order they were added; this order is also the upload order and the order of
     * the addresses sent. This class only appends to it.
     */
    public List<File> photos = new ArrayList<>();
    /**
     * Where the camera writes the photo being taken.
     */
    public File cameraFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_feed;
    }

    @Override
    public void initView() {
        rgType = findViewById(R.id.rg_type);
        etContent = findViewById(R.id.et_content);
        llPhotos = findViewById(R.id.ll_photos);
        ivAddPhoto = findViewById(R.id.iv_add_photo);
        tvSubmit = findViewById(R.id.tv_submit);
    }

    @Override
    public void initListener() {
        // Item 0 is the camera and any other item the album; neither branch opens a picker itself,
        // the request goes through FeedPermission first.
        ivAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    FeedPermission.requestCameraPermission(SubmitFeedActivity.this);
                                } else {
                                    FeedPermission.requestFeedStoragePermission(SubmitFeedActivity.this);
                                }
                            }
                        })
                        .show();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text counts as empty; photos are optional, so no photo check is
                // made.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    Toast.makeText(context, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // One loading dialog covers every upload and the final post; each end of the chain
                // hides it.
                showLoading("提交中...");
                // The chain starts at the first photo with a fresh address list; with no photos
                // uploadPhoto goes straight to submitFeedback with an empty list.
                uploadPhoto(0, new ArrayList<String>());
            }
        });
    }

    public void openCamera() {
        // The timestamp gives each shot its own cache file, so a later photo does not overwrite an
        // earlier one still in photos.
        cameraFile = new File(AppInitializer.getCacheDir(), "feed_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to this URI, not into the result intent, which is why onActivityResult
        // checks cameraFile; the write grant lets the camera app write to it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, AppInitializer.getUriForFile(this, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openStorage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void onCameraDenied() {
        Toast.makeText(context, "未获得相机权限，无法拍照", Toast.LENGTH_SHORT).show();
    }

    public void onStorageDenied() {
        Toast.makeText(context, "未获得存储权限，无法选择图片", Toast.LENGTH_SHORT).show();
    }

    public void showCameraRationale(PermissionRequest request) {
        showRationale("拍照需要相机和存储权限", request);
    }

    public void showStorageRationale(PermissionRequest request) {
        showRationale("选择图片需要存储权限", request);
    }

    /**
     * The allow button lets the pending permission request go on; the refuse button cancels it.
     */
    public final void showRationale(String message, final PermissionRequest request) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so FeedPermission can decide which of the callbacks above to
        // run.
        FeedPermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored; cameraFile keeps its old value until the next openCamera.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The file exists only if the camera actually wrote it, so an OK result without a picture
        // adds nothing.
        if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.exists()) {
            addPhoto(cameraFile);
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // The album returns a content URI, which is copied to a real file because uploadPhoto
            // sends File objects; copyToCache has already shown a message when it returns null.
            File file = copyToCache(data.getData());
            if (file != null) {
                addPhoto(file);
            }
        }
    }

    /**
     * The picked image is copied into the cache, so it can be uploaded as a file.
     */
    public final File copyToCache(Uri uri) {
        File file = new File(AppInitializer.getCacheDir(), "feed_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read reports -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Closing before returning makes sure every byte is written; the finally block closes
            // again through closeQuietly, and closing an already closed stream has no effect.
            in.close();
            out.close();
            return file;
        } catch (Exception e) {
            Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Accepts null for a stream that was never opened and swallows close errors so they cannot
     * hide the method's own result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Shows the photo before the add button; the button goes away at three photos.
     */
    public final void addPhoto(File file) {
        photos.add(file);
        // Thumbnails are 72 dp squares with an 8 dp gap, converted to pixels for this screen.
        int size = DensityUtil.dp2px(context, 72);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height, so a 4000 x 3000 picture becomes 1000 x
        // 750; only the preview is reduced, the upload sends the original file.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        imageView.setImageBitmap(bitmap);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = DensityUtil.dp2px(context, 8);
        // Index childCount - 1 puts the thumbnail just before the last child, the add button; with
        // two thumbnails and the button, childCount is 3 and the new one goes at 2.
        llPhotos.addView(imageView, llPhotos.getChildCount() - 1, params);
        // Hiding the button at three photos is the only thing that stops a fourth from being
        // added.
        if (photos.size() >= MAX_PHOTOS) {
            ivAddPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads photos[index] and goes on with the next; after the last one the feedback is sent.
     */
    public final void uploadPhoto(final int index, final List<String> urls) {
        // With two photos the calls run uploadPhoto(0, []), uploadPhoto(1, [u0]), uploadPhoto(2,
        // [u0, u1]), and the last one submits.
        if (index >= photos.size()) {
            submitFeedback(urls);
            return;
        }
        File file = photos.get(index);
        Map<String, RequestBody> body = new HashMap<>();
        // The key closes the part's quoted name and adds a filename, so the multipart header of
        // the part carries the file's own name.
        body.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        // type 2 marks a feedback photo.
        apiService.postImageUpload(2, body).enqueue(new HttpCallback<BaseResponse<ImageUploadData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ImageUploadData>> call, BaseResponse<ImageUploadData> response) {
                // Every step shares the same list, so addresses line up with the order of photos.
                urls.add(response.getData().getUrl());
                uploadPhoto(index + 1, urls);
            }

            @Override
            public void onError(int code, String msg) {
                // A failed upload ends the chain and nothing is posted; the next submit starts
                // again from the first photo with a new list.
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void submitFeedback(List<String> urls) {
        // 1 建议, 2 投诉: the tags FeedbackActivity's list shows.
        String submitType = rgType.getCheckedRadioButtonId() == R.id.rb_complaint ? "2" : "1";
        // Addresses are joined with commas, e.g. "u0,u1".
        apiService.postSubmitFeedActivity(etContent.getText().toString().trim(), submitType, TextUtils.join(",", urls))
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        hideLoading();
                        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only on success, so after an error the user can submit
                        // again with the same text and photos.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
