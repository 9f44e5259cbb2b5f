/*
 * Holds the image and two text views of the row_search_user_item layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree from the layout and delegate to bind. bind
 * finds each child by id and only then constructs the binding, so every public field is non-null
 * once an instance exists.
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

public final class RowSearchUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView tvRelationType;

  @NonNull
  public final TextView tvUserName;

  private RowSearchUserItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgUser,
      @NonNull TextView tvRelationType, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.tvRelationType = tvRelationType;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and the explicit addView below does the attaching.
    // Passing true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.row_search_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchUserItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the missing view's resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. With img_user present but
      // tvRelationType absent, id ends as R.id.tvRelationType and the thrown message names that
      // view.
      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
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

      // Reached only when all three lookups succeeded. The cast fails if the root view is not a
      // RelativeLayout.
      return new RowSearchUserItemBinding((RelativeLayout) rootView, imgUser, tvRelationType,
          tvUserName);
    }
    // getResourceName gives the full name, for example "com.renvolin:id/tvUserName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
