package com.evdavio.baselibrary.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Base of the app's own dialogs, centred on the screen. A subclass builds its view in
 * {@link #onCreateView()} (once, on the first show), attaches listeners in
 * {@link #onViewCreated(View)} and fills the view from its current data in
 * {@link #setUiBeforShow()}, which runs before every show, so setters called between two shows
 * take effect. T is the subclass itself, so the setters here chain with the subclass type.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends AppCompatDialog {

    /**
     * The context the dialog was created with (normally the activity).
     */
    protected Context mContext;

    /**
     * Window width as a part of the screen width; 0 or less keeps WRAP_CONTENT.
     */
    private float mWidthScale = 1f;

    public BaseDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The dialog's content view, built once when the dialog is first shown.
     */
    public abstract View onCreateView();

    /**
     * Runs before every show, after the view exists: put the current data on the view and size
     * the window (widthScale) here.
     */
    public abstract void setUiBeforShow();

    /**
     * Runs once, right after onCreateView, with the view it returned.
     */
    public void onViewCreated(View view) {
    }

    /**
     * Window width = scale × screen width, e.g. 0.8f for 80 %.
     */
    @SuppressWarnings("unchecked")
    public T widthScale(float scale) {
        mWidthScale = scale;
        return (T) this;
    }

    /**
     * Where the window sits on the screen.
     */
    protected int getWindowGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        View view = onCreateView();
        setContentView(view);
        onViewCreated(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        applyWindowLayout();
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mWidthScale > 0) {
            width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = getWindowGravity();
        window.setAttributes(params);
    }
}
