/*
 * Binds the fragment_search_by_account layout to typed fields for its empty-state layout, its
 * RecyclerView and two ProgressBars. A caller either inflates through one of the inflate overloads
 * or passes an existing root to bind, and both paths end in bind. bind finds the four children in
 * declaration order and stops at the first one missing. The private constructor runs only after
 * every lookup succeeds, so each public field of a returned binding refers to a view in that same
 * tree.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class FragmentSearchByAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentSearchByAccountLayoutDataNotFound;

  @NonNull
  public final RecyclerView fragmentSearchByAccountRecyclerview;

  @NonNull
  public final ProgressBar stafProgressBarBottom;

  @NonNull
  public final ProgressBar stafProgressBarMain;

  private FragmentSearchByAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentSearchByAccountLayoutDataNotFound,
      @NonNull RecyclerView fragmentSearchByAccountRecyclerview,
      @NonNull ProgressBar stafProgressBarBottom, @NonNull ProgressBar stafProgressBarMain) {
    this.rootView = rootView;
    this.fragmentSearchByAccountLayoutDataNotFound = fragmentSearchByAccountLayoutDataNotFound;
    this.fragmentSearchByAccountRecyclerview = fragmentSearchByAccountRecyclerview;
    this.stafProgressBarBottom = stafProgressBarBottom;
    this.stafProgressBarMain = stafProgressBarMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent-derived
   * layout params.
   */
  @NonNull
  public static FragmentSearchByAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is handled by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_search_by_account, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchByAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that a break reports the right view; if only
      // stafProgressBarMain were absent, the first three lookups pass and id is
      // R.id.stafProgressBarMain when the block exits.
      id = R.id.fragment_search_by_account_layout_dataNotFound;
      LinearLayout fragmentSearchByAccountLayoutDataNotFound = ViewBindings.findChildViewById(rootView, R.id.fragment_search_by_account_layout_dataNotFound);
      if (fragmentSearchByAccountLayoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.fragment_search_by_account_recyclerview;
      RecyclerView fragmentSearchByAccountRecyclerview = ViewBindings.findChildViewById(rootView, R.id.fragment_search_by_account_recyclerview);
      if (fragmentSearchByAccountRecyclerview == null) {
        break missingId;
      }

      id = R.id.stafProgressBarBottom;
      ProgressBar stafProgressBarBottom = ViewBindings.findChildViewById(rootView, R.id.stafProgressBarBottom);
      if (stafProgressBarBottom == null) {
        break missingId;
      }

      id = R.id.stafProgressBarMain;
      ProgressBar stafProgressBarMain = ViewBindings.findChildViewById(rootView, R.id.stafProgressBarMain);
      if (stafProgressBarMain == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown here.
      return new FragmentSearchByAccountBinding((RelativeLayout) rootView,
          fragmentSearchByAccountLayoutDataNotFound, fragmentSearchByAccountRecyclerview,
          stafProgressBarBottom, stafProgressBarMain);
    }
    // The labeled block is left by break only after a failed lookup, so execution reaches this
    // line only in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
