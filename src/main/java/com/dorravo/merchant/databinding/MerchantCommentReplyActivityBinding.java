/*
 * Maps the merchant_comment_reply_activity layout onto eleven typed, final view fields and its
 * LinearLayout root. Callers use an inflate overload, which inflates the layout and passes the
 * root to bind. bind resolves each required id in a fixed order and builds the object through the
 * private constructor when all are present; otherwise it throws an exception naming the first id
 * it could not find. The views include an AppBarLayout, two RecyclerViews, and the same
 * rating-bar, tag-flow and round-image widget types bound by the item view binding above.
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

import com.evdavio.baselibrary.widget.flowlayout.TagFlowLayout;
import com.evdavio.baselibrary.widget.roundview.RoundImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.dorravo.merchant.R;

public final class MerchantCommentReplyActivityBinding implements ViewBinding {
  /**
   * Private root behind getRoot. Because bind casts it, the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final RecyclerView commentImageRv;

  @NonNull
  public final ScaleRatingBar commentRatingBar;

  /**
   * A second RecyclerView, separate from commentImageRv. Each needs its own adapter and layout
   * manager from the caller, as neither is set here.
   */
  @NonNull
  public final RecyclerView commentReplyRv;

  @NonNull
  public final TextView dateAndService;

  /**
   * Bound by the id magic_indicator and typed as TextView, so the view with that id in this layout
   * must be a TextView or a subclass. Otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView magicIndicator;

  @NonNull
  public final TextView replayComment;

  @NonNull
  public final TagFlowLayout skillTagFl;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userName;

  private MerchantCommentReplyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView commentContent,
      @NonNull RecyclerView commentImageRv, @NonNull ScaleRatingBar commentRatingBar,
      @NonNull RecyclerView commentReplyRv, @NonNull TextView dateAndService,
      @NonNull TextView magicIndicator, @NonNull TextView replayComment,
      @NonNull TagFlowLayout skillTagFl, @NonNull RoundImageView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commentContent = commentContent;
    this.commentImageRv = commentImageRv;
    this.commentRatingBar = commentRatingBar;
    this.commentReplyRv = commentReplyRv;
    this.dateAndService = dateAndService;
    this.magicIndicator = magicIndicator;
    this.replayComment = replayComment;
    this.skillTagFl = skillTagFl;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the returned root is detached until the caller
   * places it.
   */
  @NonNull
  public static MerchantCommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCommentReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here only supplies layout params; the view is attached afterwards, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.merchant_comment_reply_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCommentReplyActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being tried, so a break leaves it pointing at the missing view. For
    // example, if commentReplyRv is absent, id is R.id.commentReplyRv and the later lookups never
    // run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.commentContent;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentImageRv;
      RecyclerView commentImageRv = ViewBindings.findChildViewById(rootView, id);
      if (commentImageRv == null) {
        break missingId;
      }

      id = R.id.commentRatingBar;
      ScaleRatingBar commentRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.commentReplyRv;
      RecyclerView commentReplyRv = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyRv == null) {
        break missingId;
      }

      id = R.id.date_and_service;
      TextView dateAndService = ViewBindings.findChildViewById(rootView, id);
      if (dateAndService == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      TextView magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.replayComment;
      TextView replayComment = ViewBindings.findChildViewById(rootView, id);
      if (replayComment == null) {
        break missingId;
      }

      id = R.id.skillTagFl;
      TagFlowLayout skillTagFl = ViewBindings.findChildViewById(rootView, id);
      if (skillTagFl == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new MerchantCommentReplyActivityBinding((LinearLayout) rootView, appBarLayout,
          commentContent, commentImageRv, commentRatingBar, commentReplyRv, dateAndService,
          magicIndicator, replayComment, skillTagFl, userAvatar, userName);
    }
    // Builds the exception message from the resource name of the first missing id in lookup order.
    // Later missing ids are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
