/*
 * Callback contract that delivers a list of ShopApiShopAccountEnsureData entries to a pay-list
 * view.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;

import java.util.List;

public interface IStoreMoneyPayListView {
    void onGetShopAccountEnsureSuccess(List<ShopApiShopAccountEnsureData> s);
}
