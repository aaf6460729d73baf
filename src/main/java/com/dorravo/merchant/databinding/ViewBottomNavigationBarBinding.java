/*
 * Binds the bottom navigation bar: a LinearLayout holding four navigation bar item views under the
 * ids order, service, store and tech. inflate builds the bar and passes it to bind, which resolves
 * the four items in that order and throws a NullPointerException naming the first missing id. bind
 * is the only route to the private constructor, so each item field of a returned binding is
 * non-null.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.widget.BottomNavigationBarItem;
import com.dorravo.merchant.R;

public final class ViewBottomNavigationBarBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBarItem order;

  @NonNull
  public final BottomNavigationBarItem service;

  @NonNull
  public final BottomNavigationBarItem store;

  @NonNull
  public final BottomNavigationBarItem tech;

  /**
   * All four items share one type, so swapping arguments here would still compile but put the
   * wrong item in a field.
   */
  private ViewBottomNavigationBarBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBarItem order, @NonNull BottomNavigationBarItem service,
      @NonNull BottomNavigationBarItem store, @NonNull BottomNavigationBarItem tech) {
    this.rootView = rootView;
    this.order = order;
    this.service = service;
    this.store = store;
    this.tech = tech;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the bar's own root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_bottom_navigation_bar, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If order and service are found but store is missing, the break leaves id at R.id.store, and
    // tech is never looked up.
    missingId: {
      id = R.id.order;
      BottomNavigationBarItem order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.service;
      BottomNavigationBarItem service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.store;
      BottomNavigationBarItem store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.tech;
      BottomNavigationBarItem tech = ViewBindings.findChildViewById(rootView, id);
      if (tech == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a LinearLayout.
      return new ViewBottomNavigationBarBinding((LinearLayout) rootView, order, service, store,
          tech);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
