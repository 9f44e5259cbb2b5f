/*
 * Holds typed references to the two required views of the fragment_profile_my_post_videos layout,
 * a progress bar and a list, under a RelativeLayout root. inflate builds the tree, attaches it to
 * a parent if asked, and passes it to bind. bind returns a binding only when both views are found;
 * otherwise it throws and names the first id not found.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class FragmentProfileMyPostVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pfMainProgressBar;

  @NonNull
  public final RecyclerView recyclerViewVideolistProfile;

  private FragmentProfileMyPostVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pfMainProgressBar,
      @NonNull RecyclerView recyclerViewVideolistProfile) {
    this.rootView = rootView;
    this.pfMainProgressBar = pfMainProgressBar;
    this.recyclerViewVideolistProfile = recyclerViewVideolistProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMyPostVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMyPostVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false so the returned view is the layout root; with a parent given,
    // the parent still supplies layout params, and attaching happens next if requested.
    View root = inflater.inflate(R.layout.fragment_profile_my_post_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up pfMainProgressBar and then recyclerView_videolist_profile; if both are absent, only
   * pfMainProgressBar is reported, because the first break ends the block.
   */
  @NonNull
  public static FragmentProfileMyPostVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pfMainProgressBar;
      ProgressBar pfMainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pfMainProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_videolist_profile;
      RecyclerView recyclerViewVideolistProfile = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideolistProfile == null) {
        break missingId;
      }

      // A rootView that is not a RelativeLayout throws ClassCastException here after both children
      // were found.
      return new FragmentProfileMyPostVideosBinding((RelativeLayout) rootView, pfMainProgressBar,
          recyclerViewVideolistProfile);
    }
    // id keeps the value of the failed lookup, so the message gives that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
