/*
 * Holds the root and two required children of the fragment_thisweek_gifts_fragment layout: a
 * RecyclerView and a LinearLayout. inflate loads the layout and passes its root to bind. bind
 * returns an instance only if both children are found, and otherwise throws, naming the missing
 * id.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class FragmentThisweekGiftsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFANoDataFound;

  @NonNull
  public final RecyclerView recyclerViewActivity;

  private FragmentThisweekGiftsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFANoDataFound, @NonNull RecyclerView recyclerViewActivity) {
    this.rootView = rootView;
    this.llFANoDataFound = llFANoDataFound;
    this.recyclerViewActivity = recyclerViewActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThisweekGiftsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThisweekGiftsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so it returns the layout root rather than
    // the parent; a non-null parent is still required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_thisweek_gifts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThisweekGiftsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the first missing
    // view; llFANoDataFound is checked before recyclerView_activity.
    missingId: {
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

      // Requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentThisweekGiftsFragmentBinding((RelativeLayout) rootView, llFANoDataFound,
          recyclerViewActivity);
    }
    // The resource name, not the raw integer, goes into the exception text so the missing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
