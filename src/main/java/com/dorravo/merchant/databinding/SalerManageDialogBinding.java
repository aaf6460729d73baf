/*
 * Wraps the saler_manage_dialog layout, a LinearLayout root with six text entries and a View
 * called tvImLine, as one object of typed fields. The inflate overloads create the layout and then
 * call bind, and bind alone resolves the children and calls the constructor. If any of the seven
 * ids is absent, bind stops at the first gap and throws a NullPointerException carrying that id's
 * resource name.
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

public final class SalerManageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView broken;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView customerList;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView record;

  /**
   * Declared only as View, so bind accepts whatever view class carries this id in the layout.
   */
  @NonNull
  public final View tvImLine;

  /**
   * Only bind calls this, after all seven lookups returned non-null views.
   */
  private SalerManageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView broken,
      @NonNull TextView cancel, @NonNull TextView customerList, @NonNull TextView phone,
      @NonNull TextView rate, @NonNull TextView record, @NonNull View tvImLine) {
    this.rootView = rootView;
    this.broken = broken;
    this.cancel = cancel;
    this.customerList = customerList;
    this.phone = phone;
    this.rate = rate;
    this.record = record;
    this.tvImLine = tvImLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalerManageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root's layout_ sizes are not
    // applied until the caller adds it somewhere.
    return SalerManageDialogBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SalerManageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the dialog's own LinearLayout, not the parent
    // that inflate returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.saler_manage_dialog, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; a null one with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return SalerManageDialogBinding.bind(root);
  }

  @NonNull
  public static SalerManageDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run top to bottom, so if both broken and rate were missing only broken would appear
      // in the exception.
      id = R.id.broken;
      TextView broken = ViewBindings.findChildViewById(rootView, id);
      if (broken == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.customerList;
      TextView customerList = ViewBindings.findChildViewById(rootView, id);
      if (customerList == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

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

      id = R.id.tv_im_line;
      // No type constraint beyond View, so any view with this id passes the check.
      View tvImLine = ViewBindings.findChildViewById(rootView, id);
      if (tvImLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new SalerManageDialogBinding((LinearLayout) rootView, broken, cancel, customerList,
          phone, rate, record, tvImLine);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
