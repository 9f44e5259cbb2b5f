/*
 * Holds typed references to the views of the fragment_profile layout, so callers reach each view
 * without repeated id lookups. An instance can only come from bind, either directly on an existing
 * view tree or through inflate, which first builds the tree from the layout and can add it to a
 * parent. bind looks up each required id under the root in a fixed order. It either returns a
 * binding with every field set, or throws and names the first id it could not find. The root view
 * must be a ConstraintLayout, and the references never change once the binding is built.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renvolin.R;

/**
 * Every public field is final and non-null once construction succeeds, so callers can use any of
 * them without checks; the views themselves stay in the tree returned by getRoot().
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which meets the ViewBinding contract with the
   * narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LLCoverSocial;

  @NonNull
  public final ImageButton backarrowProfile;

  @NonNull
  public final Button btnEditprofile;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView btnMecoin;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ConstraintLayout constLayout;

  @NonNull
  public final ImageView fragmentProfileShare;

  @NonNull
  public final TextView fragmentProfileUserName;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView insta;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final ImageView ivUserProfileBadge;

  @NonNull
  public final ImageView ivUserProfileBadgeUpComming;

  @NonNull
  public final ImageView ivUserProfileType;

  @NonNull
  public final ImageView ivUserUpcomming;

  @NonNull
  public final ImageView ivUserverified;

  @NonNull
  public final ImageView ivmsg;

  @NonNull
  public final LinearLayout layoutFollower;

  @NonNull
  public final LinearLayout layoutFollowing;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Declared as a plain View, so bind accepts a view of any class that carries this id; the same
   * holds for linesp1.
   */
  @NonNull
  public final View linesp;

  @NonNull
  public final View linesp1;

  @NonNull
  public final ProgressBar pfMainProgressBar;

  @NonNull
  public final ConstraintLayout profileView;

  @NonNull
  public final LinearLayout profilell;

  @NonNull
  public final RelativeLayout rl123;

  @NonNull
  public final RelativeLayout screentitle;

  /**
   * Typed as the shimmer library's layout class, so bind throws ClassCastException if the view
   * with this id is of another class.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvMyPost;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView youtube;

  /**
   * Private, so the only way to get an instance is through bind(), which passes each argument only
   * after checking that it is not null; the argument order must match the call at the end of bind.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LLCoverSocial, @NonNull ImageButton backarrowProfile,
      @NonNull Button btnEditprofile, @NonNull Button btnFollow, @NonNull ImageView btnMecoin,
      @NonNull ImageView btnMenu, @NonNull ImageView btnSetting,
      @NonNull ConstraintLayout constLayout, @NonNull ImageView fragmentProfileShare,
      @NonNull TextView fragmentProfileUserName, @NonNull LinearLayout header,
      @NonNull ImageView insta, @NonNull ImageView ivUserProfile,
      @NonNull ImageView ivUserProfileBadge, @NonNull ImageView ivUserProfileBadgeUpComming,
      @NonNull ImageView ivUserProfileType, @NonNull ImageView ivUserUpcomming,
      @NonNull ImageView ivUserverified, @NonNull ImageView ivmsg,
      @NonNull LinearLayout layoutFollower, @NonNull LinearLayout layoutFollowing,
      @NonNull LinearLayout linearLayout, @NonNull View linesp, @NonNull View linesp1,
      @NonNull ProgressBar pfMainProgressBar, @NonNull ConstraintLayout profileView,
      @NonNull LinearLayout profilell, @NonNull RelativeLayout rl123,
      @NonNull RelativeLayout screentitle, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView tvBio, @NonNull TextView tvFollowers, @NonNull TextView tvFollowing,
      @NonNull TextView tvMyPost, @NonNull TextView tvUserName, @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.LLCoverSocial = LLCoverSocial;
    this.backarrowProfile = backarrowProfile;
    this.btnEditprofile = btnEditprofile;
    this.btnFollow = btnFollow;
    this.btnMecoin = btnMecoin;
    this.btnMenu = btnMenu;
    this.btnSetting = btnSetting;
    this.constLayout = constLayout;
    this.fragmentProfileShare = fragmentProfileShare;
    this.fragmentProfileUserName = fragmentProfileUserName;
    this.header = header;
    this.insta = insta;
    this.ivUserProfile = ivUserProfile;
    this.ivUserProfileBadge = ivUserProfileBadge;
    this.ivUserProfileBadgeUpComming = ivUserProfileBadgeUpComming;
    this.ivUserProfileType = ivUserProfileType;
    this.ivUserUpcomming = ivUserUpcomming;
    this.ivUserverified = ivUserverified;
    this.ivmsg = ivmsg;
    this.layoutFollower = layoutFollower;
    this.layoutFollowing = layoutFollowing;
    this.linearLayout = linearLayout;
    this.linesp = linesp;
    this.linesp1 = linesp1;
    this.pfMainProgressBar = pfMainProgressBar;
    this.profileView = profileView;
    this.profilell = profilell;
    this.rl123 = rl123;
    this.screentitle = screentitle;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvBio = tvBio;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvMyPost = tvMyPost;
    this.tvUserName = tvUserName;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root gets no layout params from a parent and stays
   * detached; the caller must place getRoot() in the hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets the inflater make matching layout params for the root even though
   * attaching is done separately; attachToParent set to true needs a non-null parent because
   * addView is called on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false so the returned view is the layout's own root; with true
    // the inflater would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Attaching here, after inflating, keeps the binding's root equal to the layout's root while
      // still honouring attachToParent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order inside the labelled block. If every view is found, it
   * returns a binding; the first missing view ends the block with its id left in the variable.
   * Example: R.id.LLCoverSocial and R.id.backarrow_profile are found but R.id.btn_editprofile is
   * not, so the third check breaks out with id equal to R.id.btn_editprofile, and the exception
   * names that id.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the block so its last value
    // survives a break and can be reported.
    int id;
    // A break jumps to the error code after this block, so only the return inside it yields a
    // binding; the String variable after the block may share the label's name because Java keeps
    // labels in a separate namespace.
    missingId: {
      id = R.id.LLCoverSocial;
      // The lookup result is cast to the declared local's type, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      LinearLayout LLCoverSocial = ViewBindings.findChildViewById(rootView, id);
      if (LLCoverSocial == null) {
        break missingId;
      }

      id = R.id.backarrow_profile;
      ImageButton backarrowProfile = ViewBindings.findChildViewById(rootView, id);
      if (backarrowProfile == null) {
        break missingId;
      }

      id = R.id.btn_editprofile;
      Button btnEditprofile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditprofile == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_mecoin;
      ImageView btnMecoin = ViewBindings.findChildViewById(rootView, id);
      if (btnMecoin == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.const_layout;
      ConstraintLayout constLayout = ViewBindings.findChildViewById(rootView, id);
      if (constLayout == null) {
        break missingId;
      }

      id = R.id.fragment_profile_share;
      ImageView fragmentProfileShare = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileShare == null) {
        break missingId;
      }

      id = R.id.fragment_profile_userName;
      TextView fragmentProfileUserName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileUserName == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.insta;
      ImageView insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.ivUserProfileBadge;
      ImageView ivUserProfileBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileBadge == null) {
        break missingId;
      }

      id = R.id.ivUserProfileBadgeUpComming;
      ImageView ivUserProfileBadgeUpComming = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileBadgeUpComming == null) {
        break missingId;
      }

      id = R.id.ivUserProfileType;
      ImageView ivUserProfileType = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileType == null) {
        break missingId;
      }

      id = R.id.ivUserUpcomming;
      ImageView ivUserUpcomming = ViewBindings.findChildViewById(rootView, id);
      if (ivUserUpcomming == null) {
        break missingId;
      }

      id = R.id.ivUserverified;
      ImageView ivUserverified = ViewBindings.findChildViewById(rootView, id);
      if (ivUserverified == null) {
        break missingId;
      }

      id = R.id.ivmsg;
      ImageView ivmsg = ViewBindings.findChildViewById(rootView, id);
      if (ivmsg == null) {
        break missingId;
      }

      id = R.id.layoutFollower;
      LinearLayout layoutFollower = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollower == null) {
        break missingId;
      }

      id = R.id.layoutFollowing;
      LinearLayout layoutFollowing = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowing == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linesp;
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.linesp1;
      View linesp1 = ViewBindings.findChildViewById(rootView, id);
      if (linesp1 == null) {
        break missingId;
      }

      id = R.id.pfMainProgressBar;
      ProgressBar pfMainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pfMainProgressBar == null) {
        break missingId;
      }

      id = R.id.profileView;
      ConstraintLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.profilell;
      LinearLayout profilell = ViewBindings.findChildViewById(rootView, id);
      if (profilell == null) {
        break missingId;
      }

      id = R.id.rl123;
      RelativeLayout rl123 = ViewBindings.findChildViewById(rootView, id);
      if (rl123 == null) {
        break missingId;
      }

      id = R.id.screentitle;
      RelativeLayout screentitle = ViewBindings.findChildViewById(rootView, id);
      if (screentitle == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvBio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvMyPost;
      TextView tvMyPost = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPost == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a rootView that is not a ConstraintLayout
      // throws ClassCastException here even after every child was found.
      return new FragmentProfileBinding((ConstraintLayout) rootView, LLCoverSocial,
          backarrowProfile, btnEditprofile, btnFollow, btnMecoin, btnMenu, btnSetting, constLayout,
          fragmentProfileShare, fragmentProfileUserName, header, insta, ivUserProfile,
          ivUserProfileBadge, ivUserProfileBadgeUpComming, ivUserProfileType, ivUserUpcomming,
          ivUserverified, ivmsg, layoutFollower, layoutFollowing, linearLayout, linesp, linesp1,
          pfMainProgressBar, profileView, profilell, rl123, screentitle, shimmerViewContainer,
          tvBio, tvFollowers, tvFollowing, tvMyPost, tvUserName, youtube);
    }
    // getResourceName gives the full package:type/entry form of the id, so if only tvBio is absent
    // the message ends with id/tvBio.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
