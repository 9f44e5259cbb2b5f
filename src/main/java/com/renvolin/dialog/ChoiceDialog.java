/*
 * Builds a titled list dialog that passes the tapped item's position to the subclass's
 * onDialogItemClicked. The items come from an array resource or from a String array. With a String
 * array, a null or empty list also sets a fallback message.
 */
package com.renvolin.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.renvolin.R;

public abstract class ChoiceDialog extends BaseAlertDialog {

    public ChoiceDialog(Context context, int titleResId, int itemsResId){
        super(context);
        setTitle(titleResId);
        setItems(itemsResId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDialogItemClicked(dialog, which);
            }
        });
    }

    public ChoiceDialog(Context context, int titleResId, String[] items){
        super(context);
        setTitle(titleResId);
        // A null or empty array would leave the body blank, so the fallback text fills it.
        if(items == null || items.length == 0){
            setMessage(R.string.text_not_available_list);
        }
        setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDialogItemClicked(dialog, which);
            }
        });
    }

    public ChoiceDialog(Context context, String title, String[] items){
        super(context);
        setTitle(title);
        if(items == null || items.length == 0){
            setMessage(R.string.text_not_available_list);
        }
        setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDialogItemClicked(dialog, which);
            }
        });
    }

    /**
     * which is the zero-based position of the tapped entry in the supplied list, e.g. 1 for the
     * second item.
     */
    public abstract void onDialogItemClicked(DialogInterface dialog, int which);
}
