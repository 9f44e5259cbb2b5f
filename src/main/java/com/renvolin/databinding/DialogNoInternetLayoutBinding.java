/*
 * Binds the dialog_no_internet_layout: a LinearLayout root with a single required child, a
 * LinearLayout looked up by the id tvDialogBtnOk. inflate creates the layout and hands it to bind,
 * which throws a NullPointerException with the resource name when that child is absent.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class DialogNoInternetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tvDialogBtnOk;

  private DialogNoInternetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvDialogBtnOk) {
    this.rootView = rootView;
    this.tvDialogBtnOk = tvDialogBtnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes this call return the new root. Attachment follows only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_internet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDialogBtnOk;
      // The child must itself be a LinearLayout; any other view type under that id fails this
      // assignment with ClassCastException.
      LinearLayout tvDialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtnOk == null) {
        break missingId;
      }

      return new DialogNoInternetLayoutBinding((LinearLayout) rootView, tvDialogBtnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
