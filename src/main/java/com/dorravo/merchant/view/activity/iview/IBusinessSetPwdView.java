/*
 * Callback contract telling a view that setting the password succeeded.
 */
package com.dorravo.merchant.view.activity.iview;

public interface IBusinessSetPwdView {
    void onPasswordSetSuccess();
}
