/*
 * Shows a list of screenshot Uris as images, one per row, loading each through Glide. The list is
 * held by reference, so the caller adds or removes Uris and then notifies the adapter.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvolin.R;

import java.util.ArrayList;

public class ScreenShotAdepter extends RecyclerView.Adapter<ScreenShotAdepter.ViewHolder> {

    /**
     * Owned by the caller; its size is the item count, and adapter positions index into it
     * directly.
     */
    private final ArrayList<Uri> arrayList;
    private final Context context;
    public ScreenShotAdepter(ArrayList<Uri> arrayList, Context context) {

        this.arrayList = arrayList;
        this.context = context;
    }
    @Override
    public ScreenShotAdepter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_screenshot_items, parent, false);
        return new ScreenShotAdepter.ViewHolder(contactView);
    }
    @Override
    public void onBindViewHolder(ScreenShotAdepter.ViewHolder holder, int position) {
            // asBitmap decodes each Uri to a single still bitmap, so an animated image shows as
            // one frame. Starting this load makes Glide drop any earlier request into the recycled
            // view.
            Glide
                .with(context)
                .asBitmap()
                .load(arrayList.get(position))
                .into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    public  class  ViewHolder extends  RecyclerView.ViewHolder{
        public ImageView imageView;
        public CardView cvScreenShot;
        public ViewHolder(View itemView) {
            super(itemView);
            cvScreenShot = itemView.findViewById(R.id.cvScreenShotParent);
            imageView = itemView.findViewById(R.id.image_screnshot);
        }
    }
}
