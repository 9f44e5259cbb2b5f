/*
 * Binds the fragment_hashtag_tabs layout: a back ImageView, a search RelativeLayout and a
 * hashtag-name TextView under a RelativeLayout root. inflate creates the tree and passes it to
 * bind, which looks up the three children by ID in that order. It returns a binding only if all
 * three exist; otherwise it throws, naming the first ID not found.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

@SuppressWarnings("unused")
public final class FragmentHashtagTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentHashtagTabsIvBack;

  /**
   * This field and the root are both RelativeLayouts but distinct views; the search layout is
   * found by ID among the root's children.
   */
  @NonNull
  public final RelativeLayout fragmentHashtagTabsLayoutSearch;

  @NonNull
  public final TextView fragmentHashtagTabsTextHashTagName;

  private FragmentHashtagTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentHashtagTabsIvBack,
      @NonNull RelativeLayout fragmentHashtagTabsLayoutSearch,
      @NonNull TextView fragmentHashtagTabsTextHashTagName) {
    this.rootView = rootView;
    this.fragmentHashtagTabsIvBack = fragmentHashtagTabsIvBack;
    this.fragmentHashtagTabsLayoutSearch = fragmentHashtagTabsLayoutSearch;
    this.fragmentHashtagTabsTextHashTagName = fragmentHashtagTabsTextHashTagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHashtagTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHashtagTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; the view joins parent below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hashtag_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHashtagTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_hashtag_tabs_iv_back;
      ImageView fragmentHashtagTabsIvBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHashtagTabsIvBack == null) {
        break missingId;
      }

      id = R.id.fragment_hashtag_tabs_layout_search;
      RelativeLayout fragmentHashtagTabsLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHashtagTabsLayoutSearch == null) {
        break missingId;
      }

      // Reached only after the back button and search layout were found; if this TextView is
      // missing, id names fragment_hashtag_tabs_text_hashTagName in the exception.
      id = R.id.fragment_hashtag_tabs_text_hashTagName;
      TextView fragmentHashtagTabsTextHashTagName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHashtagTabsTextHashTagName == null) {
        break missingId;
      }

      return new FragmentHashtagTabsBinding((RelativeLayout) rootView, fragmentHashtagTabsIvBack,
          fragmentHashtagTabsLayoutSearch, fragmentHashtagTabsTextHashTagName);
    }
    // Runs only after a break; the resource name uses the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
