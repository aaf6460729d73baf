/*
 * Activity-side view contract that adds a permission request taking the requesting BaseActivity
 * and reporting a boolean result.
 */
package com.evdavio.baselibrary.base.iview;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.TypeCallback;

public interface IBaseActivityView extends IBaseView {
    // 请求权限
    void getPermission(BaseActivity activity, String[] permissions, String title, String desc, TypeCallback<Boolean> classCallback);
}
