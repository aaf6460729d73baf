/*
 * Holds typed references into the store_money_income_fragment layout, whose root is a
 * SwipeRefreshLayout wrapping a RecyclerView. Both inflate overloads end in bind, which resolves
 * the list by id and throws if it is absent, so any instance that exists carries non-null views.
 * The caller owns the root and decides where it is attached.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class StoreMoneyIncomeFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private StoreMoneyIncomeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView dataRv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dataRv = dataRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMoneyIncomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMoneyIncomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The root is added
    // by hand only when asked, so attachToParent true with a null parent ends in
    // NullPointerException.
    View root = inflater.inflate(R.layout.store_money_income_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMoneyIncomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.dataRv;
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast rather than looked up; a root of
      // another type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new StoreMoneyIncomeFragmentBinding((SwipeRefreshLayout) rootView, dataRv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
