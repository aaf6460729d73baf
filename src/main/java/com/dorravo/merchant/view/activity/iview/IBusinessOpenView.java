/*
 * Callback contract telling a view that the shop-open request succeeded.
 */
package com.dorravo.merchant.view.activity.iview;

public interface IBusinessOpenView {
    void onShopOpenSuccess();
}
