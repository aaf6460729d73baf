/*
 * Keeps the running Application in a static field set in onCreate, so getApp returns null before
 * then, and starts Bugly crash reporting.
 */
package com.evdavio.baselibrary;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

public class BaseApp extends Application {

    private static BaseApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        app=this;
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);
    }

    public static BaseApp getApp(){
        return app;
    }
}
