/*
 * Binds one transaction order record row: a LinearLayout holding three text views for the order
 * number, the price and a combined time-and-price line. inflate builds the row and hands it to
 * bind, which resolves each child by id and throws a NullPointerException naming the first id not
 * found. Callers can also call bind directly on an existing row view.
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

public final class TransactionOrderRecordItemViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView timeAndOrderPrice;

  /**
   * The constructor is private, so bind is the only way in, and each field has already been
   * checked non-null.
   */
  private TransactionOrderRecordItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderSn, @NonNull TextView price, @NonNull TextView timeAndOrderPrice) {
    this.rootView = rootView;
    this.orderSn = orderSn;
    this.price = price;
    this.timeAndOrderPrice = timeAndOrderPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionOrderRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionOrderRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the row itself rather than the parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.transaction_order_record_item_view, parent, false);
    // A true flag with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionOrderRecordItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if orderSn and price resolve but timeAndOrderPrice does not, control leaves the
    // block with id equal to R.id.timeAndOrderPrice.
    missingId: {
      id = R.id.orderSn;
      TextView orderSn = ViewBindings.findChildViewById(rootView, id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.timeAndOrderPrice;
      TextView timeAndOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (timeAndOrderPrice == null) {
        break missingId;
      }

      return new TransactionOrderRecordItemViewBinding((LinearLayout) rootView, orderSn, price,
          timeAndOrderPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
