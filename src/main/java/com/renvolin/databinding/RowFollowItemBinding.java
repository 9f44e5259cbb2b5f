/*
 * Binds the row_follow_item layout, whose root must be a RelativeLayout, to four child views: one
 * ImageView and three TextViews. bind searches them in a fixed order and throws a
 * NullPointerException naming the first absent id. Otherwise it returns a binding whose public
 * final fields the caller reads.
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

/**
 * Only bind creates instances, since the constructor is private.
 */
public final class RowFollowItemBinding implements ViewBinding {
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

  private RowFollowItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUser,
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

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params and the view
   * stays detached.
   */
  @NonNull
  public static RowFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only provides layout params to the inflater. Attaching happens through
   * addView, which needs parent non-null when attachToParent is true.
   */
  @NonNull
  public static RowFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFollowItemBinding bind(@NonNull View rootView) {
    // Set before each search so that the failing id is known after a break.
    int id;
    // break leaves this block and goes to the exception path, skipping the return.
    missingId: {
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

      // Reached only when all four views were found. A root that is not a RelativeLayout fails at
      // this cast.
      return new RowFollowItemBinding((RelativeLayout) rootView, ivUser, tvRelationType,
          tvUserName, txtSubUserName);
    }
    // If ivUser and tvUserName are both missing, the break at ivUser leaves id as R.id.ivUser, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
