/*
 * Binds the video timer layout, whose RelativeLayout root holds one required FrameLayout named
 * content. bind looks up only that child; the coordinator field is taken from the root itself. A
 * missing content view is therefore the only failure that names a resource.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

/**
 * A view binding class for the layout 'activity_video_timer.xml'.
 */
public final class ActivityVideoTimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RelativeLayout coordinator;

  private ActivityVideoTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout content, @NonNull RelativeLayout coordinator) {
    this.rootView = rootView;
    this.content = content;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but attaches by hand, so the root handed to
    // bind is the inflated view; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_video_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root view itself is the coordinator
      RelativeLayout coordinator = (RelativeLayout) rootView;

      // rootView and coordinator point to the same object, so getRoot() and coordinator are
      // interchangeable.
      return new ActivityVideoTimerBinding((RelativeLayout) rootView, content, coordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
