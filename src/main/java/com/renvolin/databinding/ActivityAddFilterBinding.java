/*
 * Binds the add-filter layout, which has a FrameLayout root and eight required child views: two
 * ImageViews, five LinearLayouts and a VideoView. inflate loads activity_add_filter and passes the
 * root to bind. bind resolves each child by id, in a fixed order, and builds the binding only when
 * every one is found. The fields are final and set once in the private constructor, so a binding
 * always holds either all of its views or was never created.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivityAddFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llAddTextParent;

  @NonNull
  public final LinearLayout llAdjustClip;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSoundEffect;

  @NonNull
  public final LinearLayout llVoiceOver;

  @NonNull
  public final VideoView videoView;

  /**
   * Receives views that bind has already checked for null. The constructor itself does no
   * checking, which is why it stays private.
   */
  private ActivityAddFilterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNext, @NonNull LinearLayout llAddTextParent,
      @NonNull LinearLayout llAdjustClip, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSoundEffect, @NonNull LinearLayout llVoiceOver,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.llAddTextParent = llAddTextParent;
    this.llAdjustClip = llAdjustClip;
    this.llFilter = llFilter;
    this.llSoundEffect = llSoundEffect;
    this.llVoiceOver = llVoiceOver;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: the root is created without a parent, so it has no
    // container layout params, and the caller must attach getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, so addView below is the only
    // attach step. A true attachToParent with a null parent fails on that addView call.
    View root = inflater.inflate(R.layout.activity_add_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run in this fixed order and stop at the first miss. For example, if llFilter is
    // absent, the checks for llSoundEffect, llVoiceOver and videoView never run, and id still
    // holds R.id.llFilter when control leaves the block.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.llAddTextParent;
      LinearLayout llAddTextParent = ViewBindings.findChildViewById(rootView, id);
      if (llAddTextParent == null) {
        break missingId;
      }

      id = R.id.llAdjustClip;
      LinearLayout llAdjustClip = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustClip == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llSoundEffect;
      LinearLayout llSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (llSoundEffect == null) {
        break missingId;
      }

      id = R.id.llVoiceOver;
      LinearLayout llVoiceOver = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceOver == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The VideoView is checked last, so its absence is reported only when all seven earlier
      // views were found.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast then requires the root to be a
      // FrameLayout, or a ClassCastException is thrown.
      return new ActivityAddFilterBinding((FrameLayout) rootView, ivBack, ivNext, llAddTextParent,
          llAdjustClip, llFilter, llSoundEffect, llVoiceOver, videoView);
    }
    // Resolves the int id to its resource name, so the message reads like "Missing required view
    // with ID: com.renvolin:id/ivNext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
