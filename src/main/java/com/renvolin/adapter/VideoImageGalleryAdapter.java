/*
 * Shows a list of image thumbnails from ImageVideoModel URLs, loaded with Glide. Rows whose URL is
 * empty show a movie icon instead.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvolin.R;
import com.renvolin.model.ImageVideoModel;

import java.util.ArrayList;

public class VideoImageGalleryAdapter extends RecyclerView.Adapter<VideoImageGalleryAdapter.ViewHolder> {

    /**
     * Held as passed in; the count and binding read it directly, so the caller must notify the
     * adapter after changing it.
     */
    ArrayList<ImageVideoModel> modelArrayList;
    Context context;

    public VideoImageGalleryAdapter(Context context, ArrayList<ImageVideoModel> modelArrayList){
        this.context = context;
        this.modelArrayList = modelArrayList;
    }

    @NonNull
    @Override
    public VideoImageGalleryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profilevideo_list, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoImageGalleryAdapter.ViewHolder viewHolder, final int i) {
        final ImageVideoModel model = modelArrayList.get(i);
        // Non-empty URLs are loaded through Glide; getUrl must not return null, because isEmpty is
        // called on it.
        if (!model.getUrl().isEmpty()) {
            Glide.with(context)
                    .load(model.getUrl())
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.img_item);
        } else {
            // Setting the icon explicitly also replaces any image left over in a recycled row.
            viewHolder.img_item.setImageDrawable(context.getDrawable(R.drawable.ic_movie_filter_black_24dp));
        }
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    // inner class to hold a reference to each item of RecyclerView
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView img_item;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            img_item = itemLayoutView.findViewById(R.id.item_img);
        }
    }
}
