/*
 * Hosts four navigation items inflated from a layout and moves the highlight between them by icon
 * alpha. A tap is mapped by view id to one of the four position constants and offered to the
 * registered listener. Only when the listener returns true does setChecked move the highlight, so
 * with no listener set, taps change nothing. setChecked can also be called directly to set the
 * selection from outside.
 */
package com.dorravo.merchant.view.widget.bottomNavi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evdavio.baselibrary.widget.BottomNavigationBarItem;
import com.dorravo.merchant.R;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {

    /**
     * These are the positions passed to the listener and to setChecked; any other value makes
     * setChecked do nothing.
     */
    public static final int ORDER = 0;
    public static final int SERVICE = 1;
    public static final int TECH = 2;
    public static final int STORE = 3;

    private BottomNavigationBarItem order;
    private BottomNavigationBarItem service;
    private BottomNavigationBarItem tech;
    private BottomNavigationBarItem store;

    public interface OnBottomNavigationClickListener {
        /**
         * @param position
         * @return true可以做切换，false不能做切换
         */
        boolean onNavigationClick(int position);
    }

    private OnBottomNavigationClickListener listener;

    public void setOnBottomNavigationClickListener(OnBottomNavigationClickListener listener) {
        this.listener = listener;
    }

    public BottomNavigationBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this LinearLayout itself, so the four items must exist in it under
     * these ids, or findViewById returns null and the setOnClickListener calls below throw.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_navigation_bar, this);

        order = findViewById(R.id.order);
        service = findViewById(R.id.service);
        tech = findViewById(R.id.tech);
        store = findViewById(R.id.store);

        order.setOnClickListener(this);
        service.setOnClickListener(this);
        tech.setOnClickListener(this);
        store.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.order == v.getId()) {
            // The listener's return value acts as a veto: false leaves the current highlight where
            // it was.
            if (listener != null && listener.onNavigationClick(ORDER)) {
                setChecked(ORDER);
            }
        } else if (R.id.service == v.getId()) {
            if (listener != null && listener.onNavigationClick(SERVICE)) {
                setChecked(SERVICE);
            }
        } else if (R.id.tech == v.getId()) {
            if (listener != null && listener.onNavigationClick(TECH)) {
                setChecked(TECH);
            }
        } else if (R.id.store == v.getId()) {
            if (listener != null && listener.onNavigationClick(STORE)) {
                setChecked(STORE);
            }
        }
    }

    /**
     * Sets the chosen item's icon alpha to 1 and the other three to 0; for example,
     * setChecked(TECH) leaves order, service and store at 0 and tech at 1.
     */
    public void setChecked(int position) {
        if (position == ORDER) {
            order.setIconAlpha(1f);
            service.setIconAlpha(0f);
            tech.setIconAlpha(0f);
            store.setIconAlpha(0f);
        } else if (position == SERVICE) {
            order.setIconAlpha(0f);
            service.setIconAlpha(1f);
            tech.setIconAlpha(0f);
            store.setIconAlpha(0f);
        } else if (position == TECH) {
            order.setIconAlpha(0f);
            service.setIconAlpha(0f);
            tech.setIconAlpha(1f);
            store.setIconAlpha(0f);
        } else if (position == STORE) {
            order.setIconAlpha(0f);
            service.setIconAlpha(0f);
            tech.setIconAlpha(0f);
            store.setIconAlpha(1f);
        }
    }
}
