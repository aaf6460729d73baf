/*
 * Gives typed access to the search_address_activity layout: a LinearLayout root holding a toolbar
 * with back icon and title, a city picker area, a keyword EditText and a RecyclerView for results.
 * The two inflate methods build the view tree and pass it to bind. bind resolves nine children in
 * a set order and returns an instance only when every one exists. If any is absent it throws a
 * NullPointerException with that view's resource name.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class SearchAddressActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout cityView;

  /**
   * An EditText field, so callers can read and listen to the typed search text.
   */
  @NonNull
  public final EditText keyword;

  /**
   * Result list; the binding only holds the reference and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView searchAddressResultRv;

  @NonNull
  public final LinearLayout searchParentView;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarContent;

  /**
   * Reached only from bind, after all nine lookups have succeeded.
   */
  private SearchAddressActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull TextView city, @NonNull LinearLayout cityView,
      @NonNull EditText keyword, @NonNull RecyclerView searchAddressResultRv,
      @NonNull LinearLayout searchParentView, @NonNull LinearLayout searchView,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.city = city;
    this.cityView = cityView;
    this.keyword = keyword;
    this.searchAddressResultRv = searchAddressResultRv;
    this.searchParentView = searchParentView;
    this.searchView = searchView;
    this.titleText = titleText;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root layout_ attributes are not turned into LayoutParams at this
    // point.
    return SearchAddressActivityBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the inflated layout; with true, inflate would return
    // the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.search_address_activity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return SearchAddressActivityBinding.bind(root);
  }

  @NonNull
  public static SearchAddressActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first failure, so with back_icon and keyword
      // both missing only back_icon is reported.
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
      // The lookup is generic over the declared local type, so this LinearLayout variable takes
      // the view with this id as a LinearLayout.
      LinearLayout cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.searchAddressResultRv;
      RecyclerView searchAddressResultRv = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressResultRv == null) {
        break missingId;
      }

      id = R.id.searchParentView;
      LinearLayout searchParentView = ViewBindings.findChildViewById(rootView, id);
      if (searchParentView == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type throws ClassCastException
      // here.
      return new SearchAddressActivityBinding((LinearLayout) rootView, backIcon, city, cityView,
          keyword, searchAddressResultRv, searchParentView, searchView, titleText, toolbarContent);
    }
    // Builds the message from the resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
