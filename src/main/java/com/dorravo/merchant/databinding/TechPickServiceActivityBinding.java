/*
 * Binds the two views of the tech_pick_service_activity layout, a RecyclerView and a RoundTextView
 * under a LinearLayout root, into final fields. The inflate overloads create the layout and
 * delegate to bind, which throws a NullPointerException naming the first view whose ID it cannot
 * find.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class TechPickServiceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView serviceRv;

  @NonNull
  public final RoundTextView tvSave;

  private TechPickServiceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView serviceRv, @NonNull RoundTextView tvSave) {
    this.rootView = rootView;
    this.serviceRv = serviceRv;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechPickServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechPickServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.tech_pick_service_activity, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechPickServiceActivityBinding bind(@NonNull View rootView) {
    int id;
    // serviceRv is checked before tv_save, so if both are absent the error names serviceRv; id
    // keeps the ID of whichever lookup returned null.
    missingId: {
      id = R.id.serviceRv;
      RecyclerView serviceRv = ViewBindings.findChildViewById(rootView, id);
      if (serviceRv == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new TechPickServiceActivityBinding((LinearLayout) rootView, serviceRv, tvSave);
    }
    // Looks up the resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
