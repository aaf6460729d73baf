/*
 * Covers login, registration, verification codes, password changes and account removal, each as a
 * POST whose map entries become form parameters and whose response goes to the Callback. Only
 * editLoginPassword and destroyAccount attach the token and uid headers from UserUtils, so those
 * two use whatever session UserUtils holds when they are called.
 */
package com.dorravo.merchant.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.network.Url;
import com.dorravo.merchant.utils.UserUtils;

import java.util.Map;

public class UserModel {

    public void passwordLogin(Map<String, String> param, Callback callback) {
        OkGo.post(Url.PASSWORD_LOGIN)
                .params(param)
                .execute(callback);

    }

    public void verifyCodeLogin(Map<String, String> param, Callback callback) {
        OkGo.post(Url.VERIFY_CODE_LOGIN)
                .params(param)
                .execute(callback);
    }

    public void getVerifyCode(Map<String, String> param, Callback callback) {
        OkGo.post(Url.VERIFY_CODE_SEND)
                .params(param)
                .execute(callback);
    }

    public void register(Map<String, String> param, Callback callback) {
        OkGo.post(Url.REGISTER)
                .params(param)
                .execute(callback);
    }

    public void editLoginPassword(Map<String, String> param, Callback callback) {
        OkGo.post(Url.LOGIN_PASSWORD)
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .params(param)
                .execute(callback);

    }

    /**
     * Unlike editLoginPassword, this request carries no session headers, so everything the server
     * needs must be in the param map.
     */
    public void updatePassword(Map<String, String> param, Callback callback) {
        OkGo.post(Url.UPDATE_PASSWORD)
                .params(param)
                .execute(callback);
    }

    /**
     * No parameters are sent; the account is identified only by the token and uid headers.
     */
    public void destroyAccount(Callback callback) {
        OkGo.post(Url.DESTROY_ACCOUNT)
                .headers("token", UserUtils.getInstance().getToken())
                .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
                .execute(callback);
    }


}
