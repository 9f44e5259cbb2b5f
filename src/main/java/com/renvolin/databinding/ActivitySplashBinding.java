/*
 * Binds the splash layout's single required TextView under a ConstraintLayout root. inflate builds
 * the layout and calls bind, which looks up the TextView by id and throws a NullPointerException
 * with its resource name if it is absent.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMetime;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMetime) {
    this.rootView = rootView;
    this.tvMetime = tvMetime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed, and R.id.tv_metime is used directly
    // for both the lookup and the error message.
    TextView tvMetime = ViewBindings.findChildViewById(rootView, R.id.tv_metime);
    if (tvMetime == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_metime);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root is a ConstraintLayout.
    return new ActivitySplashBinding((ConstraintLayout) rootView, tvMetime);
  }
}
