/*
 * Wraps the reddem_layout resource, whose binding keeps only its constraint-layout root. No child
 * views are resolved, so bind only guards against null and casts.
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

public final class ReddemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ReddemLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReddemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReddemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so root is the layout itself, not the parent.
    View root = inflater.inflate(R.layout.reddem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReddemLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and become a null root. A non-null root that
    // is not a ConstraintLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReddemLayoutBinding((ConstraintLayout) rootView);
  }
}
