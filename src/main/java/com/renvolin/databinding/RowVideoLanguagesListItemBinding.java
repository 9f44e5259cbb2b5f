/*
 * Binds the row_video_languages_list_item layout, a RelativeLayout root with a single TextView.
 * inflate creates the view tree and passes it to bind, which looks up the text view and throws
 * with its resource name when it is absent.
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

public final class RowVideoLanguagesListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLanName;

  private RowVideoLanguagesListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLanName) {
    this.rootView = rootView;
    this.tvLanName = tvLanName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoLanguagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoLanguagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here, and the addView call below does the attaching. That
    // call fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.row_video_languages_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoLanguagesListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a miss reports the missing view's resource name.
    int id;
    missingId: {
      id = R.id.tv_lan_name;
      // The search covers views below the root but not the root itself. A root carrying this id
      // would therefore still count as missing.
      TextView tvLanName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanName == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root is not a RelativeLayout.
      return new RowVideoLanguagesListItemBinding((RelativeLayout) rootView, tvLanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
