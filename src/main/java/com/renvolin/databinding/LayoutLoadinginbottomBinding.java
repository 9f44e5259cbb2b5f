/*
 * Gives typed access to the bottom loading layout, a RelativeLayout root with one TextView found
 * by the tvProgress_bottom ID. inflate builds the view and bind fetches that child, throwing
 * instead of returning a binding when it is missing.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class LayoutLoadinginbottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvProgressBottom;

  private LayoutLoadinginbottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProgressBottom) {
    this.rootView = rootView;
    this.tvProgressBottom = tvProgressBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadinginbottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadinginbottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind; addView below attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loadinginbottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadinginbottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The field is spelled tvProgressBottom while the layout ID is tvProgress_bottom, so search
    // for the ID form when editing the layout.
    missingId: {
      id = R.id.tvProgress_bottom;
      TextView tvProgressBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBottom == null) {
        break missingId;
      }

      return new LayoutLoadinginbottomBinding((RelativeLayout) rootView, tvProgressBottom);
    }
    // On a miss, id holds R.id.tvProgress_bottom, and getResourceName turns it into the readable
    // name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
