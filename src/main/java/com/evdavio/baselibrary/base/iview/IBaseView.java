/*
 * Shared view contract for activities and fragments: access to the host activity, showing and
 * dismissing a loading dialog, toasts from text, a string resource or a response object, and an
 * empty-state view on a list adapter.
 */
package com.evdavio.baselibrary.base.iview;

import android.app.Activity;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;

public interface IBaseView {
    // 获取所在的Activity
    Activity getMActivity();
    // 显示加载弹窗
    void showDialog();
    // 无数据展示
    void showEmptyView(BaseQuickAdapter adapter, @DrawableRes int resId, CharSequence message, String tipDesc, String btnText, ViewSingleClickListener listener);
    // 展示toast
    void showToast(String content);
    void showToast(BaseDataSimple data);
    void showToast(int resId);
    // 关闭加载弹窗
    void dismiss();
}
