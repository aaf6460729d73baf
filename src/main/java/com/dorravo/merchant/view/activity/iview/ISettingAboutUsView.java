/*
 * Callback contract that delivers the AppVersion result of a version lookup to a settings view.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.AppVersion;

public interface ISettingAboutUsView {
    void onGetNewVersionSuccess(AppVersion s);
}
