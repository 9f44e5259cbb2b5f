/*
 * Binds the fragment_no_more_video layout, a LinearLayout root holding an image and a TextView.
 * inflate builds the tree and calls bind, which finds the image and text by ID and exposes the
 * root twice, as rootView and as rlNoDataFound. A binding is returned only when both lookups
 * succeed; otherwise a NullPointerException names the missing ID.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

@SuppressWarnings("unused")
public final class FragmentNoMoreVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoDataImage;

  /**
   * Refers to the same object as rootView, so a change made through either field, such as to
   * visibility, affects the whole layout.
   */
  @NonNull
  public final LinearLayout rlNoDataFound;

  @NonNull
  public final TextView text1;

  private FragmentNoMoreVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoDataImage, @NonNull LinearLayout rlNoDataFound,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.ivNoDataImage = ivNoDataImage;
    this.rlNoDataFound = rlNoDataFound;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoMoreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoMoreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the add below runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_no_more_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoMoreVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivNoDataImage;
      ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImage == null) {
        break missingId;
      }

      // The root layout itself is the "no data found" container.
      LinearLayout rlNoDataFound = (LinearLayout) rootView;

      // If text1 is missing, id is R.id.text1 and the message ends in id/text1.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new FragmentNoMoreVideoBinding((LinearLayout) rootView, ivNoDataImage, rlNoDataFound,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
