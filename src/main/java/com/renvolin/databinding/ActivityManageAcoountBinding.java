/*
 * Binds the R.layout.activity_manage_acoount layout. inflate builds the view tree, and bind
 * resolves the four required children by id. The private constructor then stores them as public
 * final fields next to the RelativeLayout root. A missing child stops bind with a
 * NullPointerException naming the first id not found, so a partly filled binding is never
 * returned.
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

public final class ActivityManageAcoountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backarrowPs;

  @NonNull
  public final LinearLayout laymanageaccount;

  @NonNull
  public final View linesp;

  @NonNull
  public final LinearLayout screentitle;

  private ActivityManageAcoountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backarrowPs, @NonNull LinearLayout laymanageaccount, @NonNull View linesp,
      @NonNull LinearLayout screentitle) {
    this.rootView = rootView;
    this.backarrowPs = backarrowPs;
    this.laymanageaccount = laymanageaccount;
    this.linesp = linesp;
    this.screentitle = screentitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAcoountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAcoountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here. Adding the view to it is done
    // separately below, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_manage_acoount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAcoountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which name is reported when several views are missing. backarrow_ps is
    // checked first and screentitle last, and id holds the failing one when the block is left.
    missingId: {
      id = R.id.backarrow_ps;
      ImageButton backarrowPs = ViewBindings.findChildViewById(rootView, id);
      if (backarrowPs == null) {
        break missingId;
      }

      id = R.id.laymanageaccount;
      LinearLayout laymanageaccount = ViewBindings.findChildViewById(rootView, id);
      if (laymanageaccount == null) {
        break missingId;
      }

      id = R.id.linesp;
      // The variable is typed as plain View, so any view class with this id passes the lookup.
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.screentitle;
      LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
      if (screentitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException rather than with the missing-view message.
      return new ActivityManageAcoountBinding((RelativeLayout) rootView, backarrowPs,
          laymanageaccount, linesp, screentitle);
    }
    // getResourceName converts the numeric id left by the failed lookup into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
