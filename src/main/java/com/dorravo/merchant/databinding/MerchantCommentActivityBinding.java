/*
 * Maps the merchant_comment_activity layout onto sixteen typed, final view fields plus its
 * LinearLayout root, so callers reach each view without doing their own id lookups. Instances come
 * only from bind, which the inflate overloads call after inflating the layout. bind looks up every
 * required id under the root in a fixed order, then either builds the object or throws an
 * exception naming the first id it did not find. The views form five groups, each a label
 * TextView, a number TextView and an enclosing LinearLayout, plus one RecyclerView. Every field is
 * set once in the constructor and never changes.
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

import com.dorravo.merchant.R;

public final class MerchantCommentActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the passed
   * view to LinearLayout, so the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null once bind returns, because bind throws before construction
   * if any of them is absent.
   */
  @NonNull
  public final TextView allComment;

  @NonNull
  public final TextView allCommentNumber;

  @NonNull
  public final LinearLayout allCommentView;

  @NonNull
  public final TextView badComment;

  @NonNull
  public final TextView badCommentNumber;

  @NonNull
  public final LinearLayout badCommentView;

  /**
   * The only list view in this layout. Nothing here sets its adapter or layout manager, so the
   * caller must supply both.
   */
  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final TextView goodComment;

  @NonNull
  public final TextView goodCommentNumber;

  @NonNull
  public final LinearLayout goodCommentView;

  @NonNull
  public final TextView haveImage;

  @NonNull
  public final TextView haveImageNumber;

  @NonNull
  public final LinearLayout haveImageView;

  @NonNull
  public final TextView middleComment;

  @NonNull
  public final TextView middleCommentNumber;

  @NonNull
  public final LinearLayout middleCommentView;

  /**
   * Private, so every instance passes through bind's checks. It only stores references and does no
   * validation of its own.
   */
  private MerchantCommentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allComment, @NonNull TextView allCommentNumber,
      @NonNull LinearLayout allCommentView, @NonNull TextView badComment,
      @NonNull TextView badCommentNumber, @NonNull LinearLayout badCommentView,
      @NonNull RecyclerView commentRv, @NonNull TextView goodComment,
      @NonNull TextView goodCommentNumber, @NonNull LinearLayout goodCommentView,
      @NonNull TextView haveImage, @NonNull TextView haveImageNumber,
      @NonNull LinearLayout haveImageView, @NonNull TextView middleComment,
      @NonNull TextView middleCommentNumber, @NonNull LinearLayout middleCommentView) {
    this.rootView = rootView;
    this.allComment = allComment;
    this.allCommentNumber = allCommentNumber;
    this.allCommentView = allCommentView;
    this.badComment = badComment;
    this.badCommentNumber = badCommentNumber;
    this.badCommentView = badCommentView;
    this.commentRv = commentRv;
    this.goodComment = goodComment;
    this.goodCommentNumber = goodCommentNumber;
    this.goodCommentView = goodCommentView;
    this.haveImage = haveImage;
    this.haveImageNumber = haveImageNumber;
    this.haveImageView = haveImageView;
    this.middleComment = middleComment;
    this.middleCommentNumber = middleCommentNumber;
    this.middleCommentView = middleCommentView;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent and the
   * caller must place it in a view hierarchy.
   */
  @NonNull
  public static MerchantCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. Attaching is done separately below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.merchant_comment_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCommentActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so after any break id still holds the id that
    // failed. For example, if the lookup for allCommentNumber returns null, id equals
    // R.id.allCommentNumber when control leaves the block.
    missingId: {
      id = R.id.allComment;
      TextView allComment = ViewBindings.findChildViewById(rootView, id);
      if (allComment == null) {
        break missingId;
      }

      id = R.id.allCommentNumber;
      TextView allCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (allCommentNumber == null) {
        break missingId;
      }

      id = R.id.allCommentView;
      LinearLayout allCommentView = ViewBindings.findChildViewById(rootView, id);
      if (allCommentView == null) {
        break missingId;
      }

      id = R.id.badComment;
      TextView badComment = ViewBindings.findChildViewById(rootView, id);
      if (badComment == null) {
        break missingId;
      }

      id = R.id.badCommentNumber;
      TextView badCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (badCommentNumber == null) {
        break missingId;
      }

      id = R.id.badCommentView;
      LinearLayout badCommentView = ViewBindings.findChildViewById(rootView, id);
      if (badCommentView == null) {
        break missingId;
      }

      id = R.id.commentRv;
      RecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.goodComment;
      TextView goodComment = ViewBindings.findChildViewById(rootView, id);
      if (goodComment == null) {
        break missingId;
      }

      id = R.id.goodCommentNumber;
      TextView goodCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodCommentNumber == null) {
        break missingId;
      }

      id = R.id.goodCommentView;
      LinearLayout goodCommentView = ViewBindings.findChildViewById(rootView, id);
      if (goodCommentView == null) {
        break missingId;
      }

      id = R.id.haveImage;
      TextView haveImage = ViewBindings.findChildViewById(rootView, id);
      if (haveImage == null) {
        break missingId;
      }

      id = R.id.haveImageNumber;
      TextView haveImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (haveImageNumber == null) {
        break missingId;
      }

      id = R.id.haveImageView;
      LinearLayout haveImageView = ViewBindings.findChildViewById(rootView, id);
      if (haveImageView == null) {
        break missingId;
      }

      id = R.id.middleComment;
      TextView middleComment = ViewBindings.findChildViewById(rootView, id);
      if (middleComment == null) {
        break missingId;
      }

      id = R.id.middleCommentNumber;
      TextView middleCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (middleCommentNumber == null) {
        break missingId;
      }

      id = R.id.middleCommentView;
      LinearLayout middleCommentView = ViewBindings.findChildViewById(rootView, id);
      if (middleCommentView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new MerchantCommentActivityBinding((LinearLayout) rootView, allComment,
          allCommentNumber, allCommentView, badComment, badCommentNumber, badCommentView, commentRv,
          goodComment, goodCommentNumber, goodCommentView, haveImage, haveImageNumber, haveImageView,
          middleComment, middleCommentNumber, middleCommentView);
    }
    // Turns the failing numeric id into its full resource name so the message is readable. Only
    // the first missing id in lookup order is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
