/*
 * Wraps the root ConstraintLayout of the service_price_footer_item_view layout, built by inflate
 * or by bind on an already inflated view, and exposes no child views.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravo.merchant.R;

public final class ServicePriceFooterItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ServicePriceFooterItemViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePriceFooterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePriceFooterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached; attaching is done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.service_price_footer_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePriceFooterItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ServicePriceFooterItemViewBinding((ConstraintLayout) rootView);
  }
}
