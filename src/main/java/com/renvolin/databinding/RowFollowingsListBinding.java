/*
 * Binds the row_followings_list layout, whose root must be a RelativeLayout, to a Button, an
 * ImageView and two TextViews. inflate hands the new view to bind. bind searches the ids in order
 * and returns a binding, or throws a NullPointerException naming the first id it could not
 * resolve.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

/**
 * Only bind builds instances, through the private constructor.
 */
public final class RowFollowingsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFollowing;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final TextView txtSubUserName;

  private RowFollowingsListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFollowing,
      @NonNull ImageView imgUser, @NonNull TextView tvUserName1, @NonNull TextView txtSubUserName) {
    this.rootView = rootView;
    this.btnFollowing = btnFollowing;
    this.imgUser = imgUser;
    this.tvUserName1 = tvUserName1;
    this.txtSubUserName = txtSubUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from its layout_ attributes and is not
   * attached.
   */
  @NonNull
  public static RowFollowingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves the inflater only for layout params. Attaching happens through addView, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static RowFollowingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_followings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFollowingsListBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it holds the id that was not found.
    int id;
    // A failed search breaks out of this block to the throw, skipping the return.
    missingId: {
      id = R.id.btn_following;
      // The lookup's result type is taken from this declaration. A view with this id that is not a
      // Button throws ClassCastException here, not the missing-view exception.
      Button btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tvUserName1;
      TextView tvUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName1 == null) {
        break missingId;
      }

      id = R.id.txt_sub_userName;
      TextView txtSubUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubUserName == null) {
        break missingId;
      }

      // Reached once all four views are found. A root that is not a RelativeLayout fails at the
      // cast.
      return new RowFollowingsListBinding((RelativeLayout) rootView, btnFollowing, imgUser,
          tvUserName1, txtSubUserName);
    }
    // If img_user and tvUserName1 are both missing, the break at img_user means the message names
    // img_user only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
