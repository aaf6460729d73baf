/*
 * Callback contract that delivers the list of merchant types to a view.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.MerchantType;

import java.util.List;

public interface IBusinessStoreTypeView {
    void onGetMerchantTypeSuccess(List<MerchantType> s);
}
