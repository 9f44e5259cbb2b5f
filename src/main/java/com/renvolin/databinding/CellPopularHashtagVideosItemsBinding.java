/*
 * Binds the cell_popular_hashtag_videos_items layout, rooted in a RelativeLayout, to five typed
 * child fields: a card, a circular user image, a video image and two text views. inflate builds
 * the layout from the resource and always finishes through bind. bind resolves each child by id in
 * a fixed order and stops at the first one it cannot find. A successful bind therefore yields an
 * object whose fields are all non-null and never change.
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
import com.renvolin.view.CircleImageView;

public final class CellPopularHashtagVideosItemsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cellPopularHashtagVideosItemsCardViewParent;

  @NonNull
  public final CircleImageView cellPopularHashtagVideosItemsCircularUserImage;

  @NonNull
  public final ImageView cellPopularHashtagVideosItemsImageViewVideoImage;

  @NonNull
  public final TextView cellPopularHashtagVideosItemsTextViewsCount;

  @NonNull
  public final TextView cellPopularHashtagVideosItemsTvUserName;

  private CellPopularHashtagVideosItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cellPopularHashtagVideosItemsCardViewParent,
      @NonNull CircleImageView cellPopularHashtagVideosItemsCircularUserImage,
      @NonNull ImageView cellPopularHashtagVideosItemsImageViewVideoImage,
      @NonNull TextView cellPopularHashtagVideosItemsTextViewsCount,
      @NonNull TextView cellPopularHashtagVideosItemsTvUserName) {
    this.rootView = rootView;
    this.cellPopularHashtagVideosItemsCardViewParent = cellPopularHashtagVideosItemsCardViewParent;
    this.cellPopularHashtagVideosItemsCircularUserImage = cellPopularHashtagVideosItemsCircularUserImage;
    this.cellPopularHashtagVideosItemsImageViewVideoImage = cellPopularHashtagVideosItemsImageViewVideoImage;
    this.cellPopularHashtagVideosItemsTextViewsCount = cellPopularHashtagVideosItemsTextViewsCount;
    this.cellPopularHashtagVideosItemsTvUserName = cellPopularHashtagVideosItemsTvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. Without a parent, the root gets no
   * layout params built from its layout_ attributes.
   */
  @NonNull
  public static CellPopularHashtagVideosItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPopularHashtagVideosItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, which also makes it return the inflated
    // root rather than the parent, as bind needs.
    View root = inflater.inflate(R.layout.cell_popular_hashtag_videos_items, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPopularHashtagVideosItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of this block leaves id pointing at the first
    // view that was not found. The five lookups run in field order.
    missingId: {
      id = R.id.cell_popular_hashtag_videos_items_cardView_parent;
      // ViewBindings.findChildViewById searches below rootView but not rootView itself, and it
      // returns null if rootView is not a ViewGroup. A view found under this id with a different
      // type fails the assignment with ClassCastException.
      CardView cellPopularHashtagVideosItemsCardViewParent = ViewBindings.findChildViewById(rootView, id);
      if (cellPopularHashtagVideosItemsCardViewParent == null) {
        break missingId;
      }

      id = R.id.cell_popular_hashtag_videos_items_circular_user_image;
      CircleImageView cellPopularHashtagVideosItemsCircularUserImage = ViewBindings.findChildViewById(rootView, id);
      if (cellPopularHashtagVideosItemsCircularUserImage == null) {
        break missingId;
      }

      id = R.id.cell_popular_hashtag_videos_items_imageView_videoImage;
      ImageView cellPopularHashtagVideosItemsImageViewVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (cellPopularHashtagVideosItemsImageViewVideoImage == null) {
        break missingId;
      }

      id = R.id.cell_popular_hashtag_videos_items_text_viewsCount;
      TextView cellPopularHashtagVideosItemsTextViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (cellPopularHashtagVideosItemsTextViewsCount == null) {
        break missingId;
      }

      id = R.id.cell_popular_hashtag_videos_items_tv_user_name;
      TextView cellPopularHashtagVideosItemsTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (cellPopularHashtagVideosItemsTvUserName == null) {
        break missingId;
      }

      return new CellPopularHashtagVideosItemsBinding((RelativeLayout) rootView,
          cellPopularHashtagVideosItemsCardViewParent,
          cellPopularHashtagVideosItemsCircularUserImage,
          cellPopularHashtagVideosItemsImageViewVideoImage,
          cellPopularHashtagVideosItemsTextViewsCount, cellPopularHashtagVideosItemsTvUserName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
