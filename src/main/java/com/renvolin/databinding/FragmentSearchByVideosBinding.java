/*
 * Binds the fragment_search_by_videos layout, holding typed references to an empty-state
 * LinearLayout, a RecyclerView and two ProgressBars under a RelativeLayout root. Inflation through
 * either overload always funnels into bind. bind looks up the four children one after another and
 * builds the binding only if none is missing. On failure it throws with the resource name of the
 * first absent view, so one error names one ID even when several are missing.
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

public final class FragmentSearchByVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentSearchByVideosLayoutDataNotFound;

  @NonNull
  public final RecyclerView fragmentSearchByVideosRecyclerview;

  @NonNull
  public final ProgressBar svfProgressBarBottom;

  @NonNull
  public final ProgressBar svfProgressBarMain;

  /**
   * Private so that instances come only from bind, where each view has already been checked.
   */
  private FragmentSearchByVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentSearchByVideosLayoutDataNotFound,
      @NonNull RecyclerView fragmentSearchByVideosRecyclerview,
      @NonNull ProgressBar svfProgressBarBottom, @NonNull ProgressBar svfProgressBarMain) {
    this.rootView = rootView;
    this.fragmentSearchByVideosLayoutDataNotFound = fragmentSearchByVideosLayoutDataNotFound;
    this.fragmentSearchByVideosRecyclerview = fragmentSearchByVideosRecyclerview;
    this.svfProgressBarBottom = svfProgressBarBottom;
    this.svfProgressBarMain = svfProgressBarMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent, so layout_ attributes on the root that need a container
   * are not applied yet.
   */
  @NonNull
  public static FragmentSearchByVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchByVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested; the parent is used only
    // to build layout params, and the addView below attaches the root.
    View root = inflater.inflate(R.layout.fragment_search_by_videos, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchByVideosBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is updated before every lookup; if the RecyclerView were missing, the first lookup
      // passes, id becomes R.id.fragment_search_by_videos_recyclerview, and that name ends up in
      // the exception.
      id = R.id.fragment_search_by_videos_layout_dataNotFound;
      LinearLayout fragmentSearchByVideosLayoutDataNotFound = ViewBindings.findChildViewById(rootView, R.id.fragment_search_by_videos_layout_dataNotFound);
      if (fragmentSearchByVideosLayoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.fragment_search_by_videos_recyclerview;
      RecyclerView fragmentSearchByVideosRecyclerview = ViewBindings.findChildViewById(rootView, R.id.fragment_search_by_videos_recyclerview);
      if (fragmentSearchByVideosRecyclerview == null) {
        break missingId;
      }

      id = R.id.svfProgressBarBottom;
      ProgressBar svfProgressBarBottom = ViewBindings.findChildViewById(rootView, R.id.svfProgressBarBottom);
      if (svfProgressBarBottom == null) {
        break missingId;
      }

      id = R.id.svfProgressBarMain;
      ProgressBar svfProgressBarMain = ViewBindings.findChildViewById(rootView, R.id.svfProgressBarMain);
      if (svfProgressBarMain == null) {
        break missingId;
      }

      // Runs only when all four views were found; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new FragmentSearchByVideosBinding((RelativeLayout) rootView,
          fragmentSearchByVideosLayoutDataNotFound, fragmentSearchByVideosRecyclerview,
          svfProgressBarBottom, svfProgressBarMain);
    }
    // Builds the message from the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
