/*
 * Shows the merchant name and a QR code that links to this merchant's store page, with the
 * launcher icon in the middle. The bitmap is built once in initView and kept in a field, so the
 * save button writes the same image that is displayed after the user grants the storage
 * permission.
 */
package com.dorravo.merchant.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.view.View;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.constant.Constant;
import com.dorravo.merchant.databinding.StoreQrcodeActivityBinding;
import com.dorravo.merchant.utils.FileUtils;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.zxing.util.CodeUtils;

/**
 * 我的二维码
 */
public class StoreQRCodeActivity extends BaseActivity<StoreQrcodeActivityBinding, BasePresenter> {
    /**
     * Set in initView and read by saveQrcode, so saving relies on initView having run first.
     */
    private Bitmap qrBitmap;

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .builder();
    }

    @Override
    public void initView() {
        binding.shopName.setText(UserUtils.getInstance().getMerchantName());
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The merchant id from UserUtils is appended to the link, so each merchant gets a
        // different code.
        qrBitmap = CodeUtils.createQRCode("https://m.shop.example/#/pages/store/index?t=2&id=" + UserUtils.getInstance().getMerchantId(), 600, logo, 0.1F, Color.BLACK);
        binding.qrcode.setImageBitmap(qrBitmap);
        binding.tvSave.setOnClickListener((View v) -> {
            saveQrcode();
        });
    }

    private void saveQrcode() {
        // Asks for the write-storage permission with a rationale title and message; the callback
        // receives whether it was granted.
        getPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                getString(R.string.app_name) + "需要申请写入储存权限", getString(R.string.app_name) + "需要申请写入储存权限，以便您能将图片保存至手机相册，拒绝或取消授权不影响使用其他服务。",
                granted -> {
                    // When permission is refused nothing happens and no toast is shown.
                    if (granted) {
                        String path = FileUtils.saveBitmap2Sdcard(qrBitmap, Constant.FILE_APPLICATION);
                        // A null path from saveBitmap2Sdcard means the write failed, so the media
                        // scan is skipped.
                        if (path == null) {
                            showToast("保存失败");
                            return;
                        }
                        showToast("保存成功");
                        // Scanning the saved file as a JPEG adds it to the media store so it shows
                        // up in the phone's gallery.
                        MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/jpeg"}, null);
                    }
                });
    }
}
