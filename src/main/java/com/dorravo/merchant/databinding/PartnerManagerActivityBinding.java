/*
 * Binds a layout with a `LinearLayout` root that exposes two `ImageView`s (add, back), a
 * `MagicIndicator`, a title `TextView` and a `ViewPager2`. `inflate` builds the tree and calls
 * `bind`. `bind` looks up the five children in the order add, back, magicIndicator,
 * tv_activity_title, viewPager. The first absent one ends the search, and its resource name goes
 * into the thrown message.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorravo.merchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ViewBinding for partner_manager_activity layout
 */
public final class PartnerManagerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The field is camel case while its resource ID, used in `bind`, is `tv_activity_title`. A
   * rename on either side must keep that lookup matching.
   */
  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private PartnerManagerActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView back, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvActivityTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.magicIndicator = magicIndicator;
    this.tvActivityTitle = tvActivityTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `attachToRoot` false returns the layout's root itself, so `bind` always
    // receives the `LinearLayout` and never `parent`.
    View root = inflater.inflate(R.layout.partner_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerManagerActivityBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the code after the labeled block can name the ID that
    // failed.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Example: if the title view is missing, add, back and magicIndicator have already been
      // found. `id` becomes `R.id.tv_activity_title`, the `break` skips the viewPager lookup, and
      // the message names the title ID.
      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the root is not a `LinearLayout`. All five child references
      // are non-null here.
      return new PartnerManagerActivityBinding((LinearLayout) rootView, add, back, magicIndicator,
          tvActivityTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
