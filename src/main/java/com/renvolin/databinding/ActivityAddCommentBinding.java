/*
 * Binds the add-comment layout to typed view fields. inflate loads activity_add_comment and hands
 * its root to bind. bind looks up five required child views by id and wraps them, together with
 * the root FrameLayout, in one object whose fields are final. The constructor is private, so
 * instances come only from inflate or bind. If a child view is missing, bind throws a
 * NullPointerException naming that view rather than returning a partly filled binding.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivityAddCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSendtocomment;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final TextView tvCommentcount;

  private ActivityAddCommentBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSendtocomment, @NonNull EditText edtMessage, @NonNull ImageView icClose,
      @NonNull RecyclerView recyclerViewComment, @NonNull TextView tvCommentcount) {
    this.rootView = rootView;
    this.btnSendtocomment = btnSendtocomment;
    this.edtMessage = edtMessage;
    this.icClose = icClose;
    this.recyclerViewComment = recyclerViewComment;
    this.tvCommentcount = tvCommentcount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller has to place getRoot() in the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and attaching happens
    // below. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labeled block holds the success path. A null lookup breaks out to the code after the
    // block, so that code runs only on a miss, and only the first missing id in this order is
    // reported.
    missingId: {
      id = R.id.btn_sendtocomment;
      Button btnSendtocomment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendtocomment == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.recyclerView_comment;
      RecyclerView recyclerViewComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComment == null) {
        break missingId;
      }

      id = R.id.tv_commentcount;
      TextView tvCommentcount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentcount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here, even after all five views were found.
      return new ActivityAddCommentBinding((FrameLayout) rootView, btnSendtocomment, edtMessage,
          icClose, recyclerViewComment, tvCommentcount);
    }
    // Turns the int id back into a name such as com.renvolin:id/edtMessage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
