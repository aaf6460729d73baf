/*
 * Binds the token invalid dialog layout, rooted at a CardView, to a confirm checkbox and a content
 * text view. Both inflate methods lead into bind, which checks each child before construction, so
 * a returned binding holds no null views.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class TokenInvalidDialogViewBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final TextView content;

  private TokenInvalidDialogViewBinding(@NonNull CardView rootView, @NonNull CheckBox confirm,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenInvalidDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenInvalidDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.token_invalid_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenInvalidDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run confirm, then content, so when both are absent the error names confirm, the
    // first to fail.
    missingId: {
      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CardView.
      return new TokenInvalidDialogViewBinding((CardView) rootView, confirm, content);
    }
    // getResourceName maps the stored numeric id back to a readable package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
