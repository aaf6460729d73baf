/*
 * Binds the loading_dialog_view layout, whose root is a CardView with no children referenced by
 * id. inflate produces the view tree and bind only checks for null and wraps the root.
 */
package com.evdavio.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evdavio.baselibrary.R;

public final class LoadingDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private LoadingDialogViewBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent add happens afterwards only when requested.
    View root = inflater.inflate(R.layout.loading_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogViewBinding bind(@NonNull View rootView) {
    // bind has no child lookups, so a null root is its only failure besides a root that is not a
    // CardView, which fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingDialogViewBinding((CardView) rootView);
  }
}
