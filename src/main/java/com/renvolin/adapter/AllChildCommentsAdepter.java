/*
 * Binds the replies under one comment into RecyclerView rows that show the name, decoded text,
 * time and profile picture. The reply button, the delete button and the name-and-comment area each
 * pass their action to the OnCommentAdapterListener the caller supplies. The reply button first
 * writes reply state into static fields of GlobalValues, so that state is shared outside this
 * adapter. Comment text passes through getComment, which turns backslash-u escapes into
 * characters.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvolin.R;
import com.renvolin.model.AllCommentModel;
import com.renvolin.utils.GlobalValues;

import java.util.List;

public class AllChildCommentsAdepter extends RecyclerView.Adapter<AllChildCommentsAdepter.ViewHolder> {

    private final Context context;
    private final OnCommentAdapterListener onCommentAdapterListener;
    final int positionForChild;
    /**
     * Held by reference, and delete removes items from this same list, so the caller's list loses
     * the item too and must allow removal.
     */
    private final List<AllCommentModel> commentList;

    public AllChildCommentsAdepter(
            List<AllCommentModel> childitemList, Context context, int positionForChild,
            OnCommentAdapterListener onCommentAdapterListener) {
        this.commentList = childitemList;
        this.onCommentAdapterListener = onCommentAdapterListener;
        this.context = context;
        this.positionForChild = positionForChild;
    }

    /**
     * Receives the parent id for a reply, the comment id for a delete and the object id for a
     * profile view.
     */
    public interface OnCommentAdapterListener {
        public void onAddChildComment(String parent_id);

        public void onDelete(String id);

        public void onViewProfile(String id);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_child_comments_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final AllCommentModel item = commentList.get(position);
        holder.tv_username.setText(item.getUserName());
        holder.tv_displaycomments.setText(getComment(item.getCommentText()));
        // An empty path skips the load and resets the image, since a holder can be rebound to
        // another row after the list changes.
        if (!item.getProfileFullPath().isEmpty()) {

            String modifiedString = item.getProfileFullPath().replace("https://", "");
            Glide.with(context)
                    .load("https://" + modifiedString)
                    .placeholder(R.drawable.ic_mytime_blue_circle_logo_final___copy)
                    .into(holder.img_profile);

            Log.e("TAG", "onBindViewHolder item.getProfileFullPath() : " + item.getProfileFullPath());

        } else {
            Glide.with(context).clear(holder.img_profile);
            holder.img_profile.setImageResource(R.drawable.ic_mytime_blue_circle_logo_final___copy);
        }

        holder.btn_reply.setOnClickListener(v -> {

            // Marks a child reply as active, clears the parent-reply flag, then records the parent
            // id and this comment's own id. Integer.parseInt throws NumberFormatException on a
            // non-numeric comment id, before the listener is reached.
            GlobalValues.isChildCommentReplyClicked = true;
            GlobalValues.isParentCommentReplyClicked = false;

            GlobalValues.childParentId = item.getParentId();
            GlobalValues.childsOwnCommentId = Integer.parseInt(item.getCommentId());

            notifyDataSetChanged();
            onCommentAdapterListener.onAddChildComment(String.valueOf(item.getParentId()));
        });

        holder.tv_min.setText(item.getCreateDate());

        holder.btn_delete.setOnClickListener(v -> {
            String id1 = item.getCommentId();

            // Removes by the position captured at bind time and refreshes every row. The id was
            // read beforehand and reaches the listener after the row is gone from the list.
            commentList.remove(position);
            notifyDataSetChanged();
            onCommentAdapterListener.onDelete(id1);
        });


        holder.llNameAndCommentParent.setOnClickListener(view -> onCommentAdapterListener.onViewProfile(item.getObjectId()));
        // This second listener replaces the one set just above, so a tap looks up the row at the
        // bound position when the tap happens.
        holder.llNameAndCommentParent.setOnClickListener(view -> onCommentAdapterListener.onViewProfile(commentList.get(position).getObjectId()));


    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    // Decodes backslash-u escape sequences (four hex digits each) into characters
    public static String getComment(String string) {

        // Input without any backslash-u is returned as is. A null string throws
        // NullPointerException here.
        if (string.contains("\\u")) {
            int index = string.indexOf("\\u");
            String result = "";
            while (index != -1) {
                if (index != 0) {
                    result = result + string.substring(0, index);
                }
                // Fewer than four characters after the escape give an empty hex, which fails the
                // match below.
                String hex = index + 6 <= string.length() ? string.substring(index + 2, index + 6) : "";
                // Drops everything up to the escape, so the next search only scans the
                // rest of the string. A backslash-u without four hex digits is kept as text.
                if (hex.matches("[0-9a-fA-F]{4}")) {
                    string = string.substring(index + 6);
                    // Each escape yields one UTF-16 unit, so a surrogate pair written as two
                    // escapes joins back into a single character such as an emoji.
                    result = result + (char) Integer.parseInt(hex, 16);
                } else {
                    string = string.substring(index + 2);
                    result = result + "\\u";
                }
                index = string.indexOf("\\u");
            }
            return result + string;
        } else {
            return string;
        }
    }

    /**
     * Gives each row its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_profile;
        TextView tv_username;
        TextView tv_displaycomments;
        TextView tv_min;
        ImageView btn_reply;
        ImageView btn_delete;
        LinearLayout llComment, llNameAndCommentParent;

        public ViewHolder(View itemView) {
            super(itemView);
            img_profile = itemView.findViewById(R.id.iv_userProfile);
            tv_username = itemView.findViewById(R.id.tv_userName);
            tv_displaycomments = itemView.findViewById(R.id.tv_comment);
            tv_min = itemView.findViewById(R.id.tv_time);
            btn_delete = itemView.findViewById(R.id.btn_delete);
            btn_reply = itemView.findViewById(R.id.btn_reply);
            llComment = itemView.findViewById(R.id.llComment);
            llNameAndCommentParent = itemView.findViewById(R.id.llNameAndCommentParent);

        }
    }
}
