/*
 * Builder for a non-cancelable message dialog whose button taps go to abstract positive and
 * negative callbacks. The resource-based constructor adds both buttons. The String-based one adds
 * only a positive button, so onNegativeClicked never fires for dialogs built that way.
 */
package com.renvolin.dialog;

import android.content.Context;
import android.content.DialogInterface;

public abstract class InfoDialog extends BaseAlertDialog {

    public InfoDialog(Context context, int messageId, int positiveBtn, int negativeBtn){
        super(context);
        // Back presses and outside taps do not close it, so the user must pick a button.
        setCancelable(false);
        setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onPositiveClicked(dialog);
            }
        });
        setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onNegativeClicked(dialog);
            }
        });
        setMessage(messageId);
    }

    public InfoDialog(Context context, String message, int positiveBtn){
        super(context);
        setCancelable(false);
        setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onPositiveClicked(dialog);
            }
        });
        setMessage(message);
    }

    public abstract void onPositiveClicked(DialogInterface dialog);
    public abstract void onNegativeClicked(DialogInterface dialog);
}
