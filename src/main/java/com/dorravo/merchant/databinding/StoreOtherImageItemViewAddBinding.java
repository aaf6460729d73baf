/*
 * Binds the store_other_image_item_view_add layout: a RelativeLayout root holding two ImageViews,
 * delete and imageItem. bind looks both up in that order. When both exist, it passes the root
 * twice, once as the private root and once as the public itemView field. A missing id ends in
 * NullPointerException naming it.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class StoreOtherImageItemViewAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageItem;

  /**
   * Same object as getRoot(), exposed under this name as a public field.
   */
  @NonNull
  public final RelativeLayout itemView;

  private StoreOtherImageItemViewAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView delete, @NonNull ImageView imageItem, @NonNull RelativeLayout itemView) {
    this.rootView = rootView;
    this.delete = delete;
    this.imageItem = imageItem;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreOtherImageItemViewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreOtherImageItemViewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached by the inflater. Attachment
    // happens only through the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.store_other_image_item_view_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreOtherImageItemViewAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Checked first, so if both images are absent the error names delete.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      // The root is reused here because findChildViewById searches only below rootView; a root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout itemView = (RelativeLayout) rootView;

      return new StoreOtherImageItemViewAddBinding((RelativeLayout) rootView, delete, imageItem,
          itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
