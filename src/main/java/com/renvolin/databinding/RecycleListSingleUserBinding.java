/*
 * Binds a single user row in a list: a circular profile image, name and status texts, a time text
 * and an online indicator image under a relative-layout root. The inflate overloads build the row
 * and hand it to bind. bind resolves the five children by id in a fixed order and throws for the
 * first missing one. It then builds a holder of final references.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecycleListSingleUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView circleImageViewUserImage;

  @NonNull
  public final TextView textViewSingleListName;

  @NonNull
  public final TextView textViewSingleListStatus;

  @NonNull
  public final TextView timeTextLayout1;

  @NonNull
  public final ImageView userSingleOnlineIcon;

  @NonNull
  public final RelativeLayout userrl;

  private RecycleListSingleUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView circleImageViewUserImage,
      @NonNull TextView textViewSingleListName, @NonNull TextView textViewSingleListStatus,
      @NonNull TextView timeTextLayout1, @NonNull ImageView userSingleOnlineIcon,
      @NonNull RelativeLayout userrl) {
    this.rootView = rootView;
    this.circleImageViewUserImage = circleImageViewUserImage;
    this.textViewSingleListName = textViewSingleListName;
    this.textViewSingleListStatus = textViewSingleListStatus;
    this.timeTextLayout1 = timeTextLayout1;
    this.userSingleOnlineIcon = userSingleOnlineIcon;
    this.userrl = userrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleListSingleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListSingleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachment is deferred to addView, so
    // bind always receives the row root and never the parent.
    View root = inflater.inflate(R.layout.recycle_list_single_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListSingleUserBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block and reports the id that was not found.
    int id;
    // Worked case: a row with every child except userSingleOnlineIcon passes four lookups. id is
    // R.id.userSingleOnlineIcon when the null check breaks out, and that name appears in the
    // exception.
    missingId: {
      id = R.id.circleImageViewUserImage;
      CircleImageView circleImageViewUserImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewUserImage == null) {
        break missingId;
      }

      id = R.id.textViewSingleListName;
      TextView textViewSingleListName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSingleListName == null) {
        break missingId;
      }

      id = R.id.textViewSingleListStatus;
      TextView textViewSingleListStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSingleListStatus == null) {
        break missingId;
      }

      id = R.id.time_text_layout1;
      TextView timeTextLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (timeTextLayout1 == null) {
        break missingId;
      }

      id = R.id.userSingleOnlineIcon;
      ImageView userSingleOnlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSingleOnlineIcon == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the view held by
      // userrl is taken by casting rootView. No null check is needed because rootView is already
      // in hand, and userrl and getRoot() are the same object.
      RelativeLayout userrl = (RelativeLayout) rootView;

      return new RecycleListSingleUserBinding((RelativeLayout) rootView, circleImageViewUserImage,
          textViewSingleListName, textViewSingleListStatus, timeTextLayout1, userSingleOnlineIcon,
          userrl);
    }
    // Reached only through a break, so id always holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
