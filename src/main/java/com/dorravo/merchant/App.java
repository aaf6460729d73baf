package com.dorravo.merchant;

import android.os.Handler;
import android.os.Looper;

import com.evdavio.baselibrary.BaseApp;
import com.evdavio.baselibrary.utils.WechatUtils;
import com.dorravo.merchant.event.EventName;
import com.lzy.okgo.OkGo;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;

/**
 * The application. Third-party plugins start only from initThirdPartyPlugins, which WelcomeActivity
 * calls once the user has agreed to the agreement (or is already logged in).
 */
public class App extends BaseApp {

    private static App app;
    private boolean ticking;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static App getApp() {
        return app;
    }

    public void initThirdPartyPlugins() {
        OkGo.getInstance().init(this);
        JPushInterface.init(this);
        WechatUtils.initWechat(this, getString(R.string.wx_app_id));
        // The countdowns on waiting orders redraw on this tick, posted every second; one per process.
        if (ticking) {
            return;
        }
        ticking = true;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(EventName.EVENT_NAME_SYSTEM_TIMER_DOWN);
                handler.postDelayed(this, 1000);
            }
        });
    }
}
