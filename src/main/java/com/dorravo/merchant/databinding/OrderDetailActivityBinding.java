/*
 * Inflates or wraps the order_detail_activity layout and exposes its forty-eight required
 * descendants (text, image, list, rating and container views) as final typed fields under a
 * LinearLayout root. Both inflate overloads funnel into bind, which fetches every ID in field
 * declaration order. It stops at the first ID it cannot find and throws naming it; otherwise it
 * passes all views to the private constructor. Holders are therefore all-or-nothing: a caller
 * either gets every field non-null or no instance at all.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavio.baselibrary.widget.roundview.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;
import com.dorravo.merchant.R;

public final class OrderDetailActivityBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; the cast in bind guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptOrder;

  /**
   * First of three RecyclerViews, with circleImageRv and orderServiceRv. Each stays empty until it
   * is given a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView addPriceImageRv;

  @NonNull
  public final TextView addPriceReason;

  @NonNull
  public final TextView addPriceStatus;

  @NonNull
  public final TextView addPriceTotal;

  /**
   * addPriceView and receiveAndFinishView are CardViews found below the LinearLayout root, not the
   * root itself.
   */
  @NonNull
  public final CardView addPriceView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView cancelReason;

  @NonNull
  public final TextView cancelType;

  /**
   * Being containers, hiding one of these LinearLayouts also hides every view nested inside it.
   */
  @NonNull
  public final LinearLayout cancelView;

  /**
   * Typed as plain View, so any widget class may carry this ID in the layout without breaking
   * bind.
   */
  @NonNull
  public final View cancelViewLine;

  @NonNull
  public final RecyclerView circleImageRv;

  @NonNull
  public final TextView commentCount;

  /**
   * ScaleRatingBar comes from the willy ratingbar library. This field and commentScore share that
   * type but bind to separate IDs.
   */
  @NonNull
  public final ScaleRatingBar commentRatingBar;

  @NonNull
  public final ScaleRatingBar commentScore;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final ImageView deleteTech;

  @NonNull
  public final TextView finishTime;

  @NonNull
  public final LinearLayout finishView;

  @NonNull
  public final TextView goodCommentRate;

  @NonNull
  public final TextView jobTag;

  @NonNull
  public final TextView lookComment;

  /**
   * Bound to R.id.meal_times, so a search for mealTimes will not find the layout ID.
   */
  @NonNull
  public final TextView mealTimes;

  @NonNull
  public final ImageView navigation;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView orderMode;

  @NonNull
  public final TextView orderRemark;

  @NonNull
  public final RecyclerView orderServiceRv;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView priceTotal;

  @NonNull
  public final TextView printOrder;

  @NonNull
  public final CardView receiveAndFinishView;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final LinearLayout receiveView;

  @NonNull
  public final TextView rejectOrder;

  @NonNull
  public final TextView snatchOrder;

  /**
   * Same naming split as mealTimes: the layout ID is start_time.
   */
  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView surplusTime;

  /**
   * RoundImageView is from the shared baselibrary roundview package, so the layout must declare
   * that class or a subclass for this ID.
   */
  @NonNull
  public final RoundImageView techAvatar;

  @NonNull
  public final TextView techName;

  @NonNull
  public final TextView techStatus;

  @NonNull
  public final LinearLayout techView;

  @NonNull
  public final LinearLayout timeView;

  private OrderDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptOrder, @NonNull RecyclerView addPriceImageRv,
      @NonNull TextView addPriceReason, @NonNull TextView addPriceStatus,
      @NonNull TextView addPriceTotal, @NonNull CardView addPriceView, @NonNull TextView address,
      @NonNull ImageView callPhone, @NonNull TextView cancelOrder, @NonNull TextView cancelReason,
      @NonNull TextView cancelType, @NonNull LinearLayout cancelView, @NonNull View cancelViewLine,
      @NonNull RecyclerView circleImageRv, @NonNull TextView commentCount,
      @NonNull ScaleRatingBar commentRatingBar, @NonNull ScaleRatingBar commentScore,
      @NonNull LinearLayout commentView, @NonNull TextView contactName,
      @NonNull TextView createDate, @NonNull ImageView deleteTech, @NonNull TextView finishTime,
      @NonNull LinearLayout finishView, @NonNull TextView goodCommentRate,
      @NonNull TextView jobTag, @NonNull TextView lookComment, @NonNull TextView mealTimes,
      @NonNull ImageView navigation, @NonNull LinearLayout operateView, @NonNull TextView orderMode,
      @NonNull TextView orderRemark, @NonNull RecyclerView orderServiceRv,
      @NonNull TextView orderSn, @NonNull TextView orderStatus, @NonNull TextView priceTotal,
      @NonNull TextView printOrder, @NonNull CardView receiveAndFinishView,
      @NonNull TextView receiveTime, @NonNull LinearLayout receiveView,
      @NonNull TextView rejectOrder, @NonNull TextView snatchOrder, @NonNull TextView startTime,
      @NonNull TextView surplusTime, @NonNull RoundImageView techAvatar,
      @NonNull TextView techName, @NonNull TextView techStatus, @NonNull LinearLayout techView,
      @NonNull LinearLayout timeView) {
    this.rootView = rootView;
    this.acceptOrder = acceptOrder;
    this.addPriceImageRv = addPriceImageRv;
    this.addPriceReason = addPriceReason;
    this.addPriceStatus = addPriceStatus;
    this.addPriceTotal = addPriceTotal;
    this.addPriceView = addPriceView;
    this.address = address;
    this.callPhone = callPhone;
    this.cancelOrder = cancelOrder;
    this.cancelReason = cancelReason;
    this.cancelType = cancelType;
    this.cancelView = cancelView;
    this.cancelViewLine = cancelViewLine;
    this.circleImageRv = circleImageRv;
    this.commentCount = commentCount;
    this.commentRatingBar = commentRatingBar;
    this.commentScore = commentScore;
    this.commentView = commentView;
    this.contactName = contactName;
    this.createDate = createDate;
    this.deleteTech = deleteTech;
    this.finishTime = finishTime;
    this.finishView = finishView;
    this.goodCommentRate = goodCommentRate;
    this.jobTag = jobTag;
    this.lookComment = lookComment;
    this.mealTimes = mealTimes;
    this.navigation = navigation;
    this.operateView = operateView;
    this.orderMode = orderMode;
    this.orderRemark = orderRemark;
    this.orderServiceRv = orderServiceRv;
    this.orderSn = orderSn;
    this.orderStatus = orderStatus;
    this.priceTotal = priceTotal;
    this.printOrder = printOrder;
    this.receiveAndFinishView = receiveAndFinishView;
    this.receiveTime = receiveTime;
    this.receiveView = receiveView;
    this.rejectOrder = rejectOrder;
    this.snatchOrder = snatchOrder;
    this.startTime = startTime;
    this.surplusTime = surplusTime;
    this.techAvatar = techAvatar;
    this.techName = techName;
    this.techStatus = techStatus;
    this.techView = techView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout field set in the constructor, the same object on every call.
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params, for callers that attach
    // it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the add below is the single point where
    // the root joins parent. Parent is still passed so the root's layout params are generated for
    // it.
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error below.
    int id;
    // Each lookup stores its ID in id before searching. When a check breaks out, id names exactly
    // the view that was missing, and the code after the block can report it.
    missingId: {
      // Lookups run in field declaration order and stop at the first gap. A layout lacking both
      // address and timeView fails on address, and timeView is never checked.
      id = R.id.acceptOrder;
      TextView acceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrder == null) {
        break missingId;
      }

      id = R.id.addPriceImageRv;
      // findChildViewById searches the root's descendants and casts the result to the declared
      // type. A view with this ID of another class throws ClassCastException instead of the
      // missing-view error.
      RecyclerView addPriceImageRv = ViewBindings.findChildViewById(rootView, id);
      if (addPriceImageRv == null) {
        break missingId;
      }

      id = R.id.addPriceReason;
      TextView addPriceReason = ViewBindings.findChildViewById(rootView, id);
      if (addPriceReason == null) {
        break missingId;
      }

      id = R.id.addPriceStatus;
      TextView addPriceStatus = ViewBindings.findChildViewById(rootView, id);
      if (addPriceStatus == null) {
        break missingId;
      }

      id = R.id.addPriceTotal;
      TextView addPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (addPriceTotal == null) {
        break missingId;
      }

      id = R.id.addPriceView;
      // Needs a CardView here; any other class under this ID fails the cast, not the null check.
      CardView addPriceView = ViewBindings.findChildViewById(rootView, id);
      if (addPriceView == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.callPhone;
      ImageView callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.cancelOrder;
      TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.cancelReason;
      TextView cancelReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelReason == null) {
        break missingId;
      }

      id = R.id.cancelType;
      TextView cancelType = ViewBindings.findChildViewById(rootView, id);
      if (cancelType == null) {
        break missingId;
      }

      id = R.id.cancelView;
      LinearLayout cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.cancelViewLine;
      // Plain View lookup, so only absence, never the widget class, can fail this step.
      View cancelViewLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelViewLine == null) {
        break missingId;
      }

      id = R.id.circleImageRv;
      RecyclerView circleImageRv = ViewBindings.findChildViewById(rootView, id);
      if (circleImageRv == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentRatingBar;
      // Two ScaleRatingBar lookups in a row. Giving both the same ID in the layout would make both
      // fields refer to the first match.
      ScaleRatingBar commentRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.commentScore;
      ScaleRatingBar commentScore = ViewBindings.findChildViewById(rootView, id);
      if (commentScore == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.deleteTech;
      ImageView deleteTech = ViewBindings.findChildViewById(rootView, id);
      if (deleteTech == null) {
        break missingId;
      }

      id = R.id.finishTime;
      TextView finishTime = ViewBindings.findChildViewById(rootView, id);
      if (finishTime == null) {
        break missingId;
      }

      id = R.id.finishView;
      LinearLayout finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.goodCommentRate;
      TextView goodCommentRate = ViewBindings.findChildViewById(rootView, id);
      if (goodCommentRate == null) {
        break missingId;
      }

      id = R.id.jobTag;
      TextView jobTag = ViewBindings.findChildViewById(rootView, id);
      if (jobTag == null) {
        break missingId;
      }

      id = R.id.lookComment;
      TextView lookComment = ViewBindings.findChildViewById(rootView, id);
      if (lookComment == null) {
        break missingId;
      }

      // Uses the snake_case ID meal_times, the first lookup whose ID differs from its field name.
      id = R.id.meal_times;
      TextView mealTimes = ViewBindings.findChildViewById(rootView, id);
      if (mealTimes == null) {
        break missingId;
      }

      id = R.id.navigation;
      ImageView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.operateView;
      LinearLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.orderMode;
      TextView orderMode = ViewBindings.findChildViewById(rootView, id);
      if (orderMode == null) {
        break missingId;
      }

      id = R.id.orderRemark;
      TextView orderRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderRemark == null) {
        break missingId;
      }

      id = R.id.orderServiceRv;
      RecyclerView orderServiceRv = ViewBindings.findChildViewById(rootView, id);
      if (orderServiceRv == null) {
        break missingId;
      }

      id = R.id.orderSn;
      TextView orderSn = ViewBindings.findChildViewById(rootView, id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.priceTotal;
      TextView priceTotal = ViewBindings.findChildViewById(rootView, id);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.id.printOrder;
      TextView printOrder = ViewBindings.findChildViewById(rootView, id);
      if (printOrder == null) {
        break missingId;
      }

      id = R.id.receiveAndFinishView;
      // receiveAndFinishView must be a CardView, as with addPriceView.
      CardView receiveAndFinishView = ViewBindings.findChildViewById(rootView, id);
      if (receiveAndFinishView == null) {
        break missingId;
      }

      id = R.id.receiveTime;
      TextView receiveTime = ViewBindings.findChildViewById(rootView, id);
      if (receiveTime == null) {
        break missingId;
      }

      id = R.id.receiveView;
      LinearLayout receiveView = ViewBindings.findChildViewById(rootView, id);
      if (receiveView == null) {
        break missingId;
      }

      id = R.id.rejectOrder;
      TextView rejectOrder = ViewBindings.findChildViewById(rootView, id);
      if (rejectOrder == null) {
        break missingId;
      }

      id = R.id.snatchOrder;
      TextView snatchOrder = ViewBindings.findChildViewById(rootView, id);
      if (snatchOrder == null) {
        break missingId;
      }

      // start_time is the second and last ID whose spelling differs from its field name.
      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.surplusTime;
      TextView surplusTime = ViewBindings.findChildViewById(rootView, id);
      if (surplusTime == null) {
        break missingId;
      }

      id = R.id.techAvatar;
      // Typed to RoundImageView, so a plain ImageView declared with this ID would fail the cast.
      RoundImageView techAvatar = ViewBindings.findChildViewById(rootView, id);
      if (techAvatar == null) {
        break missingId;
      }

      id = R.id.techName;
      TextView techName = ViewBindings.findChildViewById(rootView, id);
      if (techName == null) {
        break missingId;
      }

      id = R.id.techStatus;
      TextView techStatus = ViewBindings.findChildViewById(rootView, id);
      if (techStatus == null) {
        break missingId;
      }

      id = R.id.techView;
      LinearLayout techView = ViewBindings.findChildViewById(rootView, id);
      if (techView == null) {
        break missingId;
      }

      id = R.id.timeView;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        // timeView is the last check; reaching the return means all forty-eight lookups returned
        // non-null.
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout. The
      // arguments follow the constructor's parameter order one for one.
      return new OrderDetailActivityBinding((LinearLayout) rootView, acceptOrder, addPriceImageRv,
          addPriceReason, addPriceStatus, addPriceTotal, addPriceView, address, callPhone,
          cancelOrder, cancelReason, cancelType, cancelView, cancelViewLine, circleImageRv,
          commentCount, commentRatingBar, commentScore, commentView, contactName, createDate,
          deleteTech, finishTime, finishView, goodCommentRate, jobTag, lookComment, mealTimes,
          navigation, operateView, orderMode, orderRemark, orderServiceRv, orderSn, orderStatus,
          priceTotal, printOrder, receiveAndFinishView, receiveTime, receiveView, rejectOrder,
          snatchOrder, startTime, surplusTime, techAvatar, techName, techStatus, techView,
          timeView);
    }
    // Reached only through a break. getResourceName renders the ID as package:id/name, so a
    // missing acceptOrder yields a message ending in id/acceptOrder.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any holder exists, so no partially bound instance can escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
