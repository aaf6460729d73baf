/*
 * Binds the setting_about_us_activity layout, a LinearLayout root with four LinearLayout children
 * and three TextViews. bind looks up all seven IDs in a fixed order, keeping the last one tried in
 * id, and builds the binding only when every lookup succeeds. On the first miss it leaves the
 * labeled block and throws a NullPointerException carrying that ID's resource name, so the message
 * names one missing child even when several are absent.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class SettingAboutUsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, like checkUpdate, officialAccount and servicePhoneView; each must be a
   * LinearLayout in the layout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout businessPhoneView;

  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final LinearLayout officialAccount;

  @NonNull
  public final LinearLayout servicePhoneView;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView version;

  private SettingAboutUsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessPhoneView, @NonNull LinearLayout checkUpdate,
      @NonNull LinearLayout officialAccount, @NonNull LinearLayout servicePhoneView,
      @NonNull TextView tvBusiness, @NonNull TextView tvService, @NonNull TextView version) {
    this.rootView = rootView;
    this.businessPhoneView = businessPhoneView;
    this.checkUpdate = checkUpdate;
    this.officialAccount = officialAccount;
    this.servicePhoneView = servicePhoneView;
    this.tvBusiness = tvBusiness;
    this.tvService = tvService;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate addView, so a true flag with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.setting_about_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAboutUsActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookup order is businessPhoneView, checkUpdate, officialAccount, servicePhoneView,
      // tv_business, tv_service, version.
      id = R.id.businessPhoneView;
      LinearLayout businessPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (businessPhoneView == null) {
        break missingId;
      }

      id = R.id.checkUpdate;
      LinearLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      // Example: if checkUpdate and version are both absent, the break here skips the rest, so
      // only checkUpdate is named.
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.officialAccount;
      LinearLayout officialAccount = ViewBindings.findChildViewById(rootView, id);
      if (officialAccount == null) {
        break missingId;
      }

      id = R.id.servicePhoneView;
      LinearLayout servicePhoneView = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneView == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; the root cast requires a LinearLayout.
      return new SettingAboutUsActivityBinding((LinearLayout) rootView, businessPhoneView,
          checkUpdate, officialAccount, servicePhoneView, tvBusiness, tvService, version);
    }
    // getResourceName turns the saved numeric id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
