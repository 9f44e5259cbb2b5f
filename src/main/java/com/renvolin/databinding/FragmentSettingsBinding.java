/*
 * Turns an inflated fragment_settings layout into an object holding typed references to its root
 * and 22 required child views. inflate loads the layout and hands its root to bind. bind looks up
 * each child by id in a fixed order and either returns a fully populated instance or throws,
 * naming the first id it could not find. All fields are final and set once by the private
 * constructor, so a binding never changes after bind returns.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot; it is the same object passed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutchild;

  @NonNull
  public final LinearLayout accounttv;

  @NonNull
  public final ImageButton backarrowEditprofile;

  @NonNull
  public final LinearLayout btnlayCommunitiguide;

  @NonNull
  public final LinearLayout btnlayCopyrightp;

  @NonNull
  public final LinearLayout btnlayHelpcenter;

  @NonNull
  public final LinearLayout btnlayPrisefatyoption;

  @NonNull
  public final LinearLayout btnlayPrivacypolicy;

  @NonNull
  public final LinearLayout btnlayReportproblem;

  @NonNull
  public final LinearLayout btnlayTermofused;

  @NonNull
  public final TextView fragmentSettingUserName;

  @NonNull
  public final ProgressBar frgSettingProgressBar;

  /**
   * Declared as plain View rather than a widget subclass, so any kind of view carrying this id is
   * accepted.
   */
  @NonNull
  public final View linesp;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llabout;

  @NonNull
  public final LinearLayout llgifts;

  @NonNull
  public final LinearLayout llsupport;

  @NonNull
  public final LinearLayout noti;

  @NonNull
  public final LinearLayout screentitle;

  /**
   * A two-state toggle from AppCompat; callers read or listen to its checked state through this
   * reference.
   */
  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which passes nothing but views it has already
   * checked for null; that is what lets every field be marked NonNull.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboutchild, @NonNull LinearLayout accounttv,
      @NonNull ImageButton backarrowEditprofile, @NonNull LinearLayout btnlayCommunitiguide,
      @NonNull LinearLayout btnlayCopyrightp, @NonNull LinearLayout btnlayHelpcenter,
      @NonNull LinearLayout btnlayPrisefatyoption, @NonNull LinearLayout btnlayPrivacypolicy,
      @NonNull LinearLayout btnlayReportproblem, @NonNull LinearLayout btnlayTermofused,
      @NonNull TextView fragmentSettingUserName, @NonNull ProgressBar frgSettingProgressBar,
      @NonNull View linesp, @NonNull LinearLayout llLive, @NonNull LinearLayout llabout,
      @NonNull LinearLayout llgifts, @NonNull LinearLayout llsupport, @NonNull LinearLayout noti,
      @NonNull LinearLayout screentitle, @NonNull SwitchCompat switchNotification,
      @NonNull TextView tvLogout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.aboutchild = aboutchild;
    this.accounttv = accounttv;
    this.backarrowEditprofile = backarrowEditprofile;
    this.btnlayCommunitiguide = btnlayCommunitiguide;
    this.btnlayCopyrightp = btnlayCopyrightp;
    this.btnlayHelpcenter = btnlayHelpcenter;
    this.btnlayPrisefatyoption = btnlayPrisefatyoption;
    this.btnlayPrivacypolicy = btnlayPrivacypolicy;
    this.btnlayReportproblem = btnlayReportproblem;
    this.btnlayTermofused = btnlayTermofused;
    this.fragmentSettingUserName = fragmentSettingUserName;
    this.frgSettingProgressBar = frgSettingProgressBar;
    this.linesp = linesp;
    this.llLive = llLive;
    this.llabout = llabout;
    this.llgifts = llgifts;
    this.llsupport = llsupport;
    this.noti = noti;
    this.screentitle = screentitle;
    this.switchNotification = switchNotification;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent-derived layout params; the caller must attach
    // getRoot() itself, for example by returning it as a fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while still returning the layout's own root; with true it would return the parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path below;
    // reaching the return inside it means all 22 views were found.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found; e.g. if aboutchild and accounttv exist but backarrow_editprofile does not, the
      // block exits with id equal to R.id.backarrow_editprofile.
      id = R.id.aboutchild;
      // findChildViewById returns null when no view under rootView has this id; the result is
      // typed by the variable it is assigned to, so a view of another class with this id fails
      // with ClassCastException instead of null.
      LinearLayout aboutchild = ViewBindings.findChildViewById(rootView, id);
      if (aboutchild == null) {
        break missingId;
      }

      id = R.id.accounttv;
      LinearLayout accounttv = ViewBindings.findChildViewById(rootView, id);
      if (accounttv == null) {
        break missingId;
      }

      id = R.id.backarrow_editprofile;
      ImageButton backarrowEditprofile = ViewBindings.findChildViewById(rootView, id);
      if (backarrowEditprofile == null) {
        break missingId;
      }

      id = R.id.btnlay_communitiguide;
      LinearLayout btnlayCommunitiguide = ViewBindings.findChildViewById(rootView, id);
      if (btnlayCommunitiguide == null) {
        break missingId;
      }

      id = R.id.btnlay_copyrightp;
      LinearLayout btnlayCopyrightp = ViewBindings.findChildViewById(rootView, id);
      if (btnlayCopyrightp == null) {
        break missingId;
      }

      id = R.id.btnlay_helpcenter;
      LinearLayout btnlayHelpcenter = ViewBindings.findChildViewById(rootView, id);
      if (btnlayHelpcenter == null) {
        break missingId;
      }

      id = R.id.btnlay_prisefatyoption;
      LinearLayout btnlayPrisefatyoption = ViewBindings.findChildViewById(rootView, id);
      if (btnlayPrisefatyoption == null) {
        break missingId;
      }

      id = R.id.btnlay_privacypolicy;
      LinearLayout btnlayPrivacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnlayPrivacypolicy == null) {
        break missingId;
      }

      id = R.id.btnlay_reportproblem;
      LinearLayout btnlayReportproblem = ViewBindings.findChildViewById(rootView, id);
      if (btnlayReportproblem == null) {
        break missingId;
      }

      id = R.id.btnlay_termofused;
      LinearLayout btnlayTermofused = ViewBindings.findChildViewById(rootView, id);
      if (btnlayTermofused == null) {
        break missingId;
      }

      id = R.id.fragment_setting_userName;
      TextView fragmentSettingUserName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingUserName == null) {
        break missingId;
      }

      id = R.id.frgSettingProgressBar;
      ProgressBar frgSettingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frgSettingProgressBar == null) {
        break missingId;
      }

      id = R.id.linesp;
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.llabout;
      LinearLayout llabout = ViewBindings.findChildViewById(rootView, id);
      if (llabout == null) {
        break missingId;
      }

      id = R.id.llgifts;
      LinearLayout llgifts = ViewBindings.findChildViewById(rootView, id);
      if (llgifts == null) {
        break missingId;
      }

      id = R.id.llsupport;
      LinearLayout llsupport = ViewBindings.findChildViewById(rootView, id);
      if (llsupport == null) {
        break missingId;
      }

      id = R.id.noti;
      LinearLayout noti = ViewBindings.findChildViewById(rootView, id);
      if (noti == null) {
        break missingId;
      }

      id = R.id.screentitle;
      LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
      if (screentitle == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; calling bind on a different kind
      // of root throws ClassCastException here, after every child lookup has already succeeded.
      return new FragmentSettingsBinding((RelativeLayout) rootView, aboutchild, accounttv,
          backarrowEditprofile, btnlayCommunitiguide, btnlayCopyrightp, btnlayHelpcenter,
          btnlayPrisefatyoption, btnlayPrivacypolicy, btnlayReportproblem, btnlayTermofused,
          fragmentSettingUserName, frgSettingProgressBar, linesp, llLive, llabout, llgifts,
          llsupport, noti, screentitle, switchNotification, tvLogout, tvVersion);
    }
    // Converts the numeric id into its full resource name so the message identifies the view, e.g.
    // com.renvolin:id/tv_version when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so only the first missing id is reported even when several views
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
