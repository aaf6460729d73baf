package com.dorravo.zxing;

/**
 * The return value decides whether scanning stops after this result.
 */
public interface OnCaptureCallback {
    /**
     * 扫描结果
     *
     * @param result 扫描的信息结果
     * @return 返回true表示已完成扫码操作，false表示不完善，继续扫码
     */
    boolean onResultCallback(String result);
}
