/*
 * Binds the dialogbox_coin_layout layout, keeping final references to six required child views of
 * its LinearLayout root. inflate turns the layout resource into a view tree and hands the root to
 * bind. bind resolves the ids one after another, in the same order as the constructor parameters,
 * and returns a holder only when all six resolve; otherwise it throws.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class DialogboxCoinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conGetcoin;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuycoin;

  @NonNull
  public final TextView tvCancelcoin;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameter order matches the lookup order in bind, where each argument has already been
   * null-checked.
   */
  private DialogboxCoinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conGetcoin, @NonNull ImageView ivCoin, @NonNull TextView tvBuy,
      @NonNull TextView tvBuycoin, @NonNull TextView tvCancelcoin, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.conGetcoin = conGetcoin;
    this.ivCoin = ivCoin;
    this.tvBuy = tvBuy;
    this.tvBuycoin = tvBuycoin;
    this.tvCancelcoin = tvCancelcoin;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogboxCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so layout_
    // attributes on the root are dropped until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogboxCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogbox_coin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogboxCoinLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.con_getcoin;
      // findChildViewById returns null when rootView is not a ViewGroup, so a plain view as root
      // fails here on con_getcoin, the first id tried.
      ConstraintLayout conGetcoin = ViewBindings.findChildViewById(rootView, id);
      if (conGetcoin == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buycoin;
      TextView tvBuycoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBuycoin == null) {
        break missingId;
      }

      id = R.id.tv_cancelcoin;
      TextView tvCancelcoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelcoin == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is of another
      // class, even after every child lookup has passed.
      return new DialogboxCoinLayoutBinding((LinearLayout) rootView, conGetcoin, ivCoin, tvBuy,
          tvBuycoin, tvCancelcoin, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
