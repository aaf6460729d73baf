/*
 * Sends the two withdrawal requests, binding an ali account and applying for a withdrawal, as OkGo
 * form POSTs tagged with the merchant id from UserUtils.
 */
package com.dorravo.merchant.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.network.Url;
import com.dorravo.merchant.utils.UserUtils;

public class WithdrawModel {

    public void shopApiShopAccountSetAliAccount(String aliAccount, String aliName, String code, Callback callback) {
        OkGo.post(Url.BIND_ALI_ACCOUNT)
                .params("aliAccount",aliAccount)
                .params("aliName",aliName)
                .params("code",code)
                .params("shopId", UserUtils.getInstance().getMerchantId())
                .execute(callback);

    }


    public void applyWithdraw(String amount, Callback callback) {
        // amount stays a String and is sent exactly as given, so any formatting or rounding must
        // be done before this call.
        OkGo.post(Url.WITHDRAWAL)
                .params("amount",amount)
                .params("shopId", UserUtils.getInstance().getMerchantId())
                .execute(callback);
    }




}
