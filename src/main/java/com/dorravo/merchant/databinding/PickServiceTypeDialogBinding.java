/*
 * Wraps the pick_service_type_dialog layout, holding its LinearLayout root, two WheelPicker
 * children, a CheckBox and a title TextView. inflate builds the tree and hands it to bind, which
 * resolves the children in a fixed order. bind either returns a fully populated holder or throws,
 * naming the first id it could not find.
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
 * ViewBinding for {@code R.layout.pick_service_type_dialog}
 */
public final class PickServiceTypeDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelPicker childPicker;

    @NonNull
    public final WheelPicker parentPicker;

    @NonNull
    public final CheckBox tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, after each of the four lookups has succeeded, so no field is ever
     * null.
     */
    private PickServiceTypeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull WheelPicker childPicker, @NonNull WheelPicker parentPicker,
            @NonNull CheckBox tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.childPicker = childPicker;
        this.parentPicker = parentPicker;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same LinearLayout that was passed to bind, typed narrowly so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickServiceTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickServiceTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent here gives the root layout params without attaching it. The attach
        // happens only below, and only works with a non-null parent, since addView on null throws.
        View root = inflater.inflate(R.layout.pick_service_type_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickServiceTypeDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // childPicker is resolved before parentPicker, so if both are missing the message
            // names childPicker.
            id = R.id.childPicker;
            WheelPicker childPicker = ViewBindings.findChildViewById(rootView, id);
            if (childPicker == null) {
                break missingId;
            }

            id = R.id.parentPicker;
            WheelPicker parentPicker = ViewBindings.findChildViewById(rootView, id);
            if (parentPicker == null) {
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

            return new PickServiceTypeDialogBinding((LinearLayout) rootView, childPicker,
                    parentPicker, tvConfirm, tvTitle);
        }
        // getResourceName turns the numeric id into its package-qualified name, of the form
        // package:id/entry, before it is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
