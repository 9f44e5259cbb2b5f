/*
 * Shows each VideoModel of a caller-owned list as a grid cell with its view count and cover image,
 * and turns a tap on the cell into a call to the subclass's onListItemClick. The list is held by
 * reference and read on every bind and count, so the caller changes it and then notifies the
 * adapter. setUserObjectId and setPageIndex only store values that travel with each tap. The click
 * listener reads those fields when the tap happens, so setting them after binding still takes
 * effect.
 */
package com.renvolin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvolin.R;
import com.renvolin.model.VideoModel;
import com.renvolin.utils.Utils;

import java.util.List;

public abstract class OriginalSoundVideosListRecyclerAdapter extends RecyclerView.Adapter<OriginalSoundVideosListRecyclerAdapter.ViewHolder> {

    private final Activity context;
    private final List<VideoModel> getVideoModelList;
    /**
     * Stays -1 until setPageIndex is called; it is only forwarded with taps.
     */
    private int pageIndex =-1;
    private String userObjectId = "";

    public OriginalSoundVideosListRecyclerAdapter(@NonNull Activity context, @NonNull List<VideoModel> getVideoModelList) {
        this.context = context;
        this.getVideoModelList = getVideoModelList;
    }

    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_by_video_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int finalPosition) {
        final VideoModel videoModelData = getVideoModelList.get(finalPosition);
        // Clearing the text when there is no count keeps a recycled cell from showing the previous
        // item's number.
        if (videoModelData != null && videoModelData.getTotalViews() != null){
            holder.textViewsCount.setText(videoModelData.getTotalViews());
        } else {
            holder.textViewsCount.setText("");
        }
        // An empty video path skips the network load and sets the gray placeholder directly,
        // replacing whatever the recycled view showed.
        if (!videoModelData.getFullVideoPath().isEmpty()) {
            String imagePath = videoModelData.getCoverPhoto();
            imagePath = imagePath.replace("https://","");
            Glide.with(context).load("https://" + imagePath)
                    .apply(Utils.getRequestOptions())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.splash_image_gray)
                    .into(holder.videoImage);
        } else {
            holder.videoImage.setImageDrawable(context.getDrawable(R.drawable.splash_image_gray));
        }
        // The listener is replaced on every bind, so a recycled card reports the item and position
        // it was last bound to; the constant 1 is passed as the from argument.
        holder.cardParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListItemClick(videoModelData, finalPosition, context,getVideoModelList,1,userObjectId,pageIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return getVideoModelList.size();
    }

    public abstract void onListItemClick(VideoModel videoModel, int position, Activity context, List<VideoModel> getVideoModelList, int from, String userId, int pageIndex);

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewsCount;
        public ImageView videoImage;
        public CardView cardParent;

        ViewHolder(View itemView) {
            super(itemView);
            textViewsCount = itemView.findViewById(R.id.cell_search_by_video_items_text_viewsCount);
            videoImage = itemView.findViewById(R.id.cell_search_by_video_items_imageView_videoImage);
            cardParent = itemView.findViewById(R.id.cell_search_by_video_items_cardView_parent);
        }
    }

}
