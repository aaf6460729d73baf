package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;
import com.dorravo.merchant.view.widget.bottomNavi.BottomNavigationBar;

/**
 * Holds the views of main_activity: the frame the four tab fragments are added to, and the bottom
 * navigation bar under it.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomNavi;

  @NonNull
  public final FrameLayout frameLayout;

  private MainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBar bottomNavi, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.bottomNavi = bottomNavi;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // 2 lookups in field order. The error names only the first id that is not found.
    missingId: {
      id = R.id.bottomNavi;
      BottomNavigationBar bottomNavi = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavi == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a LinearLayout.
      return new MainActivityBinding((LinearLayout) rootView, bottomNavi, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
