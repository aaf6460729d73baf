package com.dorravo.merchant.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.utils.UserUtils;

import java.util.Map;

public class SystemModel {

    public void checkUpdate(Map<String, String> param, Callback callback) {
        OkGo.get("https://api.merchant.example/user-api/user/api/common/getNewApp")
                .params(param)
                .execute(callback);
    }

    public void submitVersion(Map<String, String> param, Callback callback) {
        OkGo.post("https://api.merchant.example/user-api/user/api/common/saveAppVersion")
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    public void selectVerifyStatus(Callback callback) {
        OkGo.get("https://api.merchant.example/manager-admin/manager/admin/commons/getPushOnOff")
                .execute(callback);
    }

    public void selectSystemDict(String code, Callback callback) {
        OkGo.get("https://api.merchant.example/shop-api/shop/api/commons/getDict")
                .params("code",code)
                .execute(callback);
    }

    public void selectCustomerPhone(Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/commons/getCustomerPhone")
                .execute(callback);
    }

    public void shopApiNoticePage(int pageNum,int pageSize,Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/notice/page")
                .params("pageNum",pageNum)
                .params("pageSize",pageSize)
                .params("shopId", UserUtils.getInstance().getMerchantId())
                .execute(callback);
    }


}
