/*
 * Gives typed access to a layout whose root is a LinearLayout with no named children. inflate
 * builds the view, and bind only checks and casts the root.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvolin.R;

public final class LayoutFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFilterLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterLayoutBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this check and the cast below are bind's only failures; a root
    // of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFilterLayoutBinding((LinearLayout) rootView);
  }
}
