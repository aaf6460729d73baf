/*
 * Binds the password update screen: a LinearLayout with telephone, verification code, password and
 * repeat password edit fields, a get-code checkbox and a rounded confirm view. The two inflate
 * methods create the tree and pass it to bind, and bind can also be called on an existing view.
 * bind checks all six children in a fixed order and throws a NullPointerException naming the first
 * one absent, so no field of a built instance is null.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class UpdatePasswordActivityBinding implements ViewBinding {
  /**
   * This is the layout root that was handed to bind; getRoot returns it unchanged.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final RoundTextView confirm;

  @NonNull
  public final CheckBox getCode;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final EditText telephone;

  @NonNull
  public final EditText verifyCode;

  private UpdatePasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView confirm, @NonNull CheckBox getCode, @NonNull EditText password,
      @NonNull EditText repeatPassword, @NonNull EditText telephone, @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.getCode = getCode;
    this.password = password;
    this.repeatPassword = repeatPassword;
    this.telephone = telephone;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller is responsible for placing getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind expects. Attaching is done
    // separately below, so parent only lends layout params here.
    View root = inflater.inflate(R.layout.update_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePasswordActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is confirm, getCode, password, repeatPassword, telephone, verifyCode. If telephone
    // and verifyCode are both missing, the message names telephone.
    missingId: {
      id = R.id.confirm;
      RoundTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.getCode;
      CheckBox getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.repeatPassword;
      EditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a LinearLayout.
      return new UpdatePasswordActivityBinding((LinearLayout) rootView, confirm, getCode, password,
          repeatPassword, telephone, verifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
