/*
 * Binds the dialogbox_giftnotsend_layout layout: a LinearLayout root with one ConstraintLayout and
 * two TextViews, all of which must be present. Either inflate overload creates the tree and
 * delegates to bind. bind resolves cl_ok, tv_buy and tv_buycoin in that order, then returns an
 * immutable holder or throws naming the first absent id.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class DialogboxGiftnotsendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOk;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuycoin;

  private DialogboxGiftnotsendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOk, @NonNull TextView tvBuy, @NonNull TextView tvBuycoin) {
    this.rootView = rootView;
    this.clOk = clOk;
    this.tvBuy = tvBuy;
    this.tvBuycoin = tvBuycoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; this class never adds it anywhere unless
    // inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static DialogboxGiftnotsendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogboxGiftnotsendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogbox_giftnotsend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogboxGiftnotsendLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_ok;
      // findChildViewById searches the subtrees of the root's children in child order, so if two
      // descendants share cl_ok, the one in the earlier child's subtree wins.
      ConstraintLayout clOk = ViewBindings.findChildViewById(rootView, id);
      if (clOk == null) {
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

      return new DialogboxGiftnotsendLayoutBinding((LinearLayout) rootView, clOk, tvBuy, tvBuycoin);
    }
    // Reached only through a break, with id holding the failing lookup; getResourceName turns that
    // int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
