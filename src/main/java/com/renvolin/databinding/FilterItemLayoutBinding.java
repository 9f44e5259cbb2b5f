/*
 * Binds filter_item_layout, a LinearLayout holding a com.renvolin.view.CircleImageView, a TextView
 * and a plain View called vSelected. inflate builds the tree and passes it to bind. bind requires
 * all three ids below the root, in that order, and otherwise throws a NullPointerException naming
 * the first one missing.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;
import com.renvolin.view.CircleImageView;

public final class FilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own CircleImageView, not the de.hdodenhof class of the same simple name.
   */
  @NonNull
  public final CircleImageView filterThumbImage;

  @NonNull
  public final TextView filterThumbName;

  /**
   * Kept as a bare View, so a view of any class under vSelected binds without a type check.
   */
  @NonNull
  public final View vSelected;

  private FilterItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView filterThumbImage, @NonNull TextView filterThumbName,
      @NonNull View vSelected) {
    this.rootView = rootView;
    this.filterThumbImage = filterThumbImage;
    this.filterThumbName = filterThumbName;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView call below
    // dereferences it.
    View root = inflater.inflate(R.layout.filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.filter_thumb_image;
      // The generic lookup casts to com.renvolin.view.CircleImageView, so a view of any other class
      // under this id throws ClassCastException.
      CircleImageView filterThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (filterThumbImage == null) {
        break missingId;
      }

      id = R.id.filter_thumb_name;
      TextView filterThumbName = ViewBindings.findChildViewById(rootView, id);
      if (filterThumbName == null) {
        break missingId;
      }

      id = R.id.vSelected;
      View vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the final check; a root of a different class throws
      // ClassCastException after the three lookups succeed.
      return new FilterItemLayoutBinding((LinearLayout) rootView, filterThumbImage, filterThumbName,
          vSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
