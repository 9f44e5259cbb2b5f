/*
 * Binds the R.layout.activity_play_server_video layout, whose root is a RelativeLayout, to
 * nineteen public view fields. Eighteen are found by id and one is the root itself. inflate builds
 * the view tree and passes its root to bind. bind resolves the views in a fixed order and
 * constructs the binding only after all are found. If one id has no matching view, bind throws a
 * NullPointerException that names the resource of that id. The root is shared: it is stored as
 * rootView, returned by getRoot, and also exposed through the relativeLayout field.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renvolin.R;

public final class ActivityPlayServerVideoBinding implements ViewBinding {
  /**
   * This field holds the root passed to bind, cast to RelativeLayout. A layout whose root is
   * another type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frlViewPlayserver;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivMeBannerPlayer;

  @NonNull
  public final ImageView ivMeVerifiedPlayer;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ImageView ivlike;

  @NonNull
  public final ImageView ivshare;

  /**
   * bind only finds this view. No player is attached to it here.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of searching by id.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvCommentcount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHashTag;

  @NonNull
  public final TextView tvLikecount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViewCount;

  /**
   * The constructor is private, so a binding only exists once bind has confirmed that all nineteen
   * views are present. Argument order must match the call in bind, since most neighbouring
   * parameters share a type.
   */
  private ActivityPlayServerVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frlViewPlayserver, @NonNull ImageView ivClose,
      @NonNull ImageView ivComment, @NonNull ImageView ivMeBannerPlayer,
      @NonNull ImageView ivMeVerifiedPlayer, @NonNull ImageView ivMusicPlay,
      @NonNull ImageView ivTimer, @NonNull ImageView ivlike, @NonNull ImageView ivshare,
      @NonNull PlayerView playerView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvAudioName, @NonNull TextView tvCommentcount,
      @NonNull TextView tvDescription, @NonNull TextView tvHashTag, @NonNull TextView tvLikecount,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.frlViewPlayserver = frlViewPlayserver;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivMeBannerPlayer = ivMeBannerPlayer;
    this.ivMeVerifiedPlayer = ivMeVerifiedPlayer;
    this.ivMusicPlay = ivMusicPlay;
    this.ivTimer = ivTimer;
    this.ivlike = ivlike;
    this.ivshare = ivshare;
    this.playerView = playerView;
    this.relativeLayout = relativeLayout;
    this.tvAudioName = tvAudioName;
    this.tvCommentcount = tvCommentcount;
    this.tvDescription = tvDescription;
    this.tvHashTag = tvHashTag;
    this.tvLikecount = tvLikecount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayServerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayServerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent is used only for layout parameters. The manual
    // addView below is the sole attaching step, and bind still receives the layout's root.
    View root = inflater.inflate(R.layout.activity_play_server_video, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayServerVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the eighteen lookups sets id first. When one search returns null, the break leaves
    // the block with id naming that view, skipping the later lookups and the return.
    missingId: {
      id = R.id.frl_view_playserver;
      FrameLayout frlViewPlayserver = ViewBindings.findChildViewById(rootView, id);
      if (frlViewPlayserver == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_me_banner_player;
      ImageView ivMeBannerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivMeBannerPlayer == null) {
        break missingId;
      }

      id = R.id.iv_me_verified_player;
      ImageView ivMeVerifiedPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivMeVerifiedPlayer == null) {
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

      id = R.id.player_view;
      // The result is cast to the ExoPlayer PlayerView type. A view with this id but of another
      // class would fail here with a ClassCastException.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by a cast. id
      // is not changed because this step has no missing-view case.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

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

      id = R.id.tvHashTag;
      TextView tvHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHashTag == null) {
        break missingId;
      }

      id = R.id.tv_likecount;
      TextView tvLikecount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikecount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUser_Name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_viewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // Parameter order here must match the constructor exactly. Swapping two of the many
      // same-typed TextViews or ImageViews would still compile but bind the wrong views.
      return new ActivityPlayServerVideoBinding((RelativeLayout) rootView, frlViewPlayserver,
          ivClose, ivComment, ivMeBannerPlayer, ivMeVerifiedPlayer, ivMusicPlay, ivTimer, ivlike,
          ivshare, playerView, relativeLayout, tvAudioName, tvCommentcount, tvDescription, tvHashTag,
          tvLikecount, tvTitle, tvUserName, tvViewCount);
    }
    // For example, if tv_likecount is absent, the first fourteen lookups succeed, id holds
    // R.id.tv_likecount, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
