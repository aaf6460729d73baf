/*
 * Shows a bundled image that the user can save by long-pressing it. A long press requests storage
 * write permission with an explanation. On grant, the image resource is decoded, written through
 * FileUtils, reported in a toast and passed to the media scanner.
 */
package com.dorravo.merchant.view.activity;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.constant.Constant;
import com.dorravo.merchant.databinding.WechatOfficialAccountActivityBinding;
import com.dorravo.merchant.utils.FileUtils;

/**
 * 关注微信公众号
 */
public class WechatOfficialAccountActivity extends BaseActivity<WechatOfficialAccountActivityBinding, BasePresenter> {

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .builder();
    }

    @Override
    public void initView() {
        binding.officialAccount.setOnLongClickListener(v -> {
            saveQrcode();
            // Returning true consumes the long press so no click follows it.
            return true;
        });
    }

    private void saveQrcode() {
        getPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                getString(R.string.app_name) + "需要申请写入储存权限",
                getString(R.string.app_name) + "需要申请写入储存权限，以便您能将图片保存至手机相册，拒绝或取消授权不影响使用其他服务。",
                isGranted -> {
                    // When permission is refused, nothing is saved and no message is shown.
                    if (isGranted) {
                        String path = FileUtils.saveBitmap2Sdcard(BitmapFactory.decodeResource(
                                getResources(), R.mipmap.ic_wechat_official_account),
                                Constant.FILE_APPLICATION);
                        // A null path from FileUtils is treated as a failed save and ends here
                        // with a failure toast.
                        if (path == null) {
                            showToast("保存失败");
                            return;
                        }
                        showToast("保存成功");
                        // Scanning the new path as a JPEG lets it show up in the gallery without
                        // waiting for a later media scan.
                        MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/jpeg"}, null);
                    }
                });
    }

}
