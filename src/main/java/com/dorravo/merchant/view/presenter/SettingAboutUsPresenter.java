/*
 * Handles the about-us screen: checking for an app update and loading the customer phone number.
 * The update check compares the server's version code with the installed one. When the installed
 * build is newer, or the server returns no version, the presenter uploads the installed APK
 * through FileModel and then registers it with SystemModel as a new version record. This chain,
 * upload and then submitVersion, runs only from checkUpdate.
 */
package com.dorravo.merchant.view.presenter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.evdavio.baselibrary.utils.AppManager;
import com.evdavio.baselibrary.utils.UriUtils;
import com.dorravo.merchant.bean.AppVersion;
import com.dorravo.merchant.bean.FileUpload;
import com.dorravo.merchant.bean.ShopApiCommonsGetCustomerPhoneData;
import com.dorravo.merchant.constant.Constant;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.SettingAboutUsActivity;
import com.dorravo.merchant.view.model.FileModel;
import com.dorravo.merchant.view.model.SystemModel;

import java.util.HashMap;
import java.util.Map;

public class SettingAboutUsPresenter extends BasePresenter {
    private final SettingAboutUsActivity mView;
    private final SystemModel dictModel;
    private final FileModel fileModel;

    public SettingAboutUsPresenter(SettingAboutUsActivity view) {
        mView = view;
        dictModel = new SystemModel();
        fileModel = new FileModel();
    }

    public void checkUpdate() {
        Map<String, String> params = new HashMap<>();
        // Type "3" here matches the versionType "3" that submitVersion registers, so uploads show
        // up in later checks of the same kind.
        params.put("type", "3");
        dictModel.checkUpdate(params, new ResponseCallback<BaseData<AppVersion>>() {
            @Override
            public void onResponse(BaseData<AppVersion> data) {
                if (data.getData() != null) {
                    int versionCode = AppManager.getVersionNum(mView);
                    // Only a strictly higher server code counts as an update and is handed to the
                    // activity.
                    if (data.getData().getVersionCode() > versionCode) {
                        mView.onGetNewVersionSuccess(data.getData());
                    } else {
                        mView.showToast("已安装最新版本");
                        // Equal codes only show the toast. The upload happens only when the
                        // installed code is higher, e.g. server 12 and installed 13.
                        if (AppManager.getVersionNum(mView) > data.getData().getVersionCode()) {
                            uploadApk();
                        }
                    }
                } else {
                    // No version record on the server is treated like an older one and triggers an
                    // upload.
                    mView.showToast("已安装最新版本");
                    uploadApk();
                }
            }
        });
    }

    // Uploads the installed APK and registers it as the newest version
    private void uploadApk() {
        // When Constant.isVerify is set, the upload chain is skipped entirely.
        if (Constant.isVerify) return;
        Intent intent = new Intent();//创建Intent对象
        // The intent resolves this activity itself, only to reach its package name and from there
        // the installed APK's sourceDir path.
        intent.setComponent(new ComponentName(mView.getPackageName(), mView.getClass().getName()));
        ResolveInfo resolveInfo = mView.getPackageManager().resolveActivity(intent, 0);
        String realPath = null;
        try {
            String sourceDir = mView.getPackageManager().
                    getApplicationInfo(resolveInfo.activityInfo.packageName, 0).sourceDir;
            Uri outputUri = Uri.parse(sourceDir);
            realPath = UriUtils.getFilePath(mView, outputUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(realPath)) return;
        fileModel.uploadFile(realPath, new ResponseCallback<BaseData<FileUpload>>() {
            @Override
            public void onResponse(BaseData<FileUpload> data) {
                if (data.isSuccess() && data.getData() != null) {
                    // Registration happens only after an upload that both succeeded and returned
                    // data, using the returned URL.
                    submitVersion(data.getData().getUrl());
                }
            }
        });
    }

    private void submitVersion(String downloadUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("downloadUrl", downloadUrl);
        // The registered record is non-forced, marked newest and enabled, with the installed code
        // and name, so the check type and the record match.
        params.put("isForce", "0");
        params.put("isNew", "1");
        params.put("status", "1");
        params.put("versionCode", String.valueOf(AppManager.getVersionNum(mView)));
        params.put("versionName", AppManager.getVersionName(mView));
        params.put("versionDesc", "发现最新的安装包，请及时更新");
        params.put("versionType", "3");
        dictModel.submitVersion(params, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void onResponse(BaseDataSimple data) {

            }
        });
    }

    public void selectCustomerPhone() {
        dictModel.selectCustomerPhone(new ResponseCallback<BaseData<ShopApiCommonsGetCustomerPhoneData>>() {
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
            public void onResponse(BaseData<ShopApiCommonsGetCustomerPhoneData> data) {
                if (data.getData() != null) {
                    // Both the business and service fields show the same returned value.
                    mView.binding.tvBusiness.setText(data.getData().getValue());
                    mView.binding.tvService.setText(data.getData().getValue());
                }
            }
        });
    }
}
