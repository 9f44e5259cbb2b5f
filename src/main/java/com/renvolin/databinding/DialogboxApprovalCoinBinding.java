/*
 * Binds the dialogbox_approval_coin layout, holding final references to four required views under
 * a LinearLayout root. Both inflate overloads end in bind, which can also take a root inflated
 * elsewhere. bind looks each id up below the root in field order, and either builds the holder or
 * throws for the first id it cannot find.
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

public final class DialogboxApprovalCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuycoin;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ConstraintLayout tvYes;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private DialogboxApprovalCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuy,
      @NonNull TextView tvBuycoin, @NonNull TextView tvCancel,
      @NonNull ConstraintLayout tvYes) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvBuycoin = tvBuycoin;
    this.tvCancel = tvCancel;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogboxApprovalCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogboxApprovalCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout parameters for the root; the attach
    // happens in the next step, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialogbox_approval_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogboxApprovalCoinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ConstraintLayout tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new DialogboxApprovalCoinBinding((LinearLayout) rootView, tvBuy, tvBuycoin, tvCancel,
          tvYes);
    }
    // If tv_buy is found but tv_buycoin is not, id still holds R.id.tv_buycoin here, so the
    // message names that entry in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
