/*
 * Callback contract that delivers the MerchantService list to a service-picking view.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.MerchantService;

import java.util.List;

public interface ITechPickServiceView {

    void onGetTechServicesSuccess(List<MerchantService> s);

}
