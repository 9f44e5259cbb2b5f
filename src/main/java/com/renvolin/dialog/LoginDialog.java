/*
 * Builder for a non-cancelable prompt that either opens the login screen or just closes.
 */
package com.renvolin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.renvolin.R;
import com.renvolin.activity.LoginActivity;

public class LoginDialog extends BaseAlertDialog {

    public LoginDialog(Context context) {
        super(context);
        // Only the two buttons can close the prompt.
        setCancelable(false);
        setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               // Launches the login screen with the caller's context and then closes the prompt.
               // No result is returned to the caller.
               context.startActivity(new Intent(context, LoginActivity.class));
               dialog.dismiss();
            }
        });
        setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        setMessage(R.string.please_login_to_proceed);
        setTitle(R.string.authentication_require);

    }


}
