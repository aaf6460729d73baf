package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * The review switches parsed from VerifyStatusData.remark; android 1 means the Android build
 * is under store review.
 */
public class VerifyStatus implements Serializable {
    private int android;

    public int getAndroid() {
        return android;
    }
}
