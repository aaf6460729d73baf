/*
 * Binds the store_money_activity layout, a LinearLayout root with five required children: a
 * MagicIndicator, a TextView tv_balance, a CheckBox tv_time_filter, a LinearLayout tvWithdraw and
 * a ViewPager. bind looks them up in that order, keeps the last tried ID in id, and constructs the
 * binding only when all five are present. A miss skips the remaining lookups and throws a
 * NullPointerException naming the missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.dorravo.merchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class StoreMoneyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvBalance;

  /**
   * Though prefixed tv this is a CheckBox, and tvWithdraw below is a LinearLayout; the layout must
   * use those classes or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox tvTimeFilter;

  @NonNull
  public final LinearLayout tvWithdraw;

  @NonNull
  public final ViewPager viewPager;

  private StoreMoneyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvBalance,
      @NonNull CheckBox tvTimeFilter, @NonNull LinearLayout tvWithdraw,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tvBalance = tvBalance;
    this.tvTimeFilter = tvTimeFilter;
    this.tvWithdraw = tvWithdraw;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMoneyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMoneyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; a true attachToParent adds the root via addView and so
    // needs parent non-null.
    View root = inflater.inflate(R.layout.store_money_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMoneyActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_time_filter;
      CheckBox tvTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      // Example: with magicIndicator, tv_balance and tv_time_filter found but tvWithdraw absent,
      // id is R.id.tvWithdraw and viewPager is never looked up.
      id = R.id.tvWithdraw;
      LinearLayout tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; arguments follow the lookup order.
      return new StoreMoneyActivityBinding((LinearLayout) rootView, magicIndicator, tvBalance,
          tvTimeFilter, tvWithdraw, viewPager);
    }
    // getResourceName gives the full name of the saved id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
