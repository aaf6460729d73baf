/*
 * Runs the shop screen of a fragment: it loads the account-ensure list and shop info, saves edited
 * shop info through MerchantModel, and lets the user capture or pick one image that FileModel
 * uploads. The image path runs openCamera or openAlbum, then OnResultCallback chooses a file path
 * from the first result, then uploadImage sends it. uploadImage returns the URL to the fragment
 * with the type value given when the picker opened. All results go to the single fragment held in
 * mView.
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
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;
import com.dorravo.merchant.bean.ShopApiShopInfoData;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.fragment.MainStoreFragment;
import com.dorravo.merchant.view.model.FileModel;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.ArrayList;
import java.util.List;

public class MainStorePresenter extends BasePresenter {

    private final MainStoreFragment mView;
    private final FileModel fileModel;
    private final MerchantModel merchantModel;

    public MainStorePresenter(MainStoreFragment view) {
        mView = view;
        fileModel = new FileModel();
        merchantModel = new MerchantModel();
    }

    /**
     * Fetches the account-ensure list. The finish hook dismisses the fragment's dialog. The data
     * goes to the view without an isSuccess check.
     */
    public void selectShopAccountEnsure() {
        merchantModel.shopApiShopAccountEnsure(new ResponseCallback<BaseData<List<ShopApiShopAccountEnsureData>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<ShopApiShopAccountEnsureData>> shopApiShopAccountEnsureDataBaseData) {
                mView.onGetShopAccountEnsureSuccess(shopApiShopAccountEnsureDataBaseData.getData());
            }
        });
    }

    /**
     * Same pattern as selectShopAccountEnsure, for the shop info.
     */
    public void selectMerchantInfo() {
        merchantModel.selectMerchantInfo(new ResponseCallback<BaseData<ShopApiShopInfoData>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<ShopApiShopInfoData> merchantInfoBaseData) {
                mView.onGetMerchantInfoSuccess(merchantInfoBaseData.getData());
            }
        });
    }

    /**
     * Camera capture always gets the compress engine, but only type 1 adds a 1:1 crop. The type
     * rides in the result callback, so openCamera(2) uploads an uncropped photo and reports its
     * URL with type 2.
     */
    public void openCamera(int type) {
        PictureSelectionCameraModel pictureSelectionCameraModel = PictureSelector.create(mView).openCamera(SelectMimeType.ofImage());

        ImageCompressEngine imageCompressEngine = new ImageCompressEngine();
        pictureSelectionCameraModel.setCompressEngine(imageCompressEngine);

        if (type == 1) {
            ImageCropEngine imageCropEngine = new ImageCropEngine(mView.getMActivity(), 1, 1);
            pictureSelectionCameraModel.setCropEngine(imageCropEngine);
        }

        pictureSelectionCameraModel.forResult(new OnResultCallback(type));
    }

    /**
     * Gallery picking is single-select, with no camera tile and Glide for thumbnails. Unlike
     * openCamera, it adds the 1:1 crop for every type except 2, so openAlbum(0) crops while
     * openCamera(0) does not.
     */
    public void openAlbum(int type) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(mView).openGallery(SelectMimeType.ofImage());

        pictureSelectionModel.isDisplayCamera(false);
        // single selection
        pictureSelectionModel.setSelectionMode(SelectModeConfig.SINGLE);

        pictureSelectionModel.setImageEngine(GlideEngine.createGlideEngine());
        ImageCompressEngine imageCompressEngine = new ImageCompressEngine();
        pictureSelectionModel.setCompressEngine(imageCompressEngine);

        if (type != 2) {
            ImageCropEngine imageCropEngine = new ImageCropEngine(mView.getMActivity(), 1, 1);
            pictureSelectionModel.setCropEngine(imageCropEngine);
        }

        pictureSelectionModel.forResult(new OnResultCallback(type));
    }

    /**
     * On success the view gets back the same info object passed in, not anything read from the
     * response. On failure the server message is toasted.
     */
    public void updateMerchantInfo(ShopApiShopInfoData info) {
        merchantModel.shopApiShopUpdate(info, new ResponseCallback<BaseData<Boolean>>() {
            @Override
            public void onResponse(BaseData<Boolean> booleanBaseData) {
                if (booleanBaseData.isSuccess()) {
                    mView.onMerchantImageSaveSuccess(info);
                } else {
                    mView.showToast(booleanBaseData.getMessage());
                }
            }
        });
    }

    /**
     * Picker listener that keeps the type chosen when the picker opened, so uploadImage can report
     * it with the URL.
     */
    private class OnResultCallback implements OnResultCallbackListener<LocalMedia> {

        private final int type;

        public OnResultCallback(int type) {
            this.type = type;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // A null or empty result does nothing, and only the first item is used.
            if (result != null && result.size() > 0) {
                LocalMedia localMedia = result.get(0);
                String realPath;
                // Chooses the file to upload: the crop path if the image was cut but not
                // compressed, the original path if it was neither, and otherwise the compressed
                // path. For example, cut=true and compressed=true skips this branch, fails the
                // inner test and uses getCompressPath().
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    realPath = localMedia.getCutPath();
                } else {
                    if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
                        realPath = localMedia.getPath();
                    } else {
                        realPath = localMedia.getCompressPath();
                    }
                }

                uploadImage(realPath, type);
            }
        }

        @Override
        public void onCancel() {

        }
    }


    /**
     * The dialog is shown before the request and again in the start hook, and the finish hook
     * dismisses it. A failed flag or null data gives the same fixed toast instead of
     * onImageUploadSuccess.
     */
    private void uploadImage(String filePath, int type) {
        mView.showDialog();

        fileModel.uploadFile(filePath, new ResponseCallback<BaseData<FileUpload>>() {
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
            public void onResponse(BaseData<FileUpload> baseData) {
                if (baseData.isSuccess() && baseData.getData() != null) {
                    mView.onImageUploadSuccess(baseData.getData().getUrl(), type);
                } else {
                    mView.showToast("图片上传失败");
                }
            }
        });
    }

}
