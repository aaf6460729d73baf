/*
 * Binds the tech_attr_dialog layout to three TextViews under a LinearLayout root and stores them
 * in final fields. The inflate overloads create the view tree and hand it to bind, which looks
 * each view up by ID. A missing view ends binding with a NullPointerException instead of a partly
 * filled object.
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

public final class TechAttrDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOwn;

  @NonNull
  public final TextView tvPart;

  private TechAttrDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOwn, @NonNull TextView tvPart) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOwn = tvOwn;
    this.tvPart = tvPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechAttrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechAttrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tech_attr_dialog, parent, false);
    // When this flag is true, parent must be non-null, or addView throws. The root was inflated
    // unattached, so it is added exactly once here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechAttrDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the view that was not found. If tv_own
    // is missing, lookups stop there, tv_part is never searched, and the message names tv_own.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_own;
      TextView tvOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvOwn == null) {
        break missingId;
      }

      id = R.id.tv_part;
      TextView tvPart = ViewBindings.findChildViewById(rootView, id);
      if (tvPart == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new TechAttrDialogBinding((LinearLayout) rootView, tvCancel, tvOwn, tvPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
