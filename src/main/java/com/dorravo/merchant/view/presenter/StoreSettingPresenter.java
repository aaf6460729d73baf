/*
 * Lets the store settings screen take an image with the camera or pick one from the gallery,
 * upload it through FileModel, and save the shop info through MerchantModel. Both pickers compress
 * the image, and every type except 2 also crops it. The picked image goes to OnResultCallback,
 * which chooses the best local path and calls uploadImage. The uploaded URL goes back to
 * StoreSettingActivity with the same type, so the activity can tell which request the URL answers.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.pictureselector.GlideEngine;
import com.evdavio.baselibrary.pictureselector.ImageCompressEngine;
import com.evdavio.baselibrary.pictureselector.ImageCropEngine;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.dorravo.merchant.bean.FileUpload;
import com.dorravo.merchant.bean.ShopApiShopInfoData;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.StoreSettingActivity;
import com.dorravo.merchant.view.model.FileModel;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.ArrayList;

public class StoreSettingPresenter extends BasePresenter {

    private final StoreSettingActivity mView;
    private final FileModel fileModel;
    private final MerchantModel merchantModel;

    public StoreSettingPresenter(StoreSettingActivity view) {
        this.mView = view;
        fileModel = new FileModel();
        merchantModel = new MerchantModel();
    }

    public void openCamera(int type){
        PictureSelectionCameraModel cameraModel = PictureSelector.create(mView)
                .openCamera(SelectMimeType.ofImage());
        cameraModel.setCompressEngine(new ImageCompressEngine());
        // Type 2 skips cropping; any other type attaches an ImageCropEngine built with 1,1. So
        // type 1 is cropped before upload and type 2 is not.
        if(type!=2){
            cameraModel.setCropEngine(new ImageCropEngine(mView,1,1));
        }
        cameraModel.forResult(new OnResultCallback(type));
    }

    public void openAlbum(int type){
        PictureSelectionModel selectionModel = PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage());
        // Unlike openCamera, the gallery sets an image engine for its thumbnails, hides the camera
        // tile and allows only one image.
        selectionModel.isDisplayCamera(false);
        selectionModel.setSelectionMode(SelectModeConfig.SINGLE);
        selectionModel.setImageEngine(GlideEngine.createGlideEngine());
        selectionModel.setCompressEngine(new ImageCompressEngine());
        if(type!=2){
            selectionModel.setCropEngine(new ImageCropEngine(mView,1,1));
        }
        selectionModel.forResult(new OnResultCallback(type));
    }

    /**
     * Sends the whole info object with no dialog. Success notifies the activity; failure shows the
     * server message.
     */
    public void saveMerchantInfo(ShopApiShopInfoData param){
        merchantModel.shopApiShopUpdate(param, new ResponseCallback<BaseData<Boolean>>() {
            @Override
            public void onResponse(BaseData<Boolean> data) {
                if(data.isSuccess()){
                    mView.onMerchantInfoSaveSuccess();
                }else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }

    /**
     * Carries the caller's type from openCamera or openAlbum through the picker result into
     * uploadImage.
     */
    private class OnResultCallback implements OnResultCallbackListener<LocalMedia>{

        private final int type;

        public OnResultCallback(int type){
            this.type = type;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Only the first picked item is used; a null or empty result does nothing.
            if(result!=null && result.size()>0){
                LocalMedia localMedia = result.get(0);
                String path;

                // Path rule: cropped but not compressed uses the crop path; any compressed image
                // uses the compress path; otherwise the original path is used.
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
                uploadImage(path,type);
            }
        }

        /**
         * Cancelling the picker does nothing, so no upload starts and the screen stays as it was.
         */
        @Override
        public void onCancel() {

        }
    }

    private void uploadImage(String path,int type){
        fileModel.uploadFile(path, new ResponseCallback<BaseData<FileUpload>>() {
            @Override
            public void start() {
                super.start();
                mView.showDialog();
            }

            // The dialog opened in start is closed from this onFinish override.
            @Override
            public void onFinish() {
                super.onFinish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<FileUpload> data) {
                // A success flag with no payload counts as a failure and shows the generic
                // upload-failed toast instead of the server message.
                if(data.isSuccess() && data.getData()!=null){
                    mView.onImageUploadSuccess(data.getData().getUrl(),type);
                }else {
                    mView.showToast("图片上传失败");
                }
            }
        });
    }
}
