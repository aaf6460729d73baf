/*
 * Wraps the partner endpoints for listing the shop's partners, keyword search, adding and
 * disbanding. Each is an asynchronous OkGo POST with uid and token headers read from UserUtils at
 * call time. Listing and search add the merchant id as shopId themselves. Add and disband send
 * only the caller's map as form params, so the caller must put any shop or partner ids in it.
 */
package com.dorravo.merchant.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.network.Url;
import com.dorravo.merchant.utils.UserUtils;

import java.util.Map;

public class PartnerModel {
    //查询商家合作商
    public void selectMerchantPartner(Callback callback) {
        OkGo.post(Url.MERCHANT_PARTNER)
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .execute(callback);
    }

    //搜索合作商
    public void searchPartner(String keyword, Callback callback) {
        // The merchant id is sent twice, in the uid header and as shopId, and keyword is forwarded
        // as given.
        OkGo.post(Url.SEARCH_PARTNER)
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .params("keyword", keyword)
            .params("shopId", UserUtils.getInstance().getMerchantId())
            .execute(callback);
    }

    //添加合作商
    public void addPartner(Map<String, String> params, Callback callback) {
        OkGo.post(Url.ADD_PARTNER)
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .params(params)
            .execute(callback);
    }

    //解除合作商
    public void disbandPartner(Map<String, String> params, Callback callback) {
        OkGo.post(Url.DISBAND_PARTNER)
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .params(params)
            .execute(callback);
    }
}
