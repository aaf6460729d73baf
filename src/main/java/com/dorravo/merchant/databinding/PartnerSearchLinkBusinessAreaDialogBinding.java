/*
 * Binds a layout with a `LinearLayout` root holding two `RecyclerView`s (areaRv, cityRv), a
 * `CheckBox` named confirm and a keyword `EditText`. `inflate` creates the tree and calls `bind`.
 * `bind` looks the four children up in the order areaRv, cityRv, confirm, keyword. It returns the
 * binding only when all exist, and otherwise throws naming the first absent ID.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

/**
 * ViewBinding for partner_search_link_business_area_dialog layout
 */
public final class PartnerSearchLinkBusinessAreaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView areaRv;

  /**
   * Same type as `areaRv`, so only the resource IDs used in `bind` decide which list ends up in
   * which field.
   */
  @NonNull
  public final RecyclerView cityRv;

  /**
   * Typed as `CheckBox`, so callers get its checked state as well as click handling.
   */
  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final EditText keyword;

  private PartnerSearchLinkBusinessAreaDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView areaRv, @NonNull RecyclerView cityRv, @NonNull CheckBox confirm,
      @NonNull EditText keyword) {
    this.rootView = rootView;
    this.areaRv = areaRv;
    this.cityRv = cityRv;
    this.confirm = confirm;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerSearchLinkBusinessAreaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerSearchLinkBusinessAreaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With `attachToRoot` false, the returned view is the layout root, and `parent` only supplies
    // layout params.
    View root = inflater.inflate(R.layout.partner_search_link_business_area_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerSearchLinkBusinessAreaDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.areaRv;
      RecyclerView areaRv = ViewBindings.findChildViewById(rootView, id);
      if (areaRv == null) {
        break missingId;
      }

      // Example: if cityRv is missing, areaRv is already found, `id` becomes `R.id.cityRv`, and
      // the confirm and keyword lookups are skipped.
      id = R.id.cityRv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.confirm;
      CheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the root is not a `LinearLayout`. The four children are
      // non-null by this point.
      return new PartnerSearchLinkBusinessAreaDialogBinding((LinearLayout) rootView, areaRv, cityRv,
          confirm, keyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a `NullPointerException` whose message ends with the resource
    // name held in `id`.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
