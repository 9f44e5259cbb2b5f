/*
 * Wraps send_gift_toast_layout, whose ConstraintLayout root is the only view it exposes, through
 * getRoot. inflate builds the tree and bind casts the root, so there is no child lookup and no
 * missing-id error.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvolin.R;

public final class SendGiftToastLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SendGiftToastLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendGiftToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendGiftToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only supplies layout params. The addView below attaches the
    // root and requires a non-null parent.
    View root = inflater.inflate(R.layout.send_gift_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGiftToastLayoutBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null argument would produce a binding
    // whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SendGiftToastLayoutBinding((ConstraintLayout) rootView);
  }
}
