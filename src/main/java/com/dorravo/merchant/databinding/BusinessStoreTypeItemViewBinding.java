/*
 * Binds the business_store_type_item_view layout, a LinearLayout root with four child views found
 * by id. bind fills itemView from the root itself and the rest by id lookup, so itemView and
 * getRoot() return the same object. inflate builds the tree first and then calls bind.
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

public final class BusinessStoreTypeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is not found by id.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTypeDesc;

  @NonNull
  public final TextView tvTypeName;

  private BusinessStoreTypeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llContent, @NonNull TextView tvTypeDesc,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivSelected = ivSelected;
    this.llContent = llContent;
    this.tvTypeDesc = tvTypeDesc;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessStoreTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessStoreTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. It receives the root through
    // addView below, which needs it to be non-null.
    View root = inflater.inflate(R.layout.business_store_type_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessStoreTypeItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error. No id is set for it, and it never
      // breaks out of the block.
      LinearLayout itemView = (LinearLayout) rootView;

      // From here on, each missing id breaks out with id set to that id. If iv_selected is present
      // but ll_content is not, the message names ll_content.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new BusinessStoreTypeItemViewBinding((LinearLayout) rootView, itemView, ivSelected,
          llContent, tvTypeDesc, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
