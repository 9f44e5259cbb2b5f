/*
 * Binds the view permission layout's RelativeLayout root to six required children: two buttons, a
 * separator view, two LinearLayout groups and a title container. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves each child by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

/**
 * A view binding class for the layout 'activity_view_permission.xml'.
 */
public final class ActivityViewPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backarrowPr;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final View linesp;

  @NonNull
  public final LinearLayout llFollowersParent;

  @NonNull
  public final LinearLayout llPublicParent;

  @NonNull
  public final LinearLayout screentitle;

  private ActivityViewPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backarrowPr, @NonNull Button btnDone, @NonNull View linesp,
      @NonNull LinearLayout llFollowersParent, @NonNull LinearLayout llPublicParent,
      @NonNull LinearLayout screentitle) {
    this.rootView = rootView;
    this.backarrowPr = backarrowPr;
    this.btnDone = btnDone;
    this.linesp = linesp;
    this.llFollowersParent = llFollowersParent;
    this.llPublicParent = llPublicParent;
    this.screentitle = screentitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens next, so bind always
    // receives the inflated root, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_view_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so whichever lookup breaks out leaves its own ID
    // behind for the message.
    missingId: {
      id = R.id.backarrow_pr;
      ImageButton backarrowPr = ViewBindings.findChildViewById(rootView, id);
      if (backarrowPr == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // linesp is bound as a plain View, so a view of any type with this ID satisfies the lookup.
      id = R.id.linesp;
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.llFollowersParent;
      LinearLayout llFollowersParent = ViewBindings.findChildViewById(rootView, id);
      if (llFollowersParent == null) {
        break missingId;
      }

      id = R.id.llPublicParent;
      LinearLayout llPublicParent = ViewBindings.findChildViewById(rootView, id);
      if (llPublicParent == null) {
        break missingId;
      }

      id = R.id.screentitle;
      LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
      if (screentitle == null) {
        break missingId;
      }

      // The six found views are handed over with the root cast to RelativeLayout; a root of
      // another type throws ClassCastException here.
      return new ActivityViewPermissionBinding((RelativeLayout) rootView, backarrowPr, btnDone,
          linesp, llFollowersParent, llPublicParent, screentitle);
    }
    // For example, a layout lacking llPublicParent ends here with id equal to R.id.llPublicParent,
    // and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
