/*
 * Holds typed references to the ten views of the tech_transaction_record_activity layout, which
 * include a RadioGroup, two RadioButtons, two LinearLayouts, four TextViews and a RecyclerView
 * under a LinearLayout root. The inflate overloads create the layout and delegate to bind, which
 * is also callable on an existing root. bind resolves every view by ID in a fixed order and throws
 * a NullPointerException naming the first that is absent. A returned instance always has all ten
 * fields non-null, since construction happens only after every lookup passed.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class TechTransactionRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final LinearLayout chooseDate;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final TextView incomeAmount;

  @NonNull
  public final RadioButton month;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderNumber;

  /**
   * Typed as RadioGroup in this layout; the name time is shared with other layouts where it refers
   * to a different view type, so each binding resolves it to its own type.
   */
  @NonNull
  public final RadioGroup time;

  @NonNull
  public final RecyclerView transactionRecordRv;

  private TechTransactionRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton all, @NonNull LinearLayout chooseDate, @NonNull TextView date,
      @NonNull LinearLayout dateView, @NonNull TextView incomeAmount, @NonNull RadioButton month,
      @NonNull TextView orderAmount, @NonNull TextView orderNumber, @NonNull RadioGroup time,
      @NonNull RecyclerView transactionRecordRv) {
    this.rootView = rootView;
    this.all = all;
    this.chooseDate = chooseDate;
    this.date = date;
    this.dateView = dateView;
    this.incomeAmount = incomeAmount;
    this.month = month;
    this.orderAmount = orderAmount;
    this.orderNumber = orderNumber;
    this.time = time;
    this.transactionRecordRv = transactionRecordRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechTransactionRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechTransactionRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters at this point; attach is false so the
    // root is added below only when requested.
    View root = inflater.inflate(R.layout.tech_transaction_record_activity, parent, false);
    // If attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechTransactionRecordActivityBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order from all to transactionRecordRv, each first saving its ID in id.
    // The first null breaks out of this block with id naming that view. For example, a root that
    // has all, chooseDate and date but no dateView fails on dateView, even if later views such as
    // transactionRecordRv are missing too.
    missingId: {
      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.chooseDate;
      LinearLayout chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateView;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.incomeAmount;
      TextView incomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (incomeAmount == null) {
        break missingId;
      }

      id = R.id.month;
      RadioButton month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.orderAmount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // Resolved as a RadioGroup; if the view under this ID has another type, the assignment from
      // the generic lookup fails with ClassCastException rather than taking the missing-view path.
      id = R.id.time;
      RadioGroup time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.transactionRecordRv;
      RecyclerView transactionRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecordRv == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; any other root type throws ClassCastException
      // here.
      return new TechTransactionRecordActivityBinding((LinearLayout) rootView, all, chooseDate,
          date, dateView, incomeAmount, month, orderAmount, orderNumber, time, transactionRecordRv);
    }
    // Looks up the resource name for the ID left by the failed lookup so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
