/*
 * Shows a titleless, styled no-connection notice that its OK view dismisses.
 */
package com.renvolin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renvolin.R;

public class NoInternetDialog extends Dialog {
    LinearLayout tvDialogBtnOk;

    public NoInternetDialog(Context context) {
        super(context, R.style.MyCustomDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the soft keyboard hidden when the dialog takes focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.dialog_no_internet_layout);
        // The generic findViewById result is bound to LinearLayout here, so the layout must
        // declare this id as a LinearLayout or a ClassCastException follows.
        tvDialogBtnOk = findViewById(R.id.tvDialogBtnOk);
        tvDialogBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }
}
