/*
 * Binds the store_busy_time_setting_activity layout, a LinearLayout root with ten required
 * children: a RelativeLayout bar, two RecyclerViews (hourRv and rv_date), an ImageView, two
 * LinearLayouts, a TextView, two RoundTextViews and a plain View. bind looks the IDs up in a fixed
 * order, keeping the last tried one in id. Only when all ten are found does it build the binding;
 * the first miss aborts the rest and throws a NullPointerException with that ID's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class StoreBusyTimeSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final RecyclerView hourRv;

  @NonNull
  public final ImageView ivActivityLeftBack;

  @NonNull
  public final LinearLayout llContent;

  /**
   * llContent and llEmpty are both always bound; the binding keeps no state about which of them is
   * shown.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final TextView tvActivityTitle;

  /**
   * tvRightTitle and tvSave are com.flyco.roundview RoundTextView views, not plain TextView; the
   * layout must use that class for both.
   */
  @NonNull
  public final RoundTextView tvRightTitle;

  @NonNull
  public final RoundTextView tvSave;

  /**
   * Held only as a View, so a view of any class with ID v_title_line satisfies the lookup.
   */
  @NonNull
  public final View vTitleLine;

  private StoreBusyTimeSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bar, @NonNull RecyclerView hourRv,
      @NonNull ImageView ivActivityLeftBack, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvDate,
      @NonNull TextView tvActivityTitle, @NonNull RoundTextView tvRightTitle,
      @NonNull RoundTextView tvSave, @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.bar = bar;
    this.hourRv = hourRv;
    this.ivActivityLeftBack = ivActivityLeftBack;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.rvDate = rvDate;
    this.tvActivityTitle = tvActivityTitle;
    this.tvRightTitle = tvRightTitle;
    this.tvSave = tvSave;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBusyTimeSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBusyTimeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; a true attachToParent adds the root with addView and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.store_busy_time_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBusyTimeSettingActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookup order: bar, hourRv, iv_activity_left_back, ll_content, ll_empty, rv_date,
      // tv_activity_title, tv_right_title, tv_save, v_title_line.
      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.hourRv;
      RecyclerView hourRv = ViewBindings.findChildViewById(rootView, id);
      if (hourRv == null) {
        break missingId;
      }

      id = R.id.iv_activity_left_back;
      ImageView ivActivityLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLeftBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      // Example: if ll_empty is absent, the four views found before it are discarded, id stays
      // R.id.ll_empty and the message names it; later children are never checked.
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      RoundTextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      // All ten views reach the constructor in lookup order; the root cast requires a
      // LinearLayout.
      return new StoreBusyTimeSettingActivityBinding((LinearLayout) rootView, bar, hourRv,
          ivActivityLeftBack, llContent, llEmpty, rvDate, tvActivityTitle, tvRightTitle, tvSave,
          vTitleLine);
    }
    // getResourceName expands the saved numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
