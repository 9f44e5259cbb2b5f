/*
 * Holds the views of one activity list row: an icon, a message text and a minutes text inside a
 * relative-layout root. bind resolves the three children by id and throws an exception naming the
 * first missing one. rowActivityItemListRlParent is filled from the root itself rather than found
 * by search, so it always refers to the same object as getRoot().
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class RowActivityItemlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final RelativeLayout rowActivityItemListRlParent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMinutes;

  private RowActivityItemlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivity, @NonNull RelativeLayout rowActivityItemListRlParent,
      @NonNull TextView tvMessage, @NonNull TextView tvMinutes) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.rowActivityItemListRlParent = rowActivityItemListRlParent;
    this.tvMessage = tvMessage;
    this.tvMinutes = tvMinutes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActivityItemlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActivityItemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate against the parent for layout params but attach separately, so the returned binding
    // wraps the row root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_activity_itemlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActivityItemlistBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      // This cast sits between lookups but does not touch id, so a later missing tv_message or
      // tv_minutes is still reported by its own id. findChildViewById only searches beneath the
      // root, which is why the root is cast instead.
      RelativeLayout rowActivityItemListRlParent = (RelativeLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      return new RowActivityItemlistBinding((RelativeLayout) rootView, ivActivity,
          rowActivityItemListRlParent, tvMessage, tvMinutes);
    }
    // id here is whichever of iv_activity, tv_message or tv_minutes failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
