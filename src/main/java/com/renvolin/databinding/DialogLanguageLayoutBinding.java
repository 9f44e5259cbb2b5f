/*
 * Binds the dialog_language_layout: a LinearLayout root containing a RecyclerView found by the id
 * recyclerView. The root is stored twice, as rootView and as llLanguageParent. inflate creates the
 * layout and passes its root to bind, which throws a NullPointerException naming the id if the
 * RecyclerView is absent.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class DialogLanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout llLanguageParent;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogLanguageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLanguageParent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llLanguageParent = llLanguageParent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the parent layout
      LinearLayout llLanguageParent = (LinearLayout) rootView;

      // id is first assigned here, after the root cast, so a root that is not a LinearLayout
      // throws ClassCastException before any lookup.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogLanguageLayoutBinding((LinearLayout) rootView, llLanguageParent,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
