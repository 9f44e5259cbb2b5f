/*
 * Binds the views of the activity_chat_profile2 layout to typed fields, so callers reach each view
 * without their own findViewById calls and casts. Callers get an instance from inflate, which
 * builds the layout and then calls bind, or from bind on a view tree they already have. bind looks
 * up every required id in a fixed order and stops at the first one it cannot find. If all lookups
 * succeed, the private constructor stores each view once in a final field. getRoot returns the
 * layout's top-level ConstraintLayout for display or attachment.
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
 * The fields are final and set only by the constructor, so a binding always points at the views
 * found when bind ran; a re-inflated layout needs a new binding instance.
 */
public final class ActivityChatProfile2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root's declared type must stay
   * ConstraintLayout for the cast in bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field receives the first view that bind finds for its id; if two views under the
   * root share an id, only one of them is bound.
   */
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
   * Declared as a plain View, so the layout may use any view class for this id without breaking
   * the cast in bind; typed fields such as btnFollow instead require that exact class or a
   * subclass.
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
   * The type comes from a third-party library, so the layout element with this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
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
   * Private, so bind is the only caller and every argument has already passed a null check; the
   * argument order must match the order of the call in bind, because several parameters share a
   * type and a swap would still compile.
   */
  private ActivityChatProfile2Binding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same view object that was passed to bind, so the fields always describe the tree
   * that this root heads.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build LayoutParams for the
   * root's layout attributes; the caller decides later where the root goes.
   */
  @NonNull
  public static ActivityChatProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method then calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityChatProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that match the parent's type, while
    // false makes inflate return the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_chat_profile2, parent, false);
    // The view is added before bind runs, so if bind throws, the new view stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one built by inflate; rootView must
   * be a ConstraintLayout and must contain every id below, or the method throws.
   */
  @NonNull
  public static ActivityChatProfile2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the search, so on a break id still holds the id that
    // failed. For example, if btn_follow is absent, the first three lookups succeed, the fourth
    // breaks with id set to R.id.btn_follow, and the error message names that resource.
    missingId: {
      id = R.id.LLCoverSocial;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees and
      // returns null when nothing matches; the typed assignment throws ClassCastException if the
      // view found is of another class.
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
      // Like linesp, linesp1 needs no particular view class, so any view with this id passes.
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
      // Only a null result breaks out here; a view of the wrong class fails earlier, at the
      // assignment, with ClassCastException instead of the missing-view error.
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

      // Reached only after all 36 lookups return non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityChatProfile2Binding((ConstraintLayout) rootView, LLCoverSocial,
          backarrowProfile, btnEditprofile, btnFollow, btnMecoin, btnMenu, btnSetting, constLayout,
          fragmentProfileShare, fragmentProfileUserName, header, insta, ivUserProfile,
          ivUserProfileBadge, ivUserProfileBadgeUpComming, ivUserProfileType, ivUserUpcomming,
          ivUserverified, ivmsg, layoutFollower, layoutFollowing, linearLayout, linesp, linesp1,
          pfMainProgressBar, profileView, profilell, rl123, screentitle, shimmerViewContainer,
          tvBio, tvFollowers, tvFollowing, tvMyPost, tvUserName, youtube);
    }
    // Reached only through a break, and turns the numeric id into its resource name, in the form
    // package:id/name, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning a partly filled binding, so any binding that does
    // exist has all of its fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
