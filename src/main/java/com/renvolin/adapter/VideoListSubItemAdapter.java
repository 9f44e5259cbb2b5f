/*
 * For each SubVideoItem, shows its tag name above a horizontal list of video cards built by
 * VideoListItemAdapter. The item's position is passed as the search index, together with the
 * search-tag-tab screen marker, so the player launched from a card receives both.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.model.SubVideoItem;
import com.renvolin.utils.GlobalValues;

import java.util.List;

public class VideoListSubItemAdapter extends RecyclerView.Adapter<VideoListSubItemAdapter.ViewHolder> {
    /**
     * Held as passed in; one row per tag section.
     */
    public List<SubVideoItem> listdata;
    private final Context context;

    public VideoListSubItemAdapter(List<SubVideoItem> listdata, Context context) {
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_sub_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SubVideoItem subVideoItem = listdata.get(position);
        holder.tvSubTitle.setText(subVideoItem.getTagName());

        // A new layout manager and adapter are set on every bind, so a recycled row always shows
        // this item's videos.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The row position becomes searchIndex; when this adapter is built by
        // VideoListMainItemAdapter its list has one item, so the index is 0. The video list is
        // passed on as it is, and a card click later casts it to ArrayList.
        holder.recyclerView.setAdapter(new VideoListItemAdapter(subVideoItem.getVideoList(), context, position, GlobalValues.strPlayVideoScreenFromSearchTagTab));
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubTitle;
        public RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
