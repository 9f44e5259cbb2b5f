/*
 * Binds the add-music layout, which has a LinearLayout root, to six typed fields, among them a
 * search EditText, a RelativeLayout holding it, a RecyclerView and an empty-state LinearLayout.
 * inflate loads activity_add_music and hands the root to bind. bind resolves each child by id in
 * order and builds the binding only if every one exists, so a half-filled binding cannot be
 * produced. The fields are final and set once in the private constructor.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivityAddMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so callers go through inflate or bind, which ensure that no argument is null.
   */
  private ActivityAddMusicBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivback, @NonNull LinearLayout llDataNotFound,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivback = ivback;
    this.llDataNotFound = llDataNotFound;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent, so the root has no container layout params and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach the view, and attaching is done below only on request.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each check either moves on to the next id or breaks to the error code after the block. Only
    // the first missing view in this order is reported; later ones are not searched.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.llDataNotFound;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      // rlSearch and edtSearch are each looked up from rootView, not from each other, so either
      // one missing triggers the error on its own.
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityAddMusicBinding((LinearLayout) rootView, edtSearch, ivback, llDataNotFound,
          recyclerView, rlSearch, tvNext);
    }
    // Produces a name like com.renvolin:id/rlSearch. Unlike the raw int, this matches the layout's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
