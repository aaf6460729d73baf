/*
 * Callback contract that reports one uploaded license image and a list of uploaded other-quality
 * images.
 */
package com.dorravo.merchant.view.activity.iview;

import java.util.List;

public interface IStoreVerifyView {
     void onLicenseImageUploadSuccess(String s);

    void onOtherQualityUploadSuccess(List<String> s);

}
