/*
 * Shows a caller-owned list of VideoModel entries in a SpannedGridLayoutManager grid, where some
 * cells take a 2x2 block and the rest take 1x1, each with a view count and cover image. Every bind
 * installs the span lookup on the layout manager passed in. A tap on a cell goes to the subclass's
 * onListItemClick along with the stored user id and page index. The setters only store values that
 * are read when a tap happens.
 */
package com.renvolin.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.arasthel.spannedgridlayoutmanager.SpanSize;
import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager;
import com.bumptech.glide.Glide;
import com.renvolin.R;
import com.renvolin.model.VideoModel;
import com.renvolin.utils.Utils;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class SearchByVideosListRecyclerAdapter extends RecyclerView.Adapter<SearchByVideosListRecyclerAdapter.ViewHolder> {

    private final Activity context;
    private final SpannedGridLayoutManager spannedGridLayoutManager;
    private final List<VideoModel> getVideoModelList;
    RecyclerView recyclerView;
    /**
     * Stays -1 until setPageIndex is called; it is only forwarded with taps.
     */
    private int pageIndex = -1;
    private String userObjectId = "";
    MediaPlayer mediaPlayer;

    public SearchByVideosListRecyclerAdapter(@NonNull Activity context, @NonNull List<VideoModel> getVideoModelList, SpannedGridLayoutManager spannedGridLayoutManager, RecyclerView recyclerView) {
        this.context = context;
        this.getVideoModelList = getVideoModelList;
        this.spannedGridLayoutManager = spannedGridLayoutManager;
        this.recyclerView = recyclerView;

    }

    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_by_video_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int finalPosition) {
        // Each bind replaces the layout manager's lookup with an equivalent one. The lookup reads
        // the list size when called, so it follows items added later.
        final VideoModel videoModelData = getVideoModelList.get(finalPosition);
        // The first item and every ninth item are shown at double size
        spannedGridLayoutManager.setSpanSizeLookup(new SpannedGridLayoutManager.SpanSizeLookup(new Function1<Integer, SpanSize>() {
            @Override
            public SpanSize invoke(Integer position) {
                // The loop checks position 0 and the multiples 9, 18, … up to 9 × (size − 1). With
                // 20 items, positions 0, 9 and 18 get SpanSize(2, 2) and all others get 1x1. With
                // a single item the loop body never runs, so position 0 then falls through to 1x1.
                for (int i = 1; i < getVideoModelList.size(); i++) {
                    if (position == 0 || position == 9 * i) {
                        return new SpanSize(2, 2);
                    }

                }
                return new SpanSize(1, 1);
            }
        }));
        // A missing count clears the text, so a recycled cell does not keep an earlier number.
        if (videoModelData != null && videoModelData.getTotalViews() != null) {
            holder.textViewsCount.setText(videoModelData.getTotalViews());
        } else {
            holder.textViewsCount.setText("");
        }
        if (!videoModelData.getFullVideoPath().isEmpty()) {
            String imagePath = videoModelData.getCoverPhoto();
            imagePath = imagePath.replace("https://", "");
            Glide.with(context).load("https://" + imagePath)
                    .apply(Utils.getRequestOptions())
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.splash_image_gray)
                    .into(holder.videoImage);
        } else {
            holder.videoImage.setImageDrawable(context.getDrawable(R.drawable.splash_image_gray));
        }
        holder.cardParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RuntimeException from the subclass's handler is printed and swallowed, so a
                // failing tap leaves the screen running.
                try {
                    onListItemClick(videoModelData, finalPosition, context, getVideoModelList, 1, userObjectId, pageIndex);

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getVideoModelList.size();
    }

    public abstract void onListItemClick(VideoModel videoModel, int position, Activity context, List<VideoModel> getVideoModelList, int from, String userId, int pageIndex);

    @Override
    public int getItemViewType(int position) {
        // Even positions give type 0 and odd ones give type 2. onCreateViewHolder ignores the type
        // and inflates the same layout, but RecyclerView keeps a separate holder pool per type, so
        // even and odd cells never share holders.
        return (position % 2) * 2;
    }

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
