/*
 * Holds typed references to the eight required views of the fragment_profile_coin layout, whose
 * root is a ConstraintLayout. Callers get an instance either from inflate, which builds the tree
 * and can attach it to a parent, or from bind on a tree they already have. bind looks up each id
 * in a fixed order. It returns a binding only when all eight are found, so every field is non-null
 * afterwards; otherwise it throws and names the first missing id.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

/**
 * All fields are set once in the private constructor and never reassigned, so references stay
 * valid for as long as the views they point to.
 */
public final class FragmentProfileCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backCl;

  @NonNull
  public final TextView balanceCount;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final ConstraintLayout imagemainCl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final TextView textbuy;

  @NonNull
  public final LinearLayout upll;

  /**
   * Reachable only from bind, which supplies every argument after its null check.
   */
  private FragmentProfileCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backCl, @NonNull TextView balanceCount, @NonNull Button buyButton,
      @NonNull ConstraintLayout imagemainCl, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBalance, @NonNull TextView textbuy, @NonNull LinearLayout upll) {
    this.rootView = rootView;
    this.backCl = backCl;
    this.balanceCount = balanceCount;
    this.buyButton = buyButton;
    this.imagemainCl = imagemainCl;
    this.ivBack = ivBack;
    this.llBalance = llBalance;
    this.textbuy = textbuy;
    this.upll = upll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent; attaching
    // is then done by hand so bind always receives the right tree.
    View root = inflater.inflate(R.layout.fragment_profile_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id first and then looks it up, so a break leaves id on the failed lookup.
   * Example: back_cl and balance_count are found but buy_button is not, so the block ends at the
   * third check and the message names buy_button.
   */
  @NonNull
  public static FragmentProfileCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup result is cast to ConstraintLayout on assignment, so a view with this id but of
      // another class throws ClassCastException rather than taking the missing-view path.
      id = R.id.back_cl;
      ConstraintLayout backCl = ViewBindings.findChildViewById(rootView, id);
      if (backCl == null) {
        break missingId;
      }

      id = R.id.balance_count;
      TextView balanceCount = ViewBindings.findChildViewById(rootView, id);
      if (balanceCount == null) {
        break missingId;
      }

      id = R.id.buy_button;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.imagemain_cl;
      ConstraintLayout imagemainCl = ViewBindings.findChildViewById(rootView, id);
      if (imagemainCl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.textbuy;
      TextView textbuy = ViewBindings.findChildViewById(rootView, id);
      if (textbuy == null) {
        break missingId;
      }

      id = R.id.upll;
      LinearLayout upll = ViewBindings.findChildViewById(rootView, id);
      if (upll == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a rootView that is not a ConstraintLayout fails
      // here even when all eight children were found.
      return new FragmentProfileCoinBinding((ConstraintLayout) rootView, backCl, balanceCount,
          buyButton, imagemainCl, ivBack, llBalance, textbuy, upll);
    }
    // Reached only by a break, so id always holds a looked-up id whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
