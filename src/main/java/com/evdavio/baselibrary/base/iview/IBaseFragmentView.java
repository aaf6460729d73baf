/*
 * Fragment-side view contract that adds a permission request taking the requesting BaseFragment
 * and reporting a boolean result.
 */
package com.evdavio.baselibrary.base.iview;

import com.evdavio.baselibrary.base.BaseFragment;
import com.evdavio.baselibrary.interces.TypeCallback;

public interface IBaseFragmentView extends IBaseView {
    // 请求权限
    void getPermission(BaseFragment fragment, String[] permissions, String title, String desc, TypeCallback<Boolean> classCallback);
}
