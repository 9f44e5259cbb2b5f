/*
 * Gives typed access to the search tabs container: a RelativeLayout root holding a tab
 * RelativeLayout, a ViewPager and a TabLayout. inflate builds the tree and passes its root to
 * bind, which looks up the three children in a fixed order and constructs the binding only when
 * all exist. Since the constructor is private and only bind calls it, a binding's fields are
 * always set and never reassigned.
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

import com.google.android.material.tabs.TabLayout;
import com.renvolin.R;

public final class LayoutSearchTabsContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutSearchTabsContainerLayoutTab;

  @NonNull
  public final ViewPager layoutSearchTabsContainerTabViewpager;

  @NonNull
  public final TabLayout layoutSearchTabsContainerTablayout;

  private LayoutSearchTabsContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutSearchTabsContainerLayoutTab,
      @NonNull ViewPager layoutSearchTabsContainerTabViewpager,
      @NonNull TabLayout layoutSearchTabsContainerTablayout) {
    this.rootView = rootView;
    this.layoutSearchTabsContainerLayoutTab = layoutSearchTabsContainerLayoutTab;
    this.layoutSearchTabsContainerTabViewpager = layoutSearchTabsContainerTabViewpager;
    this.layoutSearchTabsContainerTablayout = layoutSearchTabsContainerTablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTabsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTabsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's root as the return value and still
    // lets parent supply layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_tabs_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTabsContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is the tab RelativeLayout, the viewpager, then the tablayout; a break leaves id on the
    // first ID that returned null, so at most one missing view is reported.
    missingId: {
      id = R.id.layout_search_tabs_container_layout_tab;
      RelativeLayout layoutSearchTabsContainerLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTabsContainerLayoutTab == null) {
        break missingId;
      }

      id = R.id.layout_search_tabs_container_tab_viewpager;
      ViewPager layoutSearchTabsContainerTabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTabsContainerTabViewpager == null) {
        break missingId;
      }

      id = R.id.layout_search_tabs_container_tablayout;
      TabLayout layoutSearchTabsContainerTablayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTabsContainerTablayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups, so a missing child is reported
      // before a wrong root type.
      return new LayoutSearchTabsContainerBinding((RelativeLayout) rootView,
          layoutSearchTabsContainerLayoutTab, layoutSearchTabsContainerTabViewpager,
          layoutSearchTabsContainerTablayout);
    }
    // For example, if only the viewpager is missing, the message names
    // layout_search_tabs_container_tab_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
