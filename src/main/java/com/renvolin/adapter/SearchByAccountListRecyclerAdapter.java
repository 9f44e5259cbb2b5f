/*
 * Shows user search results as rows with an avatar, the user name, and the first and last name. A
 * tap on a row is reported to the subclass through onListItemClick with the tapped model and its
 * position. The user list is held by reference and read on every bind, so the caller owns changes
 * to it and must notify the adapter afterwards.
 */
package com.renvolin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvolin.R;
import com.renvolin.model.UserListModel;
import com.renvolin.view.CircleImageView;

import java.util.List;

public abstract class SearchByAccountListRecyclerAdapter extends RecyclerView.Adapter<SearchByAccountListRecyclerAdapter.ViewHolder> {

    private final Activity context;
    private final List<UserListModel> getUserListData;

    public SearchByAccountListRecyclerAdapter(@NonNull Activity context, @NonNull List<UserListModel> getUserListData) {
        this.context = context;
        this.getUserListData = getUserListData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_by_account_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int finalPosition) {
        final UserListModel data = getUserListData.get(finalPosition);
        String imagePath = data.getProfilePicture();
        imagePath = imagePath.replace("https://","");
        // The logo placeholder stays up until the avatar loads.
        Glide.with(context).load("https://" + imagePath)
                .placeholder(R.drawable.ic_mytime_blue_circle_logo_final___copy)
                .into(holder.circleImageView);
        // The view named textUserFirstLastName receives the user name, while textUserName receives
        // first and last name joined by a space; for example, "Ana" and "Ruiz" become "Ana Ruiz".
        holder.textUserFirstLastName.setText(data.getUserName());
        holder.textUserName.setText(data.getFirstName() + " " + data.getLastName());
        // A new listener on each bind ties the click to the item and position of this bind.
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onListItemClick(data,finalPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return getUserListData.size();
    }

    public abstract void onListItemClick(UserListModel model , int finalPosition);

    /**
     * Static, so it holds no reference to the adapter; its private fields stay readable from the
     * enclosing class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView circleImageView;
        private final TextView textUserFirstLastName;
        private final TextView textUserName;
        private final RelativeLayout layoutMain;

        ViewHolder(View itemView) {
            super(itemView);
            layoutMain = itemView.findViewById(R.id.cell_search_by_account_layout_main);
            textUserName = itemView.findViewById(R.id.cell_search_by_account_text_user_name);
            textUserFirstLastName = itemView.findViewById(R.id.cell_search_by_account_text_user_firstName_lastName);
            circleImageView = itemView.findViewById(R.id.cell_search_by_account_circular_user_image);
        }
    }
}
