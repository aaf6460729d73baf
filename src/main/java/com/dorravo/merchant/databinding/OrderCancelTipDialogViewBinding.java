/*
 * Inflates or wraps the order_cancel_tip_dialog_view layout, whose CardView root holds two
 * required CheckBoxes and one required plain View. Inflation delegates to bind, which returns a
 * fully populated holder or throws naming the first missing ID.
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

public final class OrderCancelTipDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cancel;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final View middleLine;

  /**
   * Reached only from bind, once all three lookups have succeeded.
   */
  private OrderCancelTipDialogViewBinding(@NonNull CardView rootView, @NonNull CheckBox cancel,
      @NonNull CheckBox confirm, @NonNull View middleLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.middleLine = middleLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelTipDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelTipDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the add below happens once and only on request. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.order_cancel_tip_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelTipDialogViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error below.
    int id;
    // With only middleLine absent, both CheckBoxes are found first, id ends as R.id.middleLine,
    // and the error names that ID.
    missingId: {
      id = R.id.cancel;
      // Lookups are typed. A view with this ID that is not a CheckBox makes the assignment throw
      // ClassCastException rather than the missing-view error.
      CheckBox cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.middleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      return new OrderCancelTipDialogViewBinding((CardView) rootView, cancel, confirm, middleLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
