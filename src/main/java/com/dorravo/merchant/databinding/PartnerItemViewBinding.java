/*
 * Gives typed access to a layout with a `RoundLinearLayout` root and thirteen child views found by
 * ID. Both `inflate` overloads build the view tree and hand it to `bind`. `bind` fetches each
 * child in field order and stops at the first one that is absent, throwing with its resource name.
 * If all are found, it builds the binding, whose public final fields never change after
 * construction. Callers read the fields directly and use `getRoot` to reach the outer view.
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

import com.evdavio.baselibrary.widget.roundview.RoundImageView;
import com.evdavio.baselibrary.widget.roundview.RoundLinearLayout;
import com.dorravo.merchant.R;

/**
 * ViewBinding for partner_item_view layout
 */
public final class PartnerItemViewBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through `getRoot`, which narrows the `ViewBinding` return
   * type to `RoundLinearLayout`.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final LinearLayout disband;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView inviteCount;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout qrcode;

  /**
   * Typed as a plain `View`, so only `View` methods are available on it without a cast.
   */
  @NonNull
  public final View qrcodeLine;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout telephone;

  private PartnerItemViewBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView address,
      @NonNull RoundImageView avatar, @NonNull TextView createDate, @NonNull LinearLayout disband,
      @NonNull ImageView edit, @NonNull TextView endDate, @NonNull TextView inviteCount,
      @NonNull TextView nickname, @NonNull TextView phone, @NonNull LinearLayout qrcode,
      @NonNull View qrcodeLine, @NonNull TextView status, @NonNull LinearLayout telephone) {
    this.rootView = rootView;
    this.address = address;
    this.avatar = avatar;
    this.createDate = createDate;
    this.disband = disband;
    this.edit = edit;
    this.endDate = endDate;
    this.inviteCount = inviteCount;
    this.nickname = nickname;
    this.phone = phone;
    this.qrcode = qrcode;
    this.qrcodeLine = qrcodeLine;
    this.status = status;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent. With `attachToParent` false, the
    // null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of `parent`. Layout params still come
    // from `parent` when it is given.
    View root = inflater.inflate(R.layout.partner_item_view, parent, false);
    // When this flag is true, `parent` must be non-null. `addView(root)` then appends the view
    // after any existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerItemViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a `break` it names the view that was not
    // found.
    int id;
    // The labeled block gives one failure exit: each failed lookup breaks to the code after it,
    // and only the path where everything is found returns from inside.
    missingId: {
      id = R.id.address;
      // `findChildViewById` searches below `rootView`, and the assignment casts the result to
      // `TextView`. A view with this ID but another type throws `ClassCastException` instead of
      // yielding null.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.disband;
      LinearLayout disband = ViewBindings.findChildViewById(rootView, id);
      if (disband == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.inviteCount;
      TextView inviteCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteCount == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.qrcode;
      LinearLayout qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.qrcodeLine;
      View qrcodeLine = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLine == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.telephone;
      LinearLayout telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // At this point all thirteen references are non-null. The root cast throws
      // `ClassCastException` if the inflated root is not a `RoundLinearLayout`.
      return new PartnerItemViewBinding((RoundLinearLayout) rootView, address, avatar, createDate,
          disband, edit, endDate, inviteCount, nickname, phone, qrcode, qrcodeLine, status,
          telephone);
    }
    // Reached only through a `break`. Example: address is found but avatar is not, so `id` is
    // `R.id.avatar` and `getResourceName` returns a name in package:id/avatar form. Lookups run in
    // a fixed order, so only the first absent view is reported even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a `NullPointerException` even though nothing null was
    // dereferenced, so callers that want to catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
