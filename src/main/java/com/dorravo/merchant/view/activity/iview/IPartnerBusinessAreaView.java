/*
 * Callback contract that delivers service-area entries to a view, and the Integer list returned
 * after areas are deleted.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.ShopApiShopAddressData;

import java.util.List;

public interface IPartnerBusinessAreaView {
    void onGetMerchantServiceAreaSuccess(List<ShopApiShopAddressData> s);
    void onDeleteBusinessAreaSuccess(List<Integer> s);
}
