/*
 * Holds typed references to the views of the pick_time_range_1_dialog layout: a LinearLayout root
 * with four WheelPicker views, a CheckBox and a TextView. Both inflate overloads build the view
 * tree and pass it to bind. bind either returns a binding with all six fields set or throws,
 * naming the first child it could not find.
 */
package com.evdavio.baselibrary.databinding;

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

import com.evdavio.baselibrary.R;
import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;

public final class PickTimeRange1DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker firstHourPicker;

  @NonNull
  public final WheelPicker firstMinutePicker;

  @NonNull
  public final WheelPicker secondHourPicker;

  @NonNull
  public final WheelPicker secondMinutePicker;

  @NonNull
  public final CheckBox tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PickTimeRange1DialogBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker firstHourPicker, @NonNull WheelPicker firstMinutePicker,
      @NonNull WheelPicker secondHourPicker, @NonNull WheelPicker secondMinutePicker,
      @NonNull CheckBox tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.firstHourPicker = firstHourPicker;
    this.firstMinutePicker = firstMinutePicker;
    this.secondHourPicker = secondHourPicker;
    this.secondMinutePicker = secondMinutePicker;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickTimeRange1DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_
    // attributes on the root element are not applied; use the three-argument form when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickTimeRange1DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below, so the root is
    // added once while the parent still supplies layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pick_time_range_1_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickTimeRange1DialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in this order and the first null stops the search, so if both minute
      // pickers were absent only firstMinutePicker is reported. Each assignment also casts to the
      // declared type, so a view with the right id but another class throws ClassCastException.
      id = R.id.firstHourPicker;
      WheelPicker firstHourPicker = ViewBindings.findChildViewById(rootView, id);
      if (firstHourPicker == null) {
        break missingId;
      }

      id = R.id.firstMinutePicker;
      WheelPicker firstMinutePicker = ViewBindings.findChildViewById(rootView, id);
      if (firstMinutePicker == null) {
        break missingId;
      }

      id = R.id.secondHourPicker;
      WheelPicker secondHourPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondHourPicker == null) {
        break missingId;
      }

      id = R.id.secondMinutePicker;
      WheelPicker secondMinutePicker = ViewBindings.findChildViewById(rootView, id);
      if (secondMinutePicker == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      CheckBox tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so an absent child is reported before
      // a non-LinearLayout root would throw ClassCastException.
      return new PickTimeRange1DialogBinding((LinearLayout) rootView, firstHourPicker,
          firstMinutePicker, secondHourPicker, secondMinutePicker, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
