/*
 * Binds the tech_comment_input_dialog_view layout, a LinearLayout root holding an EditText and a
 * TextView, to final fields. Both inflate overloads end in bind, which looks each view up under
 * the root. If one is absent, bind throws a NullPointerException naming its ID.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

public final class TechCommentInputDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText replayComment;

  @NonNull
  public final TextView send;

  private TechCommentInputDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText replayComment, @NonNull TextView send) {
    this.rootView = rootView;
    this.replayComment = replayComment;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechCommentInputDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechCommentInputDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tech_comment_input_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechCommentInputDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The replayComment ID is checked first, so when both views are missing the error names
      // replayComment.
      id = R.id.replayComment;
      EditText replayComment = ViewBindings.findChildViewById(rootView, id);
      if (replayComment == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new TechCommentInputDialogViewBinding((LinearLayout) rootView, replayComment, send);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
