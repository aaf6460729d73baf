/*
 * Wraps main_order_fragment in one typed holder so callers reach its views through fields. Control
 * runs from inflate, which builds the layout without attaching it and then attaches by hand if
 * asked, into bind, which looks up each required child by id and either returns a complete
 * instance or throws. All fields are final and set only by the private constructor, so bind is the
 * only way to get an instance, and every instance has all fifteen views.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorravo.merchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of main_order_fragment: the status tabs and pager of the order lists, and the
 * search panel (attributeView, a backdrop holding attributeDetailView) that drops down over them.
 */
public final class MainOrderFragmentBinding implements ViewBinding {
  /**
   * The view tree's own root, handed back by getRoot rather than exposed as a field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout attributeDetailView;

  @NonNull
  public final FrameLayout attributeView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView ivSearchOrder;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Typed order-number filter; telephone below is the other free-text filter, while startTime and
   * endTime are plain TextViews.
   */
  @NonNull
  public final EditText orderSn;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final LinearLayout serviceNameView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView techName;

  @NonNull
  public final LinearLayout techView;

  @NonNull
  public final EditText telephone;

  @NonNull
  public final ViewPager viewPager;

  private MainOrderFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout attributeDetailView, @NonNull FrameLayout attributeView,
      @NonNull TextView endTime, @NonNull ImageView ivSearchOrder,
      @NonNull MagicIndicator magicIndicator, @NonNull EditText orderSn, @NonNull TextView reset,
      @NonNull TextView search, @NonNull TextView serviceName,
      @NonNull LinearLayout serviceNameView, @NonNull TextView startTime,
      @NonNull TextView techName, @NonNull LinearLayout techView, @NonNull EditText telephone,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.attributeDetailView = attributeDetailView;
    this.attributeView = attributeView;
    this.endTime = endTime;
    this.ivSearchOrder = ivSearchOrder;
    this.magicIndicator = magicIndicator;
    this.orderSn = orderSn;
    this.reset = reset;
    this.search = search;
    this.serviceName = serviceName;
    this.serviceNameView = serviceNameView;
    this.startTime = startTime;
    this.techName = techName;
    this.techView = techView;
    this.telephone = telephone;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container, so LayoutInflater drops the
   * layout_ attributes of the root element.
   */
  @NonNull
  public static MainOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.main_order_fragment, parent, false);
    // Inflating with attach set to false and adding here keeps root as the layout's own root;
    // LayoutInflater would return the parent instead if attach were passed to it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached.
    return bind(root);
  }

  /**
   * Each lookup searches below rootView; a null result means the id is absent from the inflated
   * tree.
   */
  @NonNull
  public static MainOrderFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // 15 lookups in field order. The error names only the first id that is not found.
    missingId: {
      // The order is alphabetical by field name; if endTime and search were both missing, the
      // error would name endTime because it is checked first.
      id = R.id.attributeDetailView;
      // findChildViewById is generic, so a view with this id but a different class fails with
      // ClassCastException on assignment, not with the missing-view error.
      LinearLayout attributeDetailView = ViewBindings.findChildViewById(rootView, id);
      if (attributeDetailView == null) {
        break missingId;
      }

      id = R.id.attributeView;
      FrameLayout attributeView = ViewBindings.findChildViewById(rootView, id);
      if (attributeView == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.iv_search_order;
      ImageView ivSearchOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchOrder == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // A third-party view type; the layout must declare it under this exact class for the
      // assignment to succeed.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.orderSn;
      EditText orderSn = ViewBindings.findChildViewById(rootView, id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.serviceNameView;
      LinearLayout serviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameView == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.techName;
      TextView techName = ViewBindings.findChildViewById(rootView, id);
      if (techName == null) {
        break missingId;
      }

      id = R.id.techView;
      LinearLayout techView = ViewBindings.findChildViewById(rootView, id);
      if (techView == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last check; only after it passes can the constructor run.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a FrameLayout.
      return new MainOrderFragmentBinding((FrameLayout) rootView, attributeDetailView,
          attributeView, endTime, ivSearchOrder, magicIndicator, orderSn, reset, search,
          serviceName, serviceNameView, startTime, techName, techView, telephone, viewPager);
    }
    // Resolves the int id to its full resource name, such as com.dorravo.merchant:id/endTime, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
