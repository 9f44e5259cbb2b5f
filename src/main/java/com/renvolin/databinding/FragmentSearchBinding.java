/*
 * Wraps the view tree of the fragment_search layout so callers get typed references to its search
 * field, result list, empty-state layout and two progress bars without repeated lookups. Both
 * inflate overloads build the tree and pass its root to bind. bind resolves all six children in a
 * fixed order and calls the private constructor only after every lookup has succeeded. Fields are
 * final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ProgressBar sfsaBottomProgressBar;

  @NonNull
  public final ProgressBar sfsaMainProgressBar;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull LinearLayout llDataNotFound, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull ProgressBar sfsaBottomProgressBar,
      @NonNull ProgressBar sfsaMainProgressBar) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.llDataNotFound = llDataNotFound;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.sfsaBottomProgressBar = sfsaBottomProgressBar;
    this.sfsaMainProgressBar = sfsaMainProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a container until
   * one adds it.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params for the root, and
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed; if
      // edtSearch is found but llDataNotFound is not, id ends as R.id.llDataNotFound.
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, R.id.edtSearch);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.llDataNotFound;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, R.id.llDataNotFound);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, R.id.rlSearch);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.sfsaBottomProgressBar;
      ProgressBar sfsaBottomProgressBar = ViewBindings.findChildViewById(rootView, R.id.sfsaBottomProgressBar);
      if (sfsaBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.sfsaMainProgressBar;
      ProgressBar sfsaMainProgressBar = ViewBindings.findChildViewById(rootView, R.id.sfsaMainProgressBar);
      if (sfsaMainProgressBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentSearchBinding((RelativeLayout) rootView, edtSearch, llDataNotFound,
          recyclerView, rlSearch, sfsaBottomProgressBar, sfsaMainProgressBar);
    }
    // getResourceName turns the int ID into a readable name in package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
