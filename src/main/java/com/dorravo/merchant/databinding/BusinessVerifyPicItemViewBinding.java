/*
 * Binds the business_verify_pic_item_view layout, whose ConstraintLayout root also serves as the
 * llPic1 field. inflate builds the tree and calls bind. bind finds the four other views by id and
 * builds the object through the private constructor.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class BusinessVerifyPicItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivPhotoAdd;

  @NonNull
  public final ImageView ivPicDelete;

  /**
   * Holds the root view, not a child; see bind.
   */
  @NonNull
  public final ConstraintLayout llPic1;

  @NonNull
  public final TextView textView1;

  private BusinessVerifyPicItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView ivPhotoAdd,
      @NonNull ImageView ivPicDelete, @NonNull ConstraintLayout llPic1,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivPhotoAdd = ivPhotoAdd;
    this.ivPicDelete = ivPicDelete;
    this.llPic1 = llPic1;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessVerifyPicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessVerifyPicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned rather than the parent. When attachToParent
    // is true, the root is added below and parent must not be null.
    View root = inflater.inflate(R.layout.business_verify_pic_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessVerifyPicItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so after a break id names the first missing view in this
    // order.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_add;
      ImageView ivPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAdd == null) {
        break missingId;
      }

      id = R.id.iv_pic_delete;
      ImageView ivPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPicDelete == null) {
        break missingId;
      }

      // llPic1 is the root cast, not a lookup. This cast comes after three lookups, so a root that
      // is not a ConstraintLayout throws ClassCastException only when those three views exist, and
      // textView1 is then never searched.
      ConstraintLayout llPic1 = (ConstraintLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new BusinessVerifyPicItemViewBinding((ConstraintLayout) rootView, imageView1,
          ivPhotoAdd, ivPicDelete, llPic1, textView1);
    }
    // For example, with imageView1 present and iv_photo_add missing, id is R.id.iv_photo_add here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
