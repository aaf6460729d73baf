/*
 * Wraps app-level system requests (update checks, version reporting, verification status,
 * dictionary lookups, the customer phone and notices) as asynchronous OkGo calls that report to a
 * Callback. Only the notice page reads the merchant id from UserUtils; the other requests send
 * just what they are given.
 */
package com.dorravo.merchant.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.network.Url;
import com.dorravo.merchant.utils.UserUtils;

import java.util.Map;

public class SystemModel {

    public void checkUpdate(Map<String, String> param, Callback callback) {
        OkGo.get(Url.CHECK_UPDATE)
                .params(param)
                .execute(callback);
    }

    public void submitVersion(Map<String, String> param, Callback callback) {
        // The version map is sent as a Gson JSON body, unlike checkUpdate, which puts its map in
        // the GET query.
        OkGo.post(Url.SUBMIT_VERSION)
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    public void selectVerifyStatus(Callback callback) {
        OkGo.get(Url.VERIFY_STATUS)
                .execute(callback);
    }

    public void selectSystemDict(String code, Callback callback) {
        OkGo.get(Url.SYSTEM_DICT)
                .params("code",code)
                .execute(callback);
    }

    public void selectCustomerPhone(Callback callback) {
        OkGo.post(Url.CUSTOMER_PHONE)
                .execute(callback);
    }

    public void shopApiNoticePage(int pageNum,int pageSize,Callback callback) {
        OkGo.post(Url.NOTICE_LIST)
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .params("shopId", UserUtils.getInstance().getMerchantId())
                .execute(callback);
    }


}
