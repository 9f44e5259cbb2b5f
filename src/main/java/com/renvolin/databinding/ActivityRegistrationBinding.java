/*
 * Binds the activity_registration layout to typed, final fields: a LinearLayout root, a Button and
 * seven Material TextInputEditText fields. inflate creates the layout and passes its root to bind,
 * which can also wrap a root inflated elsewhere. bind finds the eight children by id in order and
 * builds the object only when all are present.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.renvolin.R;

public final class ActivityRegistrationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRegister;

    /**
     * The binding holds the text fields only; nothing here reads, checks or clears their contents,
     * which is left to whoever owns the binding.
     */
    @NonNull
    public final TextInputEditText etBio;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etInstagram;

    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final TextInputEditText etUserName;

    @NonNull
    public final TextInputEditText etYoutube;

    /**
     * Private, so every instance comes from bind with all eight children already found under the
     * root.
     */
    private ActivityRegistrationBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
            @NonNull TextInputEditText etBio, @NonNull TextInputEditText etEmail,
            @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etInstagram,
            @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etUserName,
            @NonNull TextInputEditText etYoutube) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.etBio = etBio;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etInstagram = etInstagram;
        this.etLastName = etLastName;
        this.etUserName = etUserName;
        this.etYoutube = etYoutube;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // window or container before it shows.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params. Attaching is done by hand below, so the returned
        // binding's root is the inflated layout, and a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegistrationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Checks run in field order and stop at the first null. A layout lacking both et_email
            // and et_youtube reports et_email, because id was last set to it before the break.
            id = R.id.btnRegister;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.et_bio;
            TextInputEditText etBio = ViewBindings.findChildViewById(rootView, id);
            if (etBio == null) {
                break missingId;
            }

            id = R.id.et_email;
            TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_firstName;
            TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.et_instagram;
            TextInputEditText etInstagram = ViewBindings.findChildViewById(rootView, id);
            if (etInstagram == null) {
                break missingId;
            }

            id = R.id.et_lastName;
            TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.et_userName;
            TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.et_youtube;
            TextInputEditText etYoutube = ViewBindings.findChildViewById(rootView, id);
            if (etYoutube == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ActivityRegistrationBinding((LinearLayout) rootView, btnRegister, etBio,
                    etEmail, etFirstName, etInstagram, etLastName, etUserName, etYoutube);
        }
        // Only a break leads here; getResourceName maps the numeric id to its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
