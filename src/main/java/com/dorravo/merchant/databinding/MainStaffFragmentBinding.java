/*
 * Connects the main_staff_fragment layout to typed view references: the inflate overloads load the
 * layout, and bind looks up fifteen required child views by id and wraps them, with the root, in
 * one holder. Callers reach the widgets through public final fields, such as the search field with
 * its expand and close icons, the refresh layout, and the saler and tech count and checkbox
 * groups. bind fails fast with an exception naming the first absent id rather than returning a
 * partial holder, so every field is non-null once construction succeeds.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

/**
 * Each public field is assigned once in the constructor and never reassigned, so a holder stays
 * tied to the view tree it was bound to; binding another tree needs a new instance.
 */
public final class MainStaffFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final TextView addTitle;

  @NonNull
  public final ImageView closeSearch;

  @NonNull
  public final ImageView expandSearch;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView salerCheckbox;

  @NonNull
  public final TextView salerCount;

  @NonNull
  public final LinearLayout salerView;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final ImageView techCheckbox;

  @NonNull
  public final TextView techCount;

  @NonNull
  public final LinearLayout techView;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null.
   */
  private MainStaffFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout add,
      @NonNull TextView addTitle, @NonNull ImageView closeSearch, @NonNull ImageView expandSearch,
      @NonNull FrameLayout frameLayout, @NonNull EditText keyword,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView salerCheckbox,
      @NonNull TextView salerCount, @NonNull LinearLayout salerView,
      @NonNull LinearLayout searchView, @NonNull ImageView techCheckbox,
      @NonNull TextView techCount, @NonNull LinearLayout techView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.add = add;
    this.addTitle = addTitle;
    this.closeSearch = closeSearch;
    this.expandSearch = expandSearch;
    this.frameLayout = frameLayout;
    this.keyword = keyword;
    this.refreshLayout = refreshLayout;
    this.salerCheckbox = salerCheckbox;
    this.salerCount = salerCount;
    this.salerView = salerView;
    this.searchView = searchView;
    this.techCheckbox = techCheckbox;
    this.techCount = techCount;
    this.techView = techView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, the type bind cast the root to.
    return rootView;
  }

  @NonNull
  public static MainStaffFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainStaffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root itself rather than the
    // parent, so bind receives the view whose children it searches; attaching is then done by
    // hand. If attachToParent is true, parent must not be null, or the addView call throws.
    View root = inflater.inflate(R.layout.main_staff_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainStaffFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    // Lookups run in a fixed order and id always holds the id being tried, so on failure it names
    // the first absent view; for example, if keyword is missing, the exception names keyword even
    // when later views are also missing.
    missingId: {
      id = R.id.add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addTitle;
      TextView addTitle = ViewBindings.findChildViewById(rootView, id);
      if (addTitle == null) {
        break missingId;
      }

      id = R.id.closeSearch;
      ImageView closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.expandSearch;
      ImageView expandSearch = ViewBindings.findChildViewById(rootView, id);
      if (expandSearch == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.salerCheckbox;
      ImageView salerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (salerCheckbox == null) {
        break missingId;
      }

      id = R.id.salerCount;
      TextView salerCount = ViewBindings.findChildViewById(rootView, id);
      if (salerCount == null) {
        break missingId;
      }

      id = R.id.salerView;
      LinearLayout salerView = ViewBindings.findChildViewById(rootView, id);
      if (salerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.techCheckbox;
      ImageView techCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (techCheckbox == null) {
        break missingId;
      }

      id = R.id.techCount;
      TextView techCount = ViewBindings.findChildViewById(rootView, id);
      if (techCount == null) {
        break missingId;
      }

      id = R.id.techView;
      LinearLayout techView = ViewBindings.findChildViewById(rootView, id);
      if (techView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new MainStaffFragmentBinding((LinearLayout) rootView, add, addTitle, closeSearch,
          expandSearch, frameLayout, keyword, refreshLayout, salerCheckbox, salerCount, salerView,
          searchView, techCheckbox, techCount, techView, titleText);
    }
    // Turns the numeric id into its resource name so the message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
