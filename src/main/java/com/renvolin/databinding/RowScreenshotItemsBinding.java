/*
 * Wraps the views of the row_screenshot_items layout, a CardView root holding one ImageView, so
 * callers reach them through fields instead of repeated lookups. Either inflate overload creates
 * the view tree and hands it to bind, which resolves the child and builds the instance. bind can
 * also be called on a tree inflated elsewhere.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class RowScreenshotItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvScreenShotParent;

  @NonNull
  public final ImageView imageScrenshot;

  private RowScreenshotItemsBinding(@NonNull CardView rootView,
      @NonNull CardView cvScreenShotParent, @NonNull ImageView imageScrenshot) {
    this.rootView = rootView;
    this.cvScreenShotParent = cvScreenShotParent;
    this.imageScrenshot = imageScrenshot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScreenshotItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScreenshotItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater size the root with the parent's
    // layout params. Attaching is done by hand below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.row_screenshot_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScreenshotItemsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the missing view's resource name.
    int id;
    missingId: {
      // The card field is the root itself, not a child, so it needs no lookup. A root that is not
      // a CardView throws ClassCastException here.
      CardView cvScreenShotParent = (CardView) rootView;

      id = R.id.image_screnshot;
      ImageView imageScrenshot = ViewBindings.findChildViewById(rootView, id);
      if (imageScrenshot == null) {
        break missingId;
      }

      return new RowScreenshotItemsBinding((CardView) rootView, cvScreenShotParent,
          imageScrenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
