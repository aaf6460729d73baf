/*
 * Callback contract through which a view receives the merchant's service-area address entries.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.ShopApiShopAddressData;

import java.util.List;

public interface IBusinessAreaView {
    void onGetMerchantServiceAreaSuccess(List<ShopApiShopAddressData> s);
}
