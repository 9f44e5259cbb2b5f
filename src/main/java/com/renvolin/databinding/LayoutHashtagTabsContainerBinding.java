/*
 * Gives typed access to the hashtag tabs container: a RelativeLayout root holding a ViewPager, a
 * TabLayout and a RelativeLayout whose ID is layout_search_tabs_container_layout_tab. inflate
 * builds the tree and passes its root to bind, which looks up the three children in turn and
 * creates the binding only when all are present. Callers then use the typed fields directly; the
 * binding holds the found views and does no further lookup.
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

public final class LayoutHashtagTabsContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager layoutHashtagTabsContainerTabViewpager;

  @NonNull
  public final TabLayout layoutHashtagTabsContainerTablayout;

  @NonNull
  public final RelativeLayout layoutSearchTabsContainerLayoutTab;

  /**
   * The constructor is private and called only from bind, after all three children were found,
   * which is why these fields are never null.
   */
  private LayoutHashtagTabsContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager layoutHashtagTabsContainerTabViewpager,
      @NonNull TabLayout layoutHashtagTabsContainerTablayout,
      @NonNull RelativeLayout layoutSearchTabsContainerLayoutTab) {
    this.rootView = rootView;
    this.layoutHashtagTabsContainerTabViewpager = layoutHashtagTabsContainerTabViewpager;
    this.layoutHashtagTabsContainerTablayout = layoutHashtagTabsContainerTablayout;
    this.layoutSearchTabsContainerLayoutTab = layoutSearchTabsContainerLayoutTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHashtagTabsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHashtagTabsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's root as the returned view;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_hashtag_tabs_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHashtagTabsContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The viewpager is checked first, then the tab layout, then the tab RelativeLayout; a break
    // leaves id at the first missing one.
    missingId: {
      id = R.id.layout_hashtag_tabs_container_tab_viewpager;
      ViewPager layoutHashtagTabsContainerTabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (layoutHashtagTabsContainerTabViewpager == null) {
        break missingId;
      }

      id = R.id.layout_hashtag_tabs_container_tablayout;
      TabLayout layoutHashtagTabsContainerTablayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutHashtagTabsContainerTablayout == null) {
        break missingId;
      }

      id = R.id.layout_search_tabs_container_layout_tab;
      RelativeLayout layoutSearchTabsContainerLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTabsContainerLayoutTab == null) {
        break missingId;
      }

      return new LayoutHashtagTabsContainerBinding((RelativeLayout) rootView,
          layoutHashtagTabsContainerTabViewpager, layoutHashtagTabsContainerTablayout,
          layoutSearchTabsContainerLayoutTab);
    }
    // For example, if only the tab layout is missing, id is
    // R.id.layout_hashtag_tabs_container_tablayout and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
