/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry reachable here serves
 * (the served io.github.jpush artifact is a server SDK without these classes): the base of the
 * app's long-running push service, which the app declares and extends without adding anything.
 * With no push connection to keep here, it is a plain started service.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
