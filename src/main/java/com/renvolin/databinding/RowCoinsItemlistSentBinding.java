/*
 * Binds the row_coins_itemlist_sent layout, whose root must be a ConstraintLayout, to typed final
 * fields. It has ten id lookups: there is no layout or likebtn view, as in the received row, and
 * it needs a time_lke ImageView instead. inflate always goes through bind, which returns a
 * complete binding or throws with the resource name of the first view it could not find. The root
 * is held twice, as rootView and as rowActivityItemListGift.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

/**
 * The private constructor means bind is the only way to get an instance.
 */
public final class RowCoinsItemlistSentBinding implements ViewBinding {
  /**
   * Same object as rowActivityItemListGift. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constaint1stlayout;

  @NonNull
  public final ConstraintLayout giftConstraint;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivMeiconThisweek;

  @NonNull
  public final ImageView mecoin;

  /**
   * Filled from the root view by a cast, not found by id.
   */
  @NonNull
  public final ConstraintLayout rowActivityItemListGift;

  @NonNull
  public final ImageView timeLke;

  @NonNull
  public final TextView tvDescr;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUserNameGift;

  /**
   * Only copies the views bind has already checked for null.
   */
  private RowCoinsItemlistSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constaint1stlayout, @NonNull ConstraintLayout giftConstraint,
      @NonNull ImageView ivActivity, @NonNull ImageView ivMeiconThisweek, @NonNull ImageView mecoin,
      @NonNull ConstraintLayout rowActivityItemListGift, @NonNull ImageView timeLke,
      @NonNull TextView tvDescr, @NonNull TextView tvMinutes, @NonNull TextView tvPrice,
      @NonNull TextView tvUserNameGift) {
    this.rootView = rootView;
    this.constaint1stlayout = constaint1stlayout;
    this.giftConstraint = giftConstraint;
    this.ivActivity = ivActivity;
    this.ivMeiconThisweek = ivMeiconThisweek;
    this.mecoin = mecoin;
    this.rowActivityItemListGift = rowActivityItemListGift;
    this.timeLke = timeLke;
    this.tvDescr = tvDescr;
    this.tvMinutes = tvMinutes;
    this.tvPrice = tvPrice;
    this.tvUserNameGift = tvUserNameGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to apply to, and
   * nothing is attached.
   */
  @NonNull
  public static RowCoinsItemlistSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself here. When attachToParent is true, parent.addView does
   * it, so parent must then be non-null.
   */
  @NonNull
  public static RowCoinsItemlistSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_coins_itemlist_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCoinsItemlistSentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the view that failed when control leaves the block.
    int id;
    // Any break jumps past the return to the exception that follows the block.
    missingId: {
      id = R.id.constaint_1stlayout;
      ConstraintLayout constaint1stlayout = ViewBindings.findChildViewById(rootView, id);
      if (constaint1stlayout == null) {
        break missingId;
      }

      id = R.id.gift_constraint;
      ConstraintLayout giftConstraint = ViewBindings.findChildViewById(rootView, id);
      if (giftConstraint == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_meicon_thisweek;
      ImageView ivMeiconThisweek = ViewBindings.findChildViewById(rootView, id);
      if (ivMeiconThisweek == null) {
        break missingId;
      }

      id = R.id.mecoin;
      ImageView mecoin = ViewBindings.findChildViewById(rootView, id);
      if (mecoin == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException at this cast, before time_lke and the
      // later views are searched.
      ConstraintLayout rowActivityItemListGift = (ConstraintLayout) rootView;

      id = R.id.time_lke;
      ImageView timeLke = ViewBindings.findChildViewById(rootView, id);
      if (timeLke == null) {
        break missingId;
      }

      id = R.id.tv_descr;
      TextView tvDescr = ViewBindings.findChildViewById(rootView, id);
      if (tvDescr == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUserName_gift;
      TextView tvUserNameGift = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameGift == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point.
      return new RowCoinsItemlistSentBinding((ConstraintLayout) rootView, constaint1stlayout,
          giftConstraint, ivActivity, ivMeiconThisweek, mecoin, rowActivityItemListGift, timeLke,
          tvDescr, tvMinutes, tvPrice, tvUserNameGift);
    }
    // Only the break path reaches here. The first missing view in lookup order is reported: with
    // mecoin and tv_minutes both absent, the break at mecoin leaves id as R.id.mecoin, and
    // tv_minutes is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
