/*
 * Binds the views of one import_activity_chat tree to typed fields of an immutable holder rooted
 * at a RelativeLayout. Those views are a message input, a send button, a linear layout, a
 * swipe-refresh layout and a message list. Both inflate overloads end in bind, which looks up five
 * ids in a fixed order. It then either calls the private constructor or throws, naming the first
 * id it could not find.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ImportActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText chatMessageView;

  @NonNull
  public final ImageButton chatSendButton;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as the AndroidX SwipeRefreshLayout; the view under message_swipe_layout must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout messageSwipeLayout;

  @NonNull
  public final RecyclerView recycleViewMessageList;

  /**
   * Only bind calls this, and only after all five lookups have succeeded, so no argument is null.
   */
  private ImportActivityChatBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText chatMessageView, @NonNull ImageButton chatSendButton,
      @NonNull LinearLayout linearLayout, @NonNull SwipeRefreshLayout messageSwipeLayout,
      @NonNull RecyclerView recycleViewMessageList) {
    this.rootView = rootView;
    this.chatMessageView = chatMessageView;
    this.chatSendButton = chatSendButton;
    this.linearLayout = linearLayout;
    this.messageSwipeLayout = messageSwipeLayout;
    this.recycleViewMessageList = recycleViewMessageList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give the root layout params for
    // that parent, while bind still receives the RelativeLayout itself.
    View root = inflater.inflate(R.layout.import_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chatMessageView;
      // The lookup skips rootView and searches only its descendants, so the root itself can never
      // satisfy any of these ids.
      EditText chatMessageView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageView == null) {
        break missingId;
      }

      id = R.id.chatSendButton;
      ImageButton chatSendButton = ViewBindings.findChildViewById(rootView, id);
      if (chatSendButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message_swipe_layout;
      SwipeRefreshLayout messageSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSwipeLayout == null) {
        break missingId;
      }

      id = R.id.recycleViewMessageList;
      RecyclerView recycleViewMessageList = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewMessageList == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after every lookup, so a root of another class fails
      // here with ClassCastException rather than at the start of bind.
      return new ImportActivityChatBinding((RelativeLayout) rootView, chatMessageView,
          chatSendButton, linearLayout, messageSwipeLayout, recycleViewMessageList);
    }
    // For example, a layout without the send button yields "com.renvolin:id/chatSendButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
