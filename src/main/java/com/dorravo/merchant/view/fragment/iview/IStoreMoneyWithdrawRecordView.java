/*
 * A single callback that hands a view the loaded withdraw records, typed as
 * ShopApiShopAccountEnsureData entries.
 */
package com.dorravo.merchant.view.fragment.iview;

import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;

import java.util.List;

public interface IStoreMoneyWithdrawRecordView {

    void onGetMerchantWithdrawSuccess(List<ShopApiShopAccountEnsureData> shopAccountEnsure);
}
