/*
 * Single touch hook whose boolean return follows View.onTouchEvent's handled convention.
 */
package com.dorravo.zxing;

import android.view.MotionEvent;

/**
 * 拍照相机触摸事件处理
 */
public interface CaptureTouchEvent {
    boolean onTouchEvent(MotionEvent event);
}
