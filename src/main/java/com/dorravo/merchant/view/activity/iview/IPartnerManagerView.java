/*
 * Callback contract that delivers the list of UserPartnerVo entries to a view.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.UserPartnerVo;

import java.util.List;

public interface IPartnerManagerView {
    void onGetMerchantPartnerSuccess(List<UserPartnerVo> s);
}
