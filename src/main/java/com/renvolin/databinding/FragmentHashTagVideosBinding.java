/*
 * Binds the fragment_hash_tag_videos layout, which holds a not-found LinearLayout, a RecyclerView
 * and two ProgressBars under a RelativeLayout root. Both inflate overloads create the tree and
 * hand its root to bind, which resolves the four children in a fixed order and builds the binding
 * only when all are present. A missing child ends in a NullPointerException naming its resource
 * ID, so the public fields are set once and are never null.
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

@SuppressWarnings("unused")
public final class FragmentHashTagVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four public fields are final and assigned only by the private constructor, which only bind
   * calls, after every lookup has succeeded.
   */
  @NonNull
  public final LinearLayout fragmentHashTagVideosLayoutDataNotFound;

  @NonNull
  public final RecyclerView fragmentHashTagVideosRecyclerview;

  @NonNull
  public final ProgressBar svfProgressBarBottom;

  @NonNull
  public final ProgressBar svfProgressBarMain;

  private FragmentHashTagVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentHashTagVideosLayoutDataNotFound,
      @NonNull RecyclerView fragmentHashTagVideosRecyclerview,
      @NonNull ProgressBar svfProgressBarBottom, @NonNull ProgressBar svfProgressBarMain) {
    this.rootView = rootView;
    this.fragmentHashTagVideosLayoutDataNotFound = fragmentHashTagVideosLayoutDataNotFound;
    this.fragmentHashTagVideosRecyclerview = fragmentHashTagVideosRecyclerview;
    this.svfProgressBarBottom = svfProgressBarBottom;
    this.svfProgressBarMain = svfProgressBarMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHashTagVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHashTagVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached leaves the decision to attachToParent; when it is true the root is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_hash_tag_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHashTagVideosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id still holds that ID when control leaves the labeled
    // block.
    missingId: {
      id = R.id.fragment_hash_tag_videos_layout_dataNotFound;
      LinearLayout fragmentHashTagVideosLayoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHashTagVideosLayoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.fragment_hash_tag_videos_recyclerview;
      RecyclerView fragmentHashTagVideosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHashTagVideosRecyclerview == null) {
        break missingId;
      }

      // If the layout kept the main bar but lost the bottom one, control breaks here with id set
      // to R.id.svfProgressBarBottom, and the message ends in id/svfProgressBarBottom.
      id = R.id.svfProgressBarBottom;
      ProgressBar svfProgressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (svfProgressBarBottom == null) {
        break missingId;
      }

      id = R.id.svfProgressBarMain;
      ProgressBar svfProgressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (svfProgressBarMain == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new FragmentHashTagVideosBinding((RelativeLayout) rootView,
          fragmentHashTagVideosLayoutDataNotFound, fragmentHashTagVideosRecyclerview,
          svfProgressBarBottom, svfProgressBarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
