/*
 * Binds the row_followers_item layout, whose root must be a RelativeLayout, to five child views:
 * an ImageView and four TextViews, including tvfollowing. inflate always ends in bind. bind looks
 * the views up in order and either returns a binding holding them or throws a NullPointerException
 * carrying the resource name of the first one it did not find.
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
 * The constructor is private, so bind is the only way to get an instance. All fields are final.
 */
public final class RowFollowersItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvRelationType;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvfollowing;

  @NonNull
  public final TextView txtSubUserName;

  /**
   * Stores views bind has already checked, so no field is ever null.
   */
  private RowFollowersItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUser,
      @NonNull TextView tvRelationType, @NonNull TextView tvUserName, @NonNull TextView tvfollowing,
      @NonNull TextView txtSubUserName) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvRelationType = tvRelationType;
    this.tvUserName = tvUserName;
    this.tvfollowing = tvfollowing;
    this.txtSubUserName = txtSubUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent drops the root's layout_ attributes and leaves the view detached.
   */
  @NonNull
  public static RowFollowersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. addView does that when asked, so attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static RowFollowersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_followers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFollowersItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it identifies the missing
    // view.
    int id;
    // Every failed lookup breaks out of this block to the throw below.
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

      id = R.id.tvfollowing;
      TextView tvfollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvfollowing == null) {
        break missingId;
      }

      id = R.id.txt_sub_userName;
      TextView txtSubUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubUserName == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new RowFollowersItemBinding((RelativeLayout) rootView, ivUser, tvRelationType,
          tvUserName, tvfollowing, txtSubUserName);
    }
    // Only the first missing view in lookup order is reported. With tvfollowing and
    // txt_sub_userName both absent, id is R.id.tvfollowing at the break, and getResourceName gives
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
