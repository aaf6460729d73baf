/*
 * Callback contract through which a view receives a loaded list of customer entries.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.ShopApiCustomUserInfoData;

import java.util.List;

public interface IBusinessCustomerListView {
    void onGetCustomerSuccess(List<ShopApiCustomUserInfoData> s);
}
