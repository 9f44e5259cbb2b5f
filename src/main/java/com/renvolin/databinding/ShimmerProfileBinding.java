/*
 * Binds a shimmer_profile view tree whose root is a ConstraintLayout and keeps five required
 * descendants as final fields. inflate builds the tree and calls bind. bind finds each child by
 * id, stopping at the first one absent and throwing with its resource name. Otherwise it hands all
 * references to the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

/**
 * Its getRoot override returns ConstraintLayout, a narrower type than the View the interface
 * declares.
 */
public final class ShimmerProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the ConstraintLayout type with the root but is a separate descendant found under the id
   * const_layoutShimmer.
   */
  @NonNull
  public final ConstraintLayout constLayoutShimmer;

  @NonNull
  public final RelativeLayout headerShimmer;

  @NonNull
  public final ImageView ivUserProfileShimmer;

  /**
   * Declared as plain View, so whatever class sits at linespShimmer is accepted.
   */
  @NonNull
  public final View linespShimmer;

  @NonNull
  public final TextView tvBioShimmer;

  private ShimmerProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLayoutShimmer, @NonNull RelativeLayout headerShimmer,
      @NonNull ImageView ivUserProfileShimmer, @NonNull View linespShimmer,
      @NonNull TextView tvBioShimmer) {
    this.rootView = rootView;
    this.constLayoutShimmer = constLayoutShimmer;
    this.headerShimmer = headerShimmer;
    this.ivUserProfileShimmer = ivUserProfileShimmer;
    this.linespShimmer = linespShimmer;
    this.tvBioShimmer = tvBioShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params. The manual addView keeps the returned root as
   * the layout's own view, and parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ShimmerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to ConstraintLayout at the end throws ClassCastException if the root is
   * another class.
   */
  @NonNull
  public static ShimmerProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported after the labeled block.
    int id;
    // Lookups run from const_layoutShimmer to tvBioShimmer. If headerShimmer is absent, the break
    // leaves id at headerShimmer, and the later three are skipped.
    missingId: {
      id = R.id.const_layoutShimmer;
      ConstraintLayout constLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (constLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.headerShimmer;
      RelativeLayout headerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (headerShimmer == null) {
        break missingId;
      }

      id = R.id.ivUserProfileShimmer;
      ImageView ivUserProfileShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileShimmer == null) {
        break missingId;
      }

      id = R.id.linespShimmer;
      View linespShimmer = ViewBindings.findChildViewById(rootView, id);
      if (linespShimmer == null) {
        break missingId;
      }

      id = R.id.tvBioShimmer;
      TextView tvBioShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvBioShimmer == null) {
        break missingId;
      }

      return new ShimmerProfileBinding((ConstraintLayout) rootView, constLayoutShimmer,
          headerShimmer, ivUserProfileShimmer, linespShimmer, tvBioShimmer);
    }
    // Turns the failing id into its package:type/entry name; an id that cannot be resolved raises
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
