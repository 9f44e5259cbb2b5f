/*
 * Binds fragment_classic_tab, whose ConstraintLayout root is exposed twice, through getRoot and as
 * constraintGrid, alongside a required GridView and ProgressBar. inflate creates the tree and
 * calls bind. bind takes constraintGrid straight from the root, then looks up gridview_classic and
 * progressBar in turn, throwing for the first one missing.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class FragmentClassicTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout constraintGrid;

  @NonNull
  public final GridView gridviewClassic;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentClassicTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintGrid, @NonNull GridView gridviewClassic,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.constraintGrid = constraintGrid;
    this.gridviewClassic = gridviewClassic;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_classic_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind gets constraintGrid by casting the root directly, because findChildViewById starts at the
   * root's children and never returns the root; a non-ConstraintLayout root therefore throws
   * ClassCastException before any lookup.
   */
  @NonNull
  public static FragmentClassicTabBinding bind(@NonNull View rootView) {
    // The root view itself is the constraintGrid layout.
    ConstraintLayout constraintGrid = (ConstraintLayout) rootView;

    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.gridview_classic;
      GridView gridviewClassic = ViewBindings.findChildViewById(rootView, id);
      if (gridviewClassic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast again for the root field and is the very object already held in
      // constraintGrid.
      return new FragmentClassicTabBinding((ConstraintLayout) rootView, constraintGrid,
          gridviewClassic, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
