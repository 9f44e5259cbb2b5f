package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

/**
 * A view binding for the {@code activity_block} XML layout file.
 * <p>
 * The binding class provides references to the views declared in the layout file,
 * so they can be easily accessed and manipulated.
 */
public final class ActivityBlockBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to the {@link ImageButton} view with the ID
   * {@code R.id.backarrow_block} in the layout file.
   */
  @NonNull
  public final ImageButton backarrowBlock;

  /**
   * A reference to the {@link View} view with the ID
   * {@code R.id.linesp} in the layout file.
   */
  @NonNull
  public final View linesp;

  /**
   * A reference to the {@link LinearLayout} view with the ID
   * {@code R.id.llNoData} in the layout file.
   */
  @NonNull
  public final LinearLayout llNoData;

  /**
   * A reference to the {@link RecyclerView} view with the ID
   * {@code R.id.recyclerView_block} in the layout file.
   */
  @NonNull
  public final RecyclerView recyclerViewBlock;

  /**
   * A reference to the {@link LinearLayout} view with the ID
   * {@code R.id.screentitle} in the layout file.
   */
  @NonNull
  public final LinearLayout screentitle;

  /**
   * Private; bind is the only caller and passes five non-null children.
   */
  private ActivityBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backarrowBlock, @NonNull View linesp, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView recyclerViewBlock, @NonNull LinearLayout screentitle) {
    this.rootView = rootView;
    this.backarrowBlock = backarrowBlock;
    this.linesp = linesp;
    this.llNoData = llNoData;
    this.recyclerViewBlock = recyclerViewBlock;
    this.screentitle = screentitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all five IDs to be found. linesp is typed as a plain View, so any view class with
   * that ID is accepted.
   */
  @NonNull
  public static ActivityBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // The break exits this block past the return, and the throw below reports the id of the first
    // absent view.
    missingId: {
      id = R.id.backarrow_block;
      ImageButton backarrowBlock = ViewBindings.findChildViewById(rootView, id);
      if (backarrowBlock == null) {
        break missingId;
      }

      id = R.id.linesp;
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView_block;
      RecyclerView recyclerViewBlock = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlock == null) {
        break missingId;
      }

      id = R.id.screentitle;
      LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
      if (screentitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even when every
      // child was found.
      return new ActivityBlockBinding((RelativeLayout) rootView, backarrowBlock, linesp, llNoData,
          recyclerViewBlock, screentitle);
    }
    // Runs only when a lookup failed; the message names the view by its resource name rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
