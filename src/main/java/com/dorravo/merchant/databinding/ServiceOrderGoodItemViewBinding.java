/*
 * Binds service_order_good_item_view, a LinearLayout row showing a service's image, name,
 * attribute text, quantity and price, plus the layout that wraps the name. inflate builds the row
 * and passes it to bind. bind resolves the six children in field order and throws at the first
 * missing one. Otherwise it returns an immutable set of references that a list adapter can fill
 * per item.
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

import com.evdavio.baselibrary.widget.roundview.RoundImageView;
import com.dorravo.merchant.R;

public final class ServiceOrderGoodItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attrSku;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView price;

  /**
   * RoundImageView here is the com.evdavio.baselibrary class, so the layout must declare that
   * class at serviceImage.
   */
  @NonNull
  public final RoundImageView serviceImage;

  /**
   * serviceName is the text itself, while serviceNameView is the LinearLayout that contains it;
   * both are required by bind.
   */
  @NonNull
  public final TextView serviceName;

  @NonNull
  public final LinearLayout serviceNameView;

  private ServiceOrderGoodItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attrSku, @NonNull TextView number, @NonNull TextView price,
      @NonNull RoundImageView serviceImage, @NonNull TextView serviceName,
      @NonNull LinearLayout serviceNameView) {
    this.rootView = rootView;
    this.attrSku = attrSku;
    this.number = number;
    this.price = price;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.serviceNameView = serviceNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceOrderGoodItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add getRoot to a container, and the XML root's
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceOrderGoodItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; passing false here keeps the row from being added
    // twice.
    View root = inflater.inflate(R.layout.service_order_good_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceOrderGoodItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup; e.g. with attrSku, number and price present but
    // serviceImage absent, the message names serviceImage and the last two ids go unchecked.
    missingId: {
      id = R.id.attrSku;
      TextView attrSku = ViewBindings.findChildViewById(rootView, id);
      if (attrSku == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.serviceImage;
      RoundImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.serviceNameView;
      LinearLayout serviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameView == null) {
        break missingId;
      }

      // All six references are non-null here because each null case has already broken out; the
      // cast still requires the root to be a LinearLayout.
      return new ServiceOrderGoodItemViewBinding((LinearLayout) rootView, attrSku, number, price,
          serviceImage, serviceName, serviceNameView);
    }
    // The resource name gives the package:id/name form, so the message identifies which required
    // view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
