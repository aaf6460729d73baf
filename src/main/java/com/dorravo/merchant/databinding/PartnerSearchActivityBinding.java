/*
 * Binds a layout with a `LinearLayout` root holding back and scan `ImageView`s, a keyword
 * `EditText` and a `RecyclerView`. `inflate` creates the tree and calls `bind`. `bind` looks up
 * back, keyword, partnerSearchRv and scan in that order. It throws naming the first absent ID, or
 * otherwise returns the binding whose fields and `getRoot` give callers typed access.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

/**
 * ViewBinding for partner_search_activity layout
 */
public final class PartnerSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final RecyclerView partnerSearchRv;

  @NonNull
  public final ImageView scan;

  private PartnerSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText keyword, @NonNull RecyclerView partnerSearchRv, @NonNull ImageView scan) {
    this.rootView = rootView;
    this.back = back;
    this.keyword = keyword;
    this.partnerSearchRv = partnerSearchRv;
    this.scan = scan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and `attachToParent` false, the view is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root rather than `parent` because `attachToRoot` is false here.
    View root = inflater.inflate(R.layout.partner_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.keyword;
      // If a view with this ID exists but is not an `EditText`, the cast on assignment throws
      // `ClassCastException` before the missing-ID path is reached.
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.partnerSearchRv;
      RecyclerView partnerSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (partnerSearchRv == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // The root cast requires a `LinearLayout`. The four children are all non-null at this point.
      return new PartnerSearchActivityBinding((LinearLayout) rootView, back, keyword,
          partnerSearchRv, scan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever of the four IDs was held in `id` when the
    // `break` happened.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
