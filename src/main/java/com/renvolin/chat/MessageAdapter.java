/*
 * Binds the message maps that ChatActivity owns and mutates. Each row layout holds both a sent
 * part and a received part, and onBindViewHolder makes one of them visible by comparing "from"
 * with the signed-in id. Received rows show the name and picture set through setUser, which are
 * the same for every row because a conversation has a single other user.
 */
package com.renvolin.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvolin.databinding.MessageSingleLayout2Binding;

import java.util.List;
import java.util.Map;

/**
 * Chat messages ("message", "from", "time"): the signed-in user's on the sent side, the others received
 * under the other user's name and picture.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * This is the caller's list, not a copy; the caller adds items and sends the notify calls.
     */
    private final List<Map<String, String>> messages;
    private final String currentUserId;
    /**
     * Both are empty until setUser is called. An empty picture means nothing is loaded.
     */
    private String userName = "";
    private String userPicture = "";

    public MessageAdapter(List<Map<String, String>> messages, String currentUserId) {
        this.messages = messages;
        this.currentUserId = currentUserId;
    }

    public void setUser(String userName, String userPicture) {
        this.userName = userName;
        this.userPicture = userPicture;
        // Rebinds every row so that received rows pick up the new name and picture.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MessageSingleLayout2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, String> message = messages.get(position);
        // Calling equals on currentUserId means a missing "from" is treated as a received message.
        boolean sent = currentUserId.equals(message.get("from"));
        holder.binding.msgSend.setVisibility(sent ? View.VISIBLE : View.GONE);
        holder.binding.msgReceive.setVisibility(sent ? View.GONE : View.VISIBLE);
        // Both halves get the same text and time; only the visible half shows them.
        holder.binding.messageTextLayoutSend.setText(message.get("message"));
        holder.binding.messageTextLayout.setText(message.get("message"));
        holder.binding.timeTextLayoutSend.setText(message.get("time"));
        holder.binding.timeTextLayout.setText(message.get("time"));
        holder.binding.nameTextLayout.setText(userName);
        // The image is cleared when the picture is empty because holders are recycled and would
        // otherwise keep showing a picture from an earlier bind.
        if (!userPicture.isEmpty()) {
            Glide.with(holder.itemView).load(userPicture).into(holder.binding.messageProfileLayout);
        } else {
            Glide.with(holder.itemView).clear(holder.binding.messageProfileLayout);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MessageSingleLayout2Binding binding;

        ViewHolder(MessageSingleLayout2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
