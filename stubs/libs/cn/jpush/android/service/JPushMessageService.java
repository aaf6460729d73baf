/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry reachable here serves
 * (the served io.github.jpush artifact is a server SDK without these classes): the base of the
 * app's message service. A push arrives by the host calling onMessage(Context, CustomMessage), or
 * by starting the service with an Intent carrying the EXTRA_* fields below, which onStartCommand
 * turns into a CustomMessage and hands to onMessage unless push is stopped
 * (JPushInterface.stopPush).
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

public class JPushMessageService extends Service {

    public static final String EXTRA_MESSAGE_ID = "cn.jpush.android.stand_in.MESSAGE_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.stand_in.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.stand_in.MESSAGE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.stand_in.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.stand_in.EXTRA";

    /**
     * Called with each custom message; subclasses handle it. The base does nothing.
     */
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && (intent.hasExtra(EXTRA_MESSAGE) || intent.hasExtra(EXTRA_EXTRA))
                && !JPushInterface.isPushStopped(this)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
            message.title = intent.getStringExtra(EXTRA_TITLE);
            message.message = intent.getStringExtra(EXTRA_MESSAGE);
            message.contentType = intent.getStringExtra(EXTRA_CONTENT_TYPE);
            message.extra = intent.getStringExtra(EXTRA_EXTRA);
            onMessage(this, message);
        }
        // Each start delivers one message; the service does not stay running for it.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
