/*
 * Binds the invite_share_dialog_view layout, whose LinearLayout root holds two LinearLayout
 * entries, wechatCircle and wechatFriend. inflate produces the view tree and passes its root to
 * bind. bind looks up both entries by id and returns the binding only when both are found;
 * otherwise it throws a NullPointerException with the missing view's resource name.
 */
package com.evdavio.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.R;

public final class InviteShareDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wechatCircle;

  @NonNull
  public final LinearLayout wechatFriend;

  private InviteShareDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wechatCircle, @NonNull LinearLayout wechatFriend) {
    this.rootView = rootView;
    this.wechatCircle = wechatCircle;
    this.wechatFriend = wechatFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteShareDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteShareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to the parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.invite_share_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteShareDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the view currently being looked up, so the message after a break names it; if
    // wechatFriend is missing, the message uses R.id.wechatFriend.
    missingId: {
      id = R.id.wechatCircle;
      LinearLayout wechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (wechatCircle == null) {
        break missingId;
      }

      id = R.id.wechatFriend;
      LinearLayout wechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (wechatFriend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new InviteShareDialogViewBinding((LinearLayout) rootView, wechatCircle, wechatFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
