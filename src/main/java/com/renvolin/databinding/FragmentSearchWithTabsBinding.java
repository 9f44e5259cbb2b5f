/*
 * Binds the fragment_search_with_tabs layout to typed fields: a TextView, an EditText for the
 * search term, two LinearLayouts and a RelativeLayout, all under a RelativeLayout root. Both
 * inflate overloads produce the view tree and delegate to bind. bind resolves the five children in
 * a fixed order and constructs the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first ID that was not found, so the fields of any returned
 * binding are never null.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class FragmentSearchWithTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so a view with this ID must be a TextView or a subclass of it for bind
   * to succeed.
   */
  @NonNull
  public final TextView edtSedfarch;

  @NonNull
  public final EditText fragmentSearchWithTabsEditSearchTerm;

  @NonNull
  public final LinearLayout fragmentSearchWithTabsLayoutCancel;

  @NonNull
  public final LinearLayout fragmentSearchWithTabsLayoutSearch;

  @NonNull
  public final RelativeLayout fragmentSearchWithTabsLayoutSearchIcon;

  /**
   * Reached only from bind, after all five children have been found.
   */
  private FragmentSearchWithTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView edtSedfarch, @NonNull EditText fragmentSearchWithTabsEditSearchTerm,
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

  /**
   * Equivalent to calling the three-argument inflate with a null parent and no attachment.
   */
  @NonNull
  public static FragmentSearchWithTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWithTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false every time; when a parent is given, it only shapes the
    // root's layout params, and attachment happens through addView below.
    View root = inflater.inflate(R.layout.fragment_search_with_tabs, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWithTabsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Because the lookup's return type is inferred from the variable, a view with this ID that
      // is not a TextView causes a ClassCastException at this assignment rather than a break.
      id = R.id.edtSedfarch;
      TextView edtSedfarch = ViewBindings.findChildViewById(rootView, R.id.edtSedfarch);
      if (edtSedfarch == null) {
        break missingId;
      }

      // As with each step, id is set first; if edtSedfarch is found but this EditText is not, the
      // thrown message names fragment_search_with_tabs_edit_searchTerm.
      id = R.id.fragment_search_with_tabs_edit_searchTerm;
      EditText fragmentSearchWithTabsEditSearchTerm = ViewBindings.findChildViewById(rootView, R.id.fragment_search_with_tabs_edit_searchTerm);
      if (fragmentSearchWithTabsEditSearchTerm == null) {
        break missingId;
      }

      id = R.id.fragment_search_with_tabs_layout_cancel;
      LinearLayout fragmentSearchWithTabsLayoutCancel = ViewBindings.findChildViewById(rootView, R.id.fragment_search_with_tabs_layout_cancel);
      if (fragmentSearchWithTabsLayoutCancel == null) {
        break missingId;
      }

      id = R.id.fragment_search_with_tabs_layout_search;
      LinearLayout fragmentSearchWithTabsLayoutSearch = ViewBindings.findChildViewById(rootView, R.id.fragment_search_with_tabs_layout_search);
      if (fragmentSearchWithTabsLayoutSearch == null) {
        break missingId;
      }

      id = R.id.fragment_search_with_tabs_layout_searchIcon;
      RelativeLayout fragmentSearchWithTabsLayoutSearchIcon = ViewBindings.findChildViewById(rootView, R.id.fragment_search_with_tabs_layout_searchIcon);
      if (fragmentSearchWithTabsLayoutSearchIcon == null) {
        break missingId;
      }

      // Only reached after five successful lookups; the root itself must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new FragmentSearchWithTabsBinding((RelativeLayout) rootView, edtSedfarch,
          fragmentSearchWithTabsEditSearchTerm, fragmentSearchWithTabsLayoutCancel,
          fragmentSearchWithTabsLayoutSearch, fragmentSearchWithTabsLayoutSearchIcon);
    }
    // The resource name comes from the root's Resources and shows the ID that failed, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
