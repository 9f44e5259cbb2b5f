/*
 * Binds the activity_report_detail layout to typed, final fields: a LinearLayout root and nine
 * children, namely a Button, two ImageButtons, a plain View, two LinearLayouts and three
 * TextViews. The inflate overloads create the layout and delegate to bind. bind resolves the nine
 * ids in order and fails with a NullPointerException naming the first missing one.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

public final class ActivityReportDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmitF;

    @NonNull
    public final ImageButton icbBack;

    @NonNull
    public final ImageButton icbClose;

    @NonNull
    public final View linesp;

    @NonNull
    public final LinearLayout llcontaine;

    /**
     * screenTitle and screentitle differ only in case but map to separate ids and types:
     * screen_title is this TextView, and screentitle is the LinearLayout below.
     */
    @NonNull
    public final TextView screenTitle;

    @NonNull
    public final LinearLayout screentitle;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after every child has been found.
     */
    private ActivityReportDetailBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSubmitF, @NonNull ImageButton icbBack,
            @NonNull ImageButton icbClose, @NonNull View linesp, @NonNull LinearLayout llcontaine,
            @NonNull TextView screenTitle, @NonNull LinearLayout screentitle,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmitF = btnSubmitF;
        this.icbBack = icbBack;
        this.icbClose = icbClose;
        this.linesp = linesp;
        this.llcontaine = llcontaine;
        this.screenTitle = screenTitle;
        this.screentitle = screentitle;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller places getRoot()
        // afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching by hand below keeps root as the
        // inflated layout instead of the parent the inflater returns when it attaches, and a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names the view that failed. With
            // btn_submit_f and icb_back present but icb_close missing, checking stops at icb_close
            // and the six later lookups never run.
            id = R.id.btn_submit_f;
            Button btnSubmitF = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitF == null) {
                break missingId;
            }

            id = R.id.icb_back;
            ImageButton icbBack = ViewBindings.findChildViewById(rootView, id);
            if (icbBack == null) {
                break missingId;
            }

            id = R.id.icb_close;
            ImageButton icbClose = ViewBindings.findChildViewById(rootView, id);
            if (icbClose == null) {
                break missingId;
            }

            id = R.id.linesp;
            View linesp = ViewBindings.findChildViewById(rootView, id);
            if (linesp == null) {
                break missingId;
            }

            id = R.id.llcontaine;
            LinearLayout llcontaine = ViewBindings.findChildViewById(rootView, id);
            if (llcontaine == null) {
                break missingId;
            }

            id = R.id.screen_title;
            TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
            if (screenTitle == null) {
                break missingId;
            }

            id = R.id.screentitle;
            LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
            if (screentitle == null) {
                break missingId;
            }

            id = R.id.tv_Description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_Title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This cast requires the root to be a LinearLayout.
            return new ActivityReportDetailBinding((LinearLayout) rootView, btnSubmitF, icbBack,
                    icbClose, linesp, llcontaine, screenTitle, screentitle, tvDescription, tvTitle);
        }
        // Reached only by a break; getResourceName gives the readable name of the failing id for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
