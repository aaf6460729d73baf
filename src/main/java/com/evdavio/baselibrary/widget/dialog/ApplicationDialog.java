package com.evdavio.baselibrary.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog around a ready-made content view, built with {@link Builder}:
 * <pre>
 * new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
 *         .setContentView(view)
 *         .setWidthAndHeight(width, ViewGroup.LayoutParams.WRAP_CONTENT)
 *         .setCancelAble(false)
 *         .show();
 * </pre>
 * The window has no title and a transparent background, so the content view draws its own
 * background (rounded corners etc.); dim and animations come from the theme.
 */
public class ApplicationDialog extends AppCompatDialog {

    public ApplicationDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        private final int themeResId;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Gravity.NO_GRAVITY means: not set, keep what the theme says.
         */
        private int gravity = Gravity.NO_GRAVITY;
        private boolean fromBottom;
        private boolean cancelable = true;

        /**
         * Uses the context theme's dialog theme.
         */
        public Builder(@NonNull Context context) {
            this(context, 0);
        }

        public Builder(@NonNull Context context, @StyleRes int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * Window size in px, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT.
         */
        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Window gravity, e.g. Gravity.TOP; wins over fromBottom.
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * true: the window sits at the bottom of the screen (a bottom sheet). false: the position
         * the theme gives.
         */
        public Builder fromBottom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        /**
         * Whether back and a touch outside the window close the dialog.
         */
        public Builder setCancelAble(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ApplicationDialog create() {
            if (contentView == null) {
                throw new IllegalStateException("ApplicationDialog needs a content view");
            }
            ApplicationDialog dialog = new ApplicationDialog(context, themeResId);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(width, height);
                if (gravity != Gravity.NO_GRAVITY) {
                    window.setGravity(gravity);
                } else if (fromBottom) {
                    window.setGravity(Gravity.BOTTOM);
                }
            }
            return dialog;
        }

        /**
         * Creates the dialog and shows it.
         */
        public ApplicationDialog show() {
            ApplicationDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
