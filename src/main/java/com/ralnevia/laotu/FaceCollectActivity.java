/*
 * Takes a face photo with the system camera and uploads it. A button tap checks the camera
 * permission, asking for it if needed, and then starts the capture. The thumbnail that comes back
 * is previewed, compressed to JPEG, encoded as base64 and sent with addFace. On success the stored
 * login user is marked authenticated, the home screen opens and this screen closes.
 */
package com.ralnevia.laotu;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.UserApi;
import com.ralnevia.laotu.swagger.codegen.dto.FaceAddResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.FaceAddVo;
import com.ralnevia.laotu.swagger.codegen.dto.LoginSuccessVo;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;

import java.io.ByteArrayOutputStream;

import okhttp3.Headers;

/**
 * Face collection for users whose authenticate is 0: the system camera takes a photo, which is
 * sent (JPEG, base64) to the server. On success the stored user counts as authenticated and the
 * home screen opens.
 */
public class FaceCollectActivity extends MyBaseActivity {
    /**
     * Each request code matches its callback in onActivityResult or onRequestPermissionsResult
     * with the call that started it.
     */
    private static final int REQUEST_TAKE_PHOTO = 1001;
    private static final int REQUEST_CAMERA_PERMISSION = 1002;

    private ImageView mImgBack;
    private ImageView mPreviewIv;
    private Button mCollectBtn;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_face_collect);
    }

    @Override
    protected void getDataFromLocal() {
    }

    @Override
    protected void initView() {
        mImgBack = findViewById(R.id.face_back_iv);
        mPreviewIv = findViewById(R.id.face_preview_iv);
        mCollectBtn = findViewById(R.id.face_collect_btn);
        mImgBack.setOnClickListener(this);
        mCollectBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view reference, because initView registers this activity as the
        // listener for both views.
        if (v == mImgBack) {
            finish();
        } else if (v == mCollectBtn) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                // The answer arrives in onRequestPermissionsResult, which opens the camera.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Tried even when refused: the camera app needs no permission unless the manifest asks
            // for it, and openCamera reports the case where it is refused.
            openCamera();
        }
    }

    private void openCamera() {
        try {
            // Without an output uri the capture app returns only a small thumbnail bitmap in the
            // result extras under "data", which onActivityResult reads.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "未找到相机", Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(this, "请允许使用相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or another request's result returns silently, with no message.
        if (requestCode != REQUEST_TAKE_PHOTO || resultCode != RESULT_OK) {
            return;
        }
        Bitmap photo = null;
        // The instanceof check also covers a missing extra, so either case leads to the retry
        // message instead of a cast error.
        if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            photo = (Bitmap) data.getExtras().get("data");
        }
        if (photo == null) {
            Toast.makeText(this, "未获取到照片，请重新采集", Toast.LENGTH_SHORT).show();
            return;
        }
        mPreviewIv.setImageBitmap(photo);
        upload(photo);
    }

    private void upload(Bitmap photo) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 of 100 keeps the upload small with little visible loss.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the base64 text on one line, with no line breaks inside the request field.
        FaceAddVo body = new FaceAddVo(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        // Disabled until the request ends, so one photo cannot start two uploads.
        mCollectBtn.setEnabled(false);
        showLoadingView();
        new UserApi().addFace(body, new ApiResponseHandlerImpl<FaceAddResultVo>(this, false) {
            @Override
            public void onSuccess(FaceAddResultVo object) {
                // Updates the saved user, so later reads see authenticate 1; if no user is saved,
                // only the navigation happens.
                LoginSuccessVo user = LoginUserInfoUtil.getLoginUserInfoBean();
                if (user != null) {
                    user.setAuthenticate(1);
                    // The old avatar is kept when the server returns none.
                    if (object != null && object.getAvatarUrl() != null) {
                        user.setAvatarUrl(object.getAvatarUrl());
                    }
                    LoginUserInfoUtil.setLoginUserInfoBean(user);
                }
                Toast.makeText(FaceCollectActivity.this, "人脸采集成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(FaceCollectActivity.this, MainHomeActivity.class));
                // Finishing means Back from the home screen does not come back to face collection.
                finish();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                Toast.makeText(FaceCollectActivity.this, response.getErrMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // onFinish and onCancel both hide the loader and enable the button again, so
                // either ending leaves the screen usable.
                hiddenLoadingView();
                mCollectBtn.setEnabled(true);
            }

            @Override
            public void onCancel() {
                hiddenLoadingView();
                mCollectBtn.setEnabled(true);
            }
        });
    }
}
