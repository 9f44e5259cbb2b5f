package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.renvolin.R;

/**
 * A view binding for the {@code activity_add_video} XML layout file.
 * <p>
 * The binding class provides references to the views declared in the layout file,
 * so they can be easily accessed and manipulated.
 */
public final class ActivityAddVideoBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A reference to the {@link FrameLayout} view with the ID
   * {@code R.id.activity_add_video_frame_percentageProgress} in the layout file.
   */
  @NonNull
  public final FrameLayout activityAddVideoFramePercentageProgress;

  /**
   * A reference to the {@link ProgressBar} view with the ID
   * {@code R.id.activity_add_video_pb_progressPercentage} in the layout file.
   */
  @NonNull
  public final ProgressBar activityAddVideoPbProgressPercentage;

  /**
   * A reference to the {@link Spinner} view with the ID
   * {@code R.id.activity_add_video_spinner_language} in the layout file.
   */
  @NonNull
  public final Spinner activityAddVideoSpinnerLanguage;

  /**
   * A reference to the {@link TextView} view with the ID
   * {@code R.id.activity_add_video_tv_progressPercentage} in the layout file.
   */
  @NonNull
  public final TextView activityAddVideoTvProgressPercentage;

  /**
   * A reference to the {@link MaterialCheckBox} view with the ID
   * {@code R.id.add_check_hori} in the layout file.
   */
  @NonNull
  public final MaterialCheckBox addCheckHori;

  /**
   * A reference to the {@link ImageButton} view with the ID
   * {@code R.id.backarrow_pr} in the layout file.
   */
  @NonNull
  public final ImageButton backarrowPr;

  /**
   * A reference to the {@link Button} view with the ID
   * {@code R.id.btn_privacy_settings} in the layout file.
   */
  @NonNull
  public final Button btnPrivacySettings;

  /**
   * A reference to the {@link Button} view with the ID {@code R.id.btnUpload}
   * in the layout file.
   */
  @NonNull
  public final Button btnUpload;

  /**
   * A reference to the {@link LinearLayout} view with the ID
   * {@code R.id.btnlayout} in the layout file.
   */
  @NonNull
  public final LinearLayout btnlayout;

  /**
   * A reference to the {@link EditText} view with the ID
   * {@code R.id.edtTitle} in the layout file.
   */
  @NonNull
  public final EditText edtTitle;

  /**
   * A reference to the {@link ImageView} view with the ID
   * {@code R.id.ivCoverPhoto} in the layout file.
   */
  @NonNull
  public final ImageView ivCoverPhoto;

  /**
   * A reference to the {@link LinearLayout} view with the ID
   * {@code R.id.linerone} in the layout file.
   */
  @NonNull
  public final LinearLayout linerone;

  /**
   * A reference to the {@link View} view with the ID
   * {@code R.id.linesp} in the layout file.
   */
  @NonNull
  public final View linesp;

  /**
   * A reference to the {@link MultiAutoCompleteTextView} view with the ID
   * {@code R.id.multiAutoCompleteTextView} in the layout file.
   */
  @NonNull
  public final MultiAutoCompleteTextView multiAutoCompleteTextView;

  /**
   * A reference to the {@link ProgressBar} view with the ID
   * {@code R.id.progressBar} in the layout file.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A reference to the {@link LinearLayout} view with the ID
   * {@code R.id.screentitle} in the layout file.
   */
  @NonNull
  public final LinearLayout screentitle;

  /**
   * A reference to the {@link SwitchCompat} view with the ID
   * {@code R.id.switch_saving} in the layout file.
   */
  @NonNull
  public final SwitchCompat switchSaving;

  /**
   * A reference to the {@link TextView} view with the ID
   * {@code R.id.tvVideoPermission} in the layout file.
   */
  @NonNull
  public final TextView tvVideoPermission;

  /**
   * Holds the root and the eighteen child views that bind found. The constructor is private, so
   * every instance comes from bind, which never passes a null view.
   */
  private ActivityAddVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityAddVideoFramePercentageProgress,
      @NonNull ProgressBar activityAddVideoPbProgressPercentage,
      @NonNull Spinner activityAddVideoSpinnerLanguage,
      @NonNull TextView activityAddVideoTvProgressPercentage,
      @NonNull MaterialCheckBox addCheckHori, @NonNull ImageButton backarrowPr,
      @NonNull Button btnPrivacySettings, @NonNull Button btnUpload,
      @NonNull LinearLayout btnlayout, @NonNull EditText edtTitle, @NonNull ImageView ivCoverPhoto,
      @NonNull LinearLayout linerone, @NonNull View linesp,
      @NonNull MultiAutoCompleteTextView multiAutoCompleteTextView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout screentitle, @NonNull SwitchCompat switchSaving,
      @NonNull TextView tvVideoPermission) {
    this.rootView = rootView;
    this.activityAddVideoFramePercentageProgress = activityAddVideoFramePercentageProgress;
    this.activityAddVideoPbProgressPercentage = activityAddVideoPbProgressPercentage;
    this.activityAddVideoSpinnerLanguage = activityAddVideoSpinnerLanguage;
    this.activityAddVideoTvProgressPercentage = activityAddVideoTvProgressPercentage;
    this.addCheckHori = addCheckHori;
    this.backarrowPr = backarrowPr;
    this.btnPrivacySettings = btnPrivacySettings;
    this.btnUpload = btnUpload;
    this.btnlayout = btnlayout;
    this.edtTitle = edtTitle;
    this.ivCoverPhoto = ivCoverPhoto;
    this.linerone = linerone;
    this.linesp = linesp;
    this.multiAutoCompleteTextView = multiAutoCompleteTextView;
    this.progressBar = progressBar;
    this.screentitle = screentitle;
    this.switchSaving = switchSaving;
    this.tvVideoPermission = tvVideoPermission;
  }

  /**
   * Returns the same FrameLayout that bind received, which is the view that carries the whole
   * layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater makes no LayoutParams for the root, so the root's own layout_
   * attributes have no effect until a container adds it.
   */
  @NonNull
  public static ActivityAddVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it build LayoutParams from the root's attributes without
    // adding the view. With true, inflate would return the parent instead of the layout root, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_add_video, parent, false);
    // The view is added only after inflation, so bind always receives the layout root whether or
    // not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and stops at the first absent one. A layout
   * variant that lacks any of these IDs cannot be bound, and if several are missing only the
   * earliest in this sequence is reported.
   */
  @NonNull
  public static ActivityAddVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block, skips the return and falls through to the throw, with id still
    // holding the lookup that failed. The block is never left normally, because its last statement
    // returns.
    missingId: {
      id = R.id.activity_add_video_frame_percentageProgress;
      FrameLayout activityAddVideoFramePercentageProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityAddVideoFramePercentageProgress == null) {
        break missingId;
      }

      id = R.id.activity_add_video_pb_progressPercentage;
      ProgressBar activityAddVideoPbProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (activityAddVideoPbProgressPercentage == null) {
        break missingId;
      }

      id = R.id.activity_add_video_spinner_language;
      Spinner activityAddVideoSpinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (activityAddVideoSpinnerLanguage == null) {
        break missingId;
      }

      id = R.id.activity_add_video_tv_progressPercentage;
      TextView activityAddVideoTvProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (activityAddVideoTvProgressPercentage == null) {
        break missingId;
      }

      id = R.id.add_check_hori;
      MaterialCheckBox addCheckHori = ViewBindings.findChildViewById(rootView, id);
      if (addCheckHori == null) {
        break missingId;
      }

      id = R.id.backarrow_pr;
      ImageButton backarrowPr = ViewBindings.findChildViewById(rootView, id);
      if (backarrowPr == null) {
        break missingId;
      }

      id = R.id.btn_privacy_settings;
      Button btnPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacySettings == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btnlayout;
      LinearLayout btnlayout = ViewBindings.findChildViewById(rootView, id);
      if (btnlayout == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.ivCoverPhoto;
      ImageView ivCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverPhoto == null) {
        break missingId;
      }

      id = R.id.linerone;
      LinearLayout linerone = ViewBindings.findChildViewById(rootView, id);
      if (linerone == null) {
        break missingId;
      }

      id = R.id.linesp;
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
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

      id = R.id.screentitle;
      LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
      if (screentitle == null) {
        break missingId;
      }

      id = R.id.switch_saving;
      SwitchCompat switchSaving = ViewBindings.findChildViewById(rootView, id);
      if (switchSaving == null) {
        break missingId;
      }

      id = R.id.tvVideoPermission;
      TextView tvVideoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPermission == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a FrameLayout, even when
      // every child was found.
      return new ActivityAddVideoBinding((FrameLayout) rootView,
          activityAddVideoFramePercentageProgress, activityAddVideoPbProgressPercentage,
          activityAddVideoSpinnerLanguage, activityAddVideoTvProgressPercentage, addCheckHori,
          backarrowPr, btnPrivacySettings, btnUpload, btnlayout, edtTitle, ivCoverPhoto, linerone,
          linesp, multiAutoCompleteTextView, progressBar, screentitle, switchSaving,
          tvVideoPermission);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message, for example a name ending in ":id/btnUpload".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
