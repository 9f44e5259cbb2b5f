/*
 * Wraps the report-problem layout so its nine required child views can be reached as typed fields.
 * inflate builds the layout from its resource and hands the root to bind, and bind can also be
 * called on a root that was inflated elsewhere. bind looks up each view by id and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it passes the views, with the
 * root cast to RelativeLayout, to the private constructor. Instances hold only final references.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityReportProblemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backarrowReportproblem;

  @NonNull
  public final Button btnSendReport;

  @NonNull
  public final EditText edtReportProblem;

  @NonNull
  public final View linesp;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llImageMain;

  @NonNull
  public final RecyclerView recyclerViewScreenshot;

  @NonNull
  public final LinearLayout screentitle;

  @NonNull
  public final TextView tvAddScreenShot;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so the NonNull
   * public fields hold real views.
   */
  private ActivityReportProblemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backarrowReportproblem, @NonNull Button btnSendReport,
      @NonNull EditText edtReportProblem, @NonNull View linesp, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llImageMain, @NonNull RecyclerView recyclerViewScreenshot,
      @NonNull LinearLayout screentitle, @NonNull TextView tvAddScreenShot) {
    this.rootView = rootView;
    this.backarrowReportproblem = backarrowReportproblem;
    this.btnSendReport = btnSendReport;
    this.edtReportProblem = edtReportProblem;
    this.linesp = linesp;
    this.llImage = llImage;
    this.llImageMain = llImageMain;
    this.recyclerViewScreenshot = recyclerViewScreenshot;
    this.screentitle = screentitle;
    this.tvAddScreenShot = tvAddScreenShot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that a given parent only supplies layout parameters.
    // Attaching, when asked for, is done by the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_report_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the view just tried. Because the
      // checks run in this fixed order, a layout missing both btn_send_report and linesp is
      // reported as missing btn_send_report.
      id = R.id.backarrow_reportproblem;
      ImageButton backarrowReportproblem = ViewBindings.findChildViewById(rootView, id);
      if (backarrowReportproblem == null) {
        break missingId;
      }

      id = R.id.btn_send_report;
      Button btnSendReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReport == null) {
        break missingId;
      }

      id = R.id.edt_report_problem;
      EditText edtReportProblem = ViewBindings.findChildViewById(rootView, id);
      if (edtReportProblem == null) {
        break missingId;
      }

      id = R.id.linesp;
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_image_main;
      LinearLayout llImageMain = ViewBindings.findChildViewById(rootView, id);
      if (llImageMain == null) {
        break missingId;
      }

      id = R.id.recyclerView_screenshot;
      RecyclerView recyclerViewScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScreenshot == null) {
        break missingId;
      }

      id = R.id.screentitle;
      LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
      if (screentitle == null) {
        break missingId;
      }

      id = R.id.tv_addScreenShot;
      TextView tvAddScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScreenShot == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityReportProblemBinding((RelativeLayout) rootView, backarrowReportproblem,
          btnSendReport, edtReportProblem, linesp, llImage, llImageMain, recyclerViewScreenshot,
          screentitle, tvAddScreenShot);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
