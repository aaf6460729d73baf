/*
 * Binds the service_tag_item_view layout, a RelativeLayout root holding one required
 * RoundTextView, tv_tag, and throws naming tv_tag if bind cannot find it.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class ServiceTagItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The com.flyco.roundview type; a tv_tag of a class that is not a RoundTextView fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final RoundTextView tvTag;

  private ServiceTagItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; a true attachToParent then calls addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.service_tag_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTagItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // With a single child, id can only hold R.id.tv_tag when the break is taken.
      id = R.id.tv_tag;
      RoundTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ServiceTagItemViewBinding((RelativeLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
