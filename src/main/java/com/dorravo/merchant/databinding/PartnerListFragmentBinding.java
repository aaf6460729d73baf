/*
 * Binds a layout with a `FrameLayout` root that holds one `RecyclerView`, `partnerRv`. `inflate`
 * creates the tree and passes it to `bind`, which looks up `partnerRv` and either returns the
 * binding or throws with the missing ID's resource name.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

/**
 * ViewBinding for partner_list_fragment layout
 */
public final class PartnerListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView partnerRv;

  private PartnerListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView partnerRv) {
    this.rootView = rootView;
    this.partnerRv = partnerRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With `attachToRoot` false, the returned view is the layout root and not `parent`. Attaching
    // happens below only when requested.
    View root = inflater.inflate(R.layout.partner_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partnerRv;
      // There is only one lookup, so on failure `id` is always `R.id.partnerRv` and the message
      // ends with that resource's name.
      RecyclerView partnerRv = ViewBindings.findChildViewById(rootView, id);
      if (partnerRv == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the inflated root is not a `FrameLayout`.
      return new PartnerListFragmentBinding((FrameLayout) rootView, partnerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
