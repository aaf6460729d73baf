/*
 * Binds the login screen: a ConstraintLayout holding mobile, password and SMS code edit fields,
 * three rounded linear layouts, login and get-code controls, protocol check and agreement views,
 * and a constraint barrier. Both inflate methods create the tree and pass it to bind, which looks
 * up all seventeen children in declaration order and throws a NullPointerException naming the
 * first missing one. Only after every lookup succeeds does bind construct the binding, so each
 * public field is non-null for the life of the instance.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;
import com.dorravo.merchant.view.widget.DrawableStateTextView;

public final class UserLoginActivityBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns it so a caller can place the whole screen
   * in a window or parent.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivProtocolCheck;

  @NonNull
  public final RoundLinearLayout llLoginByCode;

  @NonNull
  public final RoundLinearLayout llLoginByPwd;

  @NonNull
  public final RoundLinearLayout roundLinearLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final DrawableStateTextView tvEntJoin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final RoundTextView tvLogin;

  @NonNull
  public final TextView tvLoginBtPwd;

  @NonNull
  public final TextView tvLoginByCode;

  @NonNull
  public final TextView tvProtocolAgree;

  /**
   * Argument order here must match the call in bind. Many parameters share a type, so a swap would
   * compile but put the wrong views in the fields.
   */
  private UserLoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull EditText etMobile, @NonNull EditText etPwd, @NonNull EditText etSmsCode,
      @NonNull ImageView imageView, @NonNull ImageView ivProtocolCheck,
      @NonNull RoundLinearLayout llLoginByCode, @NonNull RoundLinearLayout llLoginByPwd,
      @NonNull RoundLinearLayout roundLinearLayout, @NonNull TextView textView1,
      @NonNull DrawableStateTextView tvEntJoin, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvGetCode, @NonNull RoundTextView tvLogin, @NonNull TextView tvLoginBtPwd,
      @NonNull TextView tvLoginByCode, @NonNull TextView tvProtocolAgree) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etMobile = etMobile;
    this.etPwd = etPwd;
    this.etSmsCode = etSmsCode;
    this.imageView = imageView;
    this.ivProtocolCheck = ivProtocolCheck;
    this.llLoginByCode = llLoginByCode;
    this.llLoginByPwd = llLoginByPwd;
    this.roundLinearLayout = roundLinearLayout;
    this.textView1 = textView1;
    this.tvEntJoin = tvEntJoin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginBtPwd = tvLoginBtPwd;
    this.tvLoginByCode = tvLoginByCode;
    this.tvProtocolAgree = tvProtocolAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the ConstraintLayout itself rather than parent;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.user_login_activity, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup uses the underscored resource id; for example, R.id.et_mobile fills etMobile.
    // Renaming an id in the layout breaks the matching R.id reference here.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_protocol_check;
      ImageView ivProtocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolCheck == null) {
        break missingId;
      }

      id = R.id.ll_login_by_code;
      RoundLinearLayout llLoginByCode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginByCode == null) {
        break missingId;
      }

      id = R.id.ll_login_by_pwd;
      RoundLinearLayout llLoginByPwd = ViewBindings.findChildViewById(rootView, id);
      if (llLoginByPwd == null) {
        break missingId;
      }

      id = R.id.roundLinearLayout;
      RoundLinearLayout roundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLinearLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The view with this id must be a DrawableStateTextView. The lookup's result is cast to the
      // variable's type, so a plain TextView in the layout would fail here with
      // ClassCastException.
      id = R.id.tv_ent_join;
      DrawableStateTextView tvEntJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvEntJoin == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      RoundTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_bt_pwd;
      TextView tvLoginBtPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_by_code;
      TextView tvLoginByCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByCode == null) {
        break missingId;
      }

      id = R.id.tv_protocol_agree;
      TextView tvProtocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolAgree == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new UserLoginActivityBinding((ConstraintLayout) rootView, barrier, etMobile, etPwd,
          etSmsCode, imageView, ivProtocolCheck, llLoginByCode, llLoginByPwd, roundLinearLayout,
          textView1, tvEntJoin, tvForgetPwd, tvGetCode, tvLogin, tvLoginBtPwd, tvLoginByCode,
          tvProtocolAgree);
    }
    // For example, if only tv_protocol_agree is absent, every earlier lookup passes and id ends as
    // R.id.tv_protocol_agree. The message then carries its full package:id/tv_protocol_agree name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
