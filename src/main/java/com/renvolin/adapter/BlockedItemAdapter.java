/*
 * Shows blocked users with their full name, user name and profile picture, and reports a tap on
 * the row's relation view to an OnBlockedListeners callback. Images load through Glide, with a
 * gray drawable both as placeholder and as the fallback when a user has no picture.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvolin.R;
import com.renvolin.model.BlockedUserModel;

import java.util.List;

public class BlockedItemAdapter extends RecyclerView.Adapter<BlockedItemAdapter.ViewHolder> {
    private final List<BlockedUserModel> data;
    private final Context context;
    /**
     * Called with no null check, so a listener is needed before any row is tapped.
     */
    private final OnBlockedListeners onBlockedListeners;

    public BlockedItemAdapter(List<BlockedUserModel> data,
                              Context context,
                              OnBlockedListeners onBlockedListeners) {
        this.data = data;
        this.context = context;
        this.onBlockedListeners = onBlockedListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blocked_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final BlockedUserModel model = data.get(position);
        // Joins first and last name with one space; the view behind tvFullName is the one with id
        // tvUserName.
        holder.tvFullName.setText(model.getFirstName() + " " + model.getLastName());
        holder.tvUserName.setText(model.getUserName());
        // Expects a non-null picture string; an empty string means the user has no picture.
        if (!model.getProfilePicture().isEmpty()){
            Glide.with(context)
                    .load(model.getProfilePicture())
                    .placeholder(R.drawable.splash_image_gray)
                    .into(holder.ivUser);
        }else {
            // Setting the drawable directly replaces any image left on a recycled row from a
            // previous user.
            holder.ivUser.setImageDrawable(
                    context.getDrawable(R.drawable.splash_image_gray));
        }
        // The view is looked up on each bind and its listener replaced, so a recycled row reports
        // the model it is currently showing.
        holder.itemView.findViewById(R.id.tvRelationType).setOnClickListener(v -> onBlockedListeners.onBlockedUnBlocked(model));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFullName;
        public TextView tvUserName;
        public ImageView ivUser;

        public ViewHolder(View itemView) {
            super(itemView);
            tvFullName = itemView.findViewById(R.id.tvUserName);
            tvUserName = itemView.findViewById(R.id.txt_sub_userName);
            ivUser = itemView.findViewById(R.id.ivUser);
        }

    }

    /**
     * Lets the screen that owns the list act on the user whose relation view was tapped.
     */
    public interface OnBlockedListeners {
        void onBlockedUnBlocked(BlockedUserModel model);
    }
}
