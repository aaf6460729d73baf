/*
 * Holds typed, non-null references to the views of the business_binding_mobile_activity layout.
 * Both inflate overloads create the view tree and hand it to bind. bind finds seven child views by
 * id and passes them, with the root, to the private constructor. bind can also wrap a tree
 * inflated elsewhere. After construction the object only holds these references.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class BusinessBindingMobileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final RoundLinearLayout llCode;

  @NonNull
  public final RoundLinearLayout llMobile;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final RoundTextView tvNext;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private BusinessBindingMobileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMobile, @NonNull EditText etSmsCode, @NonNull RoundLinearLayout llCode,
      @NonNull RoundLinearLayout llMobile, @NonNull TextView textView1,
      @NonNull TextView tvGetCode, @NonNull RoundTextView tvNext) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etSmsCode = etSmsCode;
    this.llCode = llCode;
    this.llMobile = llMobile;
    this.textView1 = textView1;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessBindingMobileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessBindingMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand below. The parent is still passed
    // so it can supply LayoutParams for the root. attachToParent true needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.business_binding_mobile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessBindingMobileActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view in this
    // order, and later views are not searched. For example, if et_mobile is found but et_sms_code
    // is not, id is R.id.et_sms_code and the message ends in id/et_sms_code.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      RoundLinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      RoundLinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout. It runs only
      // after all seven lookups succeed.
      return new BusinessBindingMobileActivityBinding((ConstraintLayout) rootView, etMobile,
          etSmsCode, llCode, llMobile, textView1, tvGetCode, tvNext);
    }
    // Reports a readable name such as "com.dorravo.merchant:id/et_mobile" instead of the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here instead of producing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
