/*
 * Backs the shop verification form. The user picks one image at a time from the gallery; it is
 * uploaded through FileModel and its URL is reported back to StoreVerify1Activity with the
 * caller's type. Picking and uploading can repeat for each image before the final submit, which
 * passes the activity's eight strings to MerchantModel.shopApiShopAuthentication.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.pictureselector.GlideEngine;
import com.evdavio.baselibrary.pictureselector.ImageCompressEngine;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.dorravo.merchant.bean.FileUpload;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.StoreVerify1Activity;
import com.dorravo.merchant.view.model.FileModel;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.ArrayList;

public class StoreVerify1Presenter extends BasePresenter {

    private final StoreVerify1Activity mView;
    private final FileModel fileModel;
    private final MerchantModel merchantModel;

    public StoreVerify1Presenter(StoreVerify1Activity view) {
        this.mView = view;
        this.fileModel = new FileModel();
        this.merchantModel = new MerchantModel();
    }

    public void openAlbum(int type) {
        PictureSelectionModel model = PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage());
        // The gallery shows a camera tile and allows one image, which is compressed but never
        // cropped.
        model.isDisplayCamera(true);
        model.setSelectionMode(SelectModeConfig.SINGLE);
        model.setImageEngine(GlideEngine.createGlideEngine());
        model.setCompressEngine(new ImageCompressEngine());
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first item is used; a null or empty result, or a cancel, uploads
                // nothing.
                if (result != null && result.size() > 0) {
                    LocalMedia localMedia = result.get(0);
                    String path;
                    // Uses the crop file when only cropping ran, the compressed file whenever
                    // compression ran, and the original otherwise.
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        // 裁剪过
                        path = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = localMedia.getCompressPath();
                    } else {
                        // 原图
                        path = localMedia.getPath();
                    }
                    // type plays no part in picking; it only travels through uploadLicense back to
                    // the activity, so the activity can match the URL to the request that produced
                    // it.
                    uploadLicense(path, type);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Uploads one file with the dialog shown from start to finish. A success flag with no payload
     * is treated as a failure and shows a generic toast.
     */
    private void uploadLicense(String path, int type) {
        fileModel.uploadFile(path, new ResponseCallback<BaseData<FileUpload>>() {
            @Override
            public void start() {
                super.start();
                mView.showDialog();
            }

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<FileUpload> data) {
                if (data.isSuccess() && data.getData() != null) {
                    mView.onLicenseImageUploadSuccess(data.getData().getUrl(), type);
                } else {
                    mView.showToast("文件上传失败");
                }
            }
        });
    }

    /**
     * Passes the eight strings to the model in the same order without checking them, so empty or
     * null fields are passed on as given.
     */
    public void saveMerchantVerifyInfo(String licenseImage,
                                       String otherImages,
                                       String companyName,
                                       String creditCode,
                                       String legalName,
                                       String idCardNo,
                                       String idImageA,
                                       String idImageB) {
       merchantModel.shopApiShopAuthentication(licenseImage,
                otherImages,
                companyName,
                creditCode,
                legalName,
                idCardNo,
                idImageA,
                idImageB,

                new ResponseCallback<BaseData<Boolean>>() {
            @Override
            public void onResponse(BaseData<Boolean> data) {
                // No dialog is shown for the submit. Success calls onSubmitVerifySuccess; failure
                // shows the server message.
                if (data.isSuccess()) {
                    mView.onSubmitVerifySuccess();
                } else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }
}
