/*
 * Binds the mood grid cell, a linear layout holding an emoji image, a coin image and a number text
 * view. inflate builds the cell, and bind checks the three children in declaration order. bind
 * keeps final references so callers can fill the views without further id searches.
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

public final class MoodGridItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmojiMood;

  @NonNull
  public final ImageView ivMoodCoin;

  @NonNull
  public final TextView tvNumberMood;

  private MoodGridItemsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmojiMood, @NonNull ImageView ivMoodCoin,
      @NonNull TextView tvNumberMood) {
    this.rootView = rootView;
    this.ivEmojiMood = ivEmojiMood;
    this.ivMoodCoin = ivMoodCoin;
    this.tvNumberMood = tvNumberMood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodGridItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for callers with no parent. Passing null means the root is inflated
    // without parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodGridItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mood_grid_items_layout, parent, false);
    // Attaching here rather than through inflate keeps root as the cell itself. A null parent with
    // attachToParent true would fail on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodGridItemsLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block and reports the id that was not found.
    int id;
    // Example: if the cell lacks iv_mood_coin, iv_emoji_mood passes and id becomes
    // R.id.iv_mood_coin. That lookup returns null, and the throw below names that entry.
    missingId: {
      id = R.id.iv_emoji_mood;
      ImageView ivEmojiMood = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiMood == null) {
        break missingId;
      }

      id = R.id.iv_mood_coin;
      ImageView ivMoodCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodCoin == null) {
        break missingId;
      }

      id = R.id.tv_number_mood;
      TextView tvNumberMood = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMood == null) {
        break missingId;
      }

      return new MoodGridItemsLayoutBinding((LinearLayout) rootView, ivEmojiMood, ivMoodCoin,
          tvNumberMood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
