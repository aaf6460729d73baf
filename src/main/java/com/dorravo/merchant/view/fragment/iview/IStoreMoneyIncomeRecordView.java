/*
 * A single callback that hands a view the loaded list of ShopApiShopAccountEnsureData income
 * records.
 */
package com.dorravo.merchant.view.fragment.iview;

import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;

import java.util.List;

public interface IStoreMoneyIncomeRecordView {
    void onGetMerchantIncomeSuccess(List<ShopApiShopAccountEnsureData> obj);
}
