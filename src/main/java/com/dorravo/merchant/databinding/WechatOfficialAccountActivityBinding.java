/*
 * Binds the views of the wechat_official_account_activity layout: inflate creates the view tree,
 * or the caller supplies an already inflated root, and bind looks up the one required ImageView
 * and stores it with the root in final fields. Both inflate overloads end in bind. bind is the
 * only caller of the private constructor, so every instance has passed the ID check.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class WechatOfficialAccountActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView officialAccount;

  private WechatOfficialAccountActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView officialAccount) {
    this.rootView = rootView;
    this.officialAccount = officialAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatOfficialAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatOfficialAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, so the caller's flag alone decides it.
    View root = inflater.inflate(R.layout.wechat_official_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatOfficialAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.officialAccount;
      ImageView officialAccount = ViewBindings.findChildViewById(rootView, id);
      if (officialAccount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of any other type throws
      // ClassCastException.
      return new WechatOfficialAccountActivityBinding((RelativeLayout) rootView, officialAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
