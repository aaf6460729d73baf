/*
 * Holds the views of the store_verify_1_activity layout: two EditTexts, two ImageViews, two
 * CardViews and a RoundTextView under a LinearLayout root. inflate builds the tree and calls bind,
 * which finds each id in order and creates the instance only when all seven exist. An absent view
 * makes bind throw, with the resource name of the first missing id.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class StoreVerify1ActivityBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven public fields are final and non-null, because bind verifies each before
   * construction.
   */
  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivOtherLicense;

  @NonNull
  public final ImageView ivOtherLicense1;

  @NonNull
  public final CardView llPic1;

  @NonNull
  public final CardView llPic2;

  @NonNull
  public final RoundTextView tvNext;

  private StoreVerify1ActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdCard,
      @NonNull EditText etName, @NonNull ImageView ivOtherLicense, @NonNull ImageView ivOtherLicense1,
      @NonNull CardView llPic1, @NonNull CardView llPic2, @NonNull RoundTextView tvNext) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivOtherLicense = ivOtherLicense;
    this.ivOtherLicense1 = ivOtherLicense1;
    this.llPic1 = llPic1;
    this.llPic2 = llPic2;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreVerify1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreVerify1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent is handled next so bind always receives the new
    // root itself.
    View root = inflater.inflate(R.layout.store_verify_1_activity, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreVerify1ActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup jumps past the constructor to the throw; id then names the view that
    // failed. Example: with et_id_card present but et_name absent, the message reports the et_name
    // entry.
    missingId: {
      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_other_license;
      ImageView ivOtherLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherLicense == null) {
        break missingId;
      }

      id = R.id.iv_other_license1;
      ImageView ivOtherLicense1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherLicense1 == null) {
        break missingId;
      }

      id = R.id.ll_pic_1;
      CardView llPic1 = ViewBindings.findChildViewById(rootView, id);
      if (llPic1 == null) {
        break missingId;
      }

      id = R.id.ll_pic_2;
      CardView llPic2 = ViewBindings.findChildViewById(rootView, id);
      if (llPic2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StoreVerify1ActivityBinding((LinearLayout) rootView, etIdCard, etName,
          ivOtherLicense, ivOtherLicense1, llPic1, llPic2, tvNext);
    }
    // Converts the id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
