/*
 * Binds the cell_search_by_video_items layout, rooted in a RelativeLayout, to a card, a video
 * image and a text view. inflate produces the view tree and then relies on bind, which can also be
 * given an existing root. bind resolves the three children in a fixed order and builds the object
 * only when all of them are present.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class CellSearchByVideoItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cellSearchByVideoItemsCardViewParent;

  @NonNull
  public final ImageView cellSearchByVideoItemsImageViewVideoImage;

  @NonNull
  public final TextView cellSearchByVideoItemsTextViewsCount;

  private CellSearchByVideoItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cellSearchByVideoItemsCardViewParent,
      @NonNull ImageView cellSearchByVideoItemsImageViewVideoImage,
      @NonNull TextView cellSearchByVideoItemsTextViewsCount) {
    this.rootView = rootView;
    this.cellSearchByVideoItemsCardViewParent = cellSearchByVideoItemsCardViewParent;
    this.cellSearchByVideoItemsImageViewVideoImage = cellSearchByVideoItemsImageViewVideoImage;
    this.cellSearchByVideoItemsTextViewsCount = cellSearchByVideoItemsTextViewsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSearchByVideoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSearchByVideoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater returns the inflated root itself, which bind needs; any
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.cell_search_by_video_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSearchByVideoItemsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and falls through to the error path, with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.cell_search_by_video_items_cardView_parent;
      CardView cellSearchByVideoItemsCardViewParent = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchByVideoItemsCardViewParent == null) {
        break missingId;
      }

      id = R.id.cell_search_by_video_items_imageView_videoImage;
      ImageView cellSearchByVideoItemsImageViewVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchByVideoItemsImageViewVideoImage == null) {
        break missingId;
      }

      id = R.id.cell_search_by_video_items_text_viewsCount;
      TextView cellSearchByVideoItemsTextViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchByVideoItemsTextViewsCount == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another type throws ClassCastException
      // after all three lookups have succeeded.
      return new CellSearchByVideoItemsBinding((RelativeLayout) rootView,
          cellSearchByVideoItemsCardViewParent, cellSearchByVideoItemsImageViewVideoImage,
          cellSearchByVideoItemsTextViewsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
