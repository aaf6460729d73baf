/*
 * Binds service_direct_header_item_view, which has a LinearLayout root and a single required
 * child, view_line. inflate builds the tree and bind checks that this one child exists before
 * wrapping it.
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

import com.dorravo.merchant.R;

public final class ServiceDirectHeaderItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only generic View operations apply without a cast.
   */
  @NonNull
  public final View viewLine;

  private ServiceDirectHeaderItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDirectHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDirectHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_direct_header_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDirectHeaderItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here always means view_line is absent from the root's
    // descendants.
    missingId: {
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ServiceDirectHeaderItemViewBinding((LinearLayout) rootView, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
