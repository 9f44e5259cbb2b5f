/*
 * Binds the row_profilevideo_list layout, whose root is itself an ImageView. No children are
 * looked up, so itemImg and the root are the same object.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvolin.R;

public final class RowProfilevideoListBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemImg;

  /**
   * bind passes the same ImageView for both arguments.
   */
  private RowProfilevideoListBinding(@NonNull ImageView rootView, @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfilevideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params. addView runs only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static RowProfilevideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_profilevideo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProfilevideoListBinding bind(@NonNull View rootView) {
    // With no id lookups, this is the one guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ImageView itemImg = (ImageView) rootView;

    return new RowProfilevideoListBinding((ImageView) rootView, itemImg);
  }
}
