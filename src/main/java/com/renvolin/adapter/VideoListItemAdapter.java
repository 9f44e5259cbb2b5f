/*
 * Shows video cards with a cover image and a view count; tapping a card opens PlayVideoActivity
 * with the whole list and the tapped position. Before launching, the list is copied into
 * GlobalValues.profileVideoModelArrayList and two GlobalValues flags are set, which other screens
 * read. searchIndex, fromScreen, userObjectId and pageIndex are only forwarded to the activity.
 * retrieveVideoFrameFromVideo is a separate helper that binding does not call.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvolin.R;
import com.renvolin.activity.PlayVideoActivity;
import com.renvolin.model.VideoModel;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoListItemAdapter extends RecyclerView.Adapter<VideoListItemAdapter.ViewHolder> {
    /**
     * Public and held as passed in; the click handler copies this list and also passes the list
     * itself on.
     */
    public List<VideoModel> listdata;
    private final Context context;
    private final boolean isFullWidth;
    /**
     * Forwarded to PlayVideoActivity; VideoListSubItemAdapter supplies its own row position here.
     */
    private final int searchIndex;
    private final String fromScreen;
    /**
     * Defaults to an empty user id and page 1 until the setters are called; setter changes affect
     * only clicks made afterwards.
     */
    private String userObjectId = "";
    private int pageIndex = 1;

    public VideoListItemAdapter(List<VideoModel> listdata, Context context, boolean isFullWidth, int searchIndex, String strFromScreen) {
        this.listdata = listdata;
        this.context = context;
        this.isFullWidth = isFullWidth;
        this.searchIndex = searchIndex;
        this.fromScreen = strFromScreen;
    }

    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Same as the main constructor with isFullWidth false.
     */
    public VideoListItemAdapter(List<VideoModel> listdata, Context context, int searchIndex, String strFromScreen) {
        this(listdata, context, false, searchIndex,  strFromScreen);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final VideoModel selectedItem = listdata.get(position);
        // When the view count is missing, the text view is cleared.
        if (selectedItem != null && selectedItem.getTotalViews() != null) {
            holder.tvViews.setText(selectedItem.getTotalViews());
        } else {
            holder.tvViews.setText("");
        }
        // Width is forced to MATCH_PARENT only when full width; otherwise the width from
        // row_video_item is used.
        if (isFullWidth) {
            holder.cvVideoItemParent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        String url = selectedItem.getCoverPhoto().replace("https://", "");
        // The choice depends on the full video path, not the cover photo: an empty video path
        // shows the gray splash even if a cover exists.
        if (!selectedItem.getFullVideoPath().isEmpty()) {
            Glide.with(context)
                    .load("https://" + url)
                    .apply(Utils.getRequestOptions())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.splash_image_gray)
                    .into(holder.image);
        } else {
            holder.image.setImageDrawable(context.getDrawable(R.drawable.splash_image_gray));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalValues.isVideoUserClicked = true;
                // Clearing before addAll makes the global list hold exactly this adapter's items,
                // in the same order.
                GlobalValues.profileVideoModelArrayList.clear();
                GlobalValues.profileVideoModelArrayList.addAll(listdata);
                GlobalValues.isVideoSelectedFromSearchTabs = true;
                // The cast requires listdata to be an ArrayList; position is the index within this
                // adapter's list.
                PlayVideoActivity.newInstance(context, fromScreen, position, searchIndex, userObjectId, (ArrayList<VideoModel>) listdata, pageIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView tvViews;
        public CardView cvVideoItemParent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvViews = itemView.findViewById(R.id.tvViewCounts);
            image = itemView.findViewById(R.id.image);
            cvVideoItemParent = itemView.findViewById(R.id.cvVideoItemParent);
        }
    }

    /**
     * Grabs a frame from a local path or URL into the ImageView, on the calling thread; a null or
     * empty path does nothing.
     */
    public void retrieveVideoFrameFromVideo(String videoPath, ImageView imageView) {
        if (videoPath != null && !videoPath.isEmpty()) {
            Bitmap bitmap = null;
            MediaMetadataRetriever mediaMetadataRetriever = null;
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                // Passes an empty header map; this overload is the one that accepts network URLs.
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap());
                //   Create Thumbnail
                bitmap = mediaMetadataRetriever.getFrameAtTime();
                imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Releasing in finally frees the retriever's native resources even when extraction
                // failed.
                if (mediaMetadataRetriever != null) {
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
