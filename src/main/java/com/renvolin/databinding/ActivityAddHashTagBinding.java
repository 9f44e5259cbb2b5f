/*
 * Binds the add-hashtag layout, which has a LinearLayout root, to six typed fields, among them a
 * MultiAutoCompleteTextView, a ProgressBar and a RecyclerView. inflate loads activity_add_hash_tag
 * and hands the root to bind. bind resolves each child by id and returns a binding only if all six
 * are present. Otherwise it throws a NullPointerException for the first missing id. The fields are
 * final and set once in the private constructor, which only bind calls.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivityAddHashTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final MultiAutoCompleteTextView multiAutoCompleteTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNext;

  /**
   * Only bind calls this, after confirming that each argument is non-null. The root is stored
   * privately and exposed through getRoot.
   */
  private ActivityAddHashTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivback,
      @NonNull LinearLayout llDataNotFound,
      @NonNull MultiAutoCompleteTextView multiAutoCompleteTextView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivback = ivback;
    this.llDataNotFound = llDataNotFound;
    this.multiAutoCompleteTextView = multiAutoCompleteTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given, so no container layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false, and the view is added
    // below instead. When attachToParent is true, parent must not be null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_add_hash_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHashTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Labeled block: a null lookup breaks to the error code after the block, and success returns
    // from inside it. The code after the block therefore runs only when some view is missing.
    missingId: {
      id = R.id.ivback;
      // findChildViewById returns null when no descendant of rootView has this id. A null result
      // here is what sends control to the error path.
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.llDataNotFound;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.multiAutoCompleteTextView;
      MultiAutoCompleteTextView multiAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // All six views were found. The cast still requires the layout's root to be a LinearLayout,
      // or it throws ClassCastException.
      return new ActivityAddHashTagBinding((LinearLayout) rootView, ivback, llDataNotFound,
          multiAutoCompleteTextView, progressBar, recyclerView, tvNext);
    }
    // The missing-view failure is reported as NullPointerException carrying the resource name, for
    // example com.renvolin:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
