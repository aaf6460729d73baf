/*
 * Wraps the saler_income_activity layout, holding its LinearLayout root, five TextViews and a
 * RecyclerView named salerOrderRv. inflate builds the tree and passes it to bind, which resolves
 * all six children by id and returns a holder only when every one is found. Otherwise it throws a
 * NullPointerException naming the first absent id, so no caller sees a half-built instance.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

/**
 * ViewBinding for {@code R.layout.saler_income_activity}
 */
public final class SalerIncomeActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView endDate;

    @NonNull
    public final TextView income;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final RecyclerView salerOrderRv;

    @NonNull
    public final TextView startDate;

    /**
     * Arguments arrive in the same order that bind resolves them.
     */
    private SalerIncomeActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView endDate,
            @NonNull TextView income, @NonNull TextView money, @NonNull TextView orderNumber,
            @NonNull RecyclerView salerOrderRv, @NonNull TextView startDate) {
        this.rootView = rootView;
        this.endDate = endDate;
        this.income = income;
        this.money = money;
        this.orderNumber = orderNumber;
        this.salerOrderRv = salerOrderRv;
        this.startDate = startDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalerIncomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalerIncomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets inflation use the container's layout params, while attaching waits
        // for the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.saler_income_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalerIncomeActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Six lookups run in the order endDate, income, money, orderNumber, salerOrderRv,
            // startDate; each updates id before it searches.
            id = R.id.endDate;
            TextView endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.income;
            TextView income = ViewBindings.findChildViewById(rootView, id);
            if (income == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.orderNumber;
            TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
            if (orderNumber == null) {
                break missingId;
            }

            // The RecyclerView is matched by id like the text views, and a missing one fails the
            // bind in the same way.
            id = R.id.salerOrderRv;
            RecyclerView salerOrderRv = ViewBindings.findChildViewById(rootView, id);
            if (salerOrderRv == null) {
                break missingId;
            }

            id = R.id.startDate;
            TextView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new SalerIncomeActivityBinding((LinearLayout) rootView, endDate, income, money,
                    orderNumber, salerOrderRv, startDate);
        }
        // Example: if money is missing, id is R.id.money, the lookups for orderNumber,
        // salerOrderRv and startDate never run, and the message names money.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
