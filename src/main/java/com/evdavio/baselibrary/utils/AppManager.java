package com.evdavio.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (BaseActivity adds itself in onCreate and removes itself in
 * onDestroy), so any code can reach the top one or close them all, and reads the app's version.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    /**
     * Open activities, oldest first.
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Height in px of the soft keyboard, last measured by SoftKeyBoardUtil.
     */
    private int keyboardHeight;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity added last that is still open, or null when none is.
     */
    public static Activity currentActivity() {
        List<Activity> list = INSTANCE.activities;
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Finishes every open activity, newest first, and forgets them.
     */
    public void finishAllActivity() {
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    /**
     * versionName of the installed app, or "" if the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * versionCode of the installed app, or 0 if the package manager does not know it.
     */
    public static int getVersionNum(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : (int) PackageInfoCompat.getLongVersionCode(info);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
