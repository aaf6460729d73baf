/*
 * Holds typed references to the views of the tech_list_item_view layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which then hand the new root to bind, or passes an already inflated root to bind
 * directly. bind resolves each required child by ID and throws a NullPointerException naming the
 * first one it cannot find. Otherwise it builds a holder whose fields are all final and set once
 * in the constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorravo.merchant.R;
import com.dorravo.merchant.view.widget.TimeLineView;

public final class TechListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView income;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView lastLogin;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView stopStatus;

  @NonNull
  public final TimeLineView time;

  private TechListItemViewBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView count, @NonNull TextView income, @NonNull LinearLayout itemView,
      @NonNull ImageView ivMore, @NonNull TextView lastLogin, @NonNull TextView name,
      @NonNull ImageView stopStatus, @NonNull TimeLineView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count = count;
    this.income = income;
    this.itemView = itemView;
    this.ivMore = ivMore;
    this.lastLogin = lastLogin;
    this.name = name;
    this.stopStatus = stopStatus;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent's layout
    // parameters are applied to the root while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.tech_list_item_view, parent, false);
    // With attachToParent true, a null parent makes this throw a NullPointerException; the
    // one-argument overload avoids that by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and breaks out
    // of this labeled block, id still holds the missing view's ID. Lookup order decides which view
    // is reported when several are absent: a layout missing both count and time reports count.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      // Casts rather than searches, so a root that is not a LinearLayout fails here with a
      // ClassCastException instead of the missing-view message.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lastLogin;
      TextView lastLogin = ViewBindings.findChildViewById(rootView, id);
      if (lastLogin == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stopStatus;
      ImageView stopStatus = ViewBindings.findChildViewById(rootView, id);
      if (stopStatus == null) {
        break missingId;
      }

      id = R.id.time;
      TimeLineView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new TechListItemViewBinding((LinearLayout) rootView, avatar, count, income, itemView,
          ivMore, lastLogin, name, stopStatus, time);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the exception says
    // which view was absent rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
