/*
 * Wraps the service_city_delete_dialog layout, a LinearLayout root with three TextViews for
 * cancel, delete and edit. inflate creates the layout, attaches it if asked, and calls bind. bind
 * returns an instance only when all three ids resolve, and otherwise throws with the first missing
 * one.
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

public final class ServiceCityDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * Called only by bind after the three lookups succeed.
   */
  private ServiceCityDeleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCityDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ sizes are not applied when it is created.
    return ServiceCityDeleteDialogBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCityDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the dialog's LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.service_city_delete_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return ServiceCityDeleteDialogBinding.bind(root);
  }

  @NonNull
  public static ServiceCityDeleteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Looked up cancel, delete, edit in that order; with tv_delete missing the message names
      // tv_delete.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ServiceCityDeleteDialogBinding((LinearLayout) rootView, tvCancel, tvDelete, tvEdit);
    }
    // Reports the missing view by resource name instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
