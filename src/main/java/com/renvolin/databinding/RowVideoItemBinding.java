/*
 * Binds the row_video_item layout: a CardView root that is itself exposed as cvVideoItemParent,
 * plus an ImageView and a TextView found beneath it. inflate builds the tree and calls bind. bind
 * checks both children in turn and either returns a fully populated binding or throws naming the
 * first missing id.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class RowVideoItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvVideoItemParent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvViewCounts;

  private RowVideoItemBinding(@NonNull CardView rootView, @NonNull CardView cvVideoItemParent,
      @NonNull ImageView image, @NonNull TextView tvViewCounts) {
    this.rootView = rootView;
    this.cvVideoItemParent = cvVideoItemParent;
    this.image = image;
    this.tvViewCounts = tvViewCounts;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. addView below
    // attaches the root and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the missing view's resource name.
    int id;
    missingId: {
      // The card field aliases the root rather than a looked-up child, so it needs no id check. A
      // root that is not a CardView throws ClassCastException.
      CardView cvVideoItemParent = (CardView) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This is only reached once image was found. If tvViewCounts is absent, id now holds
      // R.id.tvViewCounts and that name goes into the exception.
      id = R.id.tvViewCounts;
      TextView tvViewCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCounts == null) {
        break missingId;
      }

      return new RowVideoItemBinding((CardView) rootView, cvVideoItemParent, image, tvViewCounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
