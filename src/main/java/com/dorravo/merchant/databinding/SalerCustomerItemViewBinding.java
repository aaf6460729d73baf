/*
 * Wraps the saler_customer_item_view layout, holding its LinearLayout root and four TextViews
 * named amount, lastDate, name and orderNumber. Instances are made only through bind, reached
 * directly or via inflate, which checks every child before calling the private constructor.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

/**
 * ViewBinding for {@code R.layout.saler_customer_item_view}
 */
public final class SalerCustomerItemViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView lastDate;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView orderNumber;

    /**
     * Each argument has passed a null check in bind, which keeps the non-null annotations on the
     * fields true.
     */
    private SalerCustomerItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
            @NonNull TextView lastDate, @NonNull TextView name, @NonNull TextView orderNumber) {
        this.rootView = rootView;
        this.amount = amount;
        this.lastDate = lastDate;
        this.name = name;
        this.orderNumber = orderNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalerCustomerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalerCustomerItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the container's layout params.
        // Attaching is done manually just below, and a true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.saler_customer_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalerCustomerItemViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The four lookups run amount, lastDate, name, orderNumber; a miss at any step skips
            // the remaining ones.
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.lastDate;
            TextView lastDate = ViewBindings.findChildViewById(rootView, id);
            if (lastDate == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.orderNumber;
            TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
            if (orderNumber == null) {
                break missingId;
            }

            // The cast holds only if the layout's root is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new SalerCustomerItemViewBinding((LinearLayout) rootView, amount, lastDate, name,
                    orderNumber);
        }
        // The message is the fixed prefix plus the resource name of the first absent id, thrown as
        // a NullPointerException rather than returned as null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
