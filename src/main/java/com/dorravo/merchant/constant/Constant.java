/*
 * Holds shared mutable static state, a verification flag and a city, plus an application folder
 * path built once under external storage.
 */
package com.dorravo.merchant.constant;

import android.os.Environment;

public class Constant {
    public static boolean isVerify = false;
    public static String city;

    public static final String FILE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String FILE_APPLICATION = FILE_ROOT + "/小元到家/";

}
