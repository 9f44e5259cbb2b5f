package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the {@code activity_chat} XML layout file.
 * <p>
 * The binding class provides references to the views declared in the layout file,
 * so they can be easily accessed and manipulated.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to the {@link ImageButton} view with the ID
   * {@code R.id.backarrow_chat} in the layout file.
   */
  @NonNull
  public final ImageButton backarrowChat;

  /**
   * A reference to the {@link CircleImageView} view with the ID
   * {@code R.id.circleImageView} in the layout file.
   */
  @NonNull
  public final CircleImageView circleImageView;

  /**
   * A reference to the {@link View} view with the ID
   * {@code R.id.linesp1} in the layout file.
   */
  @NonNull
  public final View linesp1;

  /**
   * A reference to the {@link LinearLayout} view with the ID
   * {@code R.id.main_app_bar} in the layout file.
   */
  @NonNull
  public final LinearLayout mainAppBar;

  /**
   * A reference to the {@link TextView} view with the ID
   * {@code R.id.textView3} in the layout file.
   */
  @NonNull
  public final TextView textView3;

  /**
   * A reference to the {@link TextView} view with the ID
   * {@code R.id.textView_uname} in the layout file.
   */
  @NonNull
  public final TextView textViewUname;

  /**
   * Private; bind is the only caller and passes six children, none of them null.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backarrowChat, @NonNull CircleImageView circleImageView,
      @NonNull View linesp1, @NonNull LinearLayout mainAppBar, @NonNull TextView textView3,
      @NonNull TextView textViewUname) {
    this.rootView = rootView;
    this.backarrowChat = backarrowChat;
    this.circleImageView = circleImageView;
    this.linesp1 = linesp1;
    this.mainAppBar = mainAppBar;
    this.textView3 = textView3;
    this.textViewUname = textViewUname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; parent contributes only
    // LayoutParams from the root's attributes.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first of the six IDs that cannot be found. circleImageView must be a
   * CircleImageView and mainAppBar a LinearLayout, so a view with the right ID but another class
   * fails here.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block past the return, so the code after it runs only for a missing
    // view, with id set to that lookup.
    missingId: {
      id = R.id.backarrow_chat;
      ImageButton backarrowChat = ViewBindings.findChildViewById(rootView, id);
      if (backarrowChat == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.linesp1;
      View linesp1 = ViewBindings.findChildViewById(rootView, id);
      if (linesp1 == null) {
        break missingId;
      }

      id = R.id.main_app_bar;
      LinearLayout mainAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView_uname;
      TextView textViewUname = ViewBindings.findChildViewById(rootView, id);
      if (textViewUname == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityChatBinding((RelativeLayout) rootView, backarrowChat, circleImageView,
          linesp1, mainAppBar, textView3, textViewUname);
    }
    // Converts the failed id to its resource name so the exception identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
