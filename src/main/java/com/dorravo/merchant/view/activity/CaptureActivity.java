/*
 * Scans a QR code with the camera or from an album image and returns the decoded text to the
 * caller. CaptureHelper owns the camera preview, the viewfinder and the torch. The activity
 * forwards its resume, pause, destroy and touch events to the helper, and receives live scan
 * results through onResultCallback. The album path asks for storage or media permission, picks an
 * image, decodes it on a new thread and then returns to the UI thread. Both paths end in
 * parseResult, which sets RESULT_OK with the text under EXTRA_RESULT and finishes.
 */
package com.dorravo.merchant.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.UriUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.CaptureActivityBinding;
import com.dorravo.zxing.CaptureHelper;
import com.dorravo.zxing.OnCaptureCallback;
import com.dorravo.zxing.camera.CameraManager;
import com.dorravo.zxing.util.CodeUtils;

/**
 * 扫码 Activity
 */
public class CaptureActivity extends BaseActivity<CaptureActivityBinding, BasePresenter> implements OnCaptureCallback {

    /**
     * Intent extra key under which the caller reads the decoded text.
     */
    public static final String EXTRA_RESULT = "extra_result";
    /**
     * Request code matched in onActivityResult to recognize the album pick.
     */
    private static final int REQUEST_CODE_PHOTO = 0X11;
    /**
     * Created in initView; the lifecycle overrides call it without a null check, so they rely on
     * initView having run.
     */
    private CaptureHelper mCaptureHelper;


    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarView(binding.statusBarView).init();
        binding.back.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        binding.openAlbum.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                chooseImage();
            }
        });
        mCaptureHelper = new CaptureHelper(this, binding.surfaceView, binding.viewfinderView, binding.ivTorch);
        // The callback is registered before onCreate, so scan results from the helper reach this
        // activity.
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        // The helper is torn down before the base activity's own destroy runs.
        mCaptureHelper.onDestroy();
        super.onDestroy();
    }

    @Deprecated
    public CameraManager getCameraManager() {
        return mCaptureHelper.getCameraManager();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events go to the helper first, and the base class decides the return value.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 从相册选图
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_PHOTO) {
            // Only a successful pick that has data for this request code is parsed; a cancelled
            // pick leaves the scanner open.
            parsePhoto(data);
        }
    }

    private void chooseImage() {
        String[] PERMISSION_STORAGE_33 = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES};
        String[] PERMISSION_STORAGE = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // From target SDK 33 on Android 13 and above the image permission is READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        String[] permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU ? PERMISSION_STORAGE_33 : PERMISSION_STORAGE;
        // Both the short message and the longer description go to getPermission together with the
        // chosen permission set.
        String message = getString(R.string.app_name) + "需要申请读取图片文件权限";
        String desc = getString(R.string.app_name) + "需要申请读取图片文件权限，以便您选择相册中的二维码图片，拒绝或取消授权不影响使用其他服务。";
        getPermission(this, permission, message, desc, granted -> {
            // The picker is launched only when the permission is granted; a denial does nothing
            // further here.
            if (granted) {
                // 从相册选图
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The picked image comes back through onActivityResult under REQUEST_CODE_PHOTO.
                startActivityForResult(intent, REQUEST_CODE_PHOTO);
            }
        });
    }

    /**
     * 处理扫码结果
     *
     * @param result 结果
     * @return 是否已处理了结果
     */
    @Override
    public boolean onResultCallback(String result) {
        // 处理扫码结果
        parseResult(result);
        // Returning true reports that this activity has handled the result.
        return true;
    }

    /**
     * 解析图片
     *
     * @param data 从相册选图返回的 Intent
     */
    private void parsePhoto(Intent data) {
        final String path = UriUtils.getImagePath(this, data);
        // If no file path can be resolved from the returned URI, nothing is decoded and the
        // scanner stays open.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        asyncThread(() -> {
            final String result = CodeUtils.parseCode(path);
            // Decoding runs off the UI thread, and parseResult is posted back because setResult
            // and finish belong on the UI thread.
            runOnUiThread(() -> {
                // 处理扫码结果
                parseResult(result);
            });
        });
    }

    private void asyncThread(Runnable runnable) {
        // Each call starts a new, unpooled thread.
        new Thread(runnable).start();
    }

    /**
     * 处理解析结果
     */
    private void parseResult(String result) {

        Intent intent = new Intent();
        // The decoded text is passed on unchecked, and the result is always RESULT_OK.
        intent.putExtra(EXTRA_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
    }

}
