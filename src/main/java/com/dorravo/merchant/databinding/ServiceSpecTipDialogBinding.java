/*
 * Binds the service_spec_tip_dialog layout: bind finds the required children tv_confirm and view
 * under the RoundLinearLayout root and throws if either is absent.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.dorravo.merchant.R;

public final class ServiceSpecTipDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View view;

  private ServiceSpecTipDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull View view) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceSpecTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceSpecTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.service_spec_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceSpecTipDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view;
      // Example: tv_confirm found but view absent leaves id at R.id.view, and the message names
      // that entry.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not the com.flyco.roundview
      // RoundLinearLayout throws ClassCastException.
      return new ServiceSpecTipDialogBinding((RoundLinearLayout) rootView, tvConfirm, view);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
