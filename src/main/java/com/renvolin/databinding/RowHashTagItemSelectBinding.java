/*
 * Binds the row_hash_tag_item_select layout, whose root is itself a TextView. There are no child
 * lookups, so tv and the root are one object.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvolin.R;

public final class RowHashTagItemSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  /**
   * Both arguments are the same TextView when called from bind.
   */
  private RowHashTagItemSelectBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHashTagItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params to the inflater. Attaching needs a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static RowHashTagItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_hash_tag_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHashTagItemSelectBinding bind(@NonNull View rootView) {
    // The only check bind makes. Without child lookups, a null root would otherwise fail later
    // with no message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextView tv = (TextView) rootView;

    return new RowHashTagItemSelectBinding((TextView) rootView, tv);
  }
}
