/*
 * Binds the three required views of the share-my-profile layout, an ImageButton, a View and a
 * LinearLayout, under a RelativeLayout root. inflate builds the layout and passes its root to
 * bind. bind resolves the three ids in order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivityShareMyprofileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backarrowEditprofile;

  @NonNull
  public final View linesp;

  @NonNull
  public final LinearLayout screentitle;

  private ActivityShareMyprofileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backarrowEditprofile, @NonNull View linesp,
      @NonNull LinearLayout screentitle) {
    this.rootView = rootView;
    this.backarrowEditprofile = backarrowEditprofile;
    this.linesp = linesp;
    this.screentitle = screentitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the given parent only supplies layout parameters. The addView
    // below needs that parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share__myprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMyprofileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup. If both linesp and screentitle are absent, the
      // break happens at linesp, so only that id reaches the message.
      id = R.id.backarrow_editprofile;
      ImageButton backarrowEditprofile = ViewBindings.findChildViewById(rootView, id);
      if (backarrowEditprofile == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityShareMyprofileBinding((RelativeLayout) rootView, backarrowEditprofile,
          linesp, screentitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
