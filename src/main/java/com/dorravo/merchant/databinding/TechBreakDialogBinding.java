/*
 * Binds the tech_break_dialog layout, whose root is a RoundLinearLayout, to one EditText and four
 * TextViews. inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind
 * checks the five IDs in a fixed order and builds the object only when all of them are present;
 * otherwise it throws, naming the first absent ID.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.dorravo.merchant.R;

public final class TechBreakDialogBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout so getRoot can return that type without callers casting.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  private TechBreakDialogBinding(@NonNull RoundLinearLayout rootView, @NonNull EditText etRemark,
      @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechBreakDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root gets no parent-derived layout params
    // and stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechBreakDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tech_break_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechBreakDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run et_remark, title, tv_cancel, tv_confirm, tv_name. If both title and tv_name are
    // missing, the exception names title, because the block is left at the first null.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new TechBreakDialogBinding((RoundLinearLayout) rootView, etRemark, title, tvCancel,
          tvConfirm, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
