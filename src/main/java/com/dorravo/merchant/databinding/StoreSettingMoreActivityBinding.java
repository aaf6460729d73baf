/*
 * Binds the store_setting_more_activity layout, whose ScrollView root holds thirteen required
 * views: twelve AppSettingView rows and one RoundTextView. inflate creates the tree and forwards
 * it to bind. bind resolves the ids in declaration order and builds the instance only if all
 * thirteen are present; otherwise it throws, naming the first id it could not find.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;
import com.dorravo.merchant.view.widget.AppSettingView;

public final class StoreSettingMoreActivityBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, set once in the constructor and non-null, since bind rejects any
   * absent view first.
   */
  @NonNull
  public final AppSettingView destroyAccount;

  @NonNull
  public final AppSettingView infoList;

  @NonNull
  public final AppSettingView llAboutUs;

  @NonNull
  public final AppSettingView llModifyPwd;

  @NonNull
  public final AppSettingView llStoreProtocol;

  @NonNull
  public final AppSettingView llStoreQrcode;

  @NonNull
  public final AppSettingView llStoreRule;

  @NonNull
  public final RoundTextView logout;

  @NonNull
  public final AppSettingView permissionDesc;

  @NonNull
  public final AppSettingView privateAgreement;

  @NonNull
  public final AppSettingView pushSetting;

  @NonNull
  public final AppSettingView sdkList;

  @NonNull
  public final AppSettingView userAgreement;

  /**
   * Only bind calls this, after checking every argument against the same root.
   */
  private StoreSettingMoreActivityBinding(@NonNull ScrollView rootView,
      @NonNull AppSettingView destroyAccount, @NonNull AppSettingView infoList,
      @NonNull AppSettingView llAboutUs, @NonNull AppSettingView llModifyPwd,
      @NonNull AppSettingView llStoreProtocol, @NonNull AppSettingView llStoreQrcode,
      @NonNull AppSettingView llStoreRule, @NonNull RoundTextView logout,
      @NonNull AppSettingView permissionDesc, @NonNull AppSettingView privateAgreement,
      @NonNull AppSettingView pushSetting, @NonNull AppSettingView sdkList,
      @NonNull AppSettingView userAgreement) {
    this.rootView = rootView;
    this.destroyAccount = destroyAccount;
    this.infoList = infoList;
    this.llAboutUs = llAboutUs;
    this.llModifyPwd = llModifyPwd;
    this.llStoreProtocol = llStoreProtocol;
    this.llStoreQrcode = llStoreQrcode;
    this.llStoreRule = llStoreRule;
    this.logout = logout;
    this.permissionDesc = permissionDesc;
    this.privateAgreement = privateAgreement;
    this.pushSetting = pushSetting;
    this.sdkList = sdkList;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Hands back the ScrollView passed to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static StoreSettingMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's XML layout_
    // attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSettingMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching is a separate step so
    // bind always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.store_setting_more_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSettingMoreActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block carries control to the throw with id still holding the last id
    // tried.
    missingId: {
      // Checks run top to bottom, so if both destroyAccount and logout are absent, only
      // destroyAccount is reported.
      id = R.id.destroyAccount;
      AppSettingView destroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccount == null) {
        break missingId;
      }

      id = R.id.infoList;
      AppSettingView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      AppSettingView llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_modify_pwd;
      AppSettingView llModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (llModifyPwd == null) {
        break missingId;
      }

      id = R.id.ll_store_protocol;
      AppSettingView llStoreProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llStoreProtocol == null) {
        break missingId;
      }

      id = R.id.ll_store_qrcode;
      AppSettingView llStoreQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llStoreQrcode == null) {
        break missingId;
      }

      id = R.id.ll_store_rule;
      AppSettingView llStoreRule = ViewBindings.findChildViewById(rootView, id);
      if (llStoreRule == null) {
        break missingId;
      }

      id = R.id.logout;
      // logout is the one RoundTextView lookup, so the layout must give this id that type for the
      // field to hold it.
      RoundTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.permissionDesc;
      AppSettingView permissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.privateAgreement;
      AppSettingView privateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreement == null) {
        break missingId;
      }

      id = R.id.pushSetting;
      AppSettingView pushSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.sdkList;
      AppSettingView sdkList = ViewBindings.findChildViewById(rootView, id);
      if (sdkList == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      AppSettingView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a ScrollView.
      return new StoreSettingMoreActivityBinding((ScrollView) rootView, destroyAccount, infoList,
          llAboutUs, llModifyPwd, llStoreProtocol, llStoreQrcode, llStoreRule, logout,
          permissionDesc, privateAgreement, pushSetting, sdkList, userAgreement);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
