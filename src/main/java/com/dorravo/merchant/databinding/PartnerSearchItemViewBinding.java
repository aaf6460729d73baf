/*
 * Binds a row layout with a `RoundLinearLayout` root holding an add `RoundTextView`, an avatar
 * `RoundImageView` and five `TextView`s. `inflate` builds the tree and calls `bind`. `bind`
 * resolves the seven children in field order and returns the binding only when all are found.
 * Otherwise it throws with the resource name of the first missing one. Callers use the public
 * fields to fill the row and `getRoot` to get the outer view.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.evdavio.baselibrary.widget.roundview.RoundImageView;
import com.evdavio.baselibrary.widget.roundview.RoundLinearLayout;
import com.dorravo.merchant.R;

/**
 * ViewBinding for partner_search_item_view layout
 */
public final class PartnerSearchItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Here `add` is a `RoundTextView`, while `PartnerManagerActivityBinding` types its `add` as an
   * `ImageView`. Each binding casts to its own type, so the two are not interchangeable.
   */
  @NonNull
  public final RoundTextView add;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView inviteCount;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView status;

  private PartnerSearchItemViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundImageView avatar, @NonNull TextView endDate,
      @NonNull TextView inviteCount, @NonNull TextView nickname, @NonNull TextView phone,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.add = add;
    this.avatar = avatar;
    this.endDate = endDate;
    this.inviteCount = inviteCount;
    this.nickname = nickname;
    this.phone = phone;
    this.status = status;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerSearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerSearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root, so the cast in `bind` sees the
    // `RoundLinearLayout`, not `parent`.
    View root = inflater.inflate(R.layout.partner_search_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerSearchItemViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a `break` it identifies the view that failed.
    int id;
    missingId: {
      id = R.id.add;
      // A view with ID add that is not a `RoundTextView` throws `ClassCastException` here instead
      // of being reported as missing.
      RoundTextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      // Example: if only status is absent, the first six lookups succeed, `id` ends as
      // `R.id.status`, and the exception message names that ID.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // All seven child references are non-null here. The root cast throws `ClassCastException`
      // unless the root is a `RoundLinearLayout`.
      return new PartnerSearchItemViewBinding((RoundLinearLayout) rootView, add, avatar, endDate,
          inviteCount, nickname, phone, status);
    }
    // Reached only via `break`, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
