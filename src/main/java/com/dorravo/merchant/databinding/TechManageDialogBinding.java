/*
 * Binds the six text views of the tech_manage_dialog layout, whose root is a LinearLayout, into
 * one object with final public fields. The inflate overloads create the layout and pass its root
 * to bind, and bind can also be called directly on a root that already exists. Every view is
 * required: bind stops at the first ID it cannot find and throws.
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

public final class TechManageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView tvBreak;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvPhone;

  private TechManageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView rate,
      @NonNull TextView record, @NonNull TextView tvBreak, @NonNull TextView tvCancel,
      @NonNull TextView tvPause, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.rate = rate;
    this.record = record;
    this.tvBreak = tvBreak;
    this.tvCancel = tvCancel;
    this.tvPause = tvPause;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechManageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechManageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when a parent is supplied it only shapes
    // the root's layout parameters, and attaching happens below if asked for.
    View root = inflater.inflate(R.layout.tech_manage_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechManageDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, rate through tv_phone, and each first writes its ID to id.
    // A null result jumps past the return to the error path with id still naming that view. For
    // example, a layout lacking only tv_pause gets past rate, record, tv_break and tv_cancel and
    // then fails on tv_pause.
    missingId: {
      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.tv_break;
      TextView tvBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvBreak == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TechManageDialogBinding((LinearLayout) rootView, rate, record, tvBreak, tvCancel,
          tvPause, tvPhone);
    }
    // Resolves the ID of the first view not found into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
