/*
 * Binds the business_area_activity layout to eight typed child views under a LinearLayout root.
 * These are three text views, a flow layout, a recycler view, an image, and two LinearLayouts,
 * llContent and llEmpty. Inflate creates the view tree and hands its root to bind, which resolves
 * each child by id in declaration order. Only when all eight are found does bind return a binding.
 * The first missing view ends the search with a NullPointerException naming that id. Fields never
 * change after construction.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.widget.flowlayout.FlowLayout;
import com.dorravo.merchant.R;

public final class BusinessAreaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field shares its name with the static bind method. Java keeps field and method names
   * apart, so both can coexist.
   */
  @NonNull
  public final TextView bind;

  @NonNull
  public final FlowLayout cityFl;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvServiceArea;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tip;

  private BusinessAreaActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView bind,
      @NonNull FlowLayout cityFl, @NonNull ImageView emptyIcon, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvServiceArea,
      @NonNull TextView textView1, @NonNull TextView tip) {
    this.rootView = rootView;
    this.bind = bind;
    this.cityFl = cityFl;
    this.emptyIcon = emptyIcon;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.rvServiceArea = rvServiceArea;
    this.textView1 = textView1;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens in the next
    // step, and only then is a non-null parent required.
    View root = inflater.inflate(R.layout.business_area_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessAreaActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id, looks up the view and breaks out of the block on null. The code after the
    // block therefore runs only when a view is missing.
    missingId: {
      id = R.id.bind;
      TextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.cityFl;
      FlowLayout cityFl = ViewBindings.findChildViewById(rootView, id);
      if (cityFl == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_service_area;
      // Typed as RecyclerView. If the view under this id is another type, the assignment throws
      // ClassCastException instead of reaching the null check.
      RecyclerView rvServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceArea == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Example: with all eight views found, the root is cast to LinearLayout and the views are
      // passed in field order.
      return new BusinessAreaActivityBinding((LinearLayout) rootView, bind, cityFl, emptyIcon,
          llContent, llEmpty, rvServiceArea, textView1, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
