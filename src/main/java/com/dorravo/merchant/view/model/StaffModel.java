/*
 * Sends staff and technician requests for the current merchant through OkGo; each call returns at
 * once and delivers its result to the supplied Callback. The methods carry data in different ways:
 * Map or bean arguments are serialized to a JSON body with Gson or GsonConvert, single values go
 * as form parameters, and the saler statistics maps become GET query parameters. Where a shop id
 * or uid is needed, it is read from the UserUtils singleton when the request is built.
 */
package com.dorravo.merchant.view.model;

import com.evdavio.baselibrary.utils.GsonConvert;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.bean.ShopApiWorkUserUpdateData;
import com.dorravo.merchant.network.Url;
import com.dorravo.merchant.utils.UserUtils;

import java.util.Map;

public class StaffModel {

    public void selectMerchantStaff(Map<String, String> param, Callback callback) {
        // The map is serialized as-is into a JSON body, so any shop or paging keys must already be
        // in it; no uid or token header is added here.
        OkGo.post(Url.MERCHANT_TECH)
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    public void selectTechDetail(int id, Callback callback) {
        OkGo.post(Url.TECH_DETAIL)
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params("id", id)
                .execute(callback);
    }

    public void selectTechIncomeData(Map<String, Object> param, Callback callback) {
        // Because the map holds Objects, numeric values stay JSON numbers after Gson serializes
        // them, rather than becoming quoted strings.
        OkGo.post(Url.TECH_INCOME)
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    public void selectIncomeOrderRecord(Map<String, Object> param, Callback callback) {
        OkGo.post(Url.TECH_ORDER)
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    public void selectStaffCount(Callback callback) {
        OkGo.post(Url.STAFF_COUNT)
                .params("shopId", UserUtils.getInstance().getMerchantId())
                .execute(callback);
    }

    /**
     * Both updateTech overloads post to UPDATE_TECH; this one takes a raw map and adds the uid and
     * token headers, while the bean overload below sends only the GsonConvert JSON.
     */
    public void updateTech(Map<String, Object> param, Callback callback) {
        OkGo.post(Url.UPDATE_TECH)
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }


    public void updateTech(ShopApiWorkUserUpdateData param, Callback callback) {
        OkGo.post(Url.UPDATE_TECH)
                .upJson(GsonConvert.toJson(param))
                .execute(callback);
    }


    public void shopApiWorkUserStatus(int id, int status, Callback callback) {
        // The status int is passed through unchecked, next to the merchant id from UserUtils sent
        // as shopId.
        OkGo.post(Url.UPDATE_TECH_STATUS)
                .params("shopId",UserUtils.getInstance().getMerchantId())
                .params("id",id)
                .params("status",status)
                .execute(callback);
    }


    public void shopApiWorkUserDelete(int id, String remark, Callback callback) {
        // The record is picked by id, with remark sent as a form field beside it and the shop id
        // read from UserUtils.
        OkGo.post(Url.TECH_DELETE)
                .params("id",id)
                .params("remark",remark)
                .params("shopId",UserUtils.getInstance().getMerchantId())
                .execute(callback);
    }


    public void setSalerRate(Map<String, Object> param, Callback callback) {
        OkGo.post(Url.SALER_RATE)
                .upJson(GsonConvert.toJson(param))
                .execute(callback);
    }


    public void selectSalerCustomer(Map<String, String> param, Callback callback) {
        // This is a GET, so the map's entries are added as query parameters, which is why keys and
        // values must already be strings.
        OkGo.get(Url.SALER_CUSTOMER)
                .params(param)
                .execute(callback);
    }


    public void selectSalerOrderStatistics(Map<String, String> param, Callback callback) {
        OkGo.get(Url.SALER_ORDER)
                .params(param)
                .execute(callback);
    }

}
