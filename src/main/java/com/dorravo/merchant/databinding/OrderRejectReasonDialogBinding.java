/*
 * Binds the order_reject_reason_dialog layout, a LinearLayout holding a CheckBox, a base-library
 * WheelPicker and a title TextView. inflate creates the tree and passes its root to bind, which
 * checks that all three views exist before the private constructor stores them.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;
import com.dorravo.merchant.R;

public final class OrderRejectReasonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the view with id confirm must be a CheckBox or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final WheelPicker picker;

  @NonNull
  public final TextView title;

  private OrderRejectReasonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox confirm, @NonNull WheelPicker picker, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.picker = picker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRejectReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflation never attaches, and the addView
   * call below does it instead.
   */
  @NonNull
  public static OrderRejectReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_reject_reason_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRejectReasonDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run confirm, picker, title in that order; with both picker and title missing, the
    // break happens at picker, so the message names picker only.
    missingId: {
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.picker;
      WheelPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new OrderRejectReasonDialogBinding((LinearLayout) rootView, confirm, picker, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
