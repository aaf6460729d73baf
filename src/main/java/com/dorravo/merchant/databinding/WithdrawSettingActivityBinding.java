/*
 * Binds the seven required views of the withdraw_setting_activity layout under a LinearLayout
 * root, mixing platform widgets with RoundLinearLayout and RoundTextView from the flyco roundview
 * library. inflate creates the view tree and delegates to bind, the only route to the private
 * constructor. bind looks each view up by ID in declaration order and stops at the first one
 * missing. Because every field is final and checked non-null, code holding a binding can use any
 * view without null checks.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class WithdrawSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  /**
   * Typed as TextView rather than EditText like the other et fields, so only TextView methods are
   * available through this binding.
   */
  @NonNull
  public final TextView etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final RoundLinearLayout llPhone;

  @NonNull
  public final RoundTextView tvGetCode;

  @NonNull
  public final RoundTextView tvSave;

  private WithdrawSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etName, @NonNull TextView etPhone,
      @NonNull EditText etVerifyCode, @NonNull RoundLinearLayout llPhone,
      @NonNull RoundTextView tvGetCode, @NonNull RoundTextView tvSave) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.llPhone = llPhone;
    this.tvGetCode = tvGetCode;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.withdraw_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID order sets which view the error reports: if et_account and tv_save are both
      // missing, id still holds et_account when the break runs.
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      RoundLinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      RoundTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout or a
      // subclass of it, or the cast throws ClassCastException.
      return new WithdrawSettingActivityBinding((LinearLayout) rootView, etAccount, etName, etPhone,
          etVerifyCode, llPhone, tvGetCode, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as the package-qualified id/tv_save, so a layout
    // mismatch can be traced to the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
