/*
 * Gives typed access to the select custom dialog layout: a LinearLayout root holding a
 * LinearLayout linMain and a TextView tvCustomDialogRow. inflate builds the view and bind looks up
 * both children by ID, returning a binding only when both are found.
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

public final class LayoutSelectCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final TextView tvCustomDialogRow;

  private LayoutSelectCustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linMain, @NonNull TextView tvCustomDialogRow) {
    this.rootView = rootView;
    this.linMain = linMain;
    this.tvCustomDialogRow = tvCustomDialogRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the return value; addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCustomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // linMain is checked before tvCustomDialogRow; if both are missing only linMain is named,
    // because the first break leaves the block.
    missingId: {
      id = R.id.linMain;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.tvCustomDialogRow;
      TextView tvCustomDialogRow = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDialogRow == null) {
        break missingId;
      }

      return new LayoutSelectCustomDialogBinding((LinearLayout) rootView, linMain, tvCustomDialogRow);
    }
    // id holds the ID that failed, and getResourceName turns it into the name appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
