/*
 * Holds the views of the service_create_sucess_dialog layout: a RoundLinearLayout root with title,
 * content, cancel and confirm TextViews and a plain View. The inflate overloads create the tree
 * and hand it to bind, which finds the five children in order. It returns a filled instance only
 * when all are present, and otherwise throws naming the first id not found.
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

public final class ServiceCreateSucessDialogBinding implements ViewBinding {
  /**
   * The root is the flyco RoundLinearLayout, and getRoot exposes that type directly.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared only as View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind supplies all five views after checking each is non-null.
   */
  private ServiceCreateSucessDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView content, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.content = content;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCreateSucessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no LayoutParams yet.
    return ServiceCreateSucessDialogBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCreateSucessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so root is the RoundLinearLayout itself, which bind then casts.
    View root = inflater.inflate(R.layout.service_create_sucess_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return ServiceCreateSucessDialogBinding.bind(root);
  }

  @NonNull
  public static ServiceCreateSucessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The checks stop at the first gap; if content and tv_title were both missing, only content
      // would be named.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the root to be a RoundLinearLayout, or ClassCastException follows.
      return new ServiceCreateSucessDialogBinding((RoundLinearLayout) rootView, content, tvCancel,
          tvConfirm, tvTitle, view);
    }
    // Resolves the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
