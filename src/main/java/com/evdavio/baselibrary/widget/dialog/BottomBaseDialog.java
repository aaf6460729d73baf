package com.evdavio.baselibrary.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/**
 * {@link BaseDialog} that sits at the bottom of the screen, full screen width unless the subclass
 * calls widthScale.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }
}
