/*
 * Binds the voice-over layout, a RelativeLayout root holding ten required children, among them a
 * player view, a range bar with two value labels and a list. Callers can inflate through either
 * inflate overload or wrap an existing root with bind. Both paths end in the same ordered lookup.
 * It either returns a binding with every field filled or throws a NullPointerException naming the
 * first child it cannot find. Every field is final and set once, so each binding stays tied to the
 * views of one root.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.renvolin.R;

/**
 * A view binding class for the layout 'activity_voice_over.xml'.
 */
public final class ActivityVoiceOverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RangeBar rangeBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLeftSliderValue;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRightSliderValue;

  @NonNull
  public final TextView tvSelectedSoundName;

  private ActivityVoiceOverBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull RelativeLayout header, @NonNull ImageView ivCancel, @NonNull PlayerView playerView,
      @NonNull RangeBar rangeBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvLeftSliderValue, @NonNull TextView tvNoData,
      @NonNull TextView tvRightSliderValue, @NonNull TextView tvSelectedSoundName) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.header = header;
    this.ivCancel = ivCancel;
    this.playerView = playerView;
    this.rangeBar = rangeBar;
    this.recyclerView = recyclerView;
    this.tvLeftSliderValue = tvLeftSliderValue;
    this.tvNoData = tvNoData;
    this.tvRightSliderValue = tvRightSliderValue;
    this.tvSelectedSoundName = tvSelectedSoundName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind receives the inflated root;
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_voice_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceOverBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block and skips construction; id still holds the ID of
    // that lookup.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // If the range bar is missing, the block exits here and the five lookups after it are not
      // tried.
      id = R.id.rangeBar;
      RangeBar rangeBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLeftSliderValue;
      TextView tvLeftSliderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSliderValue == null) {
        break missingId;
      }

      // Each of the four TextView lookups fails on its own check, so the message tells which label
      // is absent.
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRightSliderValue;
      TextView tvRightSliderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSliderValue == null) {
        break missingId;
      }

      id = R.id.tvSelectedSoundName;
      TextView tvSelectedSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSoundName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so passing bind a view of another type throws
      // ClassCastException.
      return new ActivityVoiceOverBinding((RelativeLayout) rootView, btnDone, header, ivCancel,
          playerView, rangeBar, recyclerView, tvLeftSliderValue, tvNoData, tvRightSliderValue,
          tvSelectedSoundName);
    }
    // For example, with no rangeBar in the tree, id is R.id.rangeBar here and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
