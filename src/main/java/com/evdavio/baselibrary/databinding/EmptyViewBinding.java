/*
 * Binds the empty_view layout used by BaseFragment.showEmptyView. Its LinearLayout root holds a
 * button, an icon, a main text and a tip text. inflate produces the view tree and passes it to
 * bind, which looks up the four children by id and fails with a NullPointerException naming the
 * first one missing. The empty field and getRoot refer to the same root view.
 */
package com.evdavio.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyButton;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView tipDesc;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull TextView emptyButton, @NonNull ImageView emptyIcon, @NonNull TextView emptyText,
      @NonNull TextView tipDesc) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyButton = emptyButton;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.tipDesc = tipDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the view is built detached; showEmptyView relies on this
    // before handing the root to the adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attaching is requested, the root is added to the parent
    // afterwards, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so when a lookup fails the break leaves it naming that
    // view; for example, a missing empty_text leaves id at R.id.empty_text.
    missingId: {
      // The root itself is the empty view, so no lookup is made for it and it cannot be reported
      // missing.
      LinearLayout empty = (LinearLayout) rootView;

      id = R.id.emptyButton;
      TextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tipDesc;
      TextView tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once here and once for empty; a root of another
      // type throws ClassCastException.
      return new EmptyViewBinding((LinearLayout) rootView, empty, emptyButton, emptyIcon, emptyText,
          tipDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
