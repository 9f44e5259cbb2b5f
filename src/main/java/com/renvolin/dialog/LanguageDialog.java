/*
 * Shows the supplied languages in a two-column grid inside a titleless, styled dialog. Tapping an
 * item marks a selection, passes the model to the OnLanguageSelect callback and closes the dialog.
 * Tapping the parent layout closes it without a selection.
 */
package com.renvolin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.adapter.LanguageItemAdapter;
import com.renvolin.model.LanguageModel;

import java.util.List;

public class LanguageDialog extends Dialog {
    OnLanguageSelect onLanguageSelect;
    private boolean isValueSelected = false;

    public LanguageDialog(Context context, List<LanguageModel> mItems, OnLanguageSelect onLanguageSelect) {

        super(context, R.style.MyCustomDialog);
        // This must run before setContentView, because the platform throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_language_layout);
        this.onLanguageSelect = onLanguageSelect;
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // A span count of 2 places items side by side, e.g. five languages fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(
                new LanguageItemAdapter(
                        mItems,
                        context,
                        new LanguageItemAdapter.OnLanguageItemListener() {
                            @Override
                            public void onLanguageItemClick(LanguageModel languageModel) {
                                isValueSelected = true;
                                // The callback runs before dismiss, so the listener receives the
                                // selection while the dialog is still showing.
                                onLanguageSelect.onSelect(languageModel);
                                dismiss();
                            }
                        }
                )
        );
        // Taps on the root layout, which includes the area around the grid, close the dialog
        // without calling onSelect.
        findViewById(R.id.llLanguageParent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnLanguageSelect{
        void onSelect(LanguageModel languageModel);
        void onCancel(boolean isCancel);
    }

}
