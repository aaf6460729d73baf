/*
 * Callback contract that reports a submitted verification and an uploaded license image with its
 * type code.
 */
package com.dorravo.merchant.view.activity.iview;

public interface IStoreVerify1View {
    void onSubmitVerifySuccess();
    void onLicenseImageUploadSuccess(String s, int type);
}
