/*
 * Shows users as rows with a name, a circular avatar and a relation label, and turns a tap on the
 * label into a follow. A tap marks the model as request-sent, records it in followedItems,
 * switches the label to "following" and calls the caller-supplied OnFollowListeners.onFollow. On
 * rebind, the label is restored from followedItems, falling back to the text the layout had when
 * the holder was created.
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
import com.renvolin.model.UserListModel;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class SearchUserItemAdapter extends RecyclerView.Adapter<SearchUserItemAdapter.ViewHolder> {

    private final List<UserListModel> data;
    private final Context context;
    private final OnFollowListeners onFollowListeners;

    // Items tapped in this adapter, so their label survives holder recycling
    private final Set<UserListModel> followedItems = Collections.newSetFromMap(new IdentityHashMap<UserListModel, Boolean>());

    // Position of the last item a follow was sent for, so repeated taps don't send it again
    int notRecurringVal = -1;

    public interface OnFollowListeners {
        void onFollow(UserListModel userListModel);
    }

    public SearchUserItemAdapter(List<UserListModel> data, Context context, OnFollowListeners onFollowListeners) {
        this.data = data;
        this.context = context;
        this.onFollowListeners = onFollowListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_user_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UserListModel item = data.get(position);
        holder.tvUserName.setText(item.getFullName());
        // An empty profile path shows the logo directly instead of starting a load.
        if (!item.getProfileFullPath().isEmpty()) {
            Glide
                    .with(context)
                    .load(item.getProfileFullPath())
                    .circleCrop()
                    .into(holder.ivProfileImage);
        } else {
            holder.ivProfileImage.setImageDrawable(context.getDrawable(R.drawable.ic_mytime_blue_circle_logo_final___copy));
        }

        // Membership is by object identity, so only the same model instance that was tapped shows
        // "following"; an equal but separate object from a reloaded list shows the default label.
        holder.tvRelationType.setText(followedItems.contains(item) ? "following" : holder.defaultRelationText);

        holder.tvRelationType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setRequestSent(true);
                followedItems.add(item);
                holder.tvRelationType.setText("following");
                // Only a repeat tap on the same position as the previous follow is skipped: taps
                // on positions 3, 3 send one follow, but 3, 5, 3 send three.
                if (notRecurringVal != position) {
                    onFollowListeners.onFollow(item);
                    notRecurringVal = position;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvUserName;
        public TextView tvRelationType;
        public ImageView ivProfileImage;
        public CharSequence defaultRelationText;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvRelationType = itemView.findViewById(R.id.tvRelationType);
            // Captured once from the inflated layout, before any bind changes it, so it can
            // restore the label on items that are not followed.
            defaultRelationText = tvRelationType.getText();
            ivProfileImage = itemView.findViewById(R.id.img_user);
        }
    }
}
