/*
 * Wraps one chat message row whose relative-layout root holds two constraint-layout groups,
 * msgReceive and msgSend. Each group has its own message and time text views, and the row also
 * carries a circular profile image and a name view. The static inflate methods build the view tree
 * and hand it to bind. bind resolves all eight children by id before constructing the wrapper. The
 * wrapper keeps no state beyond these final references.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MessageSingleLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView messageProfileLayout;

  @NonNull
  public final TextView messageTextLayout;

  @NonNull
  public final TextView messageTextLayoutSend;

  @NonNull
  public final ConstraintLayout msgReceive;

  @NonNull
  public final ConstraintLayout msgSend;

  @NonNull
  public final TextView nameTextLayout;

  @NonNull
  public final TextView timeTextLayout;

  @NonNull
  public final TextView timeTextLayoutSend;

  private MessageSingleLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView messageProfileLayout, @NonNull TextView messageTextLayout,
      @NonNull TextView messageTextLayoutSend, @NonNull ConstraintLayout msgReceive,
      @NonNull ConstraintLayout msgSend, @NonNull TextView nameTextLayout,
      @NonNull TextView timeTextLayout, @NonNull TextView timeTextLayoutSend) {
    this.rootView = rootView;
    this.messageProfileLayout = messageProfileLayout;
    this.messageTextLayout = messageTextLayout;
    this.messageTextLayoutSend = messageTextLayoutSend;
    this.msgReceive = msgReceive;
    this.msgSend = msgSend;
    this.nameTextLayout = nameTextLayout;
    this.timeTextLayout = timeTextLayout;
    this.timeTextLayoutSend = timeTextLayoutSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSingleLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSingleLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params match it, while attaching is left to
    // addView so bind gets the row root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.message_single_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSingleLayout2Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block and reports the id that was not found.
    int id;
    // Each lookup writes its id into id before searching, so after a break the id still names the
    // child that failed. With eight required children, one missing view stops all construction and
    // no partial wrapper is built.
    missingId: {
      id = R.id.message_profile_layout;
      CircleImageView messageProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageProfileLayout == null) {
        break missingId;
      }

      id = R.id.message_text_layout;
      TextView messageTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTextLayout == null) {
        break missingId;
      }

      id = R.id.message_text_layout_send;
      TextView messageTextLayoutSend = ViewBindings.findChildViewById(rootView, id);
      if (messageTextLayoutSend == null) {
        break missingId;
      }

      id = R.id.msg_receive;
      ConstraintLayout msgReceive = ViewBindings.findChildViewById(rootView, id);
      if (msgReceive == null) {
        break missingId;
      }

      id = R.id.msg_send;
      ConstraintLayout msgSend = ViewBindings.findChildViewById(rootView, id);
      if (msgSend == null) {
        break missingId;
      }

      id = R.id.name_text_layout;
      TextView nameTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTextLayout == null) {
        break missingId;
      }

      id = R.id.time_text_layout;
      TextView timeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTextLayout == null) {
        break missingId;
      }

      id = R.id.time_text_layout_send;
      TextView timeTextLayoutSend = ViewBindings.findChildViewById(rootView, id);
      if (timeTextLayoutSend == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout. Any other root
      // type raises ClassCastException here rather than the missing-view error.
      return new MessageSingleLayout2Binding((RelativeLayout) rootView, messageProfileLayout,
          messageTextLayout, messageTextLayoutSend, msgReceive, msgSend, nameTextLayout,
          timeTextLayout, timeTextLayoutSend);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // id/msg_send entry, for example, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
