/*
 * Binds the tech_license_dialog_view layout, whose RelativeLayout root is exposed both through
 * getRoot and as parentContentView. bind looks up six child views by ID beneath the root in field
 * order and throws a NullPointerException naming the first missing one. parentContentView needs no
 * lookup, because it is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class TechLicenseDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView licenseImage;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout parentContent;

  /**
   * This is the same object as rootView, not a separate child, so changes to it act on the layout
   * root.
   */
  @NonNull
  public final RelativeLayout parentContentView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView watermark;

  /**
   * The root and the seven views arrive already checked; the constructor only stores them.
   */
  private TechLicenseDialogViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView licenseImage, @NonNull View line, @NonNull LinearLayout parentContent,
      @NonNull RelativeLayout parentContentView, @NonNull TextView title,
      @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.close = close;
    this.licenseImage = licenseImage;
    this.line = line;
    this.parentContent = parentContent;
    this.parentContentView = parentContentView;
    this.title = title;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechLicenseDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechLicenseDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; if attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tech_license_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechLicenseDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If close is absent, id already holds R.id.close when the block is left, so close becomes
      // the ID named in the exception and the five later lookups are skipped.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.licenseImage;
      ImageView licenseImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.parent_content;
      LinearLayout parentContent = ViewBindings.findChildViewById(rootView, id);
      if (parentContent == null) {
        break missingId;
      }

      // Taken from rootView itself with no lookup, so no ID check applies to it. The cast throws
      // ClassCastException for a root that is not a RelativeLayout, before title and watermark are
      // searched.
      RelativeLayout parentContentView = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as parentContentView.
      return new TechLicenseDialogViewBinding((RelativeLayout) rootView, close, licenseImage, line,
          parentContent, parentContentView, title, watermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
