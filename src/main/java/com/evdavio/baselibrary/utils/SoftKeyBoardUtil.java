/*
 * Detects the soft keyboard showing or hiding by comparing the available screen height with the
 * decor view's visible frame height on every global layout pass, and reports only state changes to
 * a listener. The constructor registers the layout listener at once, while the callback target is
 * set afterwards, so passes before that only update isShow. A separate static method measures the
 * current keyboard height and records values of at least 200 in AppManager.
 */
package com.evdavio.baselibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * @desc:键盘监听工具
 */
public class SoftKeyBoardUtil {

    //activity最外层的根view
    private final View rootView;
    /**
     * Last reported state, so each callback fires once per transition rather than on every layout
     * pass.
     */
    private boolean isShow = false;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardUtil(final Activity activity) {
        //获取可用屏幕高度
        final int rootActivityHeight = DisplayUtils.getAvailableScreenHeight(activity);
        rootView = activity.getWindow().getDecorView();
        //设置软键盘监听
        final ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(() -> {
            //获取当前的rootview 的高度（内容区域的高度）
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);

            //变化的高度
            final int changeHeight = rootActivityHeight - rect.height();
            // Threshold of 200 pixels: available height 2000 and visible height 1200 give 800, so
            // "show" fires. A difference of exactly 200 matches neither branch and leaves the
            // state unchanged.
            if (changeHeight > 200 && !isShow) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow();
                }
                isShow = true;
            } else if (changeHeight < 200 && isShow) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide();
                }
                isShow = false;
            }
        });
    }

    /**
     * 软键盘监听
     */
    public interface OnSoftKeyBoardChangeListener {
        //软键盘弹起
        void keyBoardShow();

        //软键盘降下
        void keyBoardHide();
    }

    //添加软键盘状态监听器
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
    }

    //快捷写法
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The new instance is not returned; it stays reachable only through the layout listener
        // registered on the decor view.
        new SoftKeyBoardUtil(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    /**
     * 获取软键盘高度
     */
    public static int getSoftKeyboardHeight(Activity activity) {
        Rect r = new Rect();
        /**
         * decorView是window中的最顶层view，getWindowVisibleDisplayFrame会将Rect定义为当前可见区域的大小
         */
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取可用屏幕高度
        int screenHeight = DisplayUtils.getAvailableScreenHeight(activity);
        // Equals screenHeight minus the visible height (r.bottom - r.top); for example 2000 -
        // (1900 - 100) = 200.
        int heightDifference = screenHeight - r.bottom + r.top;

        // Differences below 200 are still returned but are not stored, so the stored keyboard
        // height keeps its last large value.
        if (heightDifference >= 200) {
            AppManager.getAppManager().setKeyboardHeight(heightDifference);
        }
        return heightDifference;
    }
}
