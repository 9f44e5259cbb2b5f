/*
 * Binds the R.layout.activity_notification__managment layout, holding its RelativeLayout root and
 * three required children. inflate creates the view tree and passes its root to bind. bind looks
 * up each child by id in a fixed order. It either builds the binding with all three or throws a
 * NullPointerException naming the first resource id it could not find.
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

public final class ActivityNotificationManagmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backarrowEditprofile;

  @NonNull
  public final View linesp;

  @NonNull
  public final LinearLayout screentitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityNotificationManagmentBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityNotificationManagmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationManagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater read layout parameters from it
    // without adding the view. Whether to add it is left to attachToParent below.
    View root = inflater.inflate(R.layout.activity_notification__managment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationManagmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one error path. break skips the return, and
    // id still holds the value set just before the failing search.
    missingId: {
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

      return new ActivityNotificationManagmentBinding((RelativeLayout) rootView,
          backarrowEditprofile, linesp, screentitle);
    }
    // For example, if screentitle is absent, the first two lookups succeed, id ends as
    // R.id.screentitle, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
