/*
 * Shows the users following a profile, with a relation control whose look depends on the relation
 * type, a round profile picture and a clickable name. Tapping the name opens MainActivity for that
 * user through GlobalValues, and tapping the relation control passes the row's model to
 * OnFollowListeners. The relation text and the separate following text take turns being visible,
 * depending on the relation type.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.fragment.FollowersFragment;
import com.renvolin.model.FollowersModel;
import com.renvolin.utils.GlobalValues;

import java.util.List;

public class FollowersItemAdapter extends RecyclerView.Adapter<FollowersItemAdapter.ViewHolder> {
    private final List<FollowersModel> data;
    private final Context context;
    private final OnFollowListeners onFollowListeners;
private FollowersFragment followersFragment;
    public FollowersItemAdapter(List<FollowersModel> data, Context context, OnFollowListeners onFollowListeners) {
        this.data = data;
        this.context = context;
        this.onFollowListeners = onFollowListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_followers_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FollowersModel item = data.get(position);
        // Rows show the from-user side of the relation, the follower.
        holder.tvUserName.setText(item.getFromUserName());
        Log.e("Jordan", "Relation " + item.getRelationType());
        // Both views are reset before the branch so a rebound row does not keep the visibility
        // chosen for its previous state.
        holder.tvRelationType.setVisibility(View.VISIBLE);
        holder.tvfollowing.setVisibility(View.GONE);
        // Expects a non-null relation type. "Pending" shows "Accept" on the tappable relation
        // view.
        if (item.getRelationType().equals("Pending")) {
            Log.e("Jordan", "Relation in if ");
            holder.tvRelationType.setText("Accept");
        } else if (item.getRelationType().equals("Following")) {
            Log.e("Jordan", "Relation in else if");
            holder.tvfollowing.setVisibility(View.VISIBLE);
            holder.tvfollowing.setText(item.getRelationType());
            holder.tvRelationType.setVisibility(View.GONE);
        } else {
            // Any other relation type is shown as it is and stays tappable.
            holder.tvRelationType.setText(item.getRelationType());
        }

        holder.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that MainActivity was opened from a followers list before it starts.
                GlobalValues.isBackFromFollowersScreen = true;
                Intent i = new Intent(context.getApplicationContext(), MainActivity.class);
                Bundle bundle = new Bundle();
                // Uses the by-user id, matching the from-user name shown in the row.
                bundle.putString(GlobalValues.constKeyObjectId, item.getByUserId());
                i.putExtras(bundle);
                context.startActivity(i);
                Log.e("Jordan", "Call data from " + item.getByUserId());
            }
        });
        if (!item.getProfileFullPath().isEmpty()) {
            String path = item.getProfileFullPath().replace("https://", "");
            Glide.with(context)
                    .load("https://" + path)
                    .circleCrop()
                    .into(holder.ivUser);
        } else {
            holder.ivUser.setImageDrawable(context.getDrawable(R.drawable.ic_mytime_blue_circle_logo_final___copy));
        }

        holder.tvRelationType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with no null check; the listener decides what "Accept" or another
                // relation tap does.
                onFollowListeners.onFollow(item);

            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Each position is its own view type, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnFollowListeners {
        void onFollow(FollowersModel model);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public Button btn_following;
        public TextView tvUserName;
        public TextView tvRelationType;
        public ImageView ivUser;
        public TextView tvfollowing;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvRelationType = itemView.findViewById(R.id.tvRelationType);
            ivUser = itemView.findViewById(R.id.ivUser);
            tvfollowing = itemView.findViewById(R.id.tvfollowing);
        }

    }
}
