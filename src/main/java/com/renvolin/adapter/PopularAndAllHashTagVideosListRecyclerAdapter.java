/*
 * Shows each VideoModel of a caller-owned list as a grid cell with its view count, author name,
 * author avatar and cover image, and forwards a tap on the cell to the subclass's onListItemClick.
 * The list is held by reference and read on every bind and count, so changes to it must be
 * followed by an adapter notification. The user id and page index set through the setters are
 * stored only to be passed along with each tap. The listener reads them at tap time, not at bind
 * time.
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
import com.renvolin.view.CircleImageView;

import java.util.List;

public abstract class PopularAndAllHashTagVideosListRecyclerAdapter extends RecyclerView.Adapter<PopularAndAllHashTagVideosListRecyclerAdapter.ViewHolder> {

    private final Activity context;
    private final List<VideoModel> getVideoModelList;
    /**
     * Stays -1 until setPageIndex is called; it is read only to forward it with a tap.
     */
    private int pageIndex =-1;
    private String userObjectId = "";

    public PopularAndAllHashTagVideosListRecyclerAdapter(@NonNull Activity context, @NonNull List<VideoModel> getVideoModelList) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_popular_hashtag_videos_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int finalPosition) {
        final VideoModel videoModelData = getVideoModelList.get(finalPosition);
        if (videoModelData != null) {
            // A missing count clears the text, so the recycled cell does not keep an earlier
            // item's number.
            if (videoModelData.getTotalViews()!= null) {
                holder.textViewsCount.setText(videoModelData.getTotalViews());
            } else {
                holder.textViewsCount.setText("");
            }
            if (videoModelData.getUserName() != null) {
                holder.textUserName.setText(videoModelData.getUserName());
            }
            // The logo placeholder shows until the avatar picture arrives.
            if (videoModelData.getProfilePicture()!=null) {
                Glide.with(context).load(videoModelData.getProfilePicture())
                        .placeholder(R.drawable.ic_mytime_blue_circle_logo_final___copy)
                        .into(holder.circleUserImage);
            } else {
                // Clearing first cancels any avatar request still pending for this recycled view,
                // so a late result from an earlier item cannot replace the logo set next.
                Glide.with(context).clear(holder.circleUserImage);
                holder.circleUserImage.setImageResource(R.drawable.ic_mytime_blue_circle_logo_final___copy);
            }

        }
        if (!videoModelData.getFullVideoPath().isEmpty()) {
            final String imagePath = videoModelData.getCoverPhoto().replace("https://", "");
            // This request is bound to the application context rather than the Activity, and
            // thumbnail(0.1f) shows a tenth-size copy while the full image loads.
            Glide.with(context.getApplicationContext()).load("https://" + imagePath)
                    .apply(Utils.getRequestOptions())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.splash_image_gray)
                    .into(holder.videoImage);
        } else {
            holder.videoImage.setImageDrawable(context.getDrawable(R.drawable.splash_image_gray));
        }
        // Set anew on each bind, so the card reports the item and position it currently holds; 1
        // is always passed as from.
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
        public CircleImageView circleUserImage;
        public TextView textUserName;


        ViewHolder(View itemView) {
            super(itemView);
            textViewsCount = itemView.findViewById(R.id.cell_popular_hashtag_videos_items_text_viewsCount);
            videoImage = itemView.findViewById(R.id.cell_popular_hashtag_videos_items_imageView_videoImage);
            cardParent = itemView.findViewById(R.id.cell_popular_hashtag_videos_items_cardView_parent);
            circleUserImage = itemView.findViewById(R.id.cell_popular_hashtag_videos_items_circular_user_image);
            textUserName = itemView.findViewById(R.id.cell_popular_hashtag_videos_items_tv_user_name);

        }
    }

}
