/*
 * Wires the video recording layout to the typed view fields of its base binding. A static table
 * maps each view ID to a slot, mapBindings fills a 13-slot array from the inflated tree, and the
 * constructor casts each slot into its field. No variables or observed fields exist, so the rebind
 * cycle only sets and clears a dirty flag.
 */
package com.renvolin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolin.R;

public class ActivityVideoRecordBindingImpl extends ActivityVideoRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the array indexes read in the private constructor; slot 0
        // is kept for the root view, so the twelve IDs fill slots 1 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrap_view, 1);
        sViewsWithIds.put(R.id.close_compose, 2);
        sViewsWithIds.put(R.id.sliderBrightness, 3);
        sViewsWithIds.put(R.id.progressTopLine, 4);
        sViewsWithIds.put(R.id.video_property, 5);
        sViewsWithIds.put(R.id.btn, 6);
        sViewsWithIds.put(R.id.progressPlayPause, 7);
        sViewsWithIds.put(R.id.recordingButton, 8);
        sViewsWithIds.put(com.renvolin.application.R.id.btn_switch_camera, 9);
        sViewsWithIds.put(R.id.flip_icon, 10);
        sViewsWithIds.put(com.renvolin.application.R.id.btn_gallery, 11);
        sViewsWithIds.put(R.id.frame_container, 12);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityVideoRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 sizes the bindings array to hold the root plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityVideoRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by the number stored in the static table, for example bindings[6]
        // is btn because R.id.btn was put at 6; the 0 passed on means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (me.tankery.lib.circularseekbar.CircularSeekBar) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (com.renvolin.view.RecordingButtonView) bindings[8]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.renvolin.view.PortraitFrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it;
        // invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit keeps hasPendingBindings true until executeBindings
                // resets it to 0 under the same lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-bits-set value the flag
            // starts with, so a new binding reports pending work until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable ID is accepted and reported as set, but nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
