/*
 * Wraps the pick_pre_order_dialog layout, exposing its LinearLayout root, two WheelPicker
 * children, a CheckBox and a title TextView through final fields set once in the private
 * constructor. Callers get an instance from inflate, which builds the view tree and delegates to
 * bind, or from bind directly on a tree they already hold; either way every field is non-null.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;
import com.dorravo.merchant.R;

/**
 * ViewBinding for {@code R.layout.pick_pre_order_dialog}
 */
public final class PickPreOrderDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelPicker firstPicker;

    @NonNull
    public final WheelPicker secondPicker;

    @NonNull
    public final CheckBox tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private PickPreOrderDialogBinding(@NonNull LinearLayout rootView,
            @NonNull WheelPicker firstPicker, @NonNull WheelPicker secondPicker,
            @NonNull CheckBox tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickPreOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent-derived layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickPreOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToParent false lets the root take the parent's
        // layout params, while addView below does the attaching. A true flag with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.pick_pre_order_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickPreOrderDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // firstPicker is checked before secondPicker. If both are absent, only firstPicker is
            // reported, because the block is left at the first miss.
            id = R.id.firstPicker;
            WheelPicker firstPicker = ViewBindings.findChildViewById(rootView, id);
            if (firstPicker == null) {
                break missingId;
            }

            id = R.id.secondPicker;
            WheelPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
            if (secondPicker == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            CheckBox tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting rootView assumes the layout's root is a LinearLayout; calling bind on any
            // other root type throws ClassCastException.
            return new PickPreOrderDialogBinding((LinearLayout) rootView, firstPicker, secondPicker,
                    tvConfirm, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
