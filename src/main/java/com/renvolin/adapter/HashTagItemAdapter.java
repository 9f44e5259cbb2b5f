/*
 * Shows hashtags as a checklist in which a tap toggles a tag, drawing a selected or unselected
 * icon for each. The selected tags live in a separate list that createSelectedList can seed and
 * getSelectedHashTag hands back to the caller. A tag counts as selected when any entry in that
 * list has the same tag id.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.model.HashTagModel;

import java.util.ArrayList;
import java.util.List;

public class HashTagItemAdapter extends RecyclerView.Adapter<HashTagItemAdapter.ViewHolder> {
    private final List<HashTagModel> data;
    private final Context context;
    /**
     * Separate from data, so tags can be preselected before the shown list contains them.
     */
    private final List<HashTagModel> selectedData = new ArrayList<>();

    public HashTagItemAdapter(List<HashTagModel> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * Appends to any existing selection rather than replacing it; null is ignored.
     */
    public void createSelectedList(List<HashTagModel> selectedHashTag) {
        if (selectedHashTag == null)
            return;
        selectedData.addAll(selectedHashTag);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hash_tag_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HashTagModel item = data.get(position);
        holder.textView.setText(item.getTagName());

        // Chosen on every bind, so a recycled row never keeps the icon of another tag.
        if (isSelected(item)) {
            holder.ivSongSelect.setImageDrawable(
                    context.getResources().getDrawable(R.drawable.ic_song_selected));
        } else {
            holder.ivSongSelect.setImageDrawable(
                    context.getResources().getDrawable(R.drawable.ic_song_unselected));
        }
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the tag if no entry has its id, otherwise removes the item, and then
                // redraws every row's icon.
                if (isSelected(item)) {
                    selectedData.remove(item);
                } else {
                    selectedData.add(item);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Match by tag id, so an entry from createSelectedList counts as selected even when it is a
     * different object from the row's item.
     */
    public boolean isSelected(HashTagModel item) {
        boolean isSelected = false;
        for (HashTagModel model : selectedData) {
            if (model.getTagId() == item.getTagId())
                return true;
        }
        return isSelected;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes by the caller change which rows show
     * as selected.
     */
    public List<HashTagModel> getSelectedHashTag() {
        return selectedData;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public LinearLayout relativeLayout;
        public ImageView ivSongSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            ivSongSelect = itemView.findViewById(R.id.ivSongSelect);
        }

    }
}
