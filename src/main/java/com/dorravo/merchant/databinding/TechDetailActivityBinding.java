/*
 * Binds the tech_detail_activity layout, whose root is a ScrollView, to twelve child views: eleven
 * AppSettingView instances and one RoundedImageView. inflate creates the tree and defers to bind.
 * bind resolves each ID in turn beneath the root, stops at the first one that is absent, and
 * throws a NullPointerException naming it, so a returned binding never holds a null field. Callers
 * read the public fields directly after inflate or bind returns.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorravo.merchant.R;
import com.dorravo.merchant.view.widget.AppSettingView;

public final class TechDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ScrollView type rather than plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppSettingView asvIdNumber;

  @NonNull
  public final AppSettingView asvName;

  @NonNull
  public final AppSettingView asvPhone;

  @NonNull
  public final AppSettingView asvStatus;

  @NonNull
  public final AppSettingView healthyLicense;

  /**
   * Unlike every other bound field, this one is a RoundedImageView; all the rest, including the
   * ll-prefixed ones, are AppSettingView.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppSettingView jobLicense;

  @NonNull
  public final AppSettingView llArea;

  @NonNull
  public final AppSettingView llAttr;

  @NonNull
  public final AppSettingView llService;

  @NonNull
  public final AppSettingView llTime;

  @NonNull
  public final AppSettingView merchantName;

  /**
   * Each field is assigned once here and, being final, never again; only bind calls this private
   * constructor.
   */
  private TechDetailActivityBinding(@NonNull ScrollView rootView,
      @NonNull AppSettingView asvIdNumber, @NonNull AppSettingView asvName,
      @NonNull AppSettingView asvPhone, @NonNull AppSettingView asvStatus,
      @NonNull AppSettingView healthyLicense, @NonNull RoundedImageView ivAvatar,
      @NonNull AppSettingView jobLicense, @NonNull AppSettingView llArea,
      @NonNull AppSettingView llAttr, @NonNull AppSettingView llService,
      @NonNull AppSettingView llTime, @NonNull AppSettingView merchantName) {
    this.rootView = rootView;
    this.asvIdNumber = asvIdNumber;
    this.asvName = asvName;
    this.asvPhone = asvPhone;
    this.asvStatus = asvStatus;
    this.healthyLicense = healthyLicense;
    this.ivAvatar = ivAvatar;
    this.jobLicense = jobLicense;
    this.llArea = llArea;
    this.llAttr = llAttr;
    this.llService = llService;
    this.llTime = llTime;
    this.merchantName = merchantName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TechDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attachment, if requested, is done by addView below,
    // so the root is added once and bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.tech_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order from asv_id_number to merchantName, and each null result breaks
    // out with id still set to that lookup's ID. For example, if only ll_area is missing, the
    // first seven lookups succeed, ll_area fails, and the last four are skipped.
    missingId: {
      id = R.id.asv_id_number;
      AppSettingView asvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (asvIdNumber == null) {
        break missingId;
      }

      id = R.id.asv_name;
      AppSettingView asvName = ViewBindings.findChildViewById(rootView, id);
      if (asvName == null) {
        break missingId;
      }

      id = R.id.asv_phone;
      AppSettingView asvPhone = ViewBindings.findChildViewById(rootView, id);
      if (asvPhone == null) {
        break missingId;
      }

      id = R.id.asv_status;
      AppSettingView asvStatus = ViewBindings.findChildViewById(rootView, id);
      if (asvStatus == null) {
        break missingId;
      }

      id = R.id.healthyLicense;
      AppSettingView healthyLicense = ViewBindings.findChildViewById(rootView, id);
      if (healthyLicense == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById is generic, so the result is assigned as a RoundedImageView without an
      // explicit cast. A view of another type under this ID would fail with ClassCastException at
      // this assignment.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.jobLicense;
      AppSettingView jobLicense = ViewBindings.findChildViewById(rootView, id);
      if (jobLicense == null) {
        break missingId;
      }

      id = R.id.ll_area;
      AppSettingView llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_attr;
      AppSettingView llAttr = ViewBindings.findChildViewById(rootView, id);
      if (llAttr == null) {
        break missingId;
      }

      id = R.id.ll_service;
      AppSettingView llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_time;
      AppSettingView llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.merchantName;
      AppSettingView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      // The cast of rootView assumes a ScrollView root; if bind is given any other view type, it
      // throws ClassCastException here, after all lookups.
      return new TechDetailActivityBinding((ScrollView) rootView, asvIdNumber, asvName, asvPhone,
          asvStatus, healthyLicense, ivAvatar, jobLicense, llArea, llAttr, llService, llTime,
          merchantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
