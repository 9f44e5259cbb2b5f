/*
 * Binds the fragment_followers layout: a RelativeLayout root holding a no-data LinearLayout and a
 * RecyclerView. inflate builds the view tree and passes its root to bind, which looks up each
 * child by ID, in order, and throws once any is absent, so a returned binding always holds every
 * view.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

@SuppressWarnings("unused")
public final class FragmentFollowersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rlfollowers;

  private FragmentFollowersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rlfollowers) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rlfollowers = rlfollowers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only provides layout parameters;
    // attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowersBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so when a lookup breaks out of missingId it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rlfollowers;
      RecyclerView rlfollowers = ViewBindings.findChildViewById(rootView, id);
      if (rlfollowers == null) {
        break missingId;
      }

      return new FragmentFollowersBinding((RelativeLayout) rootView, llNoData, rlfollowers);
    }
    // getResourceName turns the ID into a package:id/name string; for example, a layout lacking
    // rlfollowers yields a message ending in id/rlfollowers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
