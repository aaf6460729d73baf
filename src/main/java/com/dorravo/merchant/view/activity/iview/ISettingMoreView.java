/*
 * Callback contract that reports a successful logout and a successful WeChat binding to a view.
 */
package com.dorravo.merchant.view.activity.iview;

public interface ISettingMoreView {
    void onLogoutSuccess();

    void onBindWechatSuccess();
}
