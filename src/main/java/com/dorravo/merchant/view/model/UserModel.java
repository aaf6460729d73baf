package com.dorravo.merchant.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.utils.UserUtils;

import java.util.Map;

public class UserModel {

    public void passwordLogin(Map<String, String> param, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/commons/login")
                .params(param)
                .execute(callback);

    }

    public void verifyCodeLogin(Map<String, String> param, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/commons/loginByCode")
                .params(param)
                .execute(callback);
    }

    public void getVerifyCode(Map<String, String> param, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/commons/sendMsgCode")
                .params(param)
                .execute(callback);
    }

    public void register(Map<String, String> param, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/commons/reg")
                .params(param)
                .execute(callback);
    }

    public void editLoginPassword(Map<String, String> param, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/shop/setPassword")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .params(param)
                .execute(callback);

    }

    public void updatePassword(Map<String, String> param, Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/commons/updatePassword")
                .params(param)
                .execute(callback);
    }

    public void destroyAccount(Callback callback) {
        OkGo.post("https://api.merchant.example/shop-api/shop/api/shop/delete")
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .execute(callback);
    }


}
