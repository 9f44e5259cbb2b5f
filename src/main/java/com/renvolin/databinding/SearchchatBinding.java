/*
 * Binds the searchchat layout: a RelativeLayout root holding a LinearLayout, a RecyclerView and
 * two ProgressBars, exposed as typed public fields. The inflate overloads create the tree from the
 * layout and pass it to bind, which looks up the four children in field order. bind returns only
 * when every lookup found its view, so callers may use all fields without null checks. Otherwise
 * it throws naming the first id that was missing.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class SearchchatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentSearchByAccountLayoutDataNotFound;

  @NonNull
  public final RecyclerView fragmentSearchByAccountRecyclerviewChat;

  @NonNull
  public final ProgressBar stafProgressBarBottom;

  @NonNull
  public final ProgressBar stafProgressBarMain;

  private SearchchatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentSearchByAccountLayoutDataNotFound,
      @NonNull RecyclerView fragmentSearchByAccountRecyclerviewChat,
      @NonNull ProgressBar stafProgressBarBottom, @NonNull ProgressBar stafProgressBarMain) {
    this.rootView = rootView;
    this.fragmentSearchByAccountLayoutDataNotFound = fragmentSearchByAccountLayoutDataNotFound;
    this.fragmentSearchByAccountRecyclerviewChat = fragmentSearchByAccountRecyclerviewChat;
    this.stafProgressBarBottom = stafProgressBarBottom;
    this.stafProgressBarMain = stafProgressBarMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root without adding it. addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.searchchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchchatBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the missing view's resource name.
    int id;
    missingId: {
      id = R.id.fragment_search_by_account_layout_dataNotFound;
      // findChildViewById searches below the root only. Its generic result is cast on assignment,
      // so a view of another type with this id fails right here with ClassCastException.
      LinearLayout fragmentSearchByAccountLayoutDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchByAccountLayoutDataNotFound == null) {
        break missingId;
      }

      id = R.id.fragment_search_by_account_recyclerview_chat;
      RecyclerView fragmentSearchByAccountRecyclerviewChat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchByAccountRecyclerviewChat == null) {
        break missingId;
      }

      // If the first two views are found but stafProgressBarBottom is not, id is
      // R.id.stafProgressBarBottom and stafProgressBarMain is never searched.
      id = R.id.stafProgressBarBottom;
      ProgressBar stafProgressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (stafProgressBarBottom == null) {
        break missingId;
      }

      id = R.id.stafProgressBarMain;
      ProgressBar stafProgressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (stafProgressBarMain == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new SearchchatBinding((RelativeLayout) rootView,
          fragmentSearchByAccountLayoutDataNotFound, fragmentSearchByAccountRecyclerviewChat,
          stafProgressBarBottom, stafProgressBarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
