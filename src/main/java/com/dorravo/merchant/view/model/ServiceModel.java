/*
 * Builds and sends service-related HTTP requests through OkGo and hands each response to the
 * caller's Callback; no method returns a value or keeps state. Identity is read from the UserUtils
 * singleton when each request is built: the merchant id goes either into a "uid" header or into a
 * "shopId" form field, and some requests also carry the "token" header. Request data travels
 * either as form parameters or as a Gson-serialized JSON body.
 */
package com.dorravo.merchant.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.bean.ServiceSortParams;
import com.dorravo.merchant.network.Url;
import com.dorravo.merchant.utils.ParamsUtils;
import com.dorravo.merchant.utils.UserUtils;

import java.util.Map;

public class ServiceModel {

    public void selectServiceDetail(Map<String, String> param, Callback callback) {
        // The request URL is the string ParamsUtils.appParams builds from the endpoint and the
        // param map, so the map reaches the server through that call rather than as form fields
        // here.
        OkGo.post(ParamsUtils.appParams(Url.SERVICE_DETAIL, param))
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);

    }

    public void sortService(ServiceSortParams param, Callback callback) {
        // The whole ServiceSortParams object is serialized by Gson into the JSON request body.
        OkGo.post(Url.SORT_SERVICE)
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    public void shopApiServicesJoin(String ids, int shopId, Callback callback) {

        // ids is sent as a single string, unchanged, and shopId comes from the argument rather
        // than from UserUtils.
        OkGo.post(Url.JOIN_SERVICE)
                .params("ids", ids)
                .params("shopId", shopId)
                .execute(callback);
    }

    //服务上下架
    public void shopApiServicesUpOrDownAlliance(int id, int status, Callback callback) {

        OkGo.post(Url.SERVICE_DOWN_UP)
                .params("shopId", UserUtils.getInstance().getMerchantId())
                .params("id", id)
                .params("status", status)
                .execute(callback);
    }

    //查询服务类型
    public void shopApiShopServiceTypes(Callback callback) {

        OkGo.post(Url.SERVICE_TYPES)
                .params("shopId", UserUtils.getInstance().getMerchantId())
                .execute(callback);
    }

    //查询服务通过大类小类
    public void selectServiceCanAlliance(int pageNum, int pageSize, int serviceType1, int serviceType2, Callback callback) {

        OkGo.post(Url.CAN_ALLIANCE_SERVICE)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("shopId", UserUtils.getInstance().getMerchantId())
                .params("serviceType1", serviceType1)
                .params("serviceType2", serviceType2)
                .execute(callback);

    }

}
