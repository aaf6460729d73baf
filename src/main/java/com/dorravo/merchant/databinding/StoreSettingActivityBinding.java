/*
 * Gives typed, final references to the views of the store_setting_activity layout, so callers need
 * no repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each of the twenty required child ids in a fixed order and, once all are found, passes
 * them with the root to the private constructor. An instance holds no other state, and its fields
 * never change after construction. A missing id ends binding with an exception rather than a
 * partly filled object.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorravo.merchant.R;

public final class StoreSettingActivityBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and handed out through getRoot with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field and each public field below is non-null once an instance exists, because bind calls
   * the constructor only after every lookup has found its view.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView businessTime;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etServiceName;

  @NonNull
  public final EditText etServicePhone;

  @NonNull
  public final RoundedImageView ivServiceAvatar;

  @NonNull
  public final RoundedImageView ivShopAvatar;

  @NonNull
  public final RoundedImageView ivShopImage;

  @NonNull
  public final RoundLinearLayout llAreaRange;

  @NonNull
  public final LinearLayout llBusinessTime;

  @NonNull
  public final LinearLayout llPreOrder;

  @NonNull
  public final LinearLayout llServerPic;

  @NonNull
  public final RoundLinearLayout llServiceType;

  @NonNull
  public final LinearLayout llStoreCoverPic;

  @NonNull
  public final LinearLayout llStorePic;

  @NonNull
  public final TextView preTime;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final TextView telephone;

  /**
   * Private, so instances come only from bind, which ensures every argument was found under the
   * same root; the body just stores the references.
   */
  private StoreSettingActivityBinding(@NonNull NestedScrollView rootView, @NonNull ImageView arrow,
      @NonNull TextView businessTime, @NonNull TextView cityName, @NonNull EditText etDescription,
      @NonNull EditText etName, @NonNull EditText etServiceName, @NonNull EditText etServicePhone,
      @NonNull RoundedImageView ivServiceAvatar, @NonNull RoundedImageView ivShopAvatar,
      @NonNull RoundedImageView ivShopImage, @NonNull RoundLinearLayout llAreaRange,
      @NonNull LinearLayout llBusinessTime, @NonNull LinearLayout llPreOrder,
      @NonNull LinearLayout llServerPic, @NonNull RoundLinearLayout llServiceType,
      @NonNull LinearLayout llStoreCoverPic, @NonNull LinearLayout llStorePic,
      @NonNull TextView preTime, @NonNull TextView serviceType, @NonNull TextView telephone) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.businessTime = businessTime;
    this.cityName = cityName;
    this.etDescription = etDescription;
    this.etName = etName;
    this.etServiceName = etServiceName;
    this.etServicePhone = etServicePhone;
    this.ivServiceAvatar = ivServiceAvatar;
    this.ivShopAvatar = ivShopAvatar;
    this.ivShopImage = ivShopImage;
    this.llAreaRange = llAreaRange;
    this.llBusinessTime = llBusinessTime;
    this.llPreOrder = llPreOrder;
    this.llServerPic = llServerPic;
    this.llServiceType = llServiceType;
    this.llStoreCoverPic = llStoreCoverPic;
    this.llStorePic = llStorePic;
    this.preTime = preTime;
    this.serviceType = serviceType;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object bind received as rootView, so changes made through it show in the
    // live hierarchy.
    return rootView;
  }

  @NonNull
  public static StoreSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. With no parent, LayoutInflater cannot turn the root element's layout_
    // attributes into LayoutParams, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, while a non-null parent still lets it
    // build the root's LayoutParams; attaching, when asked, happens just below.
    View root = inflater.inflate(R.layout.store_setting_activity, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, because addView is called
    // on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so with attachToParent true the returned fields point at
    // views already inside parent.
    return bind(root);
  }

  @NonNull
  public static StoreSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after it, skipping every later lookup
    // and the constructor call.
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that was not
      // found. Example: if arrow and businessTime are found but cityName is not, the break leaves
      // id equal to R.id.cityName and the message reports that entry.
      id = R.id.arrow;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.businessTime;
      TextView businessTime = ViewBindings.findChildViewById(rootView, id);
      if (businessTime == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_service_name;
      EditText etServiceName = ViewBindings.findChildViewById(rootView, id);
      if (etServiceName == null) {
        break missingId;
      }

      id = R.id.et_service_phone;
      EditText etServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (etServicePhone == null) {
        break missingId;
      }

      id = R.id.iv_service_avatar;
      RoundedImageView ivServiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceAvatar == null) {
        break missingId;
      }

      id = R.id.iv_shop_avatar;
      RoundedImageView ivShopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShopAvatar == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      RoundedImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_area_range;
      RoundLinearLayout llAreaRange = ViewBindings.findChildViewById(rootView, id);
      if (llAreaRange == null) {
        break missingId;
      }

      id = R.id.ll_business_time;
      LinearLayout llBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessTime == null) {
        break missingId;
      }

      id = R.id.ll_pre_order;
      LinearLayout llPreOrder = ViewBindings.findChildViewById(rootView, id);
      if (llPreOrder == null) {
        break missingId;
      }

      id = R.id.ll_server_pic;
      LinearLayout llServerPic = ViewBindings.findChildViewById(rootView, id);
      if (llServerPic == null) {
        break missingId;
      }

      id = R.id.ll_service_type;
      RoundLinearLayout llServiceType = ViewBindings.findChildViewById(rootView, id);
      if (llServiceType == null) {
        break missingId;
      }

      id = R.id.ll_store_cover_pic;
      LinearLayout llStoreCoverPic = ViewBindings.findChildViewById(rootView, id);
      if (llStoreCoverPic == null) {
        break missingId;
      }

      id = R.id.ll_store_pic;
      LinearLayout llStorePic = ViewBindings.findChildViewById(rootView, id);
      if (llStorePic == null) {
        break missingId;
      }

      id = R.id.preTime;
      TextView preTime = ViewBindings.findChildViewById(rootView, id);
      if (preTime == null) {
        break missingId;
      }

      id = R.id.serviceType;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the root to be a
      // NestedScrollView; any other root type fails here with ClassCastException.
      return new StoreSettingActivityBinding((NestedScrollView) rootView, arrow, businessTime,
          cityName, etDescription, etName, etServiceName, etServicePhone, ivServiceAvatar,
          ivShopAvatar, ivShopImage, llAreaRange, llBusinessTime, llPreOrder, llServerPic,
          llServiceType, llStoreCoverPic, llStorePic, preTime, serviceType, telephone);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable. The local may share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
