/*
 * Bottom sheet whose view is built in code rather than inflated: a vertical layout with a login
 * prompt and a button. Tapping the button starts LoginActivity and closes the sheet.
 */
package com.renvolin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renvolin.R;
import com.renvolin.activity.LoginActivity;

/**
 * Asks an anonymous user to log in and opens LoginActivity.
 */
public class BottomSheetLogin extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels; at a density of 2.0 that is 32 pixels, and the cast truncates
        // any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(requireContext());
        message.setText(R.string.please_login_to_proceed);
        Button login = new Button(requireContext());
        login.setText(R.string.login);
        login.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), LoginActivity.class));
            // Dismissing after starting the activity keeps the sheet from still being open when
            // the user returns.
            dismiss();
        });
        layout.addView(message);
        layout.addView(login);
        return layout;
    }
}
