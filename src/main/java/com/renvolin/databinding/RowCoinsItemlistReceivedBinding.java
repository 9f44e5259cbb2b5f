/*
 * Gives typed access to the views of the row_coins_itemlist_received layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up eleven child views by id,
 * takes the root itself as a twelfth reference, and either builds the binding or throws naming the
 * first id it could not find. Callers then read the public final fields directly. Nothing is
 * searched again after bind, so each field points at the view that existed when bind ran.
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
 * Instances come only from bind, because the constructor is private, and every field is final once
 * set.
 */
public final class RowCoinsItemlistReceivedBinding implements ViewBinding {
  /**
   * getRoot returns this, and it is the same object as rowActivityItemListGift.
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
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView likebtn;

  @NonNull
  public final ImageView mecoin;

  /**
   * No id lookup fills this field. bind stores the root view itself here, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rowActivityItemListGift;

  @NonNull
  public final TextView tvDescr;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUserNameGift;

  /**
   * Only stores what bind found. It runs no checks of its own and relies on bind having rejected
   * every null first.
   */
  private RowCoinsItemlistReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constaint1stlayout, @NonNull ConstraintLayout giftConstraint,
      @NonNull ImageView ivActivity, @NonNull ImageView ivMeiconThisweek,
      @NonNull ConstraintLayout layout, @NonNull ImageView likebtn, @NonNull ImageView mecoin,
      @NonNull ConstraintLayout rowActivityItemListGift, @NonNull TextView tvDescr,
      @NonNull TextView tvMinutes, @NonNull TextView tvPrice, @NonNull TextView tvUserNameGift) {
    this.rootView = rootView;
    this.constaint1stlayout = constaint1stlayout;
    this.giftConstraint = giftConstraint;
    this.ivActivity = ivActivity;
    this.ivMeiconThisweek = ivMeiconThisweek;
    this.layout = layout;
    this.likebtn = likebtn;
    this.mecoin = mecoin;
    this.rowActivityItemListGift = rowActivityItemListGift;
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
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied and the view is left unattached.
   */
  @NonNull
  public static RowCoinsItemlistReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only to supply layout params, with attach forced false. Attaching
   * is done here with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RowCoinsItemlistReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_coins_itemlist_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCoinsItemlistReceivedBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below.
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

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.likebtn;
      ImageView likebtn = ViewBindings.findChildViewById(rootView, id);
      if (likebtn == null) {
        break missingId;
      }

      id = R.id.mecoin;
      ImageView mecoin = ViewBindings.findChildViewById(rootView, id);
      if (mecoin == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. A root that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view exception, and id is not changed.
      ConstraintLayout rowActivityItemListGift = (ConstraintLayout) rootView;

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

      // Reached only when all eleven lookups returned non-null views.
      return new RowCoinsItemlistReceivedBinding((ConstraintLayout) rootView, constaint1stlayout,
          giftConstraint, ivActivity, ivMeiconThisweek, layout, likebtn, mecoin,
          rowActivityItemListGift, tvDescr, tvMinutes, tvPrice, tvUserNameGift);
    }
    // Reached only through a break. Lookups run in a fixed order, so when several views are absent
    // the message names the first one. If both tv_descr and tv_price are missing, the break
    // happens with id set to R.id.tv_descr, and tv_price is never searched. getResourceName
    // expands the id to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
