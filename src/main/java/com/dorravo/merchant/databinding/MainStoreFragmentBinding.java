/*
 * Holds typed references to the views of the main_store_fragment layout, so callers reach them
 * without repeated id lookups. Callers get an instance either from inflate, which builds
 * R.layout.main_store_fragment and hands the new root to bind, or by calling bind on a view that
 * is already inflated. bind resolves every required child id in one fixed order. It calls the
 * private constructor only once all of them are found, so a returned binding never has a null
 * field. If any id is absent it stops at the first missing one and throws with that id's resource
 * name. The root itself must be a LinearLayout, because bind casts it to that type and getRoot
 * returns it as one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.widget.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorravo.merchant.R;
import com.dorravo.merchant.view.widget.AppSettingView;
import com.dorravo.merchant.view.widget.RoundConstraintLayout;

/**
 * The class is final and its constructor private, so the static inflate and bind methods are the
 * only ways to get an instance. Implementing ViewBinding lets code that handles bindings
 * generically ask for the root through getRoot.
 */
@SuppressWarnings("all")
public final class MainStoreFragmentBinding implements ViewBinding {
  /**
   * This is the layout root that bind received. It stays private and is reached only through
   * getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor from the view bind found
   * for its matching id, for example ivPic from R.id.iv_pic. Because bind throws before
   * construction when any lookup fails, none of these fields is null in a binding that was
   * returned.
   */
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * The declared type of each field is also the type bind's lookup is assigned to. If the layout
   * puts a different view class under this id, binding fails with a ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final RoundLinearLayout llCompleteInfo;

  @NonNull
  public final RoundConstraintLayout llStoreData;

  /**
   * merchantInfo, merchantVerify, payVerify, serviceVerify and techVerify each come as an
   * ImageView icon, a TextView text and a LinearLayout container. bind looks up each of these
   * triplets in icon, text, view order.
   */
  @NonNull
  public final ImageView merchantInfoIcon;

  @NonNull
  public final TextView merchantInfoText;

  @NonNull
  public final LinearLayout merchantInfoView;

  @NonNull
  public final ImageView merchantVerifyIcon;

  @NonNull
  public final TextView merchantVerifyText;

  @NonNull
  public final LinearLayout merchantVerifyView;

  /**
   * This and the other AppSettingView fields use the app's own widget class, so the layout must
   * declare exactly that class (or a subclass) for these ids.
   */
  @NonNull
  public final AppSettingView partnerView;

  @NonNull
  public final ImageView payVerifyIcon;

  @NonNull
  public final TextView payVerifyText;

  @NonNull
  public final LinearLayout payVerifyView;

  @NonNull
  public final AppSettingView printDevice;

  /**
   * The refresh layout is a descendant found by id, not the root; the root is still the
   * LinearLayout held in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView serviceVerifyIcon;

  @NonNull
  public final TextView serviceVerifyText;

  @NonNull
  public final LinearLayout serviceVerifyView;

  @NonNull
  public final AppSettingView settingBusyTime;

  @NonNull
  public final AppSettingView settingCommentManage;

  @NonNull
  public final AppSettingView settingCustomerManage;

  @NonNull
  public final AppSettingView settingMore;

  @NonNull
  public final AppSettingView settingNotice;

  @NonNull
  public final AppSettingView settingSelfPay;

  @NonNull
  public final AppSettingView settingStoreSetting;

  @NonNull
  public final AppSettingView settingStoreVerify;

  @NonNull
  public final AppSettingView settingWithdraw;

  /**
   * This field uses the RoundedImageView class from the roundedimageview library, while the other
   * image fields are plain ImageViews. A plain ImageView under shopAvatar's id would therefore
   * fail the lookup's cast.
   */
  @NonNull
  public final RoundedImageView shopAvatar;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final ImageView techVerifyIcon;

  @NonNull
  public final TextView techVerifyText;

  @NonNull
  public final LinearLayout techVerifyView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContinueRate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodRate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefundRate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuccessCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; only its absence makes
   * binding fail.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind calls this constructor, passing the root and then every view in field order. Many
   * parameters share a type (most are TextView, ImageView or AppSettingView), so a swapped pair in
   * bind's call would still compile and silently wire the wrong view into a field. Keep both lists
   * in the same order.
   */
  private MainStoreFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivShare, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout1, @NonNull RoundLinearLayout llCompleteInfo,
      @NonNull RoundConstraintLayout llStoreData, @NonNull ImageView merchantInfoIcon,
      @NonNull TextView merchantInfoText, @NonNull LinearLayout merchantInfoView,
      @NonNull ImageView merchantVerifyIcon, @NonNull TextView merchantVerifyText,
      @NonNull LinearLayout merchantVerifyView, @NonNull AppSettingView partnerView,
      @NonNull ImageView payVerifyIcon, @NonNull TextView payVerifyText,
      @NonNull LinearLayout payVerifyView, @NonNull AppSettingView printDevice,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView serviceVerifyIcon,
      @NonNull TextView serviceVerifyText, @NonNull LinearLayout serviceVerifyView,
      @NonNull AppSettingView settingBusyTime, @NonNull AppSettingView settingCommentManage,
      @NonNull AppSettingView settingCustomerManage, @NonNull AppSettingView settingMore,
      @NonNull AppSettingView settingNotice, @NonNull AppSettingView settingSelfPay, @NonNull AppSettingView settingStoreSetting,
      @NonNull AppSettingView settingStoreVerify, @NonNull AppSettingView settingWithdraw,
      @NonNull RoundedImageView shopAvatar, @NonNull ImageView shopImage,
      @NonNull ImageView techVerifyIcon, @NonNull TextView techVerifyText,
      @NonNull LinearLayout techVerifyView, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView tvCollect,
      @NonNull TextView tvContinueRate, @NonNull TextView tvCount, @NonNull TextView tvGoodRate,
      @NonNull TextView tvName, @NonNull TextView tvRefundRate, @NonNull TextView tvStatus,
      @NonNull TextView tvSuccessCount, @NonNull TextView tvTime, @NonNull View view1) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.llCompleteInfo = llCompleteInfo;
    this.llStoreData = llStoreData;
    this.merchantInfoIcon = merchantInfoIcon;
    this.merchantInfoText = merchantInfoText;
    this.merchantInfoView = merchantInfoView;
    this.merchantVerifyIcon = merchantVerifyIcon;
    this.merchantVerifyText = merchantVerifyText;
    this.merchantVerifyView = merchantVerifyView;
    this.partnerView = partnerView;
    this.payVerifyIcon = payVerifyIcon;
    this.payVerifyText = payVerifyText;
    this.payVerifyView = payVerifyView;
    this.printDevice = printDevice;
    this.refreshLayout = refreshLayout;
    this.serviceVerifyIcon = serviceVerifyIcon;
    this.serviceVerifyText = serviceVerifyText;
    this.serviceVerifyView = serviceVerifyView;
    this.settingBusyTime = settingBusyTime;
    this.settingCommentManage = settingCommentManage;
    this.settingCustomerManage = settingCustomerManage;
    this.settingMore = settingMore;
    this.settingNotice = settingNotice;
    this.settingSelfPay = settingSelfPay;
    this.settingStoreSetting = settingStoreSetting;
    this.settingStoreVerify = settingStoreVerify;
    this.settingWithdraw = settingWithdraw;
    this.shopAvatar = shopAvatar;
    this.shopImage = shopImage;
    this.techVerifyIcon = techVerifyIcon;
    this.techVerifyText = techVerifyText;
    this.techVerifyView = techVerifyView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.tvCollect = tvCollect;
    this.tvContinueRate = tvContinueRate;
    this.tvCount = tvCount;
    this.tvGoodRate = tvGoodRate;
    this.tvName = tvName;
    this.tvRefundRate = tvRefundRate;
    this.tvStatus = tvStatus;
    this.tvSuccessCount = tvSuccessCount;
    this.tvTime = tvTime;
    this.view1 = view1;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout instead of the plain
   * View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters that depend on a parent are not built for the
   * root. The caller is responsible for adding the root to a container.
   */
  @NonNull
  public static MainStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it. attachToRoot is
    // false so that inflate returns the layout's own root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.main_store_fragment, parent, false);
    // When attachToParent is true a non-null parent is required; with a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the view was inflated elsewhere. The view passed in must be a LinearLayout
   * containing every id looked up below.
   */
  @NonNull
  public static MainStoreFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, which is what lets the code after the block name the
    // exact view that failed. Moving an assignment below its lookup would make the error report
    // the previous id.
    missingId: {
      id = R.id.iv_pic;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view of another class under the same id throws a ClassCastException here instead of
      // breaking out of the block.
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Example: if iv_pic is found but iv_share is not, the block exits with id equal to
      // R.id.iv_share and no later lookups run. Only the first missing view is ever reported, so
      // adding it back may expose the next one.
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_complete_info;
      RoundLinearLayout llCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteInfo == null) {
        break missingId;
      }

      id = R.id.ll_store_data;
      RoundConstraintLayout llStoreData = ViewBindings.findChildViewById(rootView, id);
      if (llStoreData == null) {
        break missingId;
      }

      id = R.id.merchantInfoIcon;
      ImageView merchantInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoIcon == null) {
        break missingId;
      }

      id = R.id.merchantInfoText;
      TextView merchantInfoText = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoText == null) {
        break missingId;
      }

      id = R.id.merchantInfoView;
      LinearLayout merchantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoView == null) {
        break missingId;
      }

      id = R.id.merchantVerifyIcon;
      ImageView merchantVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (merchantVerifyIcon == null) {
        break missingId;
      }

      id = R.id.merchantVerifyText;
      TextView merchantVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (merchantVerifyText == null) {
        break missingId;
      }

      id = R.id.merchantVerifyView;
      LinearLayout merchantVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (merchantVerifyView == null) {
        break missingId;
      }

      id = R.id.partnerView;
      AppSettingView partnerView = ViewBindings.findChildViewById(rootView, id);
      if (partnerView == null) {
        break missingId;
      }

      id = R.id.payVerifyIcon;
      ImageView payVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (payVerifyIcon == null) {
        break missingId;
      }

      id = R.id.payVerifyText;
      TextView payVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (payVerifyText == null) {
        break missingId;
      }

      id = R.id.payVerifyView;
      LinearLayout payVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (payVerifyView == null) {
        break missingId;
      }

      id = R.id.printDevice;
      AppSettingView printDevice = ViewBindings.findChildViewById(rootView, id);
      if (printDevice == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.serviceVerifyIcon;
      ImageView serviceVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceVerifyIcon == null) {
        break missingId;
      }

      id = R.id.serviceVerifyText;
      TextView serviceVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (serviceVerifyText == null) {
        break missingId;
      }

      id = R.id.serviceVerifyView;
      LinearLayout serviceVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (serviceVerifyView == null) {
        break missingId;
      }

      id = R.id.setting_busy_time;
      AppSettingView settingBusyTime = ViewBindings.findChildViewById(rootView, id);
      if (settingBusyTime == null) {
        break missingId;
      }

      id = R.id.setting_comment_manage;
      AppSettingView settingCommentManage = ViewBindings.findChildViewById(rootView, id);
      if (settingCommentManage == null) {
        break missingId;
      }

      id = R.id.setting_customer_manage;
      AppSettingView settingCustomerManage = ViewBindings.findChildViewById(rootView, id);
      if (settingCustomerManage == null) {
        break missingId;
      }

      id = R.id.setting_more;
      AppSettingView settingMore = ViewBindings.findChildViewById(rootView, id);
      if (settingMore == null) {
        break missingId;
      }

      id = R.id.setting_notice;
      AppSettingView settingNotice = ViewBindings.findChildViewById(rootView, id);
      if (settingNotice == null) {
        break missingId;
      }

      id = R.id.settingSelfPay;
      AppSettingView settingSelfPay = ViewBindings.findChildViewById(rootView, id);
      if (settingSelfPay == null) {
        break missingId;
      }

      id = R.id.setting_store_setting;
      AppSettingView settingStoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (settingStoreSetting == null) {
        break missingId;
      }

      id = R.id.setting_store_verify;
      AppSettingView settingStoreVerify = ViewBindings.findChildViewById(rootView, id);
      if (settingStoreVerify == null) {
        break missingId;
      }

      id = R.id.setting_withdraw;
      AppSettingView settingWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (settingWithdraw == null) {
        break missingId;
      }

      id = R.id.shopAvatar;
      RoundedImageView shopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shopAvatar == null) {
        break missingId;
      }

      id = R.id.shopImage;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.techVerifyIcon;
      ImageView techVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (techVerifyIcon == null) {
        break missingId;
      }

      id = R.id.techVerifyText;
      TextView techVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (techVerifyText == null) {
        break missingId;
      }

      id = R.id.techVerifyView;
      LinearLayout techVerifyView = ViewBindings.findChildViewById(rootView, id);
      if (techVerifyView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_continue_rate;
      TextView tvContinueRate = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueRate == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_good_rate;
      TextView tvGoodRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodRate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refund_rate;
      TextView tvRefundRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_success_count;
      TextView tvSuccessCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This last lookup only checks that some view carries the id, because view1 accepts any
      // View.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // This line is reached only after every lookup above has succeeded. The cast requires the
      // root to be a LinearLayout; any other root throws a ClassCastException even when all
      // children exist.
      return new MainStoreFragmentBinding((LinearLayout) rootView, ivPic, ivShare, linearLayout,
          linearLayout1, llCompleteInfo, llStoreData, merchantInfoIcon, merchantInfoText,
          merchantInfoView, merchantVerifyIcon, merchantVerifyText, merchantVerifyView, partnerView,
          payVerifyIcon, payVerifyText, payVerifyView, printDevice, refreshLayout, serviceVerifyIcon,
          serviceVerifyText, serviceVerifyView, settingBusyTime, settingCommentManage,
          settingCustomerManage, settingMore, settingNotice, settingSelfPay, settingStoreSetting, settingStoreVerify,
          settingWithdraw, shopAvatar, shopImage, techVerifyIcon, techVerifyText, techVerifyView,
          textView11, textView12, textView13, tvCollect, tvContinueRate, tvCount, tvGoodRate, tvName,
          tvRefundRate, tvStatus, tvSuccessCount, tvTime, view1);
    }
    // This line is reached only through a break, with id still holding the failed lookup.
    // getResourceName turns that number into the full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_time is the first view not found, the message ends with ":id/tv_time". The
    // binding is never constructed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
