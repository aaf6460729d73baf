/*
 * Binds the order_list_fragment layout, a SwipeRefreshLayout root holding one RecyclerView;
 * inflate creates the tree and passes its root to bind, which finds the list and builds the
 * binding.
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

public final class OrderListFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView orderRv;

  /**
   * Holds the same object as rootView, so this field and getRoot return the same
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private OrderListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView orderRv, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.orderRv = orderRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // orderRv is the only lookup, so the error message can only name that id.
    missingId: {
      id = R.id.orderRv;
      RecyclerView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only below the root;
      // this throws ClassCastException if the layout's root is not a SwipeRefreshLayout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new OrderListFragmentBinding((SwipeRefreshLayout) rootView, orderRv, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
