/*
 * Exposes the fifteen named views of the store_money_pay_activity layout as public final fields on
 * a LinearLayout root. An instance is built only through inflate, which delegates to bind, or
 * through bind on an already inflated tree. bind checks every id in a fixed order and builds the
 * binding only when all are found. Callers then read the fields and get the root from getRoot to
 * place it in an activity or parent.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class StoreMoneyPayActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountCopy;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNameCopy;

  @NonNull
  public final TextView amountDesc;

  @NonNull
  public final TextView depositBank;

  @NonNull
  public final TextView depositBankCopy;

  @NonNull
  public final LinearLayout descView;

  @NonNull
  public final ImageView ivAliCheck;

  @NonNull
  public final ImageView ivWxCheck;

  @NonNull
  public final LinearLayout llPayAli;

  @NonNull
  public final LinearLayout llPayWx;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final View wechatLine;

  /**
   * Private, so every instance passes through bind's checks; it only stores references and does no
   * lookups itself.
   */
  private StoreMoneyPayActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView accountCopy, @NonNull TextView accountName,
      @NonNull TextView accountNameCopy, @NonNull TextView amountDesc,
      @NonNull TextView depositBank, @NonNull TextView depositBankCopy,
      @NonNull LinearLayout descView, @NonNull ImageView ivAliCheck, @NonNull ImageView ivWxCheck,
      @NonNull LinearLayout llPayAli, @NonNull LinearLayout llPayWx, @NonNull TextView tvAmount,
      @NonNull RoundTextView tvSubmit, @NonNull View wechatLine) {
    this.rootView = rootView;
    this.account = account;
    this.accountCopy = accountCopy;
    this.accountName = accountName;
    this.accountNameCopy = accountNameCopy;
    this.amountDesc = amountDesc;
    this.depositBank = depositBank;
    this.depositBankCopy = depositBankCopy;
    this.descView = descView;
    this.ivAliCheck = ivAliCheck;
    this.ivWxCheck = ivWxCheck;
    this.llPayAli = llPayAli;
    this.llPayWx = llPayWx;
    this.tvAmount = tvAmount;
    this.tvSubmit = tvSubmit;
    this.wechatLine = wechatLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMoneyPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMoneyPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the return value is the layout root rather than parent.
    // Attaching is done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_money_pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMoneyPayActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A break from this labelled block skips the constructor and lands on the error path with id
    // still set to the lookup that failed, so only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.account;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // declared type on assignment, so a view with this id but of another class throws
      // ClassCastException instead of reaching the null check.
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountCopy;
      TextView accountCopy = ViewBindings.findChildViewById(rootView, id);
      if (accountCopy == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountNameCopy;
      TextView accountNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (accountNameCopy == null) {
        break missingId;
      }

      id = R.id.amountDesc;
      TextView amountDesc = ViewBindings.findChildViewById(rootView, id);
      if (amountDesc == null) {
        break missingId;
      }

      id = R.id.depositBank;
      TextView depositBank = ViewBindings.findChildViewById(rootView, id);
      if (depositBank == null) {
        break missingId;
      }

      id = R.id.depositBankCopy;
      TextView depositBankCopy = ViewBindings.findChildViewById(rootView, id);
      if (depositBankCopy == null) {
        break missingId;
      }

      id = R.id.descView;
      LinearLayout descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.iv_ali_check;
      ImageView ivAliCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAliCheck == null) {
        break missingId;
      }

      id = R.id.iv_wx_check;
      ImageView ivWxCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWxCheck == null) {
        break missingId;
      }

      id = R.id.ll_pay_ali;
      LinearLayout llPayAli = ViewBindings.findChildViewById(rootView, id);
      if (llPayAli == null) {
        break missingId;
      }

      id = R.id.ll_pay_wx;
      LinearLayout llPayWx = ViewBindings.findChildViewById(rootView, id);
      if (llPayWx == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.wechatLine;
      // Typed as plain View, so any widget carrying this id is accepted.
      View wechatLine = ViewBindings.findChildViewById(rootView, id);
      if (wechatLine == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // fails here even after all lookups succeeded.
      return new StoreMoneyPayActivityBinding((LinearLayout) rootView, account, accountCopy,
          accountName, accountNameCopy, amountDesc, depositBank, depositBankCopy, descView,
          ivAliCheck, ivWxCheck, llPayAli, llPayWx, tvAmount, tvSubmit, wechatLine);
    }
    // getResourceName returns the package:type/entry form, so the message names the id as declared
    // in the layout. For example, it ends in /tv_submit when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
