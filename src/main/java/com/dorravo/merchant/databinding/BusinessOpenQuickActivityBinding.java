/*
 * Wraps the business_open_quick_activity layout, whose root is a LinearLayout, in an object with
 * one non-null field per view. inflate builds the tree and calls bind. bind looks up six views by
 * id, in field order, and stores them with the root through the private constructor.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class BusinessOpenQuickActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProtocolCheck;

  @NonNull
  public final EditText merchantName;

  @NonNull
  public final RoundTextView tvOpen;

  @NonNull
  public final TextView tvProtocolAgree;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout typeView;

  private BusinessOpenQuickActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProtocolCheck, @NonNull EditText merchantName,
      @NonNull RoundTextView tvOpen, @NonNull TextView tvProtocolAgree, @NonNull TextView tvType,
      @NonNull LinearLayout typeView) {
    this.rootView = rootView;
    this.ivProtocolCheck = ivProtocolCheck;
    this.merchantName = merchantName;
    this.tvOpen = tvOpen;
    this.tvProtocolAgree = tvProtocolAgree;
    this.tvType = tvType;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessOpenQuickActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessOpenQuickActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The root is added below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.business_open_quick_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessOpenQuickActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early skips the constructor and falls through to the exception, with id
    // naming the first of the six views, in this order, that was not found. If iv_protocol_check
    // and merchantName exist but tv_open does not, the error names tv_open and the last three ids
    // are never searched.
    missingId: {
      id = R.id.iv_protocol_check;
      ImageView ivProtocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolCheck == null) {
        break missingId;
      }

      id = R.id.merchantName;
      EditText merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      RoundTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_protocol_agree;
      TextView tvProtocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolAgree == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.typeView;
      LinearLayout typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BusinessOpenQuickActivityBinding((LinearLayout) rootView, ivProtocolCheck,
          merchantName, tvOpen, tvProtocolAgree, tvType, typeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
