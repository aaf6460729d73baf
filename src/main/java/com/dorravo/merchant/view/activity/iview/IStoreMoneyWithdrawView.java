/*
 * Callback contract that delivers the withdrawal configuration, as a SystemDict, to a view.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.SystemDict;

public interface IStoreMoneyWithdrawView {
    void onGetWithdrawConfigSuccess(SystemDict s);
}
