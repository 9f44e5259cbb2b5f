/*
 * Shows the users a profile follows, with user name, relation type and a round profile picture.
 * Tapping a name sets GlobalValues.isBackFromFollowersScreen and opens MainActivity with that
 * user's id, so the next screen can tell it came from this list.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.model.FollowersModel;
import com.renvolin.utils.GlobalValues;

import java.util.List;

public class FollowItemAdapter extends RecyclerView.Adapter<FollowItemAdapter.ViewHolder> {
    private final List<FollowersModel> data;
    private final Context context;

    public FollowItemAdapter(List<FollowersModel> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_follow_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FollowersModel item = data.get(position);
        // Rows show the target side of the relation, the to-user name, and the name click below
        // uses the to-user id.
        holder.tvUserName.setText(item.getToUserName());
        holder.tvRelationType.setText(item.getRelationType());
        // Expects a non-null path; an empty path falls back to the app logo.
        if (!item.getProfileFullPath().isEmpty()) {
            String path = item.getProfileFullPath().replace("https://", "");
            Glide.with(context)
                    .load("https://" + path)
                    .circleCrop()
                    .into(holder.ivUser);
        } else {
            // Setting the logo explicitly replaces an image left from a previously bound row.
            holder.ivUser.setImageDrawable(context.getDrawable(R.drawable.ic_mytime_blue_circle_logo_final___copy));
        }
        holder.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalValues.isBackFromFollowersScreen = true;
                Intent i=new Intent(context.getApplicationContext(), MainActivity.class);

                Bundle bundle = new Bundle();
                // The opened MainActivity reads the user id from this key.
                bundle.putString(GlobalValues.constKeyObjectId,item.getToUserId());
                i.putExtras(bundle);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position and
     * none is shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvUserName;
        public TextView tvRelationType;
        public ImageView ivUser;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvRelationType = itemView.findViewById(R.id.tvRelationType);
            ivUser = itemView.findViewById(R.id.ivUser);
        }

    }

}
