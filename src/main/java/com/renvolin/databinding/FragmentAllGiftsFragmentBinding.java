/*
 * Binds fragment_all_gifts_fragment, a LinearLayout root whose only required child is the
 * all_gifts_recyclerview RecyclerView. inflate creates the tree, and bind resolves that single id,
 * throwing a NullPointerException with its resource name if it is absent.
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

public final class FragmentAllGiftsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allGiftsRecyclerview;

  private FragmentAllGiftsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allGiftsRecyclerview) {
    this.rootView = rootView;
    this.allGiftsRecyclerview = allGiftsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllGiftsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllGiftsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_gifts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllGiftsFragmentBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.all_gifts_recyclerview when the labelled block
    // is left, so any failure message names that entry.
    int id;
    missingId: {
      id = R.id.all_gifts_recyclerview;
      RecyclerView allGiftsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (allGiftsRecyclerview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the RecyclerView is found, so a wrong root
      // class surfaces as ClassCastException, not as a missing view.
      return new FragmentAllGiftsFragmentBinding((LinearLayout) rootView, allGiftsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
