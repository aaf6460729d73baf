/*
 * Binds the store_verify_activity layout, whose NestedScrollView root contains eight required
 * views, among them a RecyclerView and two EditTexts. The inflate overloads produce the tree and
 * pass it to bind. bind looks each id up in order and constructs the binding only once all eight
 * are found. Otherwise it throws with the name of the first absent id, so no instance ever has a
 * null field.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class StoreVerifyActivityBinding implements ViewBinding {
  /**
   * The NestedScrollView at the top of the layout, returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView ivBusinessLicense;

  @NonNull
  public final CardView llBusiness;

  @NonNull
  public final RoundLinearLayout otherLicenseView;

  /**
   * Only the view is referenced; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RoundTextView tvNext;

  private StoreVerifyActivityBinding(@NonNull NestedScrollView rootView, @NonNull EditText etCode,
      @NonNull EditText etName, @NonNull ImageView imageItem, @NonNull ImageView ivBusinessLicense,
      @NonNull CardView llBusiness, @NonNull RoundLinearLayout otherLicenseView,
      @NonNull RecyclerView rvPic, @NonNull RoundTextView tvNext) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etName = etName;
    this.imageItem = imageItem;
    this.ivBusinessLicense = ivBusinessLicense;
    this.llBusiness = llBusiness;
    this.otherLicenseView = otherLicenseView;
    this.rvPic = rvPic;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root then gets no LayoutParams from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build matching LayoutParams without attaching the view.
    View root = inflater.inflate(R.layout.store_verify_activity, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreVerifyActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order; the first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.iv_business_license;
      ImageView ivBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessLicense == null) {
        break missingId;
      }

      id = R.id.ll_business;
      CardView llBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llBusiness == null) {
        break missingId;
      }

      id = R.id.otherLicenseView;
      RoundLinearLayout otherLicenseView = ViewBindings.findChildViewById(rootView, id);
      if (otherLicenseView == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only if every lookup found its view; a root that is not a NestedScrollView fails
      // here with ClassCastException.
      return new StoreVerifyActivityBinding((NestedScrollView) rootView, etCode, etName, imageItem,
          ivBusinessLicense, llBusiness, otherLicenseView, rvPic, tvNext);
    }
    // Resource name of the first id not found, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
