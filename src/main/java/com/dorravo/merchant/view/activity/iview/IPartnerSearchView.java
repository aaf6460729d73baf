/*
 * Callback contract for a partner search view, which gets the matching UserPartnerVo entries and
 * the service-area address entries through separate callbacks.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.ShopApiShopAddressData;
import com.dorravo.merchant.bean.UserPartnerVo;

import java.util.List;

public interface IPartnerSearchView {
    void onGetPartnerSuccess(List<UserPartnerVo> s);

    void onGetMerchantServiceAreaSuccess(List<ShopApiShopAddressData> s);
}
