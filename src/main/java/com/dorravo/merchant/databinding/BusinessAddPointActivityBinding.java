/*
 * Binds the business_add_point_activity layout to fourteen typed child views plus its LinearLayout
 * root. These are address, city, range, refuse-reason and status rows with their image and divider
 * views, and a confirm button. Inflate builds the view tree and passes its root to bind, which
 * checks each id in turn and returns a binding only when all fourteen are found. A missing view
 * ends the lookup at once with a NullPointerException naming that id's resource, so later ids are
 * never checked. The object holds no other state, and its fields are fixed at construction.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

/**
 * Instances come only from bind, since the constructor is private; every field is non-null once
 * built.
 */
public final class BusinessAddPointActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final ImageView addressDetailDirect;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final RoundTextView confirm;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPickRange;

  @NonNull
  public final TextView range;

  @NonNull
  public final ImageView rangeDirect;

  @NonNull
  public final TextView refuseReason;

  /**
   * Declared as a plain View, so only View methods such as visibility changes are available
   * without a cast.
   */
  @NonNull
  public final View refuseReasonLine;

  @NonNull
  public final LinearLayout refuseReasonView;

  @NonNull
  public final TextView status;

  @NonNull
  public final View statusLine;

  @NonNull
  public final LinearLayout statusView;

  /**
   * Arguments must be passed in the same order as the fields, and bind is the only caller.
   */
  private BusinessAddPointActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetail, @NonNull ImageView addressDetailDirect,
      @NonNull TextView cityName, @NonNull RoundTextView confirm,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llPickRange,
      @NonNull TextView range, @NonNull ImageView rangeDirect, @NonNull TextView refuseReason,
      @NonNull View refuseReasonLine, @NonNull LinearLayout refuseReasonView,
      @NonNull TextView status, @NonNull View statusLine, @NonNull LinearLayout statusView) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressDetailDirect = addressDetailDirect;
    this.cityName = cityName;
    this.confirm = confirm;
    this.llLocation = llLocation;
    this.llPickRange = llPickRange;
    this.range = range;
    this.rangeDirect = rangeDirect;
    this.refuseReason = refuseReason;
    this.refuseReasonLine = refuseReasonLine;
    this.refuseReasonView = refuseReasonView;
    this.status = status;
    this.statusLine = statusLine;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessAddPointActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessAddPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply. The root is added to it below only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.business_add_point_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessAddPointActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, from addressDetail to statusView. Id is reassigned before each
    // one so the error path below knows which lookup failed.
    missingId: {
      id = R.id.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressDetailDirect;
      ImageView addressDetailDirect = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailDirect == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.confirm;
      RoundTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_pick_range;
      LinearLayout llPickRange = ViewBindings.findChildViewById(rootView, id);
      if (llPickRange == null) {
        break missingId;
      }

      id = R.id.range;
      TextView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.rangeDirect;
      ImageView rangeDirect = ViewBindings.findChildViewById(rootView, id);
      if (rangeDirect == null) {
        break missingId;
      }

      id = R.id.refuseReason;
      TextView refuseReason = ViewBindings.findChildViewById(rootView, id);
      if (refuseReason == null) {
        break missingId;
      }

      id = R.id.refuseReasonLine;
      // Looked up as a plain View, so any view type with this id passes.
      View refuseReasonLine = ViewBindings.findChildViewById(rootView, id);
      if (refuseReasonLine == null) {
        break missingId;
      }

      id = R.id.refuseReasonView;
      LinearLayout refuseReasonView = ViewBindings.findChildViewById(rootView, id);
      if (refuseReasonView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusLine;
      View statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.statusView;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new BusinessAddPointActivityBinding((LinearLayout) rootView, addressDetail,
          addressDetailDirect, cityName, confirm, llLocation, llPickRange, range, rangeDirect,
          refuseReason, refuseReasonLine, refuseReasonView, status, statusLine, statusView);
    }
    // Example: if ll_pick_range is missing, the five lookups before it succeed and id holds
    // R.id.ll_pick_range. Its full resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
