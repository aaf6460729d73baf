/*
 * Receives JPush custom messages and parses each message's extra JSON into a NoticeMessageExtra.
 * Its message type selects which EventBus event to post: the EVENT_REFRESH_SERVICE_ORDER string,
 * an EventRefreshTech or a GetShopInfoEvent. Only new-order messages also play the
 * new_order_ringtone sound. playSound and onDestroy share one MediaPlayer under the service's
 * lock, so a released player is never started.
 */
package com.dorravo.merchant.jpush;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorravo.merchant.App;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.NoticeMessageExtra;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.event.EventRefreshTech;
import com.dorravo.merchant.event.GetShopInfoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 极光消息自定义推送
 */
public class JMessageService extends JPushMessageService {
    private final static String TAG = "JMessageService";
    /**
     * Created on the first playSound call, then released and cleared in onDestroy; accessed only
     * while holding this object's monitor.
     */
    private MediaPlayer mPlayer;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        if (!TextUtils.isEmpty(customMessage.extra)) {
            try {
                NoticeMessageExtra messageExtra = new Gson().fromJson(customMessage.extra, new TypeToken<NoticeMessageExtra>() {
                }.getType());
                // Switching on a null type throws NullPointerException, which the catch below
                // prints; types not listed here match no case and post nothing.
                switch (messageExtra.getMessageType()) {
                    case "shop_new_order":
                        //新订单
                        Log.e(TAG, "新订单");
                        // The posted event is the String constant itself, so subscribers must
                        // accept a String and compare its value.
                        EventBus.getDefault().post(EventName.EVENT_REFRESH_SERVICE_ORDER);
                        playSound();
                        break;
                    // These five types fall through to one shared refresh post; unlike
                    // shop_new_order, they play no sound.
                    case "shop_order_user_cancel":
                        //用户待接单的订单取消，刷新
                    case "shop_order_cancel":
                        //商家取消订单
                    case "shop_callback_order":
                        //已退单
                    case "user_order_cancel":
                        //待接单订单取消，刷新
                    case "shop_accept_success":
                        //已接单
                        EventBus.getDefault().post(EventName.EVENT_REFRESH_SERVICE_ORDER);
                        break;
                    case "shop_work_join":
                    case "shop_work_out":
                        //入职  离职
                        EventBus.getDefault().post(new EventRefreshTech());
                        break;
                    case "shop_auth_success":
                        //商家审核通过
                        EventBus.getDefault().post(new GetShopInfoEvent());
                        break;
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public synchronized void playSound() {
        if (mPlayer == null) {
            mPlayer = MediaPlayer.create(App.getApp(), R.raw.new_order_ringtone);
        }
        // If the ringtone is already playing, a second new order does not restart it.
        if (!mPlayer.isPlaying()) mPlayer.start();
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }
        super.onDestroy();
    }
}
