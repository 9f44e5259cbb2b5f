/*
 * Binds the cell_search_by_account_item layout, rooted in a RelativeLayout, to a circular user
 * image and two text views, and also stores the root under a second field. inflate creates the
 * layout and passes its root to bind, and bind can also take a view inflated elsewhere. bind
 * checks the three children by id in order and throws on the first one missing.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;
import com.renvolin.view.CircleImageView;

public final class CellSearchByAccountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cellSearchByAccountCircularUserImage;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout cellSearchByAccountLayoutMain;

  @NonNull
  public final TextView cellSearchByAccountTextUserFirstNameLastName;

  @NonNull
  public final TextView cellSearchByAccountTextUserName;

  private CellSearchByAccountItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cellSearchByAccountCircularUserImage,
      @NonNull RelativeLayout cellSearchByAccountLayoutMain,
      @NonNull TextView cellSearchByAccountTextUserFirstNameLastName,
      @NonNull TextView cellSearchByAccountTextUserName) {
    this.rootView = rootView;
    this.cellSearchByAccountCircularUserImage = cellSearchByAccountCircularUserImage;
    this.cellSearchByAccountLayoutMain = cellSearchByAccountLayoutMain;
    this.cellSearchByAccountTextUserFirstNameLastName = cellSearchByAccountTextUserFirstNameLastName;
    this.cellSearchByAccountTextUserName = cellSearchByAccountTextUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSearchByAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSearchByAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params. The next step
    // attaches if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_search_by_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSearchByAccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, so a failed lookup leaves the matching id for the error
      // message. This lookup runs before the root is cast to RelativeLayout, so a missing user
      // image is reported even when the root has another type.
      id = R.id.cell_search_by_account_circular_user_image;
      CircleImageView cellSearchByAccountCircularUserImage = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchByAccountCircularUserImage == null) {
        break missingId;
      }

      // The root layout doubles as the main layout
      RelativeLayout cellSearchByAccountLayoutMain = (RelativeLayout) rootView;

      id = R.id.cell_search_by_account_text_user_firstName_lastName;
      TextView cellSearchByAccountTextUserFirstNameLastName = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchByAccountTextUserFirstNameLastName == null) {
        break missingId;
      }

      id = R.id.cell_search_by_account_text_user_name;
      TextView cellSearchByAccountTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (cellSearchByAccountTextUserName == null) {
        break missingId;
      }

      return new CellSearchByAccountItemBinding((RelativeLayout) rootView,
          cellSearchByAccountCircularUserImage, cellSearchByAccountLayoutMain,
          cellSearchByAccountTextUserFirstNameLastName, cellSearchByAccountTextUserName);
    }
    // Reached only through a break. The message ends with the full resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
