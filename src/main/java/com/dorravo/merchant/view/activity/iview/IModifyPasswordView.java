/*
 * Callback contract telling a view that logout succeeded.
 */
package com.dorravo.merchant.view.activity.iview;

public interface IModifyPasswordView {
    void onLogoutSuccess();
}
