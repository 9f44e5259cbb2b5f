/*
 * Holds typed references to the three required views of the fragment_profile_bookmark_videos
 * layout, whose root is a RelativeLayout. inflate builds the tree, attaches it to a parent if
 * asked, and hands it to bind. bind looks up each id in turn and either returns a complete binding
 * or throws and names the first id it could not find.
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

public final class FragmentProfileBookmarkVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentProfileMyBookmarkVideosLayoutDataNotFound;

  @NonNull
  public final ProgressBar pfMainProgressBar;

  @NonNull
  public final RecyclerView recyclerViewVideolistProfile;

  private FragmentProfileBookmarkVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentProfileMyBookmarkVideosLayoutDataNotFound,
      @NonNull ProgressBar pfMainProgressBar,
      @NonNull RecyclerView recyclerViewVideolistProfile) {
    this.rootView = rootView;
    this.fragmentProfileMyBookmarkVideosLayoutDataNotFound = fragmentProfileMyBookmarkVideosLayoutDataNotFound;
    this.pfMainProgressBar = pfMainProgressBar;
    this.recyclerViewVideolistProfile = recyclerViewVideolistProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBookmarkVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBookmarkVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false so the returned view is the layout root that bind expects; the
    // parent only supplies layout params and is attached below if requested.
    View root = inflater.inflate(R.layout.fragment_profile_bookmark_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order fragment_profile_my_bookmark_videos_layout_dataNotFound,
   * pfMainProgressBar, recyclerView_videolist_profile, so when several views are absent the error
   * names the first one in that order.
   */
  @NonNull
  public static FragmentProfileBookmarkVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_profile_my_bookmark_videos_layout_dataNotFound;
      LinearLayout fragmentProfileMyBookmarkVideosLayoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileMyBookmarkVideosLayoutDataNotFound == null) {
        break missingId;
      }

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

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new FragmentProfileBookmarkVideosBinding((RelativeLayout) rootView,
          fragmentProfileMyBookmarkVideosLayoutDataNotFound, pfMainProgressBar,
          recyclerViewVideolistProfile);
    }
    // id still holds the lookup that failed, so its resource name points at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
