/*
 * Binds the store_moeny_pay_desc_dialog layout: three required TextViews, confirm, content and
 * title, under a RoundLinearLayout root. bind checks them in that order, keeps the last tried ID
 * in id, and builds the binding only if all three are present; otherwise it throws naming the
 * first absent one.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.widget.roundview.RoundLinearLayout;
import com.dorravo.merchant.R;

/**
 * Root is the com.evdavio.baselibrary RoundLinearLayout, not the com.flyco.roundview class of the
 * same simple name; a layout using the other one fails the root cast.
 */
public final class StoreMoenyPayDescDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * All three children are typed TextView; a layout declaring any of them as a class that is not a
   * TextView throws ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private StoreMoenyPayDescDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView confirm, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMoenyPayDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMoenyPayDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; attaching is a later addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.store_moeny_pay_desc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMoenyPayDescDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // If confirm and content are found but title is not, id ends at R.id.title and the exception
      // names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments are passed in lookup order confirm, content, title, matching the constructor.
      return new StoreMoenyPayDescDialogBinding((RoundLinearLayout) rootView, confirm, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
