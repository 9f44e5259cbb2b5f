/*
 * Binds the add-text layout, which has a RelativeLayout root, to typed fields for a text editor,
 * three font RadioButtons in a RadioGroup, a font-size SeekBar, a RecyclerView and a VideoView.
 * inflate loads activity_add_text and passes the root to bind. bind looks up twelve children by
 * id, and each lookup can fail. mRrootLayout is not looked up: it is the root itself, cast once,
 * so the binding's root and mRrootLayout are the same object. A binding is returned only when
 * every lookup succeeds. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivityAddTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final FrameLayout flTextParent;

  @NonNull
  public final ImageView ivAddText;

  @NonNull
  public final ImageView ivAlignment;

  @NonNull
  public final RelativeLayout mRrootLayout;

  @NonNull
  public final RadioButton rdbtBold;

  @NonNull
  public final RadioButton rdbtClassic;

  @NonNull
  public final RadioButton rdbtCure;

  @NonNull
  public final RadioGroup rdgpFont;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final VideoView videoView;

  /**
   * rootView and mRrootLayout receive the same RelativeLayout from bind, so the two fields always
   * refer to one view.
   */
  private ActivityAddTextBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtText,
      @NonNull FrameLayout flTextParent, @NonNull ImageView ivAddText, @NonNull ImageView ivAlignment,
      @NonNull RelativeLayout mRrootLayout, @NonNull RadioButton rdbtBold,
      @NonNull RadioButton rdbtClassic, @NonNull RadioButton rdbtCure,
      @NonNull RadioGroup rdgpFont, @NonNull RecyclerView recyclerView, @NonNull SeekBar sbFontSize,
      @NonNull TextView tvDone, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.edtText = edtText;
    this.flTextParent = flTextParent;
    this.ivAddText = ivAddText;
    this.ivAlignment = ivAlignment;
    this.mRrootLayout = mRrootLayout;
    this.rdbtBold = rdbtBold;
    this.rdbtClassic = rdbtClassic;
    this.rdbtCure = rdbtCure;
    this.rdgpFont = rdgpFont;
    this.recyclerView = recyclerView;
    this.sbFontSize = sbFontSize;
    this.tvDone = tvDone;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no container layout params, and no attachment. The caller
    // places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only shapes the layout params, and attaching is
    // left to addView below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run in the order listed and stop at the first miss, which leaves id holding the
    // missing view's id for the error message after the block.
    missingId: {
      id = R.id.edtText;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.flTextParent;
      FrameLayout flTextParent = ViewBindings.findChildViewById(rootView, id);
      if (flTextParent == null) {
        break missingId;
      }

      id = R.id.ivAddText;
      ImageView ivAddText = ViewBindings.findChildViewById(rootView, id);
      if (ivAddText == null) {
        break missingId;
      }

      id = R.id.ivAlignment;
      ImageView ivAlignment = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignment == null) {
        break missingId;
      }

      // This step has no lookup and no id update: the root itself is reused, so it can never
      // trigger the missing-view error. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before the remaining seven lookups run.
      RelativeLayout mRrootLayout = (RelativeLayout) rootView;

      // The three font RadioButtons are each found directly from rootView, not through rdgpFont,
      // so each is checked on its own before the group is checked.
      id = R.id.rdbtBold;
      RadioButton rdbtBold = ViewBindings.findChildViewById(rootView, id);
      if (rdbtBold == null) {
        break missingId;
      }

      id = R.id.rdbtClassic;
      RadioButton rdbtClassic = ViewBindings.findChildViewById(rootView, id);
      if (rdbtClassic == null) {
        break missingId;
      }

      id = R.id.rdbtCure;
      RadioButton rdbtCure = ViewBindings.findChildViewById(rootView, id);
      if (rdbtCure == null) {
        break missingId;
      }

      // The group is checked after its buttons. If, say, rdbtCure is missing, the error names
      // rdbtCure and rdgpFont is never searched.
      id = R.id.rdgpFont;
      RadioGroup rdgpFont = ViewBindings.findChildViewById(rootView, id);
      if (rdgpFont == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The SeekBar is only located here; its range and current value come from the layout, not
      // from this binding.
      id = R.id.sbFontSize;
      SeekBar sbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The VideoView is checked last, so its absence is reported only when the other eleven
      // lookups have succeeded.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast repeats the one made for mRrootLayout, so it cannot fail at this point, and the
      // root field and mRrootLayout end up as the same object.
      return new ActivityAddTextBinding((RelativeLayout) rootView, edtText, flTextParent, ivAddText,
          ivAlignment, mRrootLayout, rdbtBold, rdbtClassic, rdbtCure, rdgpFont, recyclerView,
          sbFontSize, tvDone, videoView);
    }
    // Gives a name such as com.renvolin:id/sbFontSize, so the error identifies the layout id rather
    // than an opaque int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
