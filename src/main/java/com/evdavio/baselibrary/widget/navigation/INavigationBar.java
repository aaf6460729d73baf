/*
 * Supplies the layout to inflate and fills its views afterward.
 */
package com.evdavio.baselibrary.widget.navigation;

public interface INavigationBar {

    // 绑定布局
    int bindLayoutId();

    void applyView();

}
