/*
 * Callback contract for a mobile-binding screen: the code was sent, registration returned its
 * LoginInfo, and countdown tick and finish events arrived.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.LoginInfo;

public interface IBusinessBindMobileView {
    void onVerifyCodeSendSuccess();

    void onRegisterSuccess(LoginInfo response);

    void onTimerTick(long millisUntilFinished);

    void onTimerFinish();
}
