/*
 * Holds typed references to the views of the app_bar layout, whose root is a LinearLayout. An
 * instance comes either from inflate, which builds the layout and hands its root to bind, or from
 * bind on a view that is already inflated. bind looks up the three required children by id and
 * throws if any is absent, so every field is non-null once the object exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout linearGetcoin;

  @NonNull
  public final TextView tvAvailableCoin;

  private AppBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull LinearLayout linearGetcoin, @NonNull TextView tvAvailableCoin) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.linearGetcoin = linearGetcoin;
    this.tvAvailableCoin = tvAvailableCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it only uses the parent for layout params. The
    // next step does the attaching instead, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if iv_cancel and linear_getcoin are found but tv_available_coin is not, the message
    // names tv_available_coin.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.linear_getcoin;
      LinearLayout linearGetcoin = ViewBindings.findChildViewById(rootView, id);
      if (linearGetcoin == null) {
        break missingId;
      }

      id = R.id.tv_available_coin;
      TextView tvAvailableCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCoin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppBarBinding((LinearLayout) rootView, ivCancel, linearGetcoin, tvAvailableCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
