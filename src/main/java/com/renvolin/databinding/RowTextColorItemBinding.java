/*
 * Binds the row_text_color_item layout, whose only bound view is its RelativeLayout root. With no
 * child to look up, bind just checks and casts the root, so it cannot fail on a missing id.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvolin.R;

public final class RowTextColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCircle;

  private RowTextColorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCircle) {
    this.rootView = rootView;
    this.rlCircle = rlCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTextColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_text_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextColorItemBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would pass both casts and yield
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlCircle and the root are the same object: both fields point at the inflated RelativeLayout.
    RelativeLayout rlCircle = (RelativeLayout) rootView;

    return new RowTextColorItemBinding((RelativeLayout) rootView, rlCircle);
  }
}
