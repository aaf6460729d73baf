/*
 * Gives typed access to the store_money_withdraw_activity layout: an amount input, a balance
 * label, a submit button and a text view named withdrawConfig under a LinearLayout root. Either
 * inflate overload inflates the layout and passes it to bind. bind checks the four ids in order
 * and builds the binding only if all exist; otherwise it throws with the first missing id's
 * resource name.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class StoreMoneyWithdrawActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final TextView withdrawConfig;

  private StoreMoneyWithdrawActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAmount, @NonNull TextView tvBalance, @NonNull RoundTextView tvSubmit,
      @NonNull TextView withdrawConfig) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.tvBalance = tvBalance;
    this.tvSubmit = tvSubmit;
    this.withdrawConfig = withdrawConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMoneyWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMoneyWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false keeps the parent's layout params on the
    // root while returning the root itself. The explicit addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.store_money_withdraw_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMoneyWithdrawActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.et_amount;
      // An EditText is required under this id; a view of a different class here fails with
      // ClassCastException at this assignment rather than falling through to the missing-view
      // error.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.withdrawConfig;
      TextView withdrawConfig = ViewBindings.findChildViewById(rootView, id);
      if (withdrawConfig == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views, which is what makes the @NonNull fields
      // hold.
      return new StoreMoneyWithdrawActivityBinding((LinearLayout) rootView, etAmount, tvBalance,
          tvSubmit, withdrawConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
