/*
 * Gives typed access to the views of the tech_pick_area_activity layout: a FlowLayout, two
 * LinearLayout containers, a RecyclerView, a TextView and a RoundTextView, all under a
 * LinearLayout root. Inflating goes through the inflate overloads, which delegate to bind. bind
 * looks each view up by ID and either returns a fully populated instance or throws a
 * NullPointerException naming the first missing view. No field is ever null once construction
 * succeeds, since construction happens only after every lookup has passed.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.evdavio.baselibrary.widget.flowlayout.FlowLayout;
import com.dorravo.merchant.R;

public final class TechPickAreaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout cityFl;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvServiceArea;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RoundTextView tvSave;

  private TechPickAreaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout cityFl, @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvServiceArea, @NonNull TextView textView1,
      @NonNull RoundTextView tvSave) {
    this.rootView = rootView;
    this.cityFl = cityFl;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.rvServiceArea = rvServiceArea;
    this.textView1 = textView1;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechPickAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechPickAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater only uses the parent for layout parameters; adding to
    // the parent is done separately so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.tech_pick_area_activity, parent, false);
    // When attachToParent is true the parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechPickAreaActivityBinding bind(@NonNull View rootView) {
    int id;
    // All six views are mandatory, including both ll_content and ll_empty. The first null lookup
    // breaks out with id set to that view's ID, so with cityFl present but ll_content absent the
    // error names ll_content even if later views are missing too.
    missingId: {
      id = R.id.cityFl;
      FlowLayout cityFl = ViewBindings.findChildViewById(rootView, id);
      if (cityFl == null) {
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
      RecyclerView rvServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceArea == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here.
      return new TechPickAreaActivityBinding((LinearLayout) rootView, cityFl, llContent, llEmpty,
          rvServiceArea, textView1, tvSave);
    }
    // Maps the failed ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
