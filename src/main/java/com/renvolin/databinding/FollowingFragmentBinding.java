/*
 * Binds following_fragment, a RelativeLayout root with two required children, a LinearLayout named
 * llNoData and a RecyclerView. inflate builds the tree and delegates to bind. bind checks llNoData
 * first and recyclerView_followings second, so when both are absent only llNoData is reported.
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

public final class FollowingFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerViewFollowings;

  private FollowingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerViewFollowings) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.recyclerViewFollowings = recyclerViewFollowings;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.following_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowingFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView_followings;
      // Declared as RecyclerView: a subclass in the layout binds, while any other class under this
      // id throws ClassCastException on assignment.
      RecyclerView recyclerViewFollowings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFollowings == null) {
        break missingId;
      }

      // Both children are known non-null here, so the root cast to RelativeLayout is the last step
      // that can fail.
      return new FollowingFragmentBinding((RelativeLayout) rootView, llNoData,
          recyclerViewFollowings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
