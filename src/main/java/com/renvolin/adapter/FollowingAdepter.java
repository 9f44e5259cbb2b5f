/*
 * Shows a plain list of strings, one row each, with the string placed in the name view whose id is
 * tvUserName1.
 */
package com.renvolin.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;

import java.util.ArrayList;

public class FollowingAdepter extends RecyclerView.Adapter<FollowingAdepter.ViewHolder>  {

    /**
     * Held by reference; the caller changes it and then calls a notify method to refresh the rows.
     */
    ArrayList<String> mFollowing;
    public FollowingAdepter(ArrayList<String> mFollowing) {
        this.mFollowing = mFollowing;
    }

    @Override
    public FollowingAdepter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_followings_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FollowingAdepter.ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.txt_userName.setText(mFollowing.get(position));

    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this often, so the size is logged on every layout pass.
        Log.i("TAG",""+mFollowing.size());
        return mFollowing.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView img_user;
        public TextView txt_userName;
        public TextView txt_sub_userName;
        public Button btn_following;

        /**
         * Looks up the name, sub-name and button views once per row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txt_userName = itemView.findViewById(R.id.tvUserName1);
            txt_sub_userName = itemView.findViewById(R.id.txt_sub_userName);
            btn_following = itemView.findViewById(R.id.btn_following);

        }
    }

}
