/*
 * Binds the service_detai_lactivity screen layout: a RelativeLayout root holding a back button, a
 * banner, a scroll view, two recycler views, price texts and several layout containers. Inflation
 * goes through inflate, which delegates to bind. bind resolves 17 required children in the order
 * the fields are declared. When all of them resolve, it returns a binding whose final fields are
 * the only state. When one is missing, it throws a NullPointerException naming that id, and no
 * binding is created.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorravo.merchant.R;

/**
 * The field names match the camelCase ids used in the layout, so renaming an id in the XML changes
 * both the field and the lookup in bind.
 */
public final class ServiceDetaiLactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView detailImageRv;

  /**
   * Typed only as View, so code that needs a specific widget must cast it.
   */
  @NonNull
  public final View magicIndicator;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView priceListRv;

  @NonNull
  public final LinearLayout priceView;

  /**
   * Held as the NestedScrollView itself, so scroll position can be read or set directly through
   * this reference.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The BGABanner type comes from the bingoogolapple library, so the layout must declare that
   * exact class at this id or the assignment in bind fails.
   */
  @NonNull
  public final BGABanner serviceBanner;

  @NonNull
  public final TextView serviceDesc;

  @NonNull
  public final LinearLayout serviceDescTitle;

  @NonNull
  public final TextView serviceName;

  /**
   * statusBar and toolbarBack are typed as plain View as well, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final View toolbarBack;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView vipPrice;

  private ServiceDetaiLactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout container, @NonNull RecyclerView detailImageRv,
      @NonNull View magicIndicator, @NonNull TextView price, @NonNull RecyclerView priceListRv,
      @NonNull LinearLayout priceView, @NonNull NestedScrollView scrollView,
      @NonNull BGABanner serviceBanner, @NonNull TextView serviceDesc,
      @NonNull LinearLayout serviceDescTitle, @NonNull TextView serviceName,
      @NonNull View statusBar, @NonNull TextView symbol, @NonNull View toolbarBack,
      @NonNull TextView unit, @NonNull TextView vipPrice) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.detailImageRv = detailImageRv;
    this.magicIndicator = magicIndicator;
    this.price = price;
    this.priceListRv = priceListRv;
    this.priceView = priceView;
    this.scrollView = scrollView;
    this.serviceBanner = serviceBanner;
    this.serviceDesc = serviceDesc;
    this.serviceDescTitle = serviceDescTitle;
    this.serviceName = serviceName;
    this.statusBar = statusBar;
    this.symbol = symbol;
    this.toolbarBack = toolbarBack;
    this.unit = unit;
    this.vipPrice = vipPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetaiLactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are ignored; this form suits
    // setContentView, where the window supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetaiLactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only shapes layout params, and the addView below
    // attaches it. Passing true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.service_detai_lactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetaiLactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and stop at the first miss; e.g. if back and container exist but
    // detailImageRv does not, id holds R.id.detailImageRv when the loop breaks, and the later ids
    // are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detailImageRv;
      RecyclerView detailImageRv = ViewBindings.findChildViewById(rootView, id);
      if (detailImageRv == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      View magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceListRv;
      RecyclerView priceListRv = ViewBindings.findChildViewById(rootView, id);
      if (priceListRv == null) {
        break missingId;
      }

      id = R.id.priceView;
      LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serviceBanner;
      BGABanner serviceBanner = ViewBindings.findChildViewById(rootView, id);
      if (serviceBanner == null) {
        break missingId;
      }

      id = R.id.serviceDesc;
      TextView serviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesc == null) {
        break missingId;
      }

      id = R.id.serviceDescTitle;
      LinearLayout serviceDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescTitle == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.vipPrice;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; a different root type
      // throws ClassCastException even when every child was found.
      return new ServiceDetaiLactivityBinding((RelativeLayout) rootView, back, container,
          detailImageRv, magicIndicator, price, priceListRv, priceView, scrollView, serviceBanner,
          serviceDesc, serviceDescTitle, serviceName, statusBar, symbol, toolbarBack, unit,
          vipPrice);
    }
    // getResourceName turns the int id into its package:id/name string, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
