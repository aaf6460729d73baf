/*
 * Builds the navigation bar from view_navigation_bar, with a back icon, a title, a menu that shows
 * text or an icon, a bottom line and a background. Callers chain Builder setters that write into
 * its NavigationBarParams and then call builder(), which passes those params to the constructor.
 * The superclass inflates and inserts the layout, then calls applyView to copy each param onto its
 * view. The params constructor sets defaults, so an unconfigured bar shows a black back arrow that
 * finishes the Activity, a black title, a white background and a hidden bottom line.
 */
package com.evdavio.baselibrary.widget.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.evdavio.baselibrary.R;

public class NavigationBar extends AbsNavigationBar<NavigationBar.Builder.NavigationBarParams> {

    public NavigationBar(NavigationBar.Builder.NavigationBarParams params) {
        super(params);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.view_navigation_bar;
    }

    @Override
    public void applyView() {
        // The zero checks treat 0 as "no value", so the view keeps whatever the layout declares
        // for it.
        if (getAbsParams().navigationIcon!=0) {
            setImageResource(R.id.back_icon, getAbsParams().navigationIcon);
        }
        if (getAbsParams().backClickListener != null) {
            setOnClickListener(R.id.back_icon, getAbsParams().backClickListener);
        }
        setText(R.id.title_text, getAbsParams().title);
        if (getAbsParams().titleColor!=0) {
            setTextColor(R.id.title_text, getAbsParams().titleColor);
        }
        // 优先菜单文字
        if (getAbsParams().menuText != null) {
            setText(R.id.menu_text, getAbsParams().menuText);
            if (getAbsParams().menuColor!=0) {
                setTextColor(R.id.menu_text, getAbsParams().menuColor);
            }

        } else if (getAbsParams().menuIcon!=0) {
            setImageResource(R.id.menu_icon, getAbsParams().menuIcon);
        }

        if (getAbsParams().menuClickListener != null) {
            // The listener always goes on menu_icon, and on menu_text only when the text is
            // non-empty, so a bar with only an icon still reacts through menu_icon.
            if (!TextUtils.isEmpty(getAbsParams().menuText)) {
                setOnClickListener(R.id.menu_text, getAbsParams().menuClickListener);
            }
            setOnClickListener(R.id.menu_icon, getAbsParams().menuClickListener);
        }
        // bottomLineVisible is passed straight to setVisibility, so it must be View.VISIBLE,
        // INVISIBLE or GONE; the default is GONE.
        findViewById(R.id.line).setVisibility(getAbsParams().bottomLineVisible);
        // toolbarBackResources is a resource id, not a color value; the default is R.color.white.
        if (getAbsParams().toolbarBackResources!=0) {
            findViewById(R.id.toolbar_content).setBackgroundResource(getAbsParams().toolbarBackResources);

        }
    }

    //Builder 结构 套娃
    public static class Builder extends AbsNavigationBar.Builder {

        //只用一套NavigationBarParams
        public NavigationBarParams params;

        // 创建 Builder
        public Builder(Context context) {
            // The super constructor also fills its own params field, but builder() uses only this
            // class's params.
            super(context, null);
            // A null parent makes the superclass fall back to the Activity decor view's first
            // child, so the context must be an Activity.
            params = new NavigationBarParams(context, null);
        }

        public Builder(Context context, ViewGroup parent) {
            super(context, parent);
            params = new NavigationBarParams(context, parent);
        }
        // 创建 NavigationBar
        @Override
        public NavigationBar builder() {
            // Each Builder writes to its own params.
            return new NavigationBar(params);
        }

        public Builder setNavigationIcon( int navigationIcon) {
            params.navigationIcon = navigationIcon;
            return this;
        }

        public Builder setNavigationClickListener(View.OnClickListener backClickListener) {
            params.backClickListener = backClickListener;
            return this;
        }

        /**
         * 赋值标题的方法
         * @param titleResId 标题资源
         */
        public Builder setTitle(int titleResId) {
            // The id is turned into a string right away and stored like any other title.
            return setTitle(params.context.getResources().getString(titleResId));
        }
        // 赋值方法，例如 title
        public Builder setTitle(CharSequence titleStr) {
            params.title = titleStr;
            return this;
        }

        /**
         * 标题颜色
         */
        public Builder setTitleTextColor(int titleColor) {
            params.titleColor = titleColor;
            return this;
        }
        /*==============================menu==============================*/
        public Builder setMenuIcon(int menuIcon) {
            params.menuIcon = menuIcon;
            return this;
        }
        public Builder setMenuText(int menuTextId) {
            return setMenuText(params.context.getResources().getString(menuTextId));
        }
        public Builder setMenuText(String menuText) {
            params.menuText = menuText;
            return this;
        }
        public Builder setMenuTextColor(int menuTextColor) {
            params.menuColor = menuTextColor;
            return this;
        }

        public Builder setMenuClickListener(View.OnClickListener menuClickListener) {
            params.menuClickListener = menuClickListener;
            return this;
        }

        public Builder setToolbarBack(int toolbarBack) {
            params.toolbarBackResources = toolbarBack;
            return this;
        }
        /**
         * Takes a View visibility constant, which applyView applies to the view with id line.
         */
        public Builder showBottomShadow(int bottomLineVisible) {
            params.bottomLineVisible = bottomLineVisible;
            return this;
        }

        // 导航栏参数
        public static class NavigationBarParams extends AbsNavigationBarParams {
            //navigation icon
            public int navigationIcon;
            public View.OnClickListener backClickListener;

            // title 标题 和 栏目颜色
            public CharSequence title;
            public int titleColor;

            // menu
            public int menuIcon;
            public String menuText;
            public int menuColor;
            public View.OnClickListener menuClickListener;

            //底层阴影
            private int bottomLineVisible;

            //背景
            public int toolbarBackResources;

            public NavigationBarParams(Context context, ViewGroup parent) {
                super(context, parent);
                this.navigationIcon = R.mipmap.ic_arrow_back_black;
                // The default back action casts the context to Activity and finishes it on click.
                this.backClickListener = view -> ((Activity) (this.context)).finish();
                this.titleColor = Color.BLACK;
                this.menuColor = Color.BLACK;
                this.bottomLineVisible = View.GONE;
                this.toolbarBackResources = R.color.white;
            }
        }
    }
}
