/*
 * Binds a dialog layout with a CardView root whose required cancel and confirm children are both
 * CheckBox views; bind looks them up in that order and throws naming the first one missing.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class ShoppingBindWechatPushDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Both buttons are CheckBox views; a layout that declares cancel or confirm as a class that is
   * not a CheckBox fails when bind assigns the lookup result.
   */
  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final CheckBox confirm;

  private ShoppingBindWechatPushDialogViewBinding(@NonNull CardView rootView,
      @NonNull CheckBox cancel, @NonNull CheckBox confirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingBindWechatPushDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingBindWechatPushDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and a true attachToParent needs it non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.shopping_bind_wechat_push_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingBindWechatPushDialogViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      CheckBox cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // If cancel was found but confirm was not, id is left at R.id.confirm and the message names
      // confirm.
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root has to be a CardView for this cast to succeed.
      return new ShoppingBindWechatPushDialogViewBinding((CardView) rootView, cancel, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
