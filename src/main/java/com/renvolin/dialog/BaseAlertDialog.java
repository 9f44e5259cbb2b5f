/*
 * Common AlertDialog.Builder base that the builder-style dialogs here extend.
 */
package com.renvolin.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public abstract class BaseAlertDialog extends AlertDialog.Builder {
    public BaseAlertDialog(Context context) {
        super(context);
    }
}
