package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolin.R;
import com.renvolin.view.PortraitFrameLayout;
import com.renvolin.view.RecordingButtonView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * Binding for the video recording screen. It holds one reference per id'd view in
 * activity_video_record, and each reference is fixed at construction.
 */
public abstract class ActivityVideoRecordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btn;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final LinearLayout btnSwitchCamera;

  @NonNull
  public final AppCompatImageView closeCompose;

  @NonNull
  public final AppCompatImageView flipIcon;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CircularSeekBar progressPlayPause;

  @NonNull
  public final ProgressBar progressTopLine;

  @NonNull
  public final RecordingButtonView recordingButton;

  @NonNull
  public final SeekBar sliderBrightness;

  @NonNull
  public final LinearLayout videoProperty;

  @NonNull
  public final PortraitFrameLayout wrapView;

  protected ActivityVideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btn, LinearLayout btnGallery, LinearLayout btnSwitchCamera,
      AppCompatImageView closeCompose, AppCompatImageView flipIcon, FrameLayout frameContainer,
      CircularSeekBar progressPlayPause, ProgressBar progressTopLine,
      RecordingButtonView recordingButton, SeekBar sliderBrightness, LinearLayout videoProperty,
      PortraitFrameLayout wrapView) {
    // The local field count passed up tells the base class how many observable fields to track;
    // this layout's subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnGallery = btnGallery;
    this.btnSwitchCamera = btnSwitchCamera;
    this.closeCompose = closeCompose;
    this.flipIcon = flipIcon;
    this.frameContainer = frameContainer;
    this.progressPlayPause = progressPlayPause;
    this.progressTopLine = progressTopLine;
    this.recordingButton = recordingButton;
    this.sliderBrightness = sliderBrightness;
    this.videoProperty = videoProperty;
    this.wrapView = wrapView;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so any component set through DataBindingUtil
    // applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library. You should use the DataBindingComponent instance in this class instead of
   * passing null.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated layout is added to root is decided by attachToRoot. A null root means
    // the root element's layout params are not resolved against a parent.
    return ViewDataBinding.<ActivityVideoRecordBinding>inflateInternal(inflater, R.layout.activity_video_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches: the parent is null. The caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library. You should use the DataBindingComponent instance in this class instead of
   * passing null.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoRecordBinding>inflateInternal(inflater, R.layout.activity_video_record, null, false, component);
  }

  public static ActivityVideoRecordBinding bind(@NonNull View view) {
    // The view must already be inflated from activity_video_record, since the layout id is passed
    // with it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library. You should use the DataBindingComponent instance in this class instead of
   * passing null.
   */
  @Deprecated
  public static ActivityVideoRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for activity_video_record.
    return (ActivityVideoRecordBinding)bind(component, view, R.layout.activity_video_record);
  }
}
