/*
 * Wraps the pick_date_range_dialog layout, holding its LinearLayout root, a WheelDatePicker, a
 * CheckBox and a title TextView. Both inflate overloads end in bind, which looks up each child by
 * id and builds the holder only when all three exist, so a caller never gets a partly filled
 * instance.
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

import com.evdavio.baselibrary.widget.wheelpicker.widget.WheelDatePicker;
import com.dorravo.merchant.R;

/**
 * ViewBinding for {@code R.layout.pick_date_range_dialog}
 */
public final class PickDateRangeDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelDatePicker datePicker;

    @NonNull
    public final CheckBox tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so each instance comes from bind, which has already checked every argument for
     * null.
     */
    private PickDateRangeDialogBinding(@NonNull LinearLayout rootView,
                                       @NonNull WheelDatePicker datePicker,
                                       @NonNull CheckBox tvConfirm,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickDateRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickDateRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout params to the root, and attaching is left to
        // the next step. When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.pick_date_range_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickDateRangeDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run as datePicker, tv_confirm, tv_title. Each sets id first, so the failure path
        // knows which view was absent.
        missingId:
        {
            id = R.id.datePicker;
            WheelDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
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

            return new PickDateRangeDialogBinding((LinearLayout) rootView, datePicker, tvConfirm,
                    tvTitle);
        }
        // Example: with datePicker and tv_confirm present but tv_title absent, id still holds
        // R.id.tv_title, so the message names that entry and the two views already found are
        // dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
