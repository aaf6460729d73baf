/*
 * Binds one row of service_detail_price_list_item_view, holding the name and unitPrice text views
 * under a LinearLayout root. inflate builds the row and passes it to bind. bind resolves both ids,
 * name first, and throws naming the first one missing.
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

public final class ServiceDetailPriceListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set only in the constructor, so a row's references never change after bind returns.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView unitPrice;

  private ServiceDetailPriceListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView name, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.name = name;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailPriceListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailPriceListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, which a recycler adapter would normally pass, parent only
    // supplies layout params and the row stays detached.
    View root = inflater.inflate(R.layout.service_detail_price_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetailPriceListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If name is missing, unitPrice is never looked up, and the message reports only name.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Requires the row's root element to be a LinearLayout.
      return new ServiceDetailPriceListItemViewBinding((LinearLayout) rootView, name, unitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
