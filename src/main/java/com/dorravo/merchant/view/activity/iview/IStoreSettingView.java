/*
 * Callback contract that reports an uploaded image's string result with its type code, and a saved
 * merchant profile.
 */
package com.dorravo.merchant.view.activity.iview;

public interface IStoreSettingView {
    void onImageUploadSuccess(String s, int type);

    void onMerchantInfoSaveSuccess();
}
