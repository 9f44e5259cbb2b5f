/*
 * Binds the fragment_mood_tab layout, a ConstraintLayout root whose one held child is a GridView.
 * inflate creates the tree and calls bind, which finds the grid by ID and throws a
 * NullPointerException naming gridview_mood if it is missing.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

@SuppressWarnings("unused")
public final class FragmentMoodTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gridviewMood;

  private FragmentMoodTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gridviewMood) {
    this.rootView = rootView;
    this.gridviewMood = gridviewMood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoodTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoodTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the root is added afterwards when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mood_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoodTabBinding bind(@NonNull View rootView) {
    // Even with one lookup, the labeled block keeps the same exit path: a break leads to the
    // resource-name message below.
    int id;
    missingId: {
      id = R.id.gridview_mood;
      GridView gridviewMood = ViewBindings.findChildViewById(rootView, id);
      if (gridviewMood == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentMoodTabBinding((ConstraintLayout) rootView, gridviewMood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
