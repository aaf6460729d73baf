/*
 * Callback contract that delivers ShopApiShopAccountEnsureData entries to a payment-history view.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;

import java.util.List;

public interface IStorePayHistoryView {
    void onGetAccountEnsureSuccess(List<ShopApiShopAccountEnsureData> s);
}
