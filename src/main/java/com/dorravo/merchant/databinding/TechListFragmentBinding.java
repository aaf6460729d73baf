/*
 * Binds the tech_list_fragment layout, a LinearLayout root holding a MagicIndicator and a
 * RecyclerView, to final fields. Inflating goes through bind, which resolves magicIndicator and
 * then techRv beneath the root. If either is absent, bind throws a NullPointerException naming the
 * first absent ID.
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

import com.dorravo.merchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TechListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView techRv;

  private TechListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView techRv) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.techRv = techRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attach set to false leave the root detached, with no parent layout params,
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tech_list_fragment, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Reached only if magicIndicator was found, so a missing techRv alone yields a message
      // naming techRv.
      id = R.id.techRv;
      RecyclerView techRv = ViewBindings.findChildViewById(rootView, id);
      if (techRv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new TechListFragmentBinding((LinearLayout) rootView, magicIndicator, techRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
