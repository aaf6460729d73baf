/*
 * Binds a layout whose root is a single TextView, exposing it both as the root and as the letter
 * field. No child lookup happens: bind only rejects null and casts, so letter and getRoot() return
 * the same object.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorravo.merchant.R;

public final class ViewStickyHeaderCityBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  @NonNull
  public final TextView letter;

  private ViewStickyHeaderCityBinding(@NonNull TextView rootView, @NonNull TextView letter) {
    this.rootView = rootView;
    this.letter = letter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyHeaderCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickyHeaderCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sticky_header_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickyHeaderCityBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because there are no lookups that would otherwise fail on
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the letter view; a root that is not a TextView throws ClassCastException
    // here.
    TextView letter = (TextView) rootView;

    return new ViewStickyHeaderCityBinding((TextView) rootView, letter);
  }
}
