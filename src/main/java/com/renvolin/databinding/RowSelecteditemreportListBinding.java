/*
 * Binds the row_selecteditemreport_list layout, a LinearLayout root with one RecyclerView, to
 * typed fields. inflate creates the tree and calls bind, which requires the RecyclerView to be
 * present and otherwise throws with its resource name.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class RowSelecteditemreportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclAdepter;

  private RowSelecteditemreportListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclAdepter) {
    this.rootView = rootView;
    this.rclAdepter = rclAdepter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelecteditemreportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelecteditemreportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, when given, only supplies layout params.
    // Attaching happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_selecteditemreport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelecteditemreportListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the missing view's resource name.
    int id;
    missingId: {
      id = R.id.rcl_adepter;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // on assignment, so a view of another type with this id throws ClassCastException here.
      RecyclerView rclAdepter = ViewBindings.findChildViewById(rootView, id);
      if (rclAdepter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new RowSelecteditemreportListBinding((LinearLayout) rootView, rclAdepter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
