/*
 * Shows a row of color swatches from a list of color ints and reports the tapped color through
 * OnColorListeners. Each swatch is the circle view's background drawable, tinted with that color.
 */
package com.renvolin.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;

import java.util.List;

public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.ViewHolder> {
    private final OnColorListeners onColorListeners;
    /**
     * Color ints, one per swatch, held as passed in.
     */
    private final List<Integer> data;

    public TextColorAdapter(List<Integer> data, OnColorListeners onColorListeners) {
        this.data = data;
        this.onColorListeners = onColorListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate row text color item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_text_color_item, parent, false);
        return new ViewHolder(view);
    }

    // Tint the circle with the item's color and report it when clicked
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Drawable background = holder.rlCircle.getBackground();
        // SRC_OVER draws the color over the drawable, so an opaque color fully covers the circle's
        // own background.
        background.setColorFilter(data.get(position), PorterDuff.Mode.SRC_OVER);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the color at the position this row was bound with.
                onColorListeners.onColorSelect(data.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // Receives the selected color.
    public interface OnColorListeners {
        void onColorSelect(Integer color);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The circle whose background drawable is tinted.
         */
        RelativeLayout rlCircle;

        public ViewHolder(View itemView) {
            super(itemView);
            rlCircle = itemView.findViewById(R.id.rlCircle);
        }
    }
}
