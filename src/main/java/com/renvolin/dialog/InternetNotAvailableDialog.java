/*
 * Builds a full-width custom retry/cancel dialog and shows it from the constructor, so creating an
 * instance is enough to display it. Each button runs its abstract callback first and then
 * dismisses. Dismissing fires onDismiss, so one button tap produces two callbacks in that order.
 */
package com.renvolin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvolin.R;

public abstract class InternetNotAvailableDialog {
    public InternetNotAvailableDialog(Context context, String heading, String msg) {
        final Dialog dialog = new Dialog(context);
        // Clearing both the decor view and window backgrounds removes the default dialog frame, so
        // only the layout's own drawing shows.
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width spans the screen and the height follows the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_internet_confirmation);
        // The Dialog stays local to this constructor, and with cancelling disabled the two buttons
        // are the only way it closes.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InternetNotAvailableDialog.this.onDismiss();
            }
        });
        TextView headingTV = dialog.findViewById(R.id.dialog_confirmation_text_heading);
        TextView msgTV = dialog.findViewById(R.id.dialog_confirmation_text_message);
        TextView yesTV = dialog.findViewById(R.id.dialog_confirmation_text_yes);
        TextView noTV = dialog.findViewById(R.id.dialog_confirmation_text_cancel);
        headingTV.setText(heading);
        msgTV.setText(msg);
        yesTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryButtonClick();
                dialog.dismiss();
            }
        });
        noTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelButtonClick();
                dialog.dismiss();
            }
        });
        // A dialog created a few lines above is not yet showing, so this check passes here.
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public abstract void onRetryButtonClick();
    public abstract void onCancelButtonClick();
    public abstract void onDismiss();
}
