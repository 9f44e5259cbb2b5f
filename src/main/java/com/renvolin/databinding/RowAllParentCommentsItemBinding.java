/*
 * Wraps one inflated row_all_parent_comments_item layout and keeps typed references to its views,
 * so callers do not have to look each one up by id. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up every required child in a fixed order, stops
 * at the first one that is absent, and creates the binding only when all are present. The
 * constructor is private, so every instance comes from bind, either directly or through inflate.
 * The root must be a LinearLayout, and llComment is that same root object rather than a separate
 * child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

/**
 * Every field is final and assigned once in the constructor, so an instance always points at the
 * exact views it was bound to.
 */
public final class RowAllParentCommentsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnReply;

  @NonNull
  public final ImageView ivUserProfile;

  /**
   * This is the same LinearLayout object as rootView. bind sets it by casting the root, not by
   * looking up an id.
   */
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLoadMore;

  @NonNull
  public final LinearLayout llNameAndCommentParent;

  @NonNull
  public final RecyclerView rowAllCommentsItemChildRecycler;

  @NonNull
  public final LinearLayout rowAllCommentsItemLayoutSecondChild;

  @NonNull
  public final TextView rowAllCommentsItemTextLoadMore;

  @NonNull
  public final TextView rowAllCommentsItemTextReply;

  @NonNull
  public final LinearLayout tvCommendftdf;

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

  /**
   * Private, so arguments only come from bind, which has already checked each looked-up view for
   * null before calling here.
   */
  private RowAllParentCommentsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView btnReply, @NonNull ImageView ivUserProfile,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLoadMore,
      @NonNull LinearLayout llNameAndCommentParent,
      @NonNull RecyclerView rowAllCommentsItemChildRecycler,
      @NonNull LinearLayout rowAllCommentsItemLayoutSecondChild,
      @NonNull TextView rowAllCommentsItemTextLoadMore,
      @NonNull TextView rowAllCommentsItemTextReply, @NonNull LinearLayout tvCommendftdf,
      @NonNull TextView tvComment, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull LinearLayout view4, @NonNull LinearLayout view5) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReply = btnReply;
    this.ivUserProfile = ivUserProfile;
    this.llComment = llComment;
    this.llLoadMore = llLoadMore;
    this.llNameAndCommentParent = llNameAndCommentParent;
    this.rowAllCommentsItemChildRecycler = rowAllCommentsItemChildRecycler;
    this.rowAllCommentsItemLayoutSecondChild = rowAllCommentsItemLayoutSecondChild;
    this.rowAllCommentsItemTextLoadMore = rowAllCommentsItemTextLoadMore;
    this.rowAllCommentsItemTextReply = rowAllCommentsItemTextReply;
    this.tvCommendftdf = tvCommendftdf;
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

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater cannot build LayoutParams
   * for the root, and the row is returned detached.
   */
  @NonNull
  public static RowAllParentCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAllParentCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build the root's LayoutParams.
    // Attaching is done below with addView, so bind receives the row root. Inflating with attach
    // set to true would return the parent instead.
    View root = inflater.inflate(R.layout.row_all_parent_comments_item, parent, false);
    // When true, parent must be non-null; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAllParentCommentsItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in 'id'.
    int id;
    // Lookups run in declaration order and stop at the first absent view. If both btn_delete and
    // tv_time are missing, only btn_delete is reported.
    missingId: {
      id = R.id.btn_delete;
      // findChildViewById searches below rootView, so a match on the root's own id is not found
      // here. llComment is taken from the root by a cast instead.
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

      // No lookup happens here and id is not updated. If the layout's top element is not a
      // LinearLayout, this cast throws ClassCastException, not the missing-view exception.
      LinearLayout llComment = (LinearLayout) rootView;

      id = R.id.ll_loadMore;
      LinearLayout llLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMore == null) {
        break missingId;
      }

      id = R.id.llNameAndCommentParent;
      LinearLayout llNameAndCommentParent = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndCommentParent == null) {
        break missingId;
      }

      id = R.id.row_all_comments_item_child_recycler;
      RecyclerView rowAllCommentsItemChildRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rowAllCommentsItemChildRecycler == null) {
        break missingId;
      }

      id = R.id.row_all_comments_item_layout_second_child;
      LinearLayout rowAllCommentsItemLayoutSecondChild = ViewBindings.findChildViewById(rootView, id);
      if (rowAllCommentsItemLayoutSecondChild == null) {
        break missingId;
      }

      id = R.id.row_all_comments_item_text_load_more;
      TextView rowAllCommentsItemTextLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rowAllCommentsItemTextLoadMore == null) {
        break missingId;
      }

      id = R.id.row_all_comments_item_text_reply;
      TextView rowAllCommentsItemTextReply = ViewBindings.findChildViewById(rootView, id);
      if (rowAllCommentsItemTextReply == null) {
        break missingId;
      }

      id = R.id.tv_commendftdf;
      LinearLayout tvCommendftdf = ViewBindings.findChildViewById(rootView, id);
      if (tvCommendftdf == null) {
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

      // Reached only when all fifteen lookups returned non-null views. Together with llComment and
      // the root, every field of the new binding is set.
      return new RowAllParentCommentsItemBinding((LinearLayout) rootView, btnDelete, btnReply,
          ivUserProfile, llComment, llLoadMore, llNameAndCommentParent, rowAllCommentsItemChildRecycler,
          rowAllCommentsItemLayoutSecondChild, rowAllCommentsItemTextLoadMore,
          rowAllCommentsItemTextReply, tvCommendftdf, tvComment, tvTime, tvUserName, view4, view5);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a bare number. For example, a missing tv_time gives a name ending in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return. A layout that lacks a
    // view fails when bind is called, not later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
