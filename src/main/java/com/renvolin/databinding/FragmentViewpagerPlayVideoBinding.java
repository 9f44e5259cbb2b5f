/*
 * Wraps one inflated fragment_viewpager_play_video tree and exposes thirty-six public view fields,
 * one of which is the root itself. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing tree to bind, and both paths end in bind. bind looks up
 * each id once, in a fixed order. It then either builds the holder through the private constructor
 * or throws on the first id it cannot find. After construction the object keeps no other state and
 * only hands out references to views that belong to the layout.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renvolin.R;
import com.renvolin.utils.showMoreAndLessTextView.ShowMoreTextView;

/**
 * Instances come only from bind, so every field points to a view that was found in the tree at
 * bind time, and none of them is null after construction.
 */
public final class FragmentViewpagerPlayVideoBinding implements ViewBinding {
  /**
   * The top-level view of the tree, kept private and exposed only through getRoot; bind narrows
   * the passed view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backArrowLayout;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View followSeparator;

  @NonNull
  public final LinearLayout fragmentViewpagerPlayVideoLayoutMusic;

  /**
   * ShowMoreTextView is a project class; the assignment in bind casts whatever view holds this id
   * to it, so a plain TextView under the id fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final ShowMoreTextView fragmentViewpagerPlayVideoTvVideoTitle;

  @NonNull
  public final ProgressBar frgViewPagerPlayVideoProgressBar;

  @NonNull
  public final FrameLayout frlView;

  @NonNull
  public final GridView gridviewClassic;

  @NonNull
  public final ImageView ivAnimatedLikeVideo;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDuet;

  @NonNull
  public final ImageView ivMeBanner;

  @NonNull
  public final ImageView ivMeBannerOneminute;

  @NonNull
  public final ImageView ivMeVerified;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ImageView ivlike;

  @NonNull
  public final ImageView ivshare;

  @NonNull
  public final LinearLayout llDeleteVideo;

  @NonNull
  public final LinearLayout llcontainer;

  /**
   * The same object as rootView, not a separate child: bind fills it by casting the root instead
   * of looking up an id.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvCommentcount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final ShowMoreTextView tvHashTag;

  @NonNull
  public final TextView tvLikecount;

  @NonNull
  public final TextView tvProgressPercentage;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvViewCounts;

  @NonNull
  public final ImageView videoCoverImage;

  /**
   * Private and called only from bind after every lookup has succeeded; it stores the references
   * without checking them, so the non-null guarantee depends on bind.
   */
  private FragmentViewpagerPlayVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backArrowLayout, @NonNull LinearLayout bottomSheet,
      @NonNull View followSeparator, @NonNull LinearLayout fragmentViewpagerPlayVideoLayoutMusic,
      @NonNull ShowMoreTextView fragmentViewpagerPlayVideoTvVideoTitle,
      @NonNull ProgressBar frgViewPagerPlayVideoProgressBar, @NonNull FrameLayout frlView,
      @NonNull GridView gridviewClassic, @NonNull ImageView ivAnimatedLikeVideo,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivComment, @NonNull ImageView ivDuet,
      @NonNull ImageView ivMeBanner, @NonNull ImageView ivMeBannerOneminute,
      @NonNull ImageView ivMeVerified, @NonNull ImageView ivMusicPlay, @NonNull ImageView ivTimer,
      @NonNull ImageView ivlike, @NonNull ImageView ivshare, @NonNull LinearLayout llDeleteVideo,
      @NonNull LinearLayout llcontainer, @NonNull LinearLayout parent,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvAudioName,
      @NonNull TextView tvCommentcount, @NonNull TextView tvDescription, @NonNull TextView tvFollow,
      @NonNull ShowMoreTextView tvHashTag, @NonNull TextView tvLikecount,
      @NonNull TextView tvProgressPercentage, @NonNull TextView tvSendGift,
      @NonNull TextView tvUsername, @NonNull TextView tvViewCounts,
      @NonNull ImageView videoCoverImage) {
    this.rootView = rootView;
    this.backArrowLayout = backArrowLayout;
    this.bottomSheet = bottomSheet;
    this.followSeparator = followSeparator;
    this.fragmentViewpagerPlayVideoLayoutMusic = fragmentViewpagerPlayVideoLayoutMusic;
    this.fragmentViewpagerPlayVideoTvVideoTitle = fragmentViewpagerPlayVideoTvVideoTitle;
    this.frgViewPagerPlayVideoProgressBar = frgViewPagerPlayVideoProgressBar;
    this.frlView = frlView;
    this.gridviewClassic = gridviewClassic;
    this.ivAnimatedLikeVideo = ivAnimatedLikeVideo;
    this.ivBookmark = ivBookmark;
    this.ivComment = ivComment;
    this.ivDuet = ivDuet;
    this.ivMeBanner = ivMeBanner;
    this.ivMeBannerOneminute = ivMeBannerOneminute;
    this.ivMeVerified = ivMeVerified;
    this.ivMusicPlay = ivMusicPlay;
    this.ivTimer = ivTimer;
    this.ivlike = ivlike;
    this.ivshare = ivshare;
    this.llDeleteVideo = llDeleteVideo;
    this.llcontainer = llcontainer;
    this.parent = parent;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.tvAudioName = tvAudioName;
    this.tvCommentcount = tvCommentcount;
    this.tvDescription = tvDescription;
    this.tvFollow = tvFollow;
    this.tvHashTag = tvHashTag;
    this.tvLikecount = tvLikecount;
    this.tvProgressPercentage = tvProgressPercentage;
    this.tvSendGift = tvSendGift;
    this.tvUsername = tvUsername;
    this.tvViewCounts = tvViewCounts;
    this.videoCoverImage = videoCoverImage;
  }

  /**
   * Returns the stored root on every call, the same view that was passed to bind or produced by
   * inflate, already narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentViewpagerPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewpagerPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create layout params that suit it; attaching
    // is left to the next step, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_viewpager_play_video, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and a
    // NullPointerException is thrown after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching before bind does not change the lookups, which search only below root.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere. It throws
   * NullPointerException naming the first missing id, or ClassCastException if the root or a found
   * view does not match its field's class.
   */
  @NonNull
  public static FragmentViewpagerPlayVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a break leaves the labeled block it still holds the id
    // that failed, and the code after the block turns that id into a resource name.
    missingId: {
      id = R.id.back_arrow_layout;
      // findChildViewById skips rootView itself, searches its descendants and returns null when
      // nothing matches; the result type is taken from the variable, so no explicit cast appears.
      LinearLayout backArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (backArrowLayout == null) {
        // Leaves the block at once, so later ids are not looked up; if both back_arrow_layout and
        // ivTimer are missing, only com.renvolin:id/back_arrow_layout is reported.
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.followSeparator;
      View followSeparator = ViewBindings.findChildViewById(rootView, id);
      if (followSeparator == null) {
        break missingId;
      }

      id = R.id.fragment_viewpager_play_video_layout_music;
      LinearLayout fragmentViewpagerPlayVideoLayoutMusic = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewpagerPlayVideoLayoutMusic == null) {
        break missingId;
      }

      id = R.id.fragment_viewpager_play_video_tv_video_title;
      ShowMoreTextView fragmentViewpagerPlayVideoTvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewpagerPlayVideoTvVideoTitle == null) {
        break missingId;
      }

      id = R.id.frgViewPagerPlayVideoProgressBar;
      ProgressBar frgViewPagerPlayVideoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frgViewPagerPlayVideoProgressBar == null) {
        break missingId;
      }

      id = R.id.frl_view;
      FrameLayout frlView = ViewBindings.findChildViewById(rootView, id);
      if (frlView == null) {
        break missingId;
      }

      id = R.id.gridview_classic;
      GridView gridviewClassic = ViewBindings.findChildViewById(rootView, id);
      if (gridviewClassic == null) {
        break missingId;
      }

      id = R.id.ivAnimatedLikeVideo;
      ImageView ivAnimatedLikeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimatedLikeVideo == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_duet;
      ImageView ivDuet = ViewBindings.findChildViewById(rootView, id);
      if (ivDuet == null) {
        break missingId;
      }

      id = R.id.iv_me_banner;
      ImageView ivMeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMeBanner == null) {
        break missingId;
      }

      id = R.id.iv_me_banner_oneminute;
      ImageView ivMeBannerOneminute = ViewBindings.findChildViewById(rootView, id);
      if (ivMeBannerOneminute == null) {
        break missingId;
      }

      id = R.id.iv_me_verified;
      ImageView ivMeVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivMeVerified == null) {
        break missingId;
      }

      id = R.id.ivMusic_play;
      ImageView ivMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.ivTimer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.ivlike;
      ImageView ivlike = ViewBindings.findChildViewById(rootView, id);
      if (ivlike == null) {
        break missingId;
      }

      id = R.id.ivshare;
      ImageView ivshare = ViewBindings.findChildViewById(rootView, id);
      if (ivshare == null) {
        break missingId;
      }

      id = R.id.llDeleteVideo;
      LinearLayout llDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteVideo == null) {
        break missingId;
      }

      id = R.id.llcontainer;
      LinearLayout llcontainer = ViewBindings.findChildViewById(rootView, id);
      if (llcontainer == null) {
        break missingId;
      }

      // The root is bound here without a lookup and without a null check; the cast throws
      // ClassCastException if the root is not a LinearLayout, even after every earlier lookup has
      // succeeded.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_commentcount;
      TextView tvCommentcount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentcount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvHashTag;
      // The second ShowMoreTextView lookup, so the same class-mismatch rule as for the video title
      // applies.
      ShowMoreTextView tvHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHashTag == null) {
        break missingId;
      }

      id = R.id.tv_likecount;
      TextView tvLikecount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikecount == null) {
        break missingId;
      }

      id = R.id.tvProgressPercentage;
      TextView tvProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercentage == null) {
        break missingId;
      }

      id = R.id.tv_sendGift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_viewCounts;
      TextView tvViewCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCounts == null) {
        break missingId;
      }

      // The last lookup; only when it succeeds are all thirty-five looked-up views known to be
      // non-null.
      id = R.id.videoCoverImage;
      ImageView videoCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverImage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as parent, so getRoot() and the parent
      // field return the same object.
      return new FragmentViewpagerPlayVideoBinding((LinearLayout) rootView, backArrowLayout,
          bottomSheet, followSeparator, fragmentViewpagerPlayVideoLayoutMusic,
          fragmentViewpagerPlayVideoTvVideoTitle, frgViewPagerPlayVideoProgressBar, frlView,
          gridviewClassic, ivAnimatedLikeVideo, ivBookmark, ivComment, ivDuet, ivMeBanner,
          ivMeBannerOneminute, ivMeVerified, ivMusicPlay, ivTimer, ivlike, ivshare, llDeleteVideo,
          llcontainer, parent, playerView, progressBar, relativeLayout, tvAudioName, tvCommentcount,
          tvDescription, tvFollow, tvHashTag, tvLikecount, tvProgressPercentage, tvSendGift,
          tvUsername, tvViewCounts, videoCoverImage);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "com.renvolin:id/tv_username" for R.id.tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw leaves bind before the constructor runs, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
