package com.dorravo.zxing;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * Receives the raw ZXing Result together with the captured barcode image.
 */
public interface OnCaptureListener {
    /**
     * @param result            解码结果
     * @param barcode           扫描到的条码图像
     * @param scaleFactor       缩放报告给相机的时候比例
     */
    void onHandleDecode(Result result, Bitmap barcode, float scaleFactor);
}
