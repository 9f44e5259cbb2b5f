/*
 * Holds typed references to the views of one inflated grid_getcoin_items tree, rooted at a
 * ConstraintLayout. Both inflate overloads hand off to bind. bind treats the root itself as
 * constraintLayout, looks up five ids in order, and either builds the holder or throws on the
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class GridGetcoinItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView rupee;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView tvCoinsGrid;

  @NonNull
  public final TextView tvRupeesGrid;

  private GridGetcoinItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView1,
      @NonNull ImageView rupee, @NonNull TextView textViewName, @NonNull TextView tvCoinsGrid,
      @NonNull TextView tvRupeesGrid) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView1 = imageView1;
    this.rupee = rupee;
    this.textViewName = textViewName;
    this.tvCoinsGrid = tvCoinsGrid;
    this.tvRupeesGrid = tvRupeesGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridGetcoinItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridGetcoinItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_getcoin_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridGetcoinItemsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id could be reported.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.rupee;
      ImageView rupee = ViewBindings.findChildViewById(rootView, id);
      if (rupee == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.tv_coins_grid;
      TextView tvCoinsGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsGrid == null) {
        break missingId;
      }

      // The last required view; reaching the return means all five lookups found a view.
      id = R.id.tv_rupees_grid;
      TextView tvRupeesGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvRupeesGrid == null) {
        break missingId;
      }

      return new GridGetcoinItemsBinding((ConstraintLayout) rootView, constraintLayout, imageView1,
          rupee, textViewName, tvCoinsGrid, tvRupeesGrid);
    }
    // For example, a tree that lacks tv_rupees_grid but has every earlier id yields
    // com.renvolin:id/tv_rupees_grid here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
