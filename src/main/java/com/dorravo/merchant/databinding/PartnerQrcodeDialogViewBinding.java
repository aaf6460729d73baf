/*
 * Binds a layout with a `LinearLayout` root holding an avatar `RoundImageView`, a nickname
 * `TextView`, two `RelativeLayout`s (parentView, shareView), a qrcode `ImageView` and a saveImage
 * `LinearLayout`. `bind` resolves them below the root in that order. Success returns the binding,
 * and the first failed lookup throws a `NullPointerException` carrying the resource name.
 * `getRoot` returns the outer `LinearLayout`, not either `RelativeLayout`.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.widget.roundview.RoundImageView;
import com.dorravo.merchant.R;

/**
 * ViewBinding for partner_qrcode_dialog_view layout
 */
public final class PartnerQrcodeDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView nickname;

  /**
   * A child found by ID, distinct from both the root and the parent passed to `inflate`.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final LinearLayout saveImage;

  /**
   * Same type as `parentView`. Each is resolved only by its own ID, so the two cannot be told
   * apart by type.
   */
  @NonNull
  public final RelativeLayout shareView;

  private PartnerQrcodeDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull TextView nickname,
      @NonNull RelativeLayout parentView, @NonNull ImageView qrcode,
      @NonNull LinearLayout saveImage, @NonNull RelativeLayout shareView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.parentView = parentView;
    this.qrcode = qrcode;
    this.saveImage = saveImage;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerQrcodeDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerQrcodeDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With `attachToRoot` false, `inflate` returns this layout's root, and `parent` only supplies
    // layout params.
    View root = inflater.inflate(R.layout.partner_qrcode_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerQrcodeDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // `findChildViewById` searches the descendants of `rootView`, so each `RelativeLayout` may
      // sit at any depth below the root.
      id = R.id.parentView;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.saveImage;
      LinearLayout saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.shareView;
      RelativeLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // The root cast throws `ClassCastException` unless the inflated root is a `LinearLayout`.
      return new PartnerQrcodeDialogViewBinding((LinearLayout) rootView, avatar, nickname,
          parentView, qrcode, saveImage, shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // `getResourceName` turns the stored numeric `id` into a readable name, for example
    // package:id/saveImage if that lookup was the one that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
