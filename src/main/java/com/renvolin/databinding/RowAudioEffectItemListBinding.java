/*
 * Binds the row_audio_effect_item_list layout. inflate builds the view tree and hands its root to
 * bind. bind finds the three required children in order and creates the binding only if all exist;
 * otherwise it throws, naming the first missing id. The root must be a LinearLayout.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;
import com.renvolin.view.CircleImageView;

public final class RowAudioEffectItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivEffectiv;

  @NonNull
  public final TextView txtEffectName;

  /**
   * Held as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View vSelected;

  private RowAudioEffectItemListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivEffectiv, @NonNull TextView txtEffectName, @NonNull View vSelected) {
    this.rootView = rootView;
    this.ivEffectiv = ivEffectiv;
    this.txtEffectName = txtEffectName;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAudioEffectItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAudioEffectItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done separately with addView, so that
    // bind receives the row root and not the parent.
    View root = inflater.inflate(R.layout.row_audio_effect_item_list, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAudioEffectItemListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in 'id'.
    int id;
    missingId: {
      // The lookup's generic result is cast when assigned. A view with this id that is not a
      // CircleImageView fails here with ClassCastException.
      id = R.id.iv_effectiv;
      CircleImageView ivEffectiv = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectiv == null) {
        break missingId;
      }

      id = R.id.txt_effect_name;
      TextView txtEffectName = ViewBindings.findChildViewById(rootView, id);
      if (txtEffectName == null) {
        break missingId;
      }

      id = R.id.vSelected;
      View vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      // If the layout's top element is not a LinearLayout, this cast throws ClassCastException.
      return new RowAudioEffectItemListBinding((LinearLayout) rootView, ivEffectiv, txtEffectName,
          vSelected);
    }
    // Resolves the id to its resource name so the exception names the missing view, for example a
    // name ending in id/vSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
