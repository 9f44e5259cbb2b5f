/*
 * Binds the searchtabschat layout: a RelativeLayout root with an ImageView, an EditText, two
 * LinearLayouts and a RelativeLayout below the root. The inflate overloads create the tree and
 * pass it to bind, which looks up the five children one after another and builds the binding only
 * when all exist. On the first miss bind stops searching and throws with that view's full resource
 * name. A later missing view is therefore reported only once the earlier ones are present.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class SearchtabschatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView edtSedfarch;

  @NonNull
  public final EditText fragmentSearchWithTabsEditSearchTerm;

  @NonNull
  public final LinearLayout fragmentSearchWithTabsLayoutCancel;

  @NonNull
  public final LinearLayout fragmentSearchWithTabsLayoutSearch;

  @NonNull
  public final RelativeLayout fragmentSearchWithTabsLayoutSearchIcon;

  private SearchtabschatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView edtSedfarch,
      @NonNull EditText fragmentSearchWithTabsEditSearchTerm,
      @NonNull LinearLayout fragmentSearchWithTabsLayoutCancel,
      @NonNull LinearLayout fragmentSearchWithTabsLayoutSearch,
      @NonNull RelativeLayout fragmentSearchWithTabsLayoutSearchIcon) {
    this.rootView = rootView;
    this.edtSedfarch = edtSedfarch;
    this.fragmentSearchWithTabsEditSearchTerm = fragmentSearchWithTabsEditSearchTerm;
    this.fragmentSearchWithTabsLayoutCancel = fragmentSearchWithTabsLayoutCancel;
    this.fragmentSearchWithTabsLayoutSearch = fragmentSearchWithTabsLayoutSearch;
    this.fragmentSearchWithTabsLayoutSearchIcon = fragmentSearchWithTabsLayoutSearchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchtabschatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchtabschatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while attachToRoot is false. addView below
    // attaches the root and throws for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.searchtabschat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchtabschatBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the missing view's resource name.
    int id;
    missingId: {
      id = R.id.edtSedfarch;
      // Lookups search beneath the root, not the root itself. The generic result is cast on
      // assignment, so a view with this id but another type throws ClassCastException here.
      ImageView edtSedfarch = ViewBindings.findChildViewById(rootView, id);
      if (edtSedfarch == null) {
        break missingId;
      }

      id = R.id.fragment_search_with_tabs_edit_searchTerm;
      // The search field must be an EditText. A plain TextView with this id would fail the same
      // assignment cast.
      EditText fragmentSearchWithTabsEditSearchTerm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchWithTabsEditSearchTerm == null) {
        break missingId;
      }

      id = R.id.fragment_search_with_tabs_layout_cancel;
      LinearLayout fragmentSearchWithTabsLayoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchWithTabsLayoutCancel == null) {
        break missingId;
      }

      id = R.id.fragment_search_with_tabs_layout_search;
      LinearLayout fragmentSearchWithTabsLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchWithTabsLayoutSearch == null) {
        break missingId;
      }

      // This RelativeLayout is a separate descendant and never the root, because the search
      // excludes the root view.
      id = R.id.fragment_search_with_tabs_layout_searchIcon;
      RelativeLayout fragmentSearchWithTabsLayoutSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchWithTabsLayoutSearchIcon == null) {
        break missingId;
      }

      // All five views are known non-null at this point. The root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new SearchtabschatBinding((RelativeLayout) rootView, edtSedfarch,
          fragmentSearchWithTabsEditSearchTerm, fragmentSearchWithTabsLayoutCancel,
          fragmentSearchWithTabsLayoutSearch, fragmentSearchWithTabsLayoutSearchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
