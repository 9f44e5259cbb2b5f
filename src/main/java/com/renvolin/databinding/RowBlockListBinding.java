/*
 * Binds the row_block_list layout. inflate creates the view tree and passes its RelativeLayout
 * root to bind. bind looks up img_user, txt_block_userName and txt_blocksub_userName in that
 * order. It returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class RowBlockListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView txtBlockUserName;

  @NonNull
  public final TextView txtBlocksubUserName;

  /**
   * Private, so every instance comes through bind with all three views already checked as
   * non-null.
   */
  private RowBlockListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgUser,
      @NonNull TextView txtBlockUserName, @NonNull TextView txtBlocksubUserName) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.txtBlockUserName = txtBlockUserName;
    this.txtBlocksubUserName = txtBlocksubUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself here, so the value passed to bind is the row
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.row_block_list, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBlockListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in 'id'.
    int id;
    missingId: {
      // If img_user is absent, the block is left at once, and later ids are not checked or
      // reported.
      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.txt_block_userName;
      TextView txtBlockUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockUserName == null) {
        break missingId;
      }

      id = R.id.txt_blocksub_userName;
      TextView txtBlocksubUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtBlocksubUserName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new RowBlockListBinding((RelativeLayout) rootView, imgUser, txtBlockUserName,
          txtBlocksubUserName);
    }
    // Turns the stored id into its resource name for the message, for example a name ending in
    // id/img_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
