package com.dorravo.merchant;

import com.evdavio.baselibrary.BaseApp;
import com.evdavio.baselibrary.utils.WechatUtils;
import com.lzy.okgo.OkGo;

import cn.jpush.android.api.JPushInterface;

/**
 * The application. Third-party plugins start only from initThirtyPlugins, which WelcomeActivity
 * calls once the user has agreed to the agreement (or is already logged in).
 */
public class App extends BaseApp {

    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static App getApp() {
        return app;
    }

    public void initThirtyPlugins() {
        OkGo.getInstance().init(this);
        JPushInterface.init(this);
        WechatUtils.initWechat(this, getString(R.string.wx_app_id));
    }
}
