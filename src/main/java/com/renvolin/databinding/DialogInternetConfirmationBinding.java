/*
 * Binds the dialog_internet_confirmation layout, rooted in a RelativeLayout, to a header container
 * and four text views. inflate turns the layout resource into views and ends by calling bind,
 * which can also wrap a root inflated by other means. bind looks up the five children in field
 * order and returns a binding only when every one is found, so code holding an instance can use
 * its fields without null checks.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class DialogInternetConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the five public fields are all found beneath this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogConfirmationLayoutHeaderMessage;

  @NonNull
  public final TextView dialogConfirmationTextCancel;

  @NonNull
  public final TextView dialogConfirmationTextHeading;

  @NonNull
  public final TextView dialogConfirmationTextMessage;

  @NonNull
  public final TextView dialogConfirmationTextYes;

  private DialogInternetConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogConfirmationLayoutHeaderMessage,
      @NonNull TextView dialogConfirmationTextCancel, @NonNull TextView dialogConfirmationTextHeading,
      @NonNull TextView dialogConfirmationTextMessage, @NonNull TextView dialogConfirmationTextYes) {
    this.rootView = rootView;
    this.dialogConfirmationLayoutHeaderMessage = dialogConfirmationLayoutHeaderMessage;
    this.dialogConfirmationTextCancel = dialogConfirmationTextCancel;
    this.dialogConfirmationTextHeading = dialogConfirmationTextHeading;
    this.dialogConfirmationTextMessage = dialogConfirmationTextMessage;
    this.dialogConfirmationTextYes = dialogConfirmationTextYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternetConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternetConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params. Because attachment is off,
    // inflate returns the new root for bind.
    View root = inflater.inflate(R.layout.dialog_internet_confirmation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternetConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup just made, so a break sends the failing id to the error
    // path. For example, with the header, cancel and heading views present but
    // dialog_confirmation_text_message absent, the fifth lookup never runs and the message names
    // text_message.
    missingId: {
      id = R.id.dialog_confirmation_layout_header_message;
      RelativeLayout dialogConfirmationLayoutHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmationLayoutHeaderMessage == null) {
        break missingId;
      }

      id = R.id.dialog_confirmation_text_cancel;
      TextView dialogConfirmationTextCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmationTextCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirmation_text_heading;
      TextView dialogConfirmationTextHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmationTextHeading == null) {
        break missingId;
      }

      id = R.id.dialog_confirmation_text_message;
      TextView dialogConfirmationTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmationTextMessage == null) {
        break missingId;
      }

      id = R.id.dialog_confirmation_text_yes;
      TextView dialogConfirmationTextYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmationTextYes == null) {
        break missingId;
      }

      return new DialogInternetConfirmationBinding((RelativeLayout) rootView,
          dialogConfirmationLayoutHeaderMessage, dialogConfirmationTextCancel,
          dialogConfirmationTextHeading, dialogConfirmationTextMessage, dialogConfirmationTextYes);
    }
    // getResourceName gives the package-qualified name of the id, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
