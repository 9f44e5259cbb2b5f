/*
 * Binds one row of a child comment list: the user's profile image, name, comment and time texts,
 * delete and reply images, and several nested linear layouts. inflate hands the built tree to
 * bind, which resolves nine children by id in declaration order. llComment is the root itself, so
 * it needs no search and is never the reported missing view. Any missing child aborts with an
 * exception naming its resource entry, so no half-filled binding is returned.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class RowAllChildCommentsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnReply;

  @NonNull
  public final ImageView ivUserProfile;

  /**
   * Same object as rootView, assigned by a cast in bind.
   */
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llNameAndCommentParent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout view4;

  @NonNull
  public final LinearLayout view5;

  private RowAllChildCommentsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView btnReply, @NonNull ImageView ivUserProfile,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llNameAndCommentParent,
      @NonNull TextView tvComment, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull LinearLayout view4, @NonNull LinearLayout view5) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReply = btnReply;
    this.ivUserProfile = ivUserProfile;
    this.llComment = llComment;
    this.llNameAndCommentParent = llNameAndCommentParent;
    this.tvComment = tvComment;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAllChildCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAllChildCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachment happens through addView. This way
    // the root, not the parent, is bound, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.row_all_child_comments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAllChildCommentsItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block and reports the id that was not found.
    int id;
    // Example: a row missing both tv_time and view5 stops at tv_time, the earlier lookup. Only
    // tv_time is named, and view5 is never searched.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_reply;
      ImageView btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.iv_userProfile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      // The root is taken directly because ViewBindings.findChildViewById searches only
      // descendants of rootView and would not return the root. This step leaves id at
      // R.id.iv_userProfile, which does no harm because the next line reassigns it before any
      // break.
      LinearLayout llComment = (LinearLayout) rootView;

      id = R.id.llNameAndCommentParent;
      LinearLayout llNameAndCommentParent = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndCommentParent == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      LinearLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of row_all_child_comments_item. Another
      // type raises ClassCastException instead of the missing-view error.
      return new RowAllChildCommentsItemBinding((LinearLayout) rootView, btnDelete, btnReply,
          ivUserProfile, llComment, llNameAndCommentParent, tvComment, tvTime, tvUserName, view4,
          view5);
    }
    // The id is turned into its resource entry name for the message, so a missing view5 is
    // reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
