/*
 * Binds the four views of the activity_content_preferences layout, with a RelativeLayout as its
 * root, to typed fields. inflate builds the layout and hands it to bind, which looks up each id in
 * turn. bind either returns a binding with every field set or throws on the first id it cannot
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivityContentPreferencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backarrowPs;

  @NonNull
  public final View linesp;

  @NonNull
  public final RecyclerView recyclerViewlanguages;

  @NonNull
  public final LinearLayout screentitle;

  /**
   * Private, so only bind creates instances, and it does so only after all four lookups succeed.
   */
  private ActivityContentPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backarrowPs, @NonNull View linesp,
      @NonNull RecyclerView recyclerViewlanguages, @NonNull LinearLayout screentitle) {
    this.rootView = rootView;
    this.backarrowPs = backarrowPs;
    this.linesp = linesp;
    this.recyclerViewlanguages = recyclerViewlanguages;
    this.screentitle = screentitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false yields the layout root and matching
    // LayoutParams; the code itself attaches the root when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_content_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentPreferencesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the id of the first view not found, which the code after the block
    // reports by name.
    missingId: {
      id = R.id.backarrow_ps;
      ImageButton backarrowPs = ViewBindings.findChildViewById(rootView, id);
      if (backarrowPs == null) {
        break missingId;
      }

      id = R.id.linesp;
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      id = R.id.recyclerViewlanguages;
      RecyclerView recyclerViewlanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewlanguages == null) {
        break missingId;
      }

      id = R.id.screentitle;
      LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
      if (screentitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; otherwise it throws
      // ClassCastException, even after every lookup has succeeded.
      return new ActivityContentPreferencesBinding((RelativeLayout) rootView, backarrowPs, linesp,
          recyclerViewlanguages, screentitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
