/*
 * Callbacks that give a view an int status after an alliance up-or-down event, and a loaded
 * MerchantService list.
 */
package com.dorravo.merchant.view.fragment.iview;

import com.dorravo.merchant.bean.MerchantService;

import java.util.List;

public interface IMainService1View {
    void onShopApiServicesUpOrDownAllianceEvent(int status);

    void onGetServiceSuccess(List<MerchantService> obj);
}
