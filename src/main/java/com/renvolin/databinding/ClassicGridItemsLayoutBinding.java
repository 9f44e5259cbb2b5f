/*
 * Binds the classic_grid_items_layout, whose root is a LinearLayout, to two image views and a text
 * view looked up by id. Instances come from inflate, which creates the layout and then calls bind,
 * or from bind on a root created elsewhere. Either way all three children must exist, or a
 * NullPointerException names the first one missing.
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

public final class ClassicGridItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClassicCoin;

  @NonNull
  public final ImageView ivEmojiClaasic;

  @NonNull
  public final TextView tvNumberClassic;

  private ClassicGridItemsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClassicCoin, @NonNull ImageView ivEmojiClaasic,
      @NonNull TextView tvNumberClassic) {
    this.rootView = rootView;
    this.ivClassicCoin = ivClassicCoin;
    this.ivEmojiClaasic = ivEmojiClaasic;
    this.tvNumberClassic = tvNumberClassic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicGridItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicGridItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off during inflation so the inflated root, not the parent, is returned;
    // the root is attached below only on request.
    View root = inflater.inflate(R.layout.classic_grid_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicGridItemsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivClassicCoin, ivEmojiClaasic, tvNumberClassic. If both image views
    // are absent, only iv_classic_coin is named, since the block is left at the first failure.
    missingId: {
      id = R.id.iv_classic_coin;
      ImageView ivClassicCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivClassicCoin == null) {
        break missingId;
      }

      id = R.id.iv_emoji_claasic;
      ImageView ivEmojiClaasic = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiClaasic == null) {
        break missingId;
      }

      id = R.id.tv_number_classic;
      TextView tvNumberClassic = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberClassic == null) {
        break missingId;
      }

      return new ClassicGridItemsLayoutBinding((LinearLayout) rootView, ivClassicCoin,
          ivEmojiClaasic, tvNumberClassic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
