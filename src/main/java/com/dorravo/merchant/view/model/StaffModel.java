package com.dorravo.merchant.view.model;

import com.evdavio.baselibrary.utils.GsonConvert;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.bean.ShopApiWorkUserUpdateData;
import com.dorravo.merchant.utils.UserUtils;

import java.util.Map;

public class StaffModel {

    public void selectMerchantStaff(Map<String, String> param, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/workUser/page")
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    public void selectTechDetail(int id, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/workUser/info")
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .params("id", id)
                .execute(callback);
    }

    public void selectTechIncomeData(Map<String, Object> param, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/workUser/workUserOrderData")
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    public void selectIncomeOrderRecord(Map<String, Object> param, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/workUser/workUserOrderList")
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    public void selectStaffCount(Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/workUser/workSum")
                .params("shopId", UserUtils.getInstance().getMerchantId())
                .execute(callback);
    }

    public void updateTech(Map<String, Object> param, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/workUser/update")
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }


    public void updateTech(ShopApiWorkUserUpdateData param, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/workUser/update")
                .upJson(GsonConvert.toJson(param))
                .execute(callback);
    }


    public void shopApiWorkUserStatus(int id, int status, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/workUser/status")
                .params("shopId",UserUtils.getInstance().getMerchantId())
                .params("id",id)
                .params("status",status)
                .execute(callback);
    }


    public void shopApiWorkUserDelete(int id, String remark, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/workUser/status")
                .params("id",id)
                .params("remark",remark)
                .params("shopId",UserUtils.getInstance().getMerchantId())
                .execute(callback);
    }


    public void setSalerRate(Map<String, Object> param, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/saler/updateRate")
                .upJson(GsonConvert.toJson(param))
                .execute(callback);
    }


    public void selectSalerCustomer(Map<String, String> param, Callback callback) {
        OkGo.get("https://api.merchant.example/shop-api/shop/api/saler/customs")
                .params(param)
                .execute(callback);
    }


    public void selectSalerOrderStatistics(Map<String, String> param, Callback callback) {
        OkGo.get("https://api.merchant.example/shop-api/shop/api/saler/order")
                .params(param)
                .execute(callback);
    }

}
