/*
 * Holds typed references to the view_navigation_bar layout: a LinearLayout root holding two
 * ImageViews, a CheckBox, a TextView, a RelativeLayout and a plain View. inflate builds the tree
 * and passes it to bind. bind looks up all six children by id in a fixed order and throws on the
 * first absent one, so callers get either a fully set binding or an exception.
 */
package com.evdavio.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.R;

public final class ViewNavigationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final CheckBox menuText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarContent;

  private ViewNavigationBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull View line, @NonNull ImageView menuIcon, @NonNull CheckBox menuText,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.line = line;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
    this.titleText = titleText;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView, and the order here decides which id is
      // reported when several are absent: if back_icon and title_text were both missing, only
      // back_icon appears in the message.
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as View, this lookup accepts a view of any class carrying the line id, unlike the
      // other lookups, whose implicit casts reject a mismatched class with ClassCastException.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_text;
      CheckBox menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so absent children are reported before a wrong root type
      // would throw ClassCastException.
      return new ViewNavigationBarBinding((LinearLayout) rootView, backIcon, line, menuIcon,
          menuText, titleText, toolbarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
