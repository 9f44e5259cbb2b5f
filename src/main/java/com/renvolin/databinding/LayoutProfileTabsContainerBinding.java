/*
 * Gives typed access to the profile tabs container: a RelativeLayout root holding a tab
 * RelativeLayout, a CustomNonSwipeableViewPager, a TabLayout and a plain View from the view_line
 * ID. inflate builds the tree and passes its root to bind, which looks up the four children in a
 * fixed order and builds the binding only when every one is found. The private constructor is
 * reached only from bind, so each public field is set and final once a binding exists.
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

import com.google.android.material.tabs.TabLayout;
import com.renvolin.R;
import com.renvolin.utils.CustomNonSwipeableViewPager;

public final class LayoutProfileTabsContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutProfileTabsContainerLayoutTab;

  /**
   * Typed as the app's own pager class, so the view with this ID in the layout must be that class
   * or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomNonSwipeableViewPager layoutProfileTabsContainerTabViewpager;

  @NonNull
  public final TabLayout layoutProfileTabsContainerTablayout;

  @NonNull
  public final View viewLine;

  private LayoutProfileTabsContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProfileTabsContainerLayoutTab,
      @NonNull CustomNonSwipeableViewPager layoutProfileTabsContainerTabViewpager,
      @NonNull TabLayout layoutProfileTabsContainerTablayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutProfileTabsContainerLayoutTab = layoutProfileTabsContainerLayoutTab;
    this.layoutProfileTabsContainerTabViewpager = layoutProfileTabsContainerTabViewpager;
    this.layoutProfileTabsContainerTablayout = layoutProfileTabsContainerTablayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileTabsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileTabsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the return value; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_tabs_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileTabsContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is layout tab, viewpager, tablayout, then view_line; each break leaves id at the first
    // ID not found.
    missingId: {
      id = R.id.layout_profile_tabs_container_layout_tab;
      RelativeLayout layoutProfileTabsContainerLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileTabsContainerLayoutTab == null) {
        break missingId;
      }

      id = R.id.layout_profile_tabs_container_tab_viewpager;
      CustomNonSwipeableViewPager layoutProfileTabsContainerTabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileTabsContainerTabViewpager == null) {
        break missingId;
      }

      id = R.id.layout_profile_tabs_container_tablayout;
      TabLayout layoutProfileTabsContainerTablayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileTabsContainerTablayout == null) {
        break missingId;
      }

      // viewLine is bound as a plain View, so any view type with this ID satisfies the lookup.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutProfileTabsContainerBinding((RelativeLayout) rootView,
          layoutProfileTabsContainerLayoutTab, layoutProfileTabsContainerTabViewpager,
          layoutProfileTabsContainerTablayout, viewLine);
    }
    // For example, if the first three children are found but view_line is not, the message names
    // view_line's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
