/*
 * Binds the activity_privacy_settings layout to typed, final fields: a RelativeLayout root, an
 * ImageButton, two LinearLayouts, a plain View and two Switch widgets. Callers inflate through
 * either overload, which hands the root to bind, or call bind on a root they already hold. bind
 * checks the six ids in declaration order and builds the object only when every one is found.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivityPrivacySettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backarrow;

    @NonNull
    public final LinearLayout linerone;

    @NonNull
    public final View linesp;

    @NonNull
    public final LinearLayout screentitle;

    /**
     * The Switch fields hand callers the toggle widgets themselves, so checked state is read and
     * set on them directly; this class keeps no state of its own.
     */
    @NonNull
    public final Switch switchAllowComment;

    @NonNull
    public final Switch switchAllowSaving;

    private ActivityPrivacySettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton backarrow, @NonNull LinearLayout linerone, @NonNull View linesp,
            @NonNull LinearLayout screentitle, @NonNull Switch switchAllowComment,
            @NonNull Switch switchAllowSaving) {
        this.rootView = rootView;
        this.backarrow = backarrow;
        this.linerone = linerone;
        this.linesp = linesp;
        this.screentitle = screentitle;
        this.switchAllowComment = switchAllowComment;
        this.switchAllowSaving = switchAllowSaving;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching, which leaves the
        // caller to place getRoot() in a hierarchy, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
        // Attaching is done here instead of by the inflater so that root stays the layout's own
        // root view, since the inflater would return the parent if asked to attach. This needs a
        // non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.backarrow;
            ImageButton backarrow = ViewBindings.findChildViewById(rootView, id);
            if (backarrow == null) {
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

            id = R.id.screentitle;
            LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
            if (screentitle == null) {
                break missingId;
            }

            // Because the checks run in order, a layout missing both switches reports only
            // switch_allow_comment, the earlier one.
            id = R.id.switch_allow_comment;
            Switch switchAllowComment = ViewBindings.findChildViewById(rootView, id);
            if (switchAllowComment == null) {
                break missingId;
            }

            id = R.id.switch_allow_saving;
            Switch switchAllowSaving = ViewBindings.findChildViewById(rootView, id);
            if (switchAllowSaving == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityPrivacySettingsBinding((RelativeLayout) rootView, backarrow,
                    linerone, linesp, screentitle, switchAllowComment, switchAllowSaving);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
