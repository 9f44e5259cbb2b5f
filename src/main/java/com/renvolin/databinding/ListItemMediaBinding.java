/*
 * Holds the inflated media list item: a square frame root with an image and a text counter, each
 * fetched once and kept as a final reference. Inflation always goes through bind, which checks the
 * two children in a fixed order and throws for the first one that is absent.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;
import com.renvolin.view.SquareFrameLayout;

public final class ListItemMediaBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final TextView selectCount;

  private ListItemMediaBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView mediaImage, @NonNull TextView selectCount) {
    this.rootView = rootView;
    this.mediaImage = mediaImage;
    this.selectCount = selectCount;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent, while the view handed to bind stays the item root itself.
    View root = inflater.inflate(R.layout.list_item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMediaBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      // Reached only when the image was found. If both children are missing, the exception names
      // media_image, because id is reassigned just before each lookup.
      id = R.id.select_count;
      TextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      return new ListItemMediaBinding((SquareFrameLayout) rootView, mediaImage, selectCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
