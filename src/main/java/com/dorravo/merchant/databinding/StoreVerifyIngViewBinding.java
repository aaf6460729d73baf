/*
 * Inflates or wraps the store_verify_ing_view layout and exposes its LinearLayout root plus one
 * RoundTextView found by ID. Both inflate overloads lead into bind, which does the lookup and then
 * either builds the instance or throws, so any instance holds non-null references.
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

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class StoreVerifyIngViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvBackToStore;

  private StoreVerifyIngViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvBackToStore) {
    this.rootView = rootView;
    this.tvBackToStore = tvBackToStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreVerifyIngViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreVerifyIngViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets the inflater give the root the parent's
    // layout params. Attaching happens separately below, and a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.store_verify_ing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreVerifyIngViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_back_to_store;
      RoundTextView tvBackToStore = ViewBindings.findChildViewById(rootView, id);
      // A null result skips the return and goes to the throw, which reports the resource name held
      // in id.
      if (tvBackToStore == null) {
        break missingId;
      }

      return new StoreVerifyIngViewBinding((LinearLayout) rootView, tvBackToStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
