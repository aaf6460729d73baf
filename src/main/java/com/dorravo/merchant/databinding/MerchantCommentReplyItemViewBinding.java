/*
 * Maps the merchant_comment_reply_item_view layout onto four final view fields, three TextViews
 * and a RoundImageView, under a LinearLayout root. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds each id in order and either builds the object or throws naming
 * the first missing id.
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

import com.evdavio.baselibrary.widget.roundview.RoundImageView;
import com.dorravo.merchant.R;

public final class MerchantCommentReplyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView userAvatar;

  /**
   * Private, so instances are built only by bind, after all four views have been found.
   */
  private MerchantCommentReplyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView displayName, @NonNull TextView time,
      @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.content = content;
    this.displayName = displayName;
    this.time = time;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCommentReplyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is inflated against parent only
   * for layout params and added afterwards, so bind still gets the layout root.
   */
  @NonNull
  public static MerchantCommentReplyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merchant_comment_reply_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCommentReplyItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried. If time is missing, for example, the block ends with id equal to
    // R.id.time, and the exception message names that id.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new MerchantCommentReplyItemViewBinding((LinearLayout) rootView, content, displayName,
          time, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
