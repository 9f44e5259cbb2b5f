/*
 * Wraps the activity_refresh_token layout, whose only bound view is its LinearLayout root, so the
 * class looks up no children. inflate creates the layout and passes it to bind, which checks the
 * root for null itself and then casts it.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvolin.R;

public final class ActivityRefreshTokenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityRefreshTokenBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRefreshTokenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefreshTokenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_refresh_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRefreshTokenBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is what rejects a null root, since a
        // cast on its own lets null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityRefreshTokenBinding((LinearLayout) rootView);
    }
}
