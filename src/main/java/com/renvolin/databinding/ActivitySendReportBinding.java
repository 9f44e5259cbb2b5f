/*
 * Gives typed access to the nine required views of the send-report layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which resolves each view by id beneath the
 * supplied root. It either builds the binding through the private constructor or throws a
 * NullPointerException with the resource name of the first view not found. The class keeps no
 * state beyond the final view references.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivitySendReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitS;

  @NonNull
  public final EditText edtReportEdit;

  @NonNull
  public final ImageButton icbBack;

  @NonNull
  public final ImageButton icbClose;

  @NonNull
  public final View linesp;

  @NonNull
  public final LinearLayout llcontaine;

  @NonNull
  public final TextView screenTitle;

  /**
   * This is a separate id from screen_title above: screen_title is a TextView and screentitle is a
   * LinearLayout. The two fields differ only in letter case, so take care not to swap them.
   */
  @NonNull
  public final LinearLayout screentitle;

  @NonNull
  public final TextView tvTitle;

  private ActivitySendReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitS,
      @NonNull EditText edtReportEdit, @NonNull ImageButton icbBack,
      @NonNull ImageButton icbClose, @NonNull View linesp, @NonNull LinearLayout llcontaine,
      @NonNull TextView screenTitle, @NonNull LinearLayout screentitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmitS = btnSubmitS;
    this.edtReportEdit = edtReportEdit;
    this.icbBack = icbBack;
    this.icbClose = icbClose;
    this.linesp = linesp;
    this.llcontaine = llcontaine;
    this.screenTitle = screenTitle;
    this.screentitle = screentitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching. The returned root is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is given, only lends layout parameters here. With attachToParent true it
    // must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_send_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that a break carries the id just tried. Because of the
      // fixed order, a layout with both edt_report_edit and tv_Title absent is reported as missing
      // edt_report_edit only.
      id = R.id.btn_submit_s;
      Button btnSubmitS = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitS == null) {
        break missingId;
      }

      id = R.id.edt_report_edit;
      EditText edtReportEdit = ViewBindings.findChildViewById(rootView, id);
      if (edtReportEdit == null) {
        break missingId;
      }

      id = R.id.icb_back;
      ImageButton icbBack = ViewBindings.findChildViewById(rootView, id);
      if (icbBack == null) {
        break missingId;
      }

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

      id = R.id.llcontaine;
      LinearLayout llcontaine = ViewBindings.findChildViewById(rootView, id);
      if (llcontaine == null) {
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

      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails with ClassCastException
      // after all nine lookups succeed.
      return new ActivitySendReportBinding((LinearLayout) rootView, btnSubmitS, edtReportEdit,
          icbBack, icbClose, linesp, llcontaine, screenTitle, screentitle, tvTitle);
    }
    // This is reached only through a break, and getResourceName turns the int id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
