/*
 * Binds the row_blocked_item layout. inflate builds the tree and hands its RelativeLayout root to
 * bind. bind requires ivUser, tvRelationType, tvUserName and txt_sub_userName, checks them in that
 * order, and stops at the first one absent. It throws a NullPointerException naming that id, or
 * otherwise returns a binding holding all four views.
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

public final class RowBlockedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvRelationType;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView txtSubUserName;

  private RowBlockedItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUser,
      @NonNull TextView tvRelationType, @NonNull TextView tvUserName,
      @NonNull TextView txtSubUserName) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvRelationType = tvRelationType;
    this.tvUserName = tvUserName;
    this.txtSubUserName = txtSubUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBlockedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBlockedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so parent only supplies LayoutParams and
    // bind gets the row root.
    View root = inflater.inflate(R.layout.row_blocked_item, parent, false);
    // When true, parent must be non-null; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBlockedItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in 'id'.
    int id;
    missingId: {
      // A view found under this id that is not an ImageView fails with ClassCastException when
      // assigned, before the null check.
      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvRelationType;
      TextView tvRelationType = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationType == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.txt_sub_userName;
      TextView txtSubUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubUserName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new RowBlockedItemBinding((RelativeLayout) rootView, ivUser, tvRelationType, tvUserName,
          txtSubUserName);
    }
    // The message uses the resource name rather than the number, for example one ending in
    // id/tvRelationType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
