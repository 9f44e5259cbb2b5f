/*
 * Binds the row_hash_tag_item layout, whose root must be a LinearLayout, to two ImageViews and a
 * TextView found by id. The root itself is stored as well, under the field relativeLayout. bind
 * returns a complete binding, or throws a NullPointerException naming the first id in lookup order
 * that was not found.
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

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class RowHashTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivSongSelect;

  /**
   * Not found by id: bind stores the root here, so this is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView textView;

  private RowHashTagItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMusic,
      @NonNull ImageView ivSongSelect, @NonNull LinearLayout relativeLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivMusic = ivMusic;
    this.ivSongSelect = ivSongSelect;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's layout_ attributes unapplied and the view unattached.
   */
  @NonNull
  public static RowHashTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView is called on parent, so parent must then be non-null. The
   * inflater itself never attaches.
   */
  @NonNull
  public static RowHashTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_hash_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHashTagItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the missing view.
    int id;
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

      // Cast of the root, with no lookup and no change to id. A root that is not a LinearLayout
      // throws ClassCastException here, before textView is searched.
      LinearLayout relativeLayout = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RowHashTagItemBinding((LinearLayout) rootView, ivMusic, ivSongSelect,
          relativeLayout, textView);
    }
    // Only the break path gets here. With ivSongSelect and textView both absent, the break at
    // ivSongSelect leaves id as R.id.ivSongSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
