/*
 * Shows languages as rows of a display value and a language value, and passes the tapped row's
 * model to an OnLanguageItemListener. The adapter holds no selection of its own, so the listener
 * decides what a tap does.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.model.LanguageModel;

import java.util.List;

public class LanguageItemAdapter extends RecyclerView.Adapter<LanguageItemAdapter.ViewHolder> {
    private final List<LanguageModel> data;
    private final Context context;
    /**
     * Called with no null check, so a listener is needed before any row is tapped.
     */
    private final OnLanguageItemListener onLanguageItemListener;

    public LanguageItemAdapter(List<LanguageModel> data, Context context, OnLanguageItemListener onLanguageItemListener) {
        this.data = data;
        this.context = context;
        this.onLanguageItemListener = onLanguageItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_language_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LanguageModel item = data.get(position);
        // The display value goes in the view with id tvLanguage and the language value in
        // tvLanguageValue.
        holder.textView.setText(item.getDisplayValue());
        holder.tvLanguageValue.setText(item.getLanguage());
        // The whole row is the tap target, and the listener is set again on each bind so a
        // recycled row reports its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLanguageItemListener.onLanguageItemClick(item);

            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView tvLanguageValue;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvLanguage);
            tvLanguageValue = itemView.findViewById(R.id.tvLanguageValue);
        }

    }

    /**
     * Lets the screen that owns the list react to the chosen language model.
     */
    public interface OnLanguageItemListener {
        void onLanguageItemClick(LanguageModel model);
    }
}
