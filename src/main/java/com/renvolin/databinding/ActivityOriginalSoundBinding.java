/*
 * Binds the R.layout.activity_original_sound layout, whose root is a LinearLayout, to fourteen
 * required child views. inflate builds the tree and hands the root to bind. bind searches for each
 * child by id in the order its fields are listed and keeps them in locals. Only after every search
 * succeeds does it pass them all to the private constructor, which copies them into public final
 * fields for callers to use directly. If any search comes back null, no binding is created, and a
 * NullPointerException names the resource of that id.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivityOriginalSoundBinding implements ViewBinding {
  /**
   * This field holds the same object that bind receives, cast to LinearLayout. A layout with a
   * different root type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioImagell;

  @NonNull
  public final LinearLayout fragmentSearchByVideosLayoutDataNotFound;

  @NonNull
  public final ImageView ivNoDataImage;

  @NonNull
  public final ImageView ivVideoCoverPhoto;

  @NonNull
  public final ImageView ivback;

  /**
   * bind only looks this view up. No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final TextView screenTitle;

  /**
   * Both progress bars are required. If either id is absent, bind throws, just as for the other
   * views.
   */
  @NonNull
  public final ProgressBar svfProgressBarBottom;

  @NonNull
  public final ProgressBar svfProgressBarMain;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvHashTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and only stores references. Every argument reaching it has already
   * been checked for null by bind.
   */
  private ActivityOriginalSoundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioImagell,
      @NonNull LinearLayout fragmentSearchByVideosLayoutDataNotFound,
      @NonNull ImageView ivNoDataImage, @NonNull ImageView ivVideoCoverPhoto,
      @NonNull ImageView ivback, @NonNull RecyclerView rvVideoList, @NonNull TextView screenTitle,
      @NonNull ProgressBar svfProgressBarBottom, @NonNull ProgressBar svfProgressBarMain,
      @NonNull TextView tvCreate, @NonNull TextView tvDescription, @NonNull TextView tvFileName,
      @NonNull TextView tvHashTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioImagell = audioImagell;
    this.fragmentSearchByVideosLayoutDataNotFound = fragmentSearchByVideosLayoutDataNotFound;
    this.ivNoDataImage = ivNoDataImage;
    this.ivVideoCoverPhoto = ivVideoCoverPhoto;
    this.ivback = ivback;
    this.rvVideoList = rvVideoList;
    this.screenTitle = screenTitle;
    this.svfProgressBarBottom = svfProgressBarBottom;
    this.svfProgressBarMain = svfProgressBarMain;
    this.tvCreate = tvCreate;
    this.tvDescription = tvDescription;
    this.tvFileName = tvFileName;
    this.tvHashTag = tvHashTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginalSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to take layout parameters from, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters, and
    // attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_original_sound, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginalSoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run from audio_imagell to tvTitle. Each one writes id first, so when a
    // search returns null the break leaves id naming that view and the return below is skipped.
    missingId: {
      id = R.id.audio_imagell;
      LinearLayout audioImagell = ViewBindings.findChildViewById(rootView, id);
      if (audioImagell == null) {
        break missingId;
      }

      id = R.id.fragment_search_by_videos_layout_dataNotFound;
      // The id passed to the lookup is what must match the layout. The field name differs from the
      // id's spelling and plays no part in the search.
      LinearLayout fragmentSearchByVideosLayoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchByVideosLayoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.ivNoDataImage;
      ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImage == null) {
        break missingId;
      }

      id = R.id.ivVideoCoverPhoto;
      ImageView ivVideoCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCoverPhoto == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.rvVideoList;
      // The lookup's result is cast to the variable's type, so a view with this id but of another
      // class fails here with a ClassCastException, not with the missing-view message.
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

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

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvHashTag;
      TextView tvHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHashTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This return is reached only when every lookup found its view, so all fields of the new
      // binding are non-null.
      return new ActivityOriginalSoundBinding((LinearLayout) rootView, audioImagell,
          fragmentSearchByVideosLayoutDataNotFound, ivNoDataImage, ivVideoCoverPhoto, ivback,
          rvVideoList, screenTitle, svfProgressBarBottom, svfProgressBarMain, tvCreate, tvDescription,
          tvFileName, tvHashTag, tvTitle);
    }
    // If, say, tvHashTag were absent, id would be R.id.tvHashTag here, and getResourceName would
    // turn it into the full resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
