/*
 * Binds service_direct_join_activity, a LinearLayout screen holding three recycler views:
 * rv_content, rv_left and rv_tag. inflate creates the tree and hands it to bind. bind resolves the
 * three lists in that order and throws naming the first one absent. The resulting binding exposes
 * the lists as final fields for adapters and layout managers to be set on.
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

public final class ServiceDirectJoinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields share the RecyclerView type, so the compiler cannot catch mixing them up;
   * swapping rv_content, rv_left or rv_tag in calling code still compiles.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvTag;

  private ServiceDirectJoinActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvTag) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvLeft = rvLeft;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDirectJoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach suit setContentView(getRoot()), where the window provides layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDirectJoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the addView below does, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.service_direct_join_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDirectJoinActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is rv_content, rv_left, rv_tag; the first null breaks out with id still set
    // to that view's id.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all three
      // lists were found.
      return new ServiceDirectJoinActivityBinding((LinearLayout) rootView, rvContent, rvLeft,
          rvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
