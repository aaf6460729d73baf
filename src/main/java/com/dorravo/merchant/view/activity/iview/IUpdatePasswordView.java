/*
 * Callback contract for a password update: the code was sent, the update succeeded, and countdown
 * tick and finish events arrived.
 */
package com.dorravo.merchant.view.activity.iview;

public interface IUpdatePasswordView {

    void onVerifyCodeSendSuccess();

    void onUpdatePasswordSuccess();

    void onTimerTick(long millisUntilFinished);

    void onTimerFinish();
}
