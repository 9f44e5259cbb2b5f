/*
 * Binds an inflated shimmer_home view tree and holds final references to twenty of its
 * descendants: a separator, a layout, two ShowMoreTextView widgets, eight ImageViews and eight
 * TextViews. inflate creates the tree from the layout and hands the root to bind. bind fetches
 * each child by id in declaration order and stops at the first absent one, reporting its resource
 * name. On success, the private constructor copies every reference into its field, and getRoot
 * returns the top LinearLayout.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;
import com.renvolin.utils.showMoreAndLessTextView.ShowMoreTextView;

/**
 * Fulfils ViewBinding, so the bound tree can be passed wherever that interface's getRoot is
 * expected.
 */
public final class ShimmerHomeBinding implements ViewBinding {
  /**
   * Holds the exact View given to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class found under followSeparator is accepted without a
   * cast failure.
   */
  @NonNull
  public final View followSeparator;

  @NonNull
  public final LinearLayout fragmentViewpagerPlayVideoLayoutMusic;

  /**
   * This field and tvHashTag use the app's ShowMoreTextView. Their lookups succeed only if the
   * layout places that class, or a subclass of it, at those ids.
   */
  @NonNull
  public final ShowMoreTextView fragmentViewpagerPlayVideoTvVideoTitle;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivMeBanner;

  @NonNull
  public final ImageView ivMeVerified;

  /**
   * Bound from the id ivMusic_play. The underscore is dropped and the next letter capitalised, as
   * with tv_sendGift becoming tvSendGift.
   */
  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ImageView ivlike;

  @NonNull
  public final ImageView ivshare;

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
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvViewCounts;

  /**
   * Plain assignment of all twenty-one references, root included, with no checks; callers outside
   * this class cannot reach it.
   */
  private ShimmerHomeBinding(@NonNull LinearLayout rootView, @NonNull View followSeparator,
      @NonNull LinearLayout fragmentViewpagerPlayVideoLayoutMusic,
      @NonNull ShowMoreTextView fragmentViewpagerPlayVideoTvVideoTitle,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivComment, @NonNull ImageView ivMeBanner,
      @NonNull ImageView ivMeVerified, @NonNull ImageView ivMusicPlay, @NonNull ImageView ivTimer,
      @NonNull ImageView ivlike, @NonNull ImageView ivshare, @NonNull TextView tvAudioName,
      @NonNull TextView tvCommentcount, @NonNull TextView tvDescription, @NonNull TextView tvFollow,
      @NonNull ShowMoreTextView tvHashTag, @NonNull TextView tvLikecount,
      @NonNull TextView tvSendGift, @NonNull TextView tvUsername, @NonNull TextView tvViewCounts) {
    this.rootView = rootView;
    this.followSeparator = followSeparator;
    this.fragmentViewpagerPlayVideoLayoutMusic = fragmentViewpagerPlayVideoLayoutMusic;
    this.fragmentViewpagerPlayVideoTvVideoTitle = fragmentViewpagerPlayVideoTvVideoTitle;
    this.ivBookmark = ivBookmark;
    this.ivComment = ivComment;
    this.ivMeBanner = ivMeBanner;
    this.ivMeVerified = ivMeVerified;
    this.ivMusicPlay = ivMusicPlay;
    this.ivTimer = ivTimer;
    this.ivlike = ivlike;
    this.ivshare = ivshare;
    this.tvAudioName = tvAudioName;
    this.tvCommentcount = tvCommentcount;
    this.tvDescription = tvDescription;
    this.tvFollow = tvFollow;
    this.tvHashTag = tvHashTag;
    this.tvLikecount = tvLikecount;
    this.tvSendGift = tvSendGift;
    this.tvUsername = tvUsername;
    this.tvViewCounts = tvViewCounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, leaving the root unattached and without
   * container-derived layout params.
   */
  @NonNull
  public static ShimmerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks for attachment. A true value would make
    // inflate return parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.shimmer_home, parent, false);
    // parent is dereferenced only on this branch, so a null parent is allowed only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used by callers with an existing view does the lookups here, so both paths
    // share the missing-view check.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast to succeed. Every other required view is
   * searched for by id under it.
   */
  @NonNull
  public static ShimmerHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported after the labeled block.
    int id;
    // The first null lookup leaves the block with id naming that view. For instance, if
    // followSeparator and the music layout exist but the title view is absent, the error names
    // fragment_viewpager_play_video_tv_video_title, and ivBookmark onward are never searched.
    missingId: {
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
      // The declared type ShowMoreTextView drives the cast inside findChildViewById. A plain
      // TextView at this id passes the null check only to fail with ClassCastException at this
      // assignment.
      ShowMoreTextView fragmentViewpagerPlayVideoTvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewpagerPlayVideoTvVideoTitle == null) {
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

      id = R.id.iv_me_banner;
      ImageView ivMeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMeBanner == null) {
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
      ShowMoreTextView tvHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHashTag == null) {
        break missingId;
      }

      id = R.id.tv_likecount;
      TextView tvLikecount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikecount == null) {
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

      // Only reached after all twenty lookups found a view. The argument order must match the
      // constructor's parameter order, because several adjacent parameters share a type and a swap
      // would still compile.
      return new ShimmerHomeBinding((LinearLayout) rootView, followSeparator,
          fragmentViewpagerPlayVideoLayoutMusic, fragmentViewpagerPlayVideoTvVideoTitle, ivBookmark,
          ivComment, ivMeBanner, ivMeVerified, ivMusicPlay, ivTimer, ivlike, ivshare, tvAudioName,
          tvCommentcount, tvDescription, tvFollow, tvHashTag, tvLikecount, tvSendGift, tvUsername,
          tvViewCounts);
    }
    // Resolves the failing id to its package:type/entry resource name for the message; an
    // unresolvable id throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers need to catch that type to handle a layout
    // without a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
