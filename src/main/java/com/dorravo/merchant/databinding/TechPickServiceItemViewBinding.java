/*
 * Holds typed references to the views of the tech_pick_service_item_view layout, whose root is a
 * RoundConstraintLayout rather than a LinearLayout. inflate creates the layout and passes its root
 * to bind, and bind can also be given a root that is already inflated. bind fetches six child
 * views by ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. When all are found, it wraps them with the root in an instance whose fields never change.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorravo.merchant.R;
import com.dorravo.merchant.view.widget.RoundConstraintLayout;

public final class TechPickServiceItemViewBinding implements ViewBinding {
  /**
   * Typed as the custom RoundConstraintLayout, so getRoot() returns that type directly and callers
   * need no cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private TechPickServiceItemViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull RoundedImageView ivPhoto, @NonNull TextView textView,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPhoto = ivPhoto;
    this.textView = textView;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechPickServiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechPickServiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; a non-null parent only gives the root matching
    // layout parameters.
    View root = inflater.inflate(R.layout.tech_pick_service_item_view, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechPickServiceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out on a null leaves id as the missing
    // view's ID. Order matters for reporting: a layout missing both tv_money and tv_unit reports
    // tv_money, the earlier of the two.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout; any other type throws ClassCastException at this
      // cast even though all children were found.
      return new TechPickServiceItemViewBinding((RoundConstraintLayout) rootView, ivCheck, ivPhoto,
          textView, tvMoney, tvName, tvUnit);
    }
    // Converts the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
