/*
 * Builds WeChat share requests for either a web link with a thumbnail or a single image, and sends
 * them through the shared IWXAPI instance obtained from WechatUtils. Each public method wraps its
 * payload in a WXMediaMessage, puts it in a SendMessageToWX.Req tagged by buildTransaction, and
 * sets the caller's scene before calling sendReq.
 */
package com.evdavio.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareUtils {
    /**
     * 分享网页链接
     *
     * @param context     上下文
     * @param appId       appId
     * @param scene       SendMessageToWX.Req.WXSceneSession；SendMessageToWX.Req.WXSceneTimeline
     * @param webpageUrl  链接地址
     * @param title       分享标题
     * @param description 分享描述
     * @param bitmap      链接分享时，显示的缩略图
     */
    public static void shareWebpage2Wechat(Context context, String appId, int scene, String webpageUrl, String title, String description, Bitmap bitmap) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = description;
        // The bitmap is turned into bytes, then passed on with a target size of 32 * 1024 = 32768
        // bytes before it becomes the link's thumbnail.
        byte[] thumbData = FileUtils.bitmap2byteArray(bitmap, true);
        msg.thumbData = FileUtils.compressBitmapBytes2TargetSize(thumbData, 32 * 1024);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "webpage" followed by the current time in milliseconds.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        // The API comes from WechatUtils, which creates it only once per process, so appId has an
        // effect only if no instance exists yet.
        IWXAPI iwxapi = WechatUtils.getWechatApi(context, appId);
        iwxapi.sendReq(req);
    }

    /**
     * 分享图片
     *
     * @param context 上下文
     * @param appId   appId
     * @param scene   SendMessageToWX.Req.WXSceneSession；SendMessageToWX.Req.WXSceneTimeline
     * @param bitmap  bitmap
     */
    public static void shareImage2Wechat(Context context, String appId, int scene, Bitmap bitmap) {
        // The bitmap goes into the image object as is; unlike the webpage share, no thumbnail data
        // is set here.
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("image");
        req.message = msg;
        req.scene = scene;
        IWXAPI iwxapi = WechatUtils.getWechatApi(context, appId);
        iwxapi.sendReq(req);
    }

    /**
     * Appends System.currentTimeMillis() to the type, or returns just the millisecond digits when
     * type is null; two calls with the same type in the same millisecond give equal strings.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
