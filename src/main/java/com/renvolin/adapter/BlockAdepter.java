/*
 * Shows a plain list of strings, one row each, with the string placed in the row's name text.
 */
package com.renvolin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;

import java.util.ArrayList;

public class BlockAdepter extends RecyclerView.Adapter<BlockAdepter.ViewHolder> {

    /**
     * Held by reference, so the caller must call a notify method after changing it for rows to
     * update.
     */
    ArrayList<String> mBlockList;
    public BlockAdepter(ArrayList<String> mBlockList) {
        this.mBlockList = mBlockList;
    }

    @Override
    public BlockAdepter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_block_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BlockAdepter.ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.tv_blockuserName.setText(mBlockList.get(position));
    }

    @Override
    public int getItemCount() {
        return mBlockList.size();
    }

    /**
     * Caches the row's text views so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView img_blockuserpic;
        public TextView tv_blockuserName;
        public TextView tv_blocksub_userName;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_blockuserName = itemView.findViewById(R.id.txt_block_userName);
            tv_blocksub_userName = itemView.findViewById(R.id.txt_blocksub_userName);
        }
    }
}
