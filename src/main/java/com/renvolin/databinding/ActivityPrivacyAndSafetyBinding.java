/*
 * Binds the activity_privacy_and_safety layout to typed, final fields: a RelativeLayout root plus
 * four children found by id. The inflate overloads create the layout and delegate to bind, which
 * also accepts an existing root. A child that is absent aborts binding with a NullPointerException
 * naming its id, and a root of another class fails the cast.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivityPrivacyAndSafetyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backarrowPs;

    @NonNull
    public final LinearLayout btnlayBlockuser;

    @NonNull
    public final View linesp;

    @NonNull
    public final LinearLayout screentitle;

    private ActivityPrivacyAndSafetyBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton backarrowPs, @NonNull LinearLayout btnlayBlockuser,
            @NonNull View linesp, @NonNull LinearLayout screentitle) {
        this.rootView = rootView;
        this.backarrowPs = backarrowPs;
        this.btnlayBlockuser = btnlayBlockuser;
        this.linesp = linesp;
        this.screentitle = screentitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyAndSafetyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to derive layout params from, so the root's own
        // layout_ attributes stay unapplied until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyAndSafetyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_and_safety, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyAndSafetyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The first failed lookup leaves its id in id. If backarrow_ps is found but
            // btnlay_blockuser is not, the checks stop there and the message reports
            // btnlay_blockuser, skipping the two later lookups.
            id = R.id.backarrow_ps;
            ImageButton backarrowPs = ViewBindings.findChildViewById(rootView, id);
            if (backarrowPs == null) {
                break missingId;
            }

            id = R.id.btnlay_blockuser;
            LinearLayout btnlayBlockuser = ViewBindings.findChildViewById(rootView, id);
            if (btnlayBlockuser == null) {
                break missingId;
            }

            id = R.id.linesp;
            // linesp is bound as a plain View, so any view class with that id satisfies the
            // lookup.
            View linesp = ViewBindings.findChildViewById(rootView, id);
            if (linesp == null) {
                break missingId;
            }

            id = R.id.screentitle;
            LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
            if (screentitle == null) {
                break missingId;
            }

            return new ActivityPrivacyAndSafetyBinding((RelativeLayout) rootView, backarrowPs,
                    btnlayBlockuser, linesp, screentitle);
        }
        // Reached only by a break; getResourceName turns the numeric id into its readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
