/*
 * Collects the thirteen views of the service_1_list_item_view layout, a CardView item with a
 * photo, name, price and unit, an operate icon and label, a refuse-reason row and a function
 * label. Inflation goes through inflate, which always finishes in bind; bind is also usable on a
 * view inflated elsewhere. Each child is looked up by id in turn, and the first that cannot be
 * found ends the lookup with a NullPointerException naming it. The photo and function label use
 * library view classes, so the layout must declare those same classes for the fields to work.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorravo.merchant.R;

public final class Service1ListItemViewBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of similar bindings, this item's root is a CardView, and getRoot
   * returns that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOperate;

  /**
   * A RoundedImageView from the makeramen library, not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final LinearLayout llMakeOn;

  @NonNull
  public final TextView refuseReason;

  @NonNull
  public final LinearLayout refuseReasonView;

  @NonNull
  public final TextView textView;

  /**
   * A RoundTextView from the flyco roundview library.
   */
  @NonNull
  public final RoundTextView tvFunction;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed only as View, so bind accepts any widget with this id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, once all twelve children were found.
   */
  private Service1ListItemViewBinding(@NonNull CardView rootView, @NonNull ImageView ivOperate,
      @NonNull RoundedImageView ivPhoto, @NonNull LinearLayout llMakeOn,
      @NonNull TextView refuseReason, @NonNull LinearLayout refuseReasonView,
      @NonNull TextView textView, @NonNull RoundTextView tvFunction, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvOperate, @NonNull TextView tvUnit,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivOperate = ivOperate;
    this.ivPhoto = ivPhoto;
    this.llMakeOn = llMakeOn;
    this.refuseReason = refuseReason;
    this.refuseReasonView = refuseReasonView;
    this.textView = textView;
    this.tvFunction = tvFunction;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvUnit = tvUnit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Service1ListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card's root layout_ attributes are not applied at inflation.
    return Service1ListItemViewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static Service1ListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so root is the CardView itself; the parent, if any, is used
    // only for its LayoutParams.
    View root = inflater.inflate(R.layout.service_1_list_item_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, else NullPointerException.
      parent.addView(root);
    }
    return Service1ListItemViewBinding.bind(root);
  }

  @NonNull
  public static Service1ListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The twelve checks follow this order; if iv_operate is found but iv_photo is not, the
      // message names iv_photo and no later id is examined.
      id = R.id.iv_operate;
      ImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_make_on;
      LinearLayout llMakeOn = ViewBindings.findChildViewById(rootView, id);
      if (llMakeOn == null) {
        break missingId;
      }

      id = R.id.refuseReason;
      TextView refuseReason = ViewBindings.findChildViewById(rootView, id);
      if (refuseReason == null) {
        break missingId;
      }

      id = R.id.refuseReasonView;
      LinearLayout refuseReasonView = ViewBindings.findChildViewById(rootView, id);
      if (refuseReasonView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_function;
      RoundTextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casts the root to CardView, so a layout with any other root type throws ClassCastException
      // here.
      return new Service1ListItemViewBinding((CardView) rootView, ivOperate, ivPhoto, llMakeOn,
          refuseReason, refuseReasonView, textView, tvFunction, tvMoney, tvName, tvOperate, tvUnit,
          viewLine);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
