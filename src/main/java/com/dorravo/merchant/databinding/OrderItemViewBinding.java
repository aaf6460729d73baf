/*
 * Gives typed, non-null references to the views of the order_item_view layout, whose root is a
 * CardView, so callers can reach each view without doing their own id lookups. A binding comes
 * either from inflate, which inflates the layout and passes the new root to bind, or from bind on
 * a root that is already inflated. bind is the only place where views are looked up and checked,
 * and the private constructor only stores what bind found. All fields are final, so one binding
 * stays tied to the single view tree it was made from.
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

public final class OrderItemViewBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it as a CardView and spares
   * callers a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView acceptOrder;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout assignTech;

  @NonNull
  public final LinearLayout assignTechView;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView cancelReason;

  @NonNull
  public final TextView cancelType;

  @NonNull
  public final LinearLayout cancelView;

  @NonNull
  public final TextView commentCount;

  /**
   * commentRatingBar here and commentScore below are two distinct ScaleRatingBar views looked up
   * by different ids, so code that shows a rating must pick the right one or set both.
   */
  @NonNull
  public final ScaleRatingBar commentRatingBar;

  @NonNull
  public final ScaleRatingBar commentScore;

  @NonNull
  public final LinearLayout completeView;

  @NonNull
  public final ImageView deleteTech;

  @NonNull
  public final TextView goodCommentRate;

  @NonNull
  public final TextView jobTag;

  /**
   * Bound from the layout id meal_times, not mealTimes; the field takes the camel-case form, so
   * search the layout XML by the snake_case id.
   */
  @NonNull
  public final TextView mealTimes;

  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final TextView orderMode;

  /**
   * Only the reference is held here; the caller must still give this RecyclerView an adapter and a
   * layout manager before it shows any rows.
   */
  @NonNull
  public final RecyclerView orderServiceRv;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView priceTotal;

  @NonNull
  public final TextView printOrder;

  @NonNull
  public final TextView rejectOrder;

  @NonNull
  public final TextView snatchOrder;

  /**
   * Bound from the layout id start_time; as with mealTimes, the field name differs from the id
   * used in the XML.
   */
  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView surplusTime;

  /**
   * Declared as RoundImageView, so the view with id techAvatar must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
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

  /**
   * Private, so instances are made only by bind; it stores the references without checks and
   * relies on bind to have rejected every null before calling it.
   */
  private OrderItemViewBinding(@NonNull CardView rootView, @NonNull TextView acceptOrder,
      @NonNull TextView address, @NonNull LinearLayout assignTech,
      @NonNull LinearLayout assignTechView, @NonNull TextView cancelOrder,
      @NonNull TextView cancelReason, @NonNull TextView cancelType,
      @NonNull LinearLayout cancelView, @NonNull TextView commentCount,
      @NonNull ScaleRatingBar commentRatingBar, @NonNull ScaleRatingBar commentScore,
      @NonNull LinearLayout completeView, @NonNull ImageView deleteTech,
      @NonNull TextView goodCommentRate, @NonNull TextView jobTag, @NonNull TextView mealTimes,
      @NonNull LinearLayout operateView, @NonNull TextView orderMode,
      @NonNull RecyclerView orderServiceRv, @NonNull TextView orderStatus,
      @NonNull TextView priceTotal, @NonNull TextView printOrder, @NonNull TextView rejectOrder,
      @NonNull TextView snatchOrder, @NonNull TextView startTime, @NonNull TextView surplusTime,
      @NonNull RoundImageView techAvatar, @NonNull TextView techName, @NonNull TextView techStatus,
      @NonNull LinearLayout techView, @NonNull LinearLayout timeView) {
    this.rootView = rootView;
    this.acceptOrder = acceptOrder;
    this.address = address;
    this.assignTech = assignTech;
    this.assignTechView = assignTechView;
    this.cancelOrder = cancelOrder;
    this.cancelReason = cancelReason;
    this.cancelType = cancelType;
    this.cancelView = cancelView;
    this.commentCount = commentCount;
    this.commentRatingBar = commentRatingBar;
    this.commentScore = commentScore;
    this.completeView = completeView;
    this.deleteTech = deleteTech;
    this.goodCommentRate = goodCommentRate;
    this.jobTag = jobTag;
    this.mealTimes = mealTimes;
    this.operateView = operateView;
    this.orderMode = orderMode;
    this.orderServiceRv = orderServiceRv;
    this.orderStatus = orderStatus;
    this.priceTotal = priceTotal;
    this.printOrder = printOrder;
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

  /**
   * Returns exactly the root that bind received, typed as CardView; the ViewBinding interface
   * itself only promises a View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * For callers without a parent; it delegates with a null parent and attachToParent false, so the
   * root's layout_ attributes are not turned into LayoutParams and the caller must add the view
   * itself.
   */
  @NonNull
  public static OrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced for addView; with false, a null parent is accepted.
   */
  @NonNull
  public static OrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own CardView root instead
    // of parent; parent is still passed so the root gets LayoutParams that fit it.
    View root = inflater.inflate(R.layout.order_item_view, parent, false);
    // Attaching here, after inflation, means bind works on the new root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child id in a fixed order and stops at the first one that is absent, so
   * a binding is returned only when every view exists. A missing view raises NullPointerException;
   * a view of the wrong class, or a root that is not a CardView, raises ClassCastException.
   */
  @NonNull
  public static OrderItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so a break out of this labelled block leaves it holding the
    // id that failed. Example: with acceptOrder present and address missing, id becomes
    // R.id.address, the lookup returns null, and the break skips every later lookup.
    missingId: {
      id = R.id.acceptOrder;
      TextView acceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrder == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.assignTech;
      LinearLayout assignTech = ViewBindings.findChildViewById(rootView, id);
      if (assignTech == null) {
        break missingId;
      }

      id = R.id.assignTechView;
      LinearLayout assignTechView = ViewBindings.findChildViewById(rootView, id);
      if (assignTechView == null) {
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

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentRatingBar;
      ScaleRatingBar commentRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.commentScore;
      ScaleRatingBar commentScore = ViewBindings.findChildViewById(rootView, id);
      if (commentScore == null) {
        break missingId;
      }

      id = R.id.completeView;
      LinearLayout completeView = ViewBindings.findChildViewById(rootView, id);
      if (completeView == null) {
        break missingId;
      }

      id = R.id.deleteTech;
      ImageView deleteTech = ViewBindings.findChildViewById(rootView, id);
      if (deleteTech == null) {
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

      id = R.id.meal_times;
      TextView mealTimes = ViewBindings.findChildViewById(rootView, id);
      if (mealTimes == null) {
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

      id = R.id.orderServiceRv;
      RecyclerView orderServiceRv = ViewBindings.findChildViewById(rootView, id);
      if (orderServiceRv == null) {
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
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast of the root to CardView is the final
      // check and throws ClassCastException if the layout's root is another view type.
      return new OrderItemViewBinding((CardView) rootView, acceptOrder, address, assignTech,
          assignTechView, cancelOrder, cancelReason, cancelType, cancelView, commentCount,
          commentRatingBar, commentScore, completeView, deleteTech, goodCommentRate, jobTag,
          mealTimes, operateView, orderMode, orderServiceRv, orderStatus, priceTotal, printOrder,
          rejectOrder, snatchOrder, startTime, surplusTime, techAvatar, techName, techStatus,
          techView, timeView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name, so a missing address view gives a message ending in id/address.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; if several views are absent, the one checked earliest
    // is named, and the next is named only once that view exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
