/*
 * Binds the fragment_search_by_top layout, exposing its RecyclerView and a TextView as typed
 * fields over a RelativeLayout root. The inflate overloads create the tree and hand it to bind.
 * bind checks the two children in order and either builds the binding or throws an exception
 * naming the first missing ID.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class FragmentSearchByTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentSearchByAccountRecyclerview;

  @NonNull
  public final TextView fragmentSearchByAccountTextNoDataFound;

  /**
   * Called only from bind, once both children are confirmed non-null.
   */
  private FragmentSearchByTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentSearchByAccountRecyclerview,
      @NonNull TextView fragmentSearchByAccountTextNoDataFound) {
    this.rootView = rootView;
    this.fragmentSearchByAccountRecyclerview = fragmentSearchByAccountRecyclerview;
    this.fragmentSearchByAccountTextNoDataFound = fragmentSearchByAccountTextNoDataFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflated root carries no container layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentSearchByTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchByTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_search_by_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchByTopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Setting id first means that if the RecyclerView lookup fails, id already holds
      // R.id.fragment_search_by_account_recyclerview when break runs.
      id = R.id.fragment_search_by_account_recyclerview;
      RecyclerView fragmentSearchByAccountRecyclerview = ViewBindings.findChildViewById(rootView, R.id.fragment_search_by_account_recyclerview);
      if (fragmentSearchByAccountRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_search_by_account_text_no_data_found;
      TextView fragmentSearchByAccountTextNoDataFound = ViewBindings.findChildViewById(rootView, R.id.fragment_search_by_account_text_no_data_found);
      if (fragmentSearchByAccountTextNoDataFound == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a RelativeLayout.
      return new FragmentSearchByTopBinding((RelativeLayout) rootView,
          fragmentSearchByAccountRecyclerview, fragmentSearchByAccountTextNoDataFound);
    }
    // getResourceName converts the failed ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
