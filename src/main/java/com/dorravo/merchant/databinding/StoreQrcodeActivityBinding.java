/*
 * Binds the store_qrcode_activity layout: an ImageView named qrcode, a DrawableStateTextView named
 * shopName and a RoundTextView save button under a LinearLayout root. Callers inflate through
 * either overload or bind an existing tree. bind resolves the three ids in that order and
 * constructs the binding only when each is present; otherwise it throws NullPointerException with
 * the first missing id's resource name.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;
import com.dorravo.merchant.view.widget.DrawableStateTextView;

public final class StoreQrcodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final DrawableStateTextView shopName;

  @NonNull
  public final RoundTextView tvSave;

  private StoreQrcodeActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrcode,
      @NonNull DrawableStateTextView shopName, @NonNull RoundTextView tvSave) {
    this.rootView = rootView;
    this.qrcode = qrcode;
    this.shopName = shopName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. parent only lends layout
    // params, and attaching needs it to be non-null.
    View root = inflater.inflate(R.layout.store_qrcode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreQrcodeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.shopName;
      // Assignment casts the found view to DrawableStateTextView, so a different class under
      // shopName throws ClassCastException rather than the missing-view error.
      DrawableStateTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast fails with ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new StoreQrcodeActivityBinding((LinearLayout) rootView, qrcode, shopName, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
