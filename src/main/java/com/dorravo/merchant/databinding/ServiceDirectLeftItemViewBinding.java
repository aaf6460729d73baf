/*
 * Binds one service_direct_left_item_view row: a LinearLayout root holding a round container and a
 * text view. inflate builds the row and passes it to bind, which resolves ll_line and then
 * tv_content. bind returns the binding only when both exist. Otherwise it throws a
 * NullPointerException with the missing view's resource name.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.widget.roundview.RoundRelativeLayout;
import com.dorravo.merchant.R;

/**
 * Binds llLine and tvContent of R.layout.service_direct_left_item_view. llLine is the
 * RoundRelativeLayout from com.evdavio.baselibrary, not a flyco round view.
 */
public final class ServiceDirectLeftItemViewBinding implements ViewBinding {
  /**
   * Not the same type as llLine; the root is a plain LinearLayout, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout llLine;

  @NonNull
  public final TextView tvContent;

  private ServiceDirectLeftItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout llLine, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llLine = llLine;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDirectLeftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row's own layout params from the XML are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDirectLeftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.service_direct_left_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDirectLeftItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_line is missing, tv_content is never checked, and the exception names ll_line alone.
    missingId: {
      id = R.id.ll_line;
      RoundRelativeLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the XML root to be a LinearLayout, matching the rootView field type.
      return new ServiceDirectLeftItemViewBinding((LinearLayout) rootView, llLine, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
