/*
 * Binds fragment_activity, a RelativeLayout root with five required descendants: a ProgressBar, a
 * plain View called linesp, a LinearLayout llFANoDataFound, a RecyclerView and a LinearLayout
 * screentitle. inflate produces the tree, and bind resolves those ids in that order. It returns a
 * holder with all five, or throws a NullPointerException whose message names the first unresolved
 * id.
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

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar faMainProgressBar;

  /**
   * Plain View type with no narrowing cast, so any widget under R.id.linesp satisfies the lookup.
   */
  @NonNull
  public final View linesp;

  @NonNull
  public final LinearLayout llFANoDataFound;

  @NonNull
  public final RecyclerView recyclerViewActivity;

  @NonNull
  public final LinearLayout screentitle;

  private FragmentActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar faMainProgressBar, @NonNull View linesp,
      @NonNull LinearLayout llFANoDataFound, @NonNull RecyclerView recyclerViewActivity,
      @NonNull LinearLayout screentitle) {
    this.rootView = rootView;
    this.faMainProgressBar = faMainProgressBar;
    this.linesp = linesp;
    this.llFANoDataFound = llFANoDataFound;
    this.recyclerViewActivity = recyclerViewActivity;
    this.screentitle = screentitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; when attachToParent is true, addView
    // places the root as the parent's last child.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // An id that sits on the root itself is not found, because the search starts at the root's
      // children.
      id = R.id.faMainProgressBar;
      ProgressBar faMainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (faMainProgressBar == null) {
        break missingId;
      }

      id = R.id.linesp;
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.llFANoDataFound;
      LinearLayout llFANoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (llFANoDataFound == null) {
        break missingId;
      }

      id = R.id.recyclerView_activity;
      RecyclerView recyclerViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivity == null) {
        break missingId;
      }

      id = R.id.screentitle;
      LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
      if (screentitle == null) {
        break missingId;
      }

      return new FragmentActivityBinding((RelativeLayout) rootView, faMainProgressBar, linesp,
          llFANoDataFound, recyclerViewActivity, screentitle);
    }
    // Each step overwrites id before its lookup, so this line sees the id of the lookup that broke
    // out; with faMainProgressBar and linesp present but llFANoDataFound absent, the name is built
    // from R.id.llFANoDataFound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
