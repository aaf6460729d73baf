/*
 * Wraps the time filter dialog layout, whose root is a LinearLayout, and exposes its confirm
 * checkbox, wheel date picker, start and end time labels and their underline views as final
 * fields. Both inflate methods end in bind, and bind can also be called on a view tree the caller
 * already holds. bind resolves every child once and throws a NullPointerException naming the first
 * absent id, so a returned instance never holds a null field.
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

import com.evdavio.baselibrary.widget.wheelpicker.widget.WheelDatePicker;
import com.dorravo.merchant.R;

public final class TimeFilterDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final WheelDatePicker datePicker;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final View endTimeLine;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View startTimeLine;

  private TimeFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox confirm,
      @NonNull WheelDatePicker datePicker, @NonNull TextView endTime, @NonNull View endTimeLine,
      @NonNull TextView startTime, @NonNull View startTimeLine) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.datePicker = datePicker;
    this.endTime = endTime;
    this.endTimeLine = endTimeLine;
    this.startTime = startTime;
    this.startTimeLine = startTimeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout's own root. Inflating with attach true would return parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.time_filter_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves id holding the id of the lookup that failed. For example, if confirm is
    // found but datePicker is not, id is R.id.datePicker when control reaches the throw.
    missingId: {
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.datePicker;
      WheelDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeLine;
      View endTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLine == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeLine;
      View startTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new TimeFilterDialogBinding((LinearLayout) rootView, confirm, datePicker, endTime,
          endTimeLine, startTime, startTimeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
