/*
 * Maps the merchant_comment_item_view layout onto twelve typed, final view fields and its
 * LinearLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each required id in a fixed order and calls the private constructor only when all are
 * found; otherwise it throws naming the first id not found. The fields mix platform widgets with a
 * ScaleRatingBar, a TagFlowLayout, a RoundImageView and a nested RecyclerView, all fixed after
 * construction.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.widget.flowlayout.TagFlowLayout;
import com.evdavio.baselibrary.widget.roundview.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;
import com.dorravo.merchant.R;

public final class MerchantCommentItemViewBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts the passed view to LinearLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null after bind, since a missing view stops construction with an
   * exception.
   */
  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView commentContent;

  /**
   * A RecyclerView nested inside this layout. Nothing here sets its adapter or layout manager, so
   * the caller must do so before it shows anything.
   */
  @NonNull
  public final RecyclerView commentImageRv;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final ScaleRatingBar commentRatingBar;

  /**
   * Looked up by the id date_and_service, so the field name differs from the XML id in case and
   * underscores.
   */
  @NonNull
  public final TextView dateAndService;

  @NonNull
  public final TagFlowLayout skillTagFl;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final ImageView supportIcon;

  @NonNull
  public final TextView supportNumber;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userName;

  private MerchantCommentItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout comment, @NonNull TextView commentContent,
      @NonNull RecyclerView commentImageRv, @NonNull TextView commentNumber,
      @NonNull ScaleRatingBar commentRatingBar, @NonNull TextView dateAndService,
      @NonNull TagFlowLayout skillTagFl, @NonNull LinearLayout support,
      @NonNull ImageView supportIcon, @NonNull TextView supportNumber,
      @NonNull RoundImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentContent = commentContent;
    this.commentImageRv = commentImageRv;
    this.commentNumber = commentNumber;
    this.commentRatingBar = commentRatingBar;
    this.dateAndService = dateAndService;
    this.skillTagFl = skillTagFl;
    this.support = support;
    this.supportIcon = supportIcon;
    this.supportNumber = supportNumber;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attach, the returned root is detached, and the caller must add it to a
   * view hierarchy. The three-argument overload with a parent and false lets the root take layout
   * params from that parent while staying detached.
   */
  @NonNull
  public static MerchantCommentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCommentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching means the returned view is the layout root
    // itself, which bind requires. Attaching to parent happens only afterwards.
    View root = inflater.inflate(R.layout.merchant_comment_item_view, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCommentItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // A layout lacking supportIcon, for example, leaves id set to R.id.supportIcon.
    missingId: {
      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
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

      id = R.id.commentNumber;
      TextView commentNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.commentRatingBar;
      ScaleRatingBar commentRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.date_and_service;
      TextView dateAndService = ViewBindings.findChildViewById(rootView, id);
      if (dateAndService == null) {
        break missingId;
      }

      id = R.id.skillTagFl;
      TagFlowLayout skillTagFl = ViewBindings.findChildViewById(rootView, id);
      if (skillTagFl == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.supportIcon;
      ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.supportNumber;
      TextView supportNumber = ViewBindings.findChildViewById(rootView, id);
      if (supportNumber == null) {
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

      // Reached only when all twelve lookups return non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new MerchantCommentItemViewBinding((LinearLayout) rootView, comment, commentContent,
          commentImageRv, commentNumber, commentRatingBar, dateAndService, skillTagFl, support,
          supportIcon, supportNumber, userAvatar, userName);
    }
    // Converts the failing id to its resource name for the exception message. Only the first
    // missing id in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
