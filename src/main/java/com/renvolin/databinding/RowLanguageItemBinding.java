/*
 * Binds the row_language_item layout, whose root must be a LinearLayout, to two TextViews found by
 * id. bind searches tvLanguage and then tvLanguageValue, and throws a NullPointerException naming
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

/**
 * The constructor is private, so bind is the only source of instances.
 */
public final class RowLanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageValue;

  private RowLanguageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageValue) {
    this.rootView = rootView;
    this.tvLanguage = tvLanguage;
    this.tvLanguageValue = tvLanguageValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent drops the root's layout_ attributes and leaves the view detached.
   */
  @NonNull
  public static RowLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. addView on parent does, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static RowLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLanguageItemBinding bind(@NonNull View rootView) {
    // Set before each search, so it names the view that was missing after a break.
    int id;
    missingId: {
      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageValue;
      TextView tvLanguageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageValue == null) {
        break missingId;
      }

      // Both views were found. A root that is not a LinearLayout fails at this cast.
      return new RowLanguageItemBinding((LinearLayout) rootView, tvLanguage, tvLanguageValue);
    }
    // If both views are missing, the break at tvLanguage means only tvLanguage is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
