/*
 * Gives typed, final references to the root and four child views of the activity_play_video
 * layout. Both inflate overloads create the layout and pass its root to bind, which can also wrap
 * a root inflated elsewhere. bind looks up every child by id, and any missing one stops it with a
 * NullPointerException, so the layout and this class must keep the same ids and view types.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvolin.R;

public final class ActivityPlayVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView activityPlayVideoIvClose;

    @NonNull
    public final ImageView ivNoDataImage;

    @NonNull
    public final RelativeLayout rlNoDataFound;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityPlayVideoBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView activityPlayVideoIvClose, @NonNull ImageView ivNoDataImage,
            @NonNull RelativeLayout rlNoDataFound, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.activityPlayVideoIvClose = activityPlayVideoIvClose;
        this.ivNoDataImage = ivNoDataImage;
        this.rlNoDataFound = rlNoDataFound;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params of the parent's type.
        // Attaching is done by hand below, so root stays the inflated layout rather than the
        // parent the inflater would return when asked to attach. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_play_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the first id not
            // found. With the close icon present but ivNoDataImage absent, id ends as
            // R.id.ivNoDataImage and the message names that view.
            id = R.id.activity_play_video_iv_close;
            ImageView activityPlayVideoIvClose = ViewBindings.findChildViewById(rootView, id);
            if (activityPlayVideoIvClose == null) {
                break missingId;
            }

            id = R.id.ivNoDataImage;
            ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
            if (ivNoDataImage == null) {
                break missingId;
            }

            id = R.id.rlNoDataFound;
            RelativeLayout rlNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (rlNoDataFound == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ActivityPlayVideoBinding((FrameLayout) rootView, activityPlayVideoIvClose,
                    ivNoDataImage, rlNoDataFound, viewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
