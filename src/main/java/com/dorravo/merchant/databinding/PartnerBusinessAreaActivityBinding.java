/*
 * Binds the partner_business_area_activity layout, a LinearLayout root with a title, a list and
 * views named for going back, adding, managing, selecting all and deleting. inflate creates the
 * tree and hands its root to bind. bind checks all nine child ids in field order and either
 * returns a full binding or throws, naming the first id that is missing.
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

import com.dorravo.merchant.R;

public final class PartnerBusinessAreaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView allCheckText;

  /**
   * An ImageView, not a CheckBox, so it keeps no checked state; code that toggles it must track
   * the selection itself and change the image to match.
   */
  @NonNull
  public final ImageView allCheckbox;

  /**
   * Only the reference is held; an adapter and a layout manager must be set on this RecyclerView
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView areaRv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView manage;

  @NonNull
  public final LinearLayout manageView;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance; every argument has already been
   * null-checked there.
   */
  private PartnerBusinessAreaActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull TextView allCheckText, @NonNull ImageView allCheckbox,
      @NonNull RecyclerView areaRv, @NonNull ImageView back, @NonNull TextView delete,
      @NonNull TextView manage, @NonNull LinearLayout manageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.allCheckText = allCheckText;
    this.allCheckbox = allCheckbox;
    this.areaRv = areaRv;
    this.back = back;
    this.delete = delete;
    this.manage = manage;
    this.manageView = manageView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerBusinessAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static PartnerBusinessAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's own root, not parent, while
    // parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.partner_business_area_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerBusinessAreaActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order from add to title; id holds the id being checked, so a break
    // leaves it naming the first absent view, for example R.id.back if add, allCheckText,
    // allCheckbox and areaRv were all found.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.allCheckText;
      TextView allCheckText = ViewBindings.findChildViewById(rootView, id);
      if (allCheckText == null) {
        break missingId;
      }

      id = R.id.allCheckbox;
      ImageView allCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckbox == null) {
        break missingId;
      }

      id = R.id.areaRv;
      RecyclerView areaRv = ViewBindings.findChildViewById(rootView, id);
      if (areaRv == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.manage;
      TextView manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.manageView;
      LinearLayout manageView = ViewBindings.findChildViewById(rootView, id);
      if (manageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PartnerBusinessAreaActivityBinding((LinearLayout) rootView, add, allCheckText,
          allCheckbox, areaRv, back, delete, manage, manageView, title);
    }
    // Only reached through a break; getResourceName turns the saved id into its resource name, so
    // a missing manage view gives a message ending in id/manage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
