/*
 * Binds the views of the address-choosing layout to typed fields. The inflate methods inflate the
 * layout, attach it to a parent if asked, and pass the root to bind. bind looks up each child view
 * by id and either builds the binding or throws, naming the first id it cannot find. All fields
 * are final and set once by the private constructor, so a binding can only be obtained through
 * bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.dorravo.merchant.R;

/**
 * Holds the views of choose_address_activity: the toolbar with the city and the search entry,
 * the map, and the list of nearby places.
 */
public final class ChooseAddressActivityBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given view to LinearLayout, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout cityView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView nearlyPoiRv;

  @NonNull
  public final LinearLayout searchView;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why every public field can be
   * marked non-null.
   */
  private ChooseAddressActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView city, @NonNull LinearLayout cityView, @NonNull MapView mapView,
      @NonNull RecyclerView nearlyPoiRv, @NonNull LinearLayout searchView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.city = city;
    this.cityView = cityView;
    this.mapView = mapView;
    this.nearlyPoiRv = nearlyPoiRv;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.choose_address_activity, parent, false);
    // Adding the view here, instead of letting inflate attach it, keeps root as the layout's own
    // top view; inflate with attach set returns the parent, which bind could not use.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAddressActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // 6 lookups in field order. The error names only the first id that is not found.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityView;
      LinearLayout cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nearlyPoiRv;
      RecyclerView nearlyPoiRv = ViewBindings.findChildViewById(rootView, id);
      if (nearlyPoiRv == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new ChooseAddressActivityBinding((LinearLayout) rootView, backIcon, city, cityView,
          mapView, nearlyPoiRv, searchView);
    }
    // Reached only through a break, with id still holding the failing lookup; if city were absent,
    // id is R.id.city and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
