/*
 * Singleton that keeps the merchant session in one private SharedPreferences file: token, merchant
 * id, status, shop and payout details, profile and printer. Each getter reads the file afresh and
 * each setter writes one key with apply. isLogin decides login from token, id and status. logout
 * stops push and removes every key declared here; ResponseCallback calls it when the token is
 * rejected.
 */
package com.dorravo.merchant.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.dorravo.merchant.App;

/**
 * 用户信息工具
 */
public class UserUtils {

    /**
     * Also used as the log tag in log().
     */
    private static final String SHARED_PREFERENCES_NAME = "housekeep_merchant";

    private static final String TOKEN = "token";
    private static final String MERCHANT_ID = "merchant_id";
    private static final String STATUS = "status";
    private static final String INVITE_CODE = "invite_code";
    private static final String IS_OPEN_SHOP = "is_open_shop";
    private static final String ALI_ACCOUNT = "ali_account";
    private static final String ALI_NAME = "ali_name";
    private static final String PHONE = "phone";
    private static final String AVATAR = "avatar";
    private static final String MERCHANT_NAME = "merchant_name";
    private static final String UNREAD_COUNT = "unread_count";
    private static final String PRINT_DEVICE = "print_device";


    //单例内部类
    public static class SingletonHolder {

        /**
         * Created when getInstance first touches the holder class; class initialization runs once,
         * so every caller gets the same instance.
         */
        private static final UserUtils mSingletons = new UserUtils();
    }

    private UserUtils() {
    }

    public static UserUtils getInstance() {
        return SingletonHolder.mSingletons;
    }


    public String getToken() {
        return getSp().getString(TOKEN, null);
    }

    public void setToken(String accessToken) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set sees the new value.
        getSp().edit().putString(TOKEN, accessToken).apply();
    }

    /**
     * 获取状态
     */
    public int getStatus() {
        // -2 is the default for a status never saved; isLogin treats it, and -3, as logged out.
        return getSp().getInt(STATUS, -2);
    }

    /**
     * 保存状态
     */
    public void setStatus(int status) {
        getSp().edit().putInt(STATUS, status).apply();
    }

    public int getMerchantId() {
        // 0 means no id saved, and isLogin rejects it.
        return getSp().getInt(MERCHANT_ID, 0);
    }

    public void setMerchantId(int accountId) {
        getSp().edit().putInt(MERCHANT_ID, accountId).apply();
    }

    public String getInviteCode() {
        return getSp().getString(INVITE_CODE, null);
    }

    public void setInviteCode(String inviteCode) {
        getSp().edit().putString(INVITE_CODE, inviteCode).apply();
    }

    public boolean isOpenShop() {
        return getSp().getBoolean(IS_OPEN_SHOP, false);
    }

    public void setOpenShop(boolean isOpenShop) {
        getSp().edit().putBoolean(IS_OPEN_SHOP, isOpenShop).apply();
    }

    public String getAliAccount() {
        return getSp().getString(ALI_ACCOUNT, null);
    }

    public void setAliAccount(String aliAccount) {
        getSp().edit().putString(ALI_ACCOUNT, aliAccount).apply();
    }

    public String getAliName() {
        return getSp().getString(ALI_NAME, null);
    }

    public void setAliName(String aliName) {
        getSp().edit().putString(ALI_NAME, aliName).apply();
    }


    public String getPhone() {
        return getSp().getString(PHONE, null);
    }

    public void setPhone(String phone) {
        getSp().edit().putString(PHONE, phone).apply();
    }

    public void setMerchantName(String merchantName) {
        getSp().edit().putString(MERCHANT_NAME, merchantName).apply();
    }

    public String getMerchantName() {
        return getSp().getString(MERCHANT_NAME, null);
    }

    public void setAvatar(String avatar) {
        getSp().edit().putString(AVATAR, avatar).apply();
    }

    public String getAvatar() {
        return getSp().getString(AVATAR, null);
    }


    public void setPrintDevice(String printDevice) {
        getSp().edit().putString(PRINT_DEVICE, printDevice).apply();
    }

    public String getPrintDevice() {
        return getSp().getString(PRINT_DEVICE, null);
    }




    /**
     * 退出登录
     */
    public void logout() {
        // Push is stopped first, then each key is removed in its own edit. UNREAD_COUNT has no
        // setter in this class but is cleared too.
        JPushInterface.stopPush(App.getApp());
        getSp().edit().remove(MERCHANT_ID).apply();
        getSp().edit().remove(TOKEN).apply();
        getSp().edit().remove(STATUS).apply();
        getSp().edit().remove(INVITE_CODE).apply();
        getSp().edit().remove(IS_OPEN_SHOP).apply();
        getSp().edit().remove(ALI_ACCOUNT).apply();
        getSp().edit().remove(ALI_NAME).apply();
        getSp().edit().remove(AVATAR).apply();
        getSp().edit().remove(PHONE).apply();
        getSp().edit().remove(MERCHANT_NAME).apply();
        getSp().edit().remove(UNREAD_COUNT).apply();
        getSp().edit().remove(PRINT_DEVICE).apply();
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // All four checks must pass: token "abc", id 5 and status 1 count as logged in, but the
        // same values with status -3 do not.
        return !TextUtils.isEmpty(getToken()) &&
                getMerchantId()!=0 &&
                getStatus()!=-2&&
                getStatus()!=-3;
    }

    /**
     * 日志打印
     */
    public void log() {
        // token 不写入日志，只记录是否存在
        Log.e(SHARED_PREFERENCES_NAME, "token---->" + (TextUtils.isEmpty(getToken()) ? "empty" : "***"));
        // Id and status are logged in full; only the token is masked.
        Log.e(SHARED_PREFERENCES_NAME, "merchant_id---->" + getMerchantId());
        Log.e(SHARED_PREFERENCES_NAME, "status---->" + getStatus());
    }

    /**
     * 获取SharedPreferences
     */
    private SharedPreferences getSp() {
        // App.getApp() must be set before any call. The platform returns the same cached
        // SharedPreferences object for a name, so fetching it on every call does not reload the
        // file.
        return App.getApp().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
