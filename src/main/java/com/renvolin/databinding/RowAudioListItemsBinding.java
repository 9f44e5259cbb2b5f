/*
 * Binds row_audio_list_items, whose root is a RelativeLayout. inflate builds the tree and passes
 * its root to bind. bind requires four children (laylin, linesp, recyclerView_audio and
 * tv_audioCatagory), stops at the first one absent and throws naming it, and otherwise returns a
 * binding that holds them.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class RowAudioListItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout laylin;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View linesp;

  /**
   * bind only finds this view; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerViewAudio;

  @NonNull
  public final TextView tvAudioCatagory;

  private RowAudioListItemsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout laylin,
      @NonNull View linesp, @NonNull RecyclerView recyclerViewAudio,
      @NonNull TextView tvAudioCatagory) {
    this.rootView = rootView;
    this.laylin = laylin;
    this.linesp = linesp;
    this.recyclerViewAudio = recyclerViewAudio;
    this.tvAudioCatagory = tvAudioCatagory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAudioListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAudioListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here. Attaching happens below, so bind always
    // receives the row root.
    View root = inflater.inflate(R.layout.row_audio_list_items, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAudioListItemsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in 'id'.
    int id;
    missingId: {
      // Each id is stored before its search. When a lookup such as laylin returns null, the
      // exception reports that id.
      id = R.id.laylin;
      LinearLayout laylin = ViewBindings.findChildViewById(rootView, id);
      if (laylin == null) {
        break missingId;
      }

      id = R.id.linesp;
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.recyclerView_audio;
      RecyclerView recyclerViewAudio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAudio == null) {
        break missingId;
      }

      id = R.id.tv_audioCatagory;
      TextView tvAudioCatagory = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCatagory == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException.
      return new RowAudioListItemsBinding((RelativeLayout) rootView, laylin, linesp,
          recyclerViewAudio, tvAudioCatagory);
    }
    // getResourceName gives the full name, for example one ending in id/tv_audioCatagory, rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
