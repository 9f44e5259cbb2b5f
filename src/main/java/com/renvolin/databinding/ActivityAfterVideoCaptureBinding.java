package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

/**
 * A view binding for the {@code activity_after_video_capture} XML layout file.
 * <p>
 * The binding class provides references to the views declared in the layout file,
 * so they can be easily accessed and manipulated.
 */
public final class ActivityAfterVideoCaptureBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A reference to the {@link ImageView} view with the ID
   * {@code R.id.ivDone} in the layout file.
   */
  @NonNull
  public final ImageView ivDone;

  /**
   * A reference to the {@link ImageView} view with the ID
   * {@code R.id.ivRecordAgain} in the layout file.
   */
  @NonNull
  public final ImageView ivRecordAgain;

  /**
   * A reference to the {@link SeekBar} view with the ID
   * {@code R.id.seekbar} in the layout file.
   */
  @NonNull
  public final SeekBar seekbar;

  /**
   * A reference to the {@link VideoView} view with the ID
   * {@code R.id.videoView} in the layout file.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private, so every instance comes from bind, which passes only the four children it found, none
   * of them null.
   */
  private ActivityAfterVideoCaptureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDone,
      @NonNull ImageView ivRecordAgain, @NonNull SeekBar seekbar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.ivRecordAgain = ivRecordAgain;
    this.seekbar = seekbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterVideoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterVideoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attaching here would make inflate return the parent
    // rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_after_video_capture, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterVideoCaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw, with id naming the first view that was not
    // found.
    missingId: {
      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivRecordAgain;
      ImageView ivRecordAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordAgain == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityAfterVideoCaptureBinding((FrameLayout) rootView, ivDone, ivRecordAgain,
          seekbar, videoView);
    }
    // Reached only after a break. The resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
