/*
 * Gathers the nine child views of the business_setting_pwd_activity layout, plus its
 * ConstraintLayout root, into one object of non-null fields. Callers either call inflate, which
 * builds the tree and then binds it, or call bind on an existing tree. bind searches for each id
 * in turn. It either returns a complete binding or throws for the first view it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class BusinessSettingPwdActivityBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the same ConstraintLayout that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etRepwd;

  @NonNull
  public final ImageView ivProtocolCheck;

  @NonNull
  public final RoundLinearLayout llPwd;

  @NonNull
  public final RoundLinearLayout llRepwd;

  /**
   * textView and textView1 are separate fields, bound to the ids textView and textView1.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RoundTextView tvNext;

  @NonNull
  public final TextView tvProtocolAgree;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private BusinessSettingPwdActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPwd, @NonNull EditText etRepwd, @NonNull ImageView ivProtocolCheck,
      @NonNull RoundLinearLayout llPwd, @NonNull RoundLinearLayout llRepwd,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull RoundTextView tvNext,
      @NonNull TextView tvProtocolAgree) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etRepwd = etRepwd;
    this.ivProtocolCheck = ivProtocolCheck;
    this.llPwd = llPwd;
    this.llRepwd = llRepwd;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvNext = tvNext;
    this.tvProtocolAgree = tvProtocolAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessSettingPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left unattached and gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessSettingPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_setting_pwd_activity, parent, false);
    // The root is added by hand rather than through attachToRoot, so the inflate call returns the
    // layout's own root, not the parent. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessSettingPwdActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result at any step breaks out here with id still holding that step's id, so only the
    // first missing view in this order is reported. If et_pwd, et_repwd and iv_protocol_check are
    // present but ll_pwd is not, the message names ll_pwd.
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_repwd;
      EditText etRepwd = ViewBindings.findChildViewById(rootView, id);
      if (etRepwd == null) {
        break missingId;
      }

      id = R.id.iv_protocol_check;
      ImageView ivProtocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolCheck == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      RoundLinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_repwd;
      RoundLinearLayout llRepwd = ViewBindings.findChildViewById(rootView, id);
      if (llRepwd == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_protocol_agree;
      TextView tvProtocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolAgree == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new BusinessSettingPwdActivityBinding((ConstraintLayout) rootView, etPwd, etRepwd,
          ivProtocolCheck, llPwd, llRepwd, textView, textView1, tvNext, tvProtocolAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
