/*
 * Holds typed references to the day, month and year WheelPicker views of the
 * view_wheel_date_picker layout, under a LinearLayout root. inflate builds the tree, and bind
 * checks for the three pickers by id in day, month, year order. It returns a binding with all
 * three set or throws a NullPointerException naming the first one absent.
 */
package com.evdavio.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.R;
import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;

public final class ViewWheelDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker dayPicker;

  @NonNull
  public final WheelPicker monthPicker;

  @NonNull
  public final WheelPicker yearPicker;

  private ViewWheelDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker dayPicker, @NonNull WheelPicker monthPicker,
      @NonNull WheelPicker yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with
    // parent.addView after inflation; the inflater itself is told not to attach.
    View root = inflater.inflate(R.layout.view_wheel_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelDatePickerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.day_picker;
      WheelPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.month_picker;
      WheelPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.year_picker;
      WheelPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded; the root cast happens only now, so a
      // root that is not a LinearLayout throws ClassCastException after the children were checked.
      return new ViewWheelDatePickerBinding((LinearLayout) rootView, dayPicker, monthPicker,
          yearPicker);
    }
    // For example, with only month_picker absent, id still holds R.id.month_picker and the message
    // ends with its package:id/month_picker name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
