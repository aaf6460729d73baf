/*
 * Exposes a layout whose root view is itself the city-name TextView, so `getRoot()` and `cityName`
 * return the same object. `inflate` builds the view and passes it to `bind`, which does no ID
 * lookup and only casts the root.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravo.merchant.R;

/**
 * ViewBinding for partner_business_city_item_view layout
 */
public final class PartnerBusinessCityItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cityName;

  private PartnerBusinessCityItemViewBinding(@NonNull TextView rootView,
      @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerBusinessCityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerBusinessCityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With `attachToRoot` set to false, `inflate` returns the layout's own root rather than
    // `parent`, while still taking layout params from `parent`. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.partner_business_city_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerBusinessCityItemViewBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a message naming `rootView`, whatever the
    // `@NonNull` annotation promises.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws `ClassCastException` here.
    TextView cityName = (TextView) rootView;

    return new PartnerBusinessCityItemViewBinding((TextView) rootView, cityName);
  }
}
