/*
 * Binds the partner_business_area_item_view layout, a LinearLayout root with an image named
 * checkbox and two text views. inflate creates the tree and passes its root to bind, which finds
 * the three children and reuses the root itself as itemView.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class PartnerBusinessAreaItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView named checkbox; it has no checked state, so selection must be tracked elsewhere
   * and shown by changing its image.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView havePartner;

  /**
   * Same object as rootView; it is not looked up, so it can never be the cause of a missing-view
   * error.
   */
  @NonNull
  public final LinearLayout itemView;

  private PartnerBusinessAreaItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView cityName, @NonNull TextView havePartner,
      @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cityName = cityName;
    this.havePartner = havePartner;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerBusinessAreaItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced for addView.
   */
  @NonNull
  public static PartnerBusinessAreaItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_business_area_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerBusinessAreaItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run checkbox, cityName, havePartner; if cityName is missing, the break leaves id at
    // R.id.cityName and havePartner is never checked.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.havePartner;
      TextView havePartner = ViewBindings.findChildViewById(rootView, id);
      if (havePartner == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only below the
      // root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemView = (LinearLayout) rootView;

      return new PartnerBusinessAreaItemViewBinding((LinearLayout) rootView, checkbox, cityName,
          havePartner, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
