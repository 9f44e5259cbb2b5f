/*
 * Binds the row_video_report_list_item layout: a LinearLayout root containing the LinearLayout
 * llcalllayout and the TextView settingName. inflate builds the tree and calls bind, which finds
 * the two views in that order and throws with the first missing one's resource name.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class RowVideoReportListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llcalllayout;

  @NonNull
  public final TextView settingName;

  private RowVideoReportListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llcalllayout, @NonNull TextView settingName) {
    this.rootView = rootView;
    this.llcalllayout = llcalllayout;
    this.settingName = settingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params since attachToRoot is false. The addView below
    // attaches the root and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_video_report_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoReportListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the missing view's resource name.
    int id;
    missingId: {
      id = R.id.llcalllayout;
      // Because the search starts below the root, this must be a separate inner LinearLayout. The
      // root itself never matches, even if it has this id.
      LinearLayout llcalllayout = ViewBindings.findChildViewById(rootView, id);
      if (llcalllayout == null) {
        break missingId;
      }

      id = R.id.settingName;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. A root that is not a LinearLayout throws
      // ClassCastException.
      return new RowVideoReportListItemBinding((LinearLayout) rootView, llcalllayout, settingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
