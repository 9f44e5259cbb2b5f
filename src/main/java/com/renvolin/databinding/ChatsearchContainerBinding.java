/*
 * Binds the chatsearch_container layout: a RelativeLayout root holding a ViewPager found by the id
 * layout_search_tabs_container_tab_viewpager. inflate builds the layout and then calls bind, which
 * throws a NullPointerException naming that id if the pager is absent.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renvolin.R;

public final class ChatsearchContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager layoutSearchTabsContainerTabViewpager;

  private ChatsearchContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager layoutSearchTabsContainerTabViewpager) {
    this.rootView = rootView;
    this.layoutSearchTabsContainerTabViewpager = layoutSearchTabsContainerTabViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatsearch_container, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but it must be non-null when attachToParent is true, since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsearchContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_search_tabs_container_tab_viewpager;
      // Only the root's descendants are searched. A root that is not a ViewGroup yields null here,
      // which also leads to the missing-id error.
      ViewPager layoutSearchTabsContainerTabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTabsContainerTabViewpager == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new ChatsearchContainerBinding((RelativeLayout) rootView,
          layoutSearchTabsContainerTabViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
