/*
 * Binds the tech_rate_setting_dialog layout: a close ImageView, a RoundTextView, three TextViews
 * and one EditText under a LinearLayout root. The inflate overloads create the layout and pass its
 * root to bind. bind looks up all six views by ID and throws a NullPointerException naming the
 * first one that is absent; otherwise it returns an instance whose final fields hold them.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class TechRateSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundTextView confirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  /**
   * The only editable view in this binding; the other fields are display or click targets typed as
   * ImageView or TextView subclasses.
   */
  @NonNull
  public final EditText rate;

  @NonNull
  public final TextView title;

  private TechRateSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RoundTextView confirm, @NonNull TextView desc, @NonNull TextView name,
      @NonNull EditText rate, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.desc = desc;
    this.name = name;
    this.rate = rate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechRateSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechRateSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so any given parent only contributes layout parameters; attaching
    // is the separate step below.
    View root = inflater.inflate(R.layout.tech_rate_setting_dialog, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechRateSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run close, confirm, desc, name, rate, title, each recording its ID in id first.
    // The first null result jumps to the error path, so if rate and title are both absent the
    // exception names rate.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      RoundTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate;
      EditText rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TechRateSettingDialogBinding((LinearLayout) rootView, close, confirm, desc, name,
          rate, title);
    }
    // Gives the exception the resource name of the missing view instead of its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
