/*
 * Binds the saler_order_item_view layout: a LinearLayout row with four TextViews for income,
 * amount, date and number. inflate creates the row, optionally adds it to a parent, and hands it
 * to bind. bind fetches each TextView by id and returns a filled instance, or throws with the
 * first missing id's name.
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

public final class SalerOrderItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNumber;

  private SalerOrderItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView income,
      @NonNull TextView orderAmount, @NonNull TextView orderDate, @NonNull TextView orderNumber) {
    this.rootView = rootView;
    this.income = income;
    this.orderAmount = orderAmount;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalerOrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row's root layout_ parameters are dropped.
    return SalerOrderItemViewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SalerOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, which keeps root as the row itself; attaching,
    // when asked for, happens on the next line by hand.
    View root = inflater.inflate(R.layout.saler_order_item_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return SalerOrderItemViewBinding.bind(root);
  }

  @NonNull
  public static SalerOrderItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // First of four checks; if, say, only orderDate is absent, the three before it pass and the
      // exception names orderDate.
      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.orderAmount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SalerOrderItemViewBinding((LinearLayout) rootView, income, orderAmount, orderDate,
          orderNumber);
    }
    // Converts the id to its resource name so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
