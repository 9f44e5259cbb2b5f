/*
 * Binds the settings layout, whose root is a RelativeLayout, to eleven typed fields: an
 * ImageButton, seven btnlay LinearLayouts, a View, the screentitle LinearLayout and a TextView.
 * inflate creates the view tree and delegates to bind, which can also be used on an existing root.
 * bind checks each view by id in field order. It either calls the private constructor with all of
 * them or throws a NullPointerException naming the first absent id. Nothing is stored except the
 * final view references.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final View linesp;

  @NonNull
  public final LinearLayout screentitle;

  @NonNull
  public final TextView tvLogout;

  /**
   * The parameter order matches the field order and the call in bind. Since eight parameters share
   * the LinearLayout type, reordering them here would still compile but would silently swap views.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backarrowEditprofile, @NonNull LinearLayout btnlayCommunitiguide,
      @NonNull LinearLayout btnlayCopyrightp, @NonNull LinearLayout btnlayHelpcenter,
      @NonNull LinearLayout btnlayPrisefatyoption, @NonNull LinearLayout btnlayPrivacypolicy,
      @NonNull LinearLayout btnlayReportproblem, @NonNull LinearLayout btnlayTermofused,
      @NonNull View linesp, @NonNull LinearLayout screentitle, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.backarrowEditprofile = backarrowEditprofile;
    this.btnlayCommunitiguide = btnlayCommunitiguide;
    this.btnlayCopyrightp = btnlayCopyrightp;
    this.btnlayHelpcenter = btnlayHelpcenter;
    this.btnlayPrisefatyoption = btnlayPrisefatyoption;
    this.btnlayPrivacypolicy = btnlayPrivacypolicy;
    this.btnlayReportproblem = btnlayReportproblem;
    this.btnlayTermofused = btnlayTermofused;
    this.linesp = linesp;
    this.screentitle = screentitle;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no parent layout parameters and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflating never attaches on its own. Attaching happens only through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets a break report the view just tried. Because of this
      // order, a layout missing both btnlay_helpcenter and tv_logout is reported as missing
      // btnlay_helpcenter.
      id = R.id.backarrow_editprofile;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has the id.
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

      id = R.id.linesp;
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.screentitle;
      LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
      if (screentitle == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivitySettingsBinding((RelativeLayout) rootView, backarrowEditprofile,
          btnlayCommunitiguide, btnlayCopyrightp, btnlayHelpcenter, btnlayPrisefatyoption,
          btnlayPrivacypolicy, btnlayReportproblem, btnlayTermofused, linesp, screentitle,
          tvLogout);
    }
    // getResourceName maps the int id back to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
