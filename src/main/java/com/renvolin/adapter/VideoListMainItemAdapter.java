/*
 * Builds the outer list of hashtag sections. Each row hosts a vertical RecyclerView fed by
 * VideoListSubItemAdapter with only that row's SubVideoItem, and that adapter in turn shows a
 * horizontal list of video cards. The nesting therefore runs main row, then section title and
 * horizontal list, then video card.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.model.SubVideoItem;

import java.util.Collections;
import java.util.List;

public class VideoListMainItemAdapter extends RecyclerView.Adapter<VideoListMainItemAdapter.ViewHolder> {
    /**
     * Held as passed in; one row per SubVideoItem.
     */
    private final List<SubVideoItem> listdata;
    private final Context context;

    public VideoListMainItemAdapter(List<SubVideoItem> listdata, Context context) {
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_main_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SubVideoItem subVideoItem = listdata.get(position);
        Log.e("Taylor", "hastag ==" + subVideoItem);
        // A new layout manager and adapter are set on every bind, so a reused row rebuilds its
        // inner list, of this one hashtag, from scratch.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // singletonList is a fixed one-element list, so the inner adapter has one row and binds it
        // at position 0.
        holder.recyclerView.setAdapter(new VideoListSubItemAdapter(Collections.singletonList(subVideoItem), context));
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMainTitle;
        public RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMainTitle = itemView.findViewById(R.id.tvMainTitle);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
