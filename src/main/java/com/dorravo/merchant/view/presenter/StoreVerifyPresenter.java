/*
 * Handles image picking and upload for the verify screen in two modes. Type 1 picks one license
 * image and uploads it with uploadLicense; type 2 picks up to maxSelectCount images and uploads
 * them one after another through uploadMedia. The batch keeps its progress in mediaList,
 * internetPath and currentIndex, and each upload starts only after the previous one succeeds. The
 * full URL list reaches StoreVerifyActivity once every upload succeeds, and any failure ends the
 * batch with a toast.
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
import com.dorravo.merchant.view.activity.StoreVerifyActivity;
import com.dorravo.merchant.view.model.FileModel;

import java.util.ArrayList;
import java.util.List;

public class StoreVerifyPresenter extends BasePresenter {

    private final StoreVerifyActivity mView;
    private final FileModel fileModel;
    /**
     * Local paths of the current batch; set by the public uploadMedia and read by each callback to
     * find the next file.
     */
    private List<String> mediaList;
    /**
     * URLs collected so far, in the same order as mediaList.
     */
    private List<String> internetPath;
    /**
     * Number of files uploaded in the current batch, which is also the index of the next file to
     * send.
     */
    private int currentIndex;

    public StoreVerifyPresenter(StoreVerifyActivity view) {
        this.mView = view;
        fileModel = new FileModel();
    }

    public void openAlbum(int type,int maxSelectCount){
        PictureSelectionModel model = PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage());
        model.setImageEngine(GlideEngine.createGlideEngine());
        model.isDisplayCamera(true);
        model.setCompressEngine(new ImageCompressEngine());
        // Types other than 1 and 2 set no selection mode and upload nothing in the result handler
        // below.
        if(type==1){
            model.setSelectionMode(SelectModeConfig.SINGLE);
        }else if(type==2){
            model.setSelectionMode(SelectModeConfig.MULTIPLE);
            model.setMaxSelectNum(maxSelectCount);
        }
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if(result!=null && result.size()>0){
                    //营业执照
                    if(type==1){
                        LocalMedia localMedia = result.get(0);
                        String path;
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
                        uploadLicense(path);
                    }else if(type==2){
                        // Each picked item is reduced to one path by the same rule as the license
                        // branch, keeping the picker's order.
                        List<String> paths = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia localMedia = result.get(i);
                            String path;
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
                            paths.add(path);
                        }
                        // Guards the batch start, since uploadMedia reads list.get(0) without a
                        // check.
                        if(paths.size()>0){
                            uploadMedia(paths);
                        }
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Precondition: list holds at least one path. The dialog is shown once for the whole batch
     * rather than per file, and the batch state is reset before the first upload.
     */
    public void uploadMedia(List<String> list) {
        mView.showDialog();
        mediaList = list;
        internetPath = new ArrayList<>();
        currentIndex = 0;
        uploadMedia(list.get(0));
    }

    private void uploadMedia(String path) {
        fileModel.uploadFile(path, new ResponseCallback<BaseData<FileUpload>>() {
            @Override
            public void onResponse(BaseData<FileUpload> data) {
                if (data.isSuccess() && data.getData() != null) {
                    // Example with three paths: after the first success currentIndex is 1 and the
                    // second path is sent. After the third it equals 3, the list size, so the
                    // dialog closes and the three URLs are delivered.
                    currentIndex++;
                    internetPath.add(data.getData().getUrl());
                    if(currentIndex==mediaList.size()){
                        mView.dismiss();
                        mView.onOtherQualityUploadSuccess(internetPath);
                    }else {
                        uploadMedia(mediaList.get(currentIndex));
                    }
                } else {
                    // A failed upload stops the chain: URLs gathered so far are not delivered and
                    // later files are never sent.
                    mView.dismiss();
                    mView.showToast("文件上传失败");
                }
            }
        });
    }

    /**
     * Single-file upload for the license image, using the callback's start and finish to show and
     * close the dialog. A success flag with no payload is treated as a failure.
     */
    private void uploadLicense(String path){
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
                    mView.onLicenseImageUploadSuccess(data.getData().getUrl());
                } else {
                    mView.showToast("文件上传失败");
                }
            }
        });
    }
}
