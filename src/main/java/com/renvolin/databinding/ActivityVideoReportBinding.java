/*
 * Finds the five required child views of the video report layout and keeps them with their
 * RelativeLayout root. Both inflate overloads end in bind. bind checks the views in a fixed order
 * and, at the first one missing, turns its ID into a resource name for a NullPointerException
 * message.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

/**
 * A view binding class for the layout 'activity_video_report.xml'.
 */
public final class ActivityVideoReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton icbClose;

  @NonNull
  public final View linesp;

  @NonNull
  public final RecyclerView rclReport;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final LinearLayout screentitle;

  private ActivityVideoReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton icbClose, @NonNull View linesp, @NonNull RecyclerView rclReport,
      @NonNull TextView screenTitle, @NonNull LinearLayout screentitle) {
    this.rootView = rootView;
    this.icbClose = icbClose;
    this.linesp = linesp;
    this.rclReport = rclReport;
    this.screenTitle = screenTitle;
    this.screentitle = screentitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout parameters, while attaching is done separately so
    // bind receives the inflated view itself; if attachToParent is true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_video_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoReportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, so the code after the block reports exactly that view.
    missingId: {
      id = R.id.icb_close;
      ImageButton icbClose = ViewBindings.findChildViewById(rootView, id);
      if (icbClose == null) {
        break missingId;
      }

      id = R.id.linesp;
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.rcl_report;
      RecyclerView rclReport = ViewBindings.findChildViewById(rootView, id);
      if (rclReport == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.screentitle;
      LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
      if (screentitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityVideoReportBinding((RelativeLayout) rootView, icbClose, linesp,
          rclReport, screenTitle, screentitle);
    }
    // For example, if rcl_report is absent, id equals R.id.rcl_report here and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
