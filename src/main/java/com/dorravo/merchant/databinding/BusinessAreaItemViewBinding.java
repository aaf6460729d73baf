/*
 * Binds the business_area_item_view layout, whose root is a CardView, to an image and four text
 * views for location, range, status and a refuse reason. Inflate creates the card and passes it to
 * bind. Bind looks up the five children by id in a fixed order and returns the binding only if
 * every one of them exists. A missing child is reported by its resource name in a
 * NullPointerException.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class BusinessAreaItemViewBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a CardView, and getRoot returns
   * that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView refuseReason;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRange;

  private BusinessAreaItemViewBinding(@NonNull CardView rootView, @NonNull ImageView ivArrow,
      @NonNull TextView refuseReason, @NonNull TextView status, @NonNull TextView tvLocation,
      @NonNull TextView tvRange) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.refuseReason = refuseReason;
    this.status = status;
    this.tvLocation = tvLocation;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessAreaItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessAreaItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies its layout params to the card. When
    // attachToParent is true, the card is then added to the parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.business_area_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessAreaItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is iv_arrow, refuseReason, status, tv_location, then tv_range; the first view not
    // found is the one reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.refuseReason;
      TextView refuseReason = ViewBindings.findChildViewById(rootView, id);
      if (refuseReason == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; otherwise ClassCastException is thrown
      // here.
      return new BusinessAreaItemViewBinding((CardView) rootView, ivArrow, refuseReason, status,
          tvLocation, tvRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
