/*
 * Binds the row_audio_item layout. inflate creates the tree from the resource and hands its root
 * to bind. bind looks up five children by id in order, throws naming the first one missing, and
 * otherwise builds the binding. The root must be a LinearLayout, and relativeLayout refers to that
 * same root object.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class RowAudioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivSongSelect;

  /**
   * Same object as rootView. bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDuration;

  private RowAudioItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMusic,
      @NonNull ImageView ivSongSelect, @NonNull LinearLayout relativeLayout,
      @NonNull TextView textView, @NonNull TextView tvDescription, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivMusic = ivMusic;
    this.ivSongSelect = ivSongSelect;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the row is returned detached and without
   * LayoutParams built by a parent.
   */
  @NonNull
  public static RowAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent is used only for LayoutParams. The row root, not the parent, is
    // what reaches bind.
    View root = inflater.inflate(R.layout.row_audio_item, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAudioItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in 'id'.
    int id;
    // The lookup order decides which id is reported when several are missing. If both ivMusic and
    // tvDuration are absent, ivMusic is named.
    missingId: {
      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivSongSelect;
      ImageView ivSongSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSongSelect == null) {
        break missingId;
      }

      // id is not set here. A root that is not a LinearLayout fails at this cast with
      // ClassCastException instead of the missing-id exception.
      LinearLayout relativeLayout = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new RowAudioItemBinding((LinearLayout) rootView, ivMusic, ivSongSelect,
          relativeLayout, textView, tvDescription, tvDuration);
    }
    // The numeric id is converted to its resource name so the message identifies the view, for
    // example a name ending in id/tvDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
