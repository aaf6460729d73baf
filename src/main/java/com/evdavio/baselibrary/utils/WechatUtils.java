/*
 * Keeps one process-wide IWXAPI instance, created and registered with the app id on first use.
 * Later calls return that instance whatever context or appId they pass.
 */
package com.evdavio.baselibrary.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @desc: 微信工具类
 */
public class WechatUtils {
    private static IWXAPI iwxapi;

    /**
     * @desc 初始化微信
     */
    public static IWXAPI initWechat(Context context, String appId) {
        if (iwxapi == null) {
            // The true argument is passed to the SDK factory's signature-check parameter;
            // registration follows right after creation.
            iwxapi = WXAPIFactory.createWXAPI(context, appId, true);
            // 将该app注册到微信
            iwxapi.registerApp(appId);
        }
        return iwxapi;

    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeiXinAppInstall(Context context, String appId) {
        IWXAPI iwxapi = getWechatApi(context, appId);
        // Installation is checked through the shared instance, creating it first when none exists
        // yet.
        return iwxapi.isWXAppInstalled();
    }

    public static IWXAPI getWechatApi(Context context, String appId) {
        if (iwxapi == null) {
            return initWechat(context, appId);
        } else {
            return iwxapi;
        }
    }
}
