/*
 * Bundles the views of the R.layout.activity_main layout into one object, so callers reach each
 * view through a typed public field instead of repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds every required child by id and calls the private
 * constructor only once all of them are found. If one is absent, bind throws a
 * NullPointerException naming its resource. The single root view is stored as rootView, returned
 * by getRoot, and also exposed as coordinator.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvolin.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so a layout with another root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Button chat11;

  @NonNull
  public final Button chatcancel;

  @NonNull
  public final ImageView chathead;

  @NonNull
  public final FrameLayout content;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * searching for an id.
   */
  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final LinearLayout dialog123;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull Button chat11,
      @NonNull Button chatcancel, @NonNull ImageView chathead, @NonNull FrameLayout content,
      @NonNull RelativeLayout coordinator, @NonNull LinearLayout dialog123) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.chat11 = chat11;
    this.chatcancel = chatcancel;
    this.chathead = chathead;
    this.content = content;
    this.coordinator = coordinator;
    this.dialog123 = dialog123;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters. Attaching happens in the next step, and bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches. After a break, id still holds the id of the first
    // view not found, in the order below, and the code after the block turns it into a resource
    // name.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.chat11;
      Button chat11 = ViewBindings.findChildViewById(rootView, id);
      if (chat11 == null) {
        break missingId;
      }

      id = R.id.chatcancel;
      Button chatcancel = ViewBindings.findChildViewById(rootView, id);
      if (chatcancel == null) {
        break missingId;
      }

      id = R.id.chathead;
      ImageView chathead = ViewBindings.findChildViewById(rootView, id);
      if (chathead == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // findChildViewById looks only among the root's descendants, so the root itself is taken by
      // a cast. id is not updated because this step cannot fail through a missing view.
      RelativeLayout coordinator = (RelativeLayout) rootView;

      id = R.id.dialog123;
      LinearLayout dialog123 = ViewBindings.findChildViewById(rootView, id);
      if (dialog123 == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation, chat11, chatcancel,
          chathead, content, coordinator, dialog123);
    }
    // This is reached only by a break, since every successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
