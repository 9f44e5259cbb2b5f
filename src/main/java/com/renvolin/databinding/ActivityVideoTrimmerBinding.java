/*
 * Binds the video trimming layout: a duration label, cancel and save images, a player view and a
 * trimmer view under a RelativeLayout root. Both inflate overloads route through bind. bind looks
 * up the five children in a fixed order and stops at the first absent one, naming its resource in
 * a NullPointerException.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renvolin.R;

import idv.luchafang.videotrimmer.VideoTrimmerView;

/**
 * A view binding class for the layout 'activity_video_trimmer.xml'.
 */
public final class ActivityVideoTrimmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final VideoTrimmerView videoTrimmerView;

  private ActivityVideoTrimmerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView durationView, @NonNull ImageView ivCancel, @NonNull ImageView ivSave,
      @NonNull PlayerView playerView, @NonNull VideoTrimmerView videoTrimmerView) {
    this.rootView = rootView;
    this.durationView = durationView;
    this.ivCancel = ivCancel;
    this.ivSave = ivSave;
    this.playerView = playerView;
    this.videoTrimmerView = videoTrimmerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the root passed to bind is the inflated layout, not
    // the parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_video_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimmerBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump to the error path with id already set to the ID that
    // was not found.
    missingId: {
      id = R.id.durationView;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // Lookups run in order, so if both ivSave and playerView were absent only ivSave is
      // reported, because the block exits at the first miss.
      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.videoTrimmerView;
      VideoTrimmerView videoTrimmerView = ViewBindings.findChildViewById(rootView, id);
      if (videoTrimmerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException instead
      // of the missing-view error.
      return new ActivityVideoTrimmerBinding((RelativeLayout) rootView, durationView, ivCancel,
          ivSave, playerView, videoTrimmerView);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
