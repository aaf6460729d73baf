/*
 * Binds the views of the welcome_user_and_private_agreement_dialog_view layout, whose root is a
 * CardView. inflate builds the view tree and passes its root to bind, which looks up the two
 * CheckBoxes and two TextViews by ID in a fixed order and only then calls the private constructor.
 * A binding therefore always holds all four views; if the layout lacks any of them, bind throws
 * instead of returning.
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

public final class WelcomeUserAndPrivateAgreementDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final CheckBox close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private WelcomeUserAndPrivateAgreementDialogViewBinding(@NonNull CardView rootView,
      @NonNull CheckBox agree, @NonNull CheckBox close, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.close = close;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeUserAndPrivateAgreementDialogViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeUserAndPrivateAgreementDialogViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_user_and_private_agreement_dialog_view, parent, false);
    // The root is added only when attachToParent is true; the single-argument inflate passes a
    // null parent and false, so the root stays detached until the caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeUserAndPrivateAgreementDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agree;
      CheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.close;
      CheckBox close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type throws
      // ClassCastException.
      return new WelcomeUserAndPrivateAgreementDialogViewBinding((CardView) rootView, agree, close,
          content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
