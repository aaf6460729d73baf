/*
 * Starts other apps: the dialer with a number, or the first installed map app with a route to a
 * coordinate. Map choice relies on isAvailable scanning the installed packages.
 */
package com.dorravo.merchant.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.evdavio.baselibrary.utils.ToastUtils;
import com.dorravo.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳转第三方App
 */
public class IntentUtils {

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call; NEW_TASK
     * lets a non-activity context start it.
     */
    public static void goCall(Context context, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public static void goMap(final Context context, final String lat, final String lng, String endName) {
        // Three map apps are tried in a fixed order and the first one installed wins; if none is,
        // a toast is shown. lat, lng and endName go into the URIs unencoded.
        if (isAvailable(context, "com.autonavi.minimap")) {
            String uri = "amapuri://route/plan/?sid=BGVIS1&slat=&slon=&sname=&did=&dlat="
                    + lat + "&dlon=" + lng + "&dname=" + endName + "&dev=0&t=0";
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(uri));
            context.startActivity(intent);
        } else if (isAvailable(context, "com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            // This URI asks for gcj02 coordinates and walking mode, while the third app's URI asks
            // for driving.
            intent.setData(Uri.parse("baidumap://map/direction?" + "destination="
                    + lat + "," + lng + "&coord_type=gcj02&mode=walking"
                    + "&src=" + context.getResources().getString(R.string.app_name)
                    + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));
            context.startActivity(intent);
        } else if (isAvailable(context, "com.tencent.map")) {
            String uri = "qqmap://map/routeplan?type=drive"
                    + "&from=" + "" + "&fromcoord=" + ""
                    + "&to=" + endName + "&tocoord=" + lat + "," + lng
                    + "&policy=0&referer=appName";
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(context, "没有安装可用地图软件");
        }
    }

    /**
     * Collects every installed package name and checks for an exact match; a null package list
     * counts as not installed.
     */
    public static boolean isAvailable(Context context, String packageName) {
        PackageManager pm;
        pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String packName = pinfo.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);
    }

}
