/*
 * Holds typed references to the views of the saler_list_item_view layout, whose root is a
 * LinearLayout holding an avatar, four text fields and two images. Both inflate methods end in
 * bind, and a caller with an already inflated root can call bind directly. bind looks up the seven
 * children by id in a fixed order and builds an instance only when every one is found. Otherwise
 * it throws, naming the first id it could not find.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorravo.merchant.R;

public final class SalerListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView customerCount;

  @NonNull
  public final TextView income;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView stopStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SalerListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView count, @NonNull TextView customerCount,
      @NonNull TextView income, @NonNull ImageView ivMore, @NonNull TextView name,
      @NonNull ImageView stopStatus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count = count;
    this.customerCount = customerCount;
    this.income = income;
    this.ivMore = ivMore;
    this.name = name;
    this.stopStatus = stopStatus;
  }

  /**
   * Returns the same root object on every call, the one passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalerListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row gets no LayoutParams from its root's layout_ attributes until
    // something adds it to a parent.
    return SalerListItemViewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SalerListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // instead of the row, and bind needs the row itself. A non-null parent is still used to build
    // the row's LayoutParams.
    View root = inflater.inflate(R.layout.saler_list_item_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return SalerListItemViewBinding.bind(root);
  }

  @NonNull
  public static SalerListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.avatar;
      // The lookup order decides what is reported: with avatar present but count missing, the
      // exception names count, and later children are never checked.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.customerCount;
      TextView customerCount = ViewBindings.findChildViewById(rootView, id);
      if (customerCount == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stopStatus;
      ImageView stopStatus = ViewBindings.findChildViewById(rootView, id);
      if (stopStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new SalerListItemViewBinding((LinearLayout) rootView, avatar, count, customerCount,
          income, ivMore, name, stopStatus);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
