/*
 * Callback contract for login: the code was sent, plus countdown ticks with the remaining
 * milliseconds and a finish event.
 */
package com.dorravo.merchant.view.activity.iview;

public interface IUserLoginView {

    void onVerifyCodeSendSuccess();

    void onTimerTick(long millisUntilFinished);

    void onTimerFinish();
}
