/*
 * Inflates a navigation bar layout chosen by a subclass, puts it first in a parent view group, and
 * then lets the subclass fill in its views. The constructor stores the params and runs createView.
 * createView finds the parent, inflates bindLayoutId, adds the bar at index 0 and calls applyView.
 * The setter helpers then look up views inside the inflated bar. Builder holds an
 * AbsNavigationBarParams with the context and the parent, and after inflation it also holds the
 * bar's own root.
 */
package com.evdavio.baselibrary.widget.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdavio.baselibrary.R;

public abstract class AbsNavigationBar<P extends AbsNavigationBar.Builder.AbsNavigationBarParams> implements INavigationBar {

    protected View navigationView;
    private P absParams;

    /**
     * applyView runs here, inside the superclass constructor, so a subclass's own fields are not
     * yet set when it runs; only the params passed in are ready.
     */
    public AbsNavigationBar(P absParams) {
        this.absParams = absParams;
        createView();
    }

    public P getAbsParams() {
        return absParams;
    }

    //1.初始化 view 和layout

    private void createView() {
        if (absParams.parent == null) {
            // 获取Activity 界面根布局
            ViewGroup activityRoot = (ViewGroup) ((Activity) (absParams.context)).getWindow().getDecorView();
            absParams.parent = (ViewGroup) activityRoot.getChildAt(0);
        }
        if (absParams.parent == null) {
            return;
        }
        // attachToRoot is false, so the view comes back unattached and can get the fixed id before
        // it is added at index 0.
        navigationView = LayoutInflater.from(absParams.context).inflate(bindLayoutId(), absParams.parent, false);
        absParams.content = (ViewGroup) navigationView;
        absParams.content.setId(R.id.navigation_bar_content);
        //判断R.id.navigation_bar_content 有没有添加到布局
        if(absParams.parent.findViewById(R.id.navigation_bar_content) != null ){
            absParams.parent.removeViewAt(0);
        }

        absParams.parent.addView(navigationView, 0);
        applyView();
    }

    //2.给Navigation Bar 每一个 控件赋值

    public void setImageResource(int viewId, int drawableId) {
        ImageView backImg = findViewById(viewId);
        if (drawableId != 0) {
            backImg.setImageDrawable(ContextCompat.getDrawable(getAbsParams().context.getApplicationContext(), drawableId));
        }
    }

    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        View view = findViewById(viewId);
        view.setOnClickListener(clickListener);
    }

    public void setText(int viewId, CharSequence charSequence) {
        TextView textView = findViewById(viewId);
        textView.setText(charSequence);
    }

    public void setTextColor(int viewId, int color) {
        TextView textView = findViewById(viewId);
        textView.setTextColor(color);
    }

    public <T extends View> T findViewById(int viewId) {
        return navigationView.findViewById(viewId);
    }

    public static abstract class Builder {

        AbsNavigationBarParams params;

        public Builder(
                Context context,
                ViewGroup parent
        ) {
            params = new AbsNavigationBarParams(context, parent);
        }

        public abstract AbsNavigationBar builder();

        public static class AbsNavigationBarParams {
            public Context context;
            public ViewGroup parent;
            //导航栏布局本身
            public ViewGroup content;

            public AbsNavigationBarParams(Context context, ViewGroup parent) {
                this.context = context;
                this.parent = parent;
            }


        }
    }

}
