/*
 * Binds the tech_invite_activity layout: a RelativeLayout root with an ImageView, a LinearLayout,
 * a plain View and seven RoundTextViews, six of them numbered tvCode1 to tvCode6. inflate produces
 * the tree, and bind resolves all ten IDs beneath the root in field order. bind throws on the
 * first absent ID, so a constructed binding has every field set.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class TechInviteActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View statusBar;

  /**
   * These are six separate fields rather than an array, so code that handles all of them must
   * touch each one by name.
   */
  @NonNull
  public final RoundTextView tvCode1;

  @NonNull
  public final RoundTextView tvCode2;

  @NonNull
  public final RoundTextView tvCode3;

  @NonNull
  public final RoundTextView tvCode4;

  @NonNull
  public final RoundTextView tvCode5;

  @NonNull
  public final RoundTextView tvCode6;

  @NonNull
  public final RoundTextView tvCopy;

  /**
   * Private; instances come only from bind, which guarantees each argument is non-null.
   */
  private TechInviteActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout llContent, @NonNull View statusBar, @NonNull RoundTextView tvCode1,
      @NonNull RoundTextView tvCode2, @NonNull RoundTextView tvCode3,
      @NonNull RoundTextView tvCode4, @NonNull RoundTextView tvCode5,
      @NonNull RoundTextView tvCode6, @NonNull RoundTextView tvCopy) {
    this.rootView = rootView;
    this.back = back;
    this.llContent = llContent;
    this.statusBar = statusBar;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechInviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechInviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true; addView then adds it, so
    // the returned root is the inflated view and not parent.
    View root = inflater.inflate(R.layout.tech_invite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechInviteActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. For example, if
    // tv_code4 is missing, back through tv_code3 are found, id holds R.id.tv_code4 at the break,
    // and tv_code5, tv_code6 and tv_copy are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // The lookup accepts any View subtype here, so this check fails only when the view is
      // absent, not because of the kind of view.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      RoundTextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      RoundTextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      RoundTextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      RoundTextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code5;
      RoundTextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code6;
      RoundTextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      RoundTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The constructor receives the ten looked-up views plus rootView cast to RelativeLayout; a
      // root of another type throws ClassCastException.
      return new TechInviteActivityBinding((RelativeLayout) rootView, back, llContent, statusBar,
          tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6, tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
