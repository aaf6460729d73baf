/*
 * Callback contract through which a view receives a loaded list of MerchantService items and a
 * list of Tech items.
 */
package com.dorravo.merchant.view.fragment.iview;

import com.dorravo.merchant.bean.MerchantService;
import com.dorravo.merchant.bean.Tech;

import java.util.List;

public interface IMainOrderView {
    void onGetMerchantServiceSuccess(List<MerchantService> obj);

    void onGetMerchantTechSuccess(List<Tech> obj);
}
