/*
 * Binds the partner_business_area_manage_item_view layout, a LinearLayout root with an areaName
 * TextView and an image named checkbox; inflate creates the tree and passes its root to bind,
 * which finds both children before the private constructor stores them.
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

public final class PartnerBusinessAreaManageItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaName;

  /**
   * An ImageView, not a CheckBox, so any checked state must be held by the caller and shown by
   * changing the image.
   */
  @NonNull
  public final ImageView checkbox;

  /**
   * Private, so bind is the only caller and every argument is already non-null.
   */
  private PartnerBusinessAreaManageItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaName, @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerBusinessAreaManageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static PartnerBusinessAreaManageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_business_area_manage_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerBusinessAreaManageItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // areaName is looked up before checkbox, so if both are absent the message names areaName.
    missingId: {
      id = R.id.areaName;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PartnerBusinessAreaManageItemViewBinding((LinearLayout) rootView, areaName,
          checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
