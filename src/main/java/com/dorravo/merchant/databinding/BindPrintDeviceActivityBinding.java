/*
 * Binds the bind_print_device_activity layout to typed fields under a LinearLayout root: a round
 * confirm button, an edit field and an image view. Callers obtain the binding through inflate,
 * which calls bind, and then read the fields. Lookup runs in field order: confirm, then snCode,
 * then sweep. The first view not found ends binding with an exception naming its id.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public final class BindPrintDeviceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView confirm;

  @NonNull
  public final EditText snCode;

  @NonNull
  public final ImageView sweep;

  private BindPrintDeviceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView confirm, @NonNull EditText snCode, @NonNull ImageView sweep) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.snCode = snCode;
    this.sweep = sweep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPrintDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root; the layout is inflated with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPrintDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without attaching it twice. Attaching is then done only when asked.
    View root = inflater.inflate(R.layout.bind_print_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPrintDeviceActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block replaces a chain of nested checks. Each failed lookup breaks out to the
    // shared error path below, carrying the id assigned last.
    missingId: {
      id = R.id.confirm;
      RoundTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.snCode;
      EditText snCode = ViewBindings.findChildViewById(rootView, id);
      if (snCode == null) {
        break missingId;
      }

      id = R.id.sweep;
      ImageView sweep = ViewBindings.findChildViewById(rootView, id);
      if (sweep == null) {
        break missingId;
      }

      return new BindPrintDeviceActivityBinding((LinearLayout) rootView, confirm, snCode, sweep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
