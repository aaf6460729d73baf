/*
 * Binds the store_other_image_item_view layout with the same shape as
 * StoreOtherImageItemViewAddBinding: a RelativeLayout root, two ImageViews delete and imageItem,
 * and the root again as itemView. Only the layout resource passed to inflate differs. bind checks
 * the same ids, so it accepts any tree that has them under a RelativeLayout root, resolving delete
 * then imageItem and throwing with the first absent id's name.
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

public final class StoreOtherImageItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageItem;

  /**
   * itemView refers to the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemView;

  private StoreOtherImageItemViewBinding(@NonNull RelativeLayout rootView,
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
  public static StoreOtherImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreOtherImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_other_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreOtherImageItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image_item;
      // Reached only after delete was found, so a failure here names image_item.
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      RelativeLayout itemView = (RelativeLayout) rootView;

      return new StoreOtherImageItemViewBinding((RelativeLayout) rootView, delete, imageItem,
          itemView);
    }
    // id still holds the last attempted lookup, which getResourceName turns into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
