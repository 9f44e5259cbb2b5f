/*
 * Shows a one-to-one chat with the user whose id is in the intent's "user_id" extra. openChat
 * fetches that user's profile over the web API for the header and the adapter. It also attaches a
 * Realtime Database listener to the last 50 entries under messages/<me>/<other> and appends each
 * one to the list it shares with MessageAdapter. sendMessage writes a message into both users'
 * message branches and updates both users' chats entries in one multi-path update. onNewIntent
 * detaches the listener, cancels the profile call and clears the shown state before reopening the
 * chat for the new extras. onStart and onStop switch this user's online flag.
 */
package com.renvolin.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.renvolin.databinding.ActivityChatBinding;
import com.renvolin.databinding.ImportActivityChatBinding;
import com.renvolin.model.UserModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The conversation with the user in the "user_id" extra, read from messages/<me>/<other>.
 */
public class ChatActivity extends AppCompatActivity {

    /**
     * The same list instance is given to MessageAdapter, which reads it directly, so it is cleared
     * and appended to but never replaced.
     */
    private final List<Map<String, String>> messages = new ArrayList<>();
    /**
     * Root of the database; every path used here (messages/, chats/, users/) is built from it.
     */
    private final DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    private ActivityChatBinding binding;
    private ImportActivityChatBinding chatBinding;
    private MessageAdapter messageAdapter;
    private String userId;
    private String currentUserId;
    /**
     * The query and listener are both set by openChat and kept so the listener can be detached in
     * onNewIntent and onDestroy.
     */
    private Query messageQuery;
    private ChildEventListener messageListener;
    /**
     * Kept so onNewIntent can cancel a profile request that was made for the previous user.
     */
    private Call<UserModel> profileCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A second binding over the same root view gives access to the message list, the input
        // field and the send button.
        chatBinding = ImportActivityChatBinding.bind(binding.getRoot());
        // Requires a signed-in Firebase user, because this uid names the user's own branch in
        // every database path.
        currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        binding.backarrowChat.setOnClickListener(v -> finish());
        // userId is read when the click happens, so after onNewIntent the profile opened is the
        // one for the current conversation.
        View.OnClickListener openProfile = v -> startActivity(new Intent(this, ChatProfileActivity.class).putExtra(GlobalValues.constKeyObjectId, userId));
        binding.circleImageView.setOnClickListener(openProfile);
        binding.textViewUname.setOnClickListener(openProfile);
        chatBinding.chatSendButton.setOnClickListener(v -> sendMessage());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the list anchored at the bottom, where the newest message
        // is.
        layoutManager.setStackFromEnd(true);
        chatBinding.recycleViewMessageList.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter(messages, currentUserId);
        chatBinding.recycleViewMessageList.setAdapter(messageAdapter);
        // openChat comes last because its callbacks use the adapter and both bindings set up
        // above.
        openChat();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required because openChat reads the extras through getIntent.
        setIntent(intent);
        // Stopping the old listener keeps messages from the previous conversation out of the list.
        // Cancelling the call keeps a late profile from overwriting the new header.
        messageQuery.removeEventListener(messageListener);
        profileCall.cancel();
        // The adapter's name and picture are reset before the list is emptied, so no row briefly
        // shows the previous user.
        messageAdapter.setUser("", "");
        messages.clear();
        messageAdapter.notifyDataSetChanged();
        Glide.with(this).clear(binding.circleImageView);
        openChat();
    }

    private void openChat() {
        // The "userName" extra fills the header until the profile response replaces it.
        userId = getIntent().getStringExtra("user_id");
        binding.textViewUname.setText(getIntent().getStringExtra("userName"));
        profileCall = WebApiManager.shared(this).service.getProfile(userId);
        profileCall.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                UserModel user = response.body();
                // A failed response or an empty body leaves the header name from the extra and the
                // adapter's empty name and picture.
                if (response.isSuccessful() && user != null) {
                    binding.textViewUname.setText(user.getFirstName() + " " + user.getLastName());
                    messageAdapter.setUser(user.getFirstName() + " " + user.getLastName(), user.getProfileFullPath());
                    // An empty path skips the load, so the avatar stays cleared.
                    if (!user.getProfileFullPath().isEmpty()) {
                        Glide.with(ChatActivity.this).load(user.getProfileFullPath()).into(binding.circleImageView);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // limitToLast(50) first delivers onChildAdded for up to 50 of the newest existing children
        // in key order, then one callback for each later child. Push keys sort by creation time.
        messageQuery = rootRef.child("messages").child(currentUserId).child(userId).limitToLast(50);
        messageListener = messageQuery.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                Map<String, String> message = new HashMap<>();
                message.put("message", String.valueOf(dataSnapshot.child("message").getValue()));
                message.put("from", String.valueOf(dataSnapshot.child("from").getValue()));
                // "time" holds epoch milliseconds and is shown in the device's own 12- or 24-hour
                // time format.
                message.put("time", DateFormat.getTimeFormat(ChatActivity.this).format(new Date((Long) dataSnapshot.child("time").getValue())));
                messages.add(message);
                // The new item is always the last index, so the adapter is told about one
                // insertion and the list scrolls to it.
                messageAdapter.notifyItemInserted(messages.size() - 1);
                chatBinding.recycleViewMessageList.scrollToPosition(messages.size() - 1);
                // Every delivered message, including the initial batch, marks this user's entry
                // for the conversation as seen.
                rootRef.child("chats").child(currentUserId).child(userId).child("seen").setValue(true);
            }

            // Edits, removals and moves are not handled, so the list only grows while the listener
            // is attached.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("ChatActivity", "messages not readable: " + databaseError);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // online is true while the activity is visible and false after onStop.
        rootRef.child("users").child(currentUserId).child("online").setValue(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        rootRef.child("users").child(currentUserId).child("online").setValue(false);
    }

    @Override
    protected void onDestroy() {
        // Detaching stops callbacks into a destroyed activity.
        messageQuery.removeEventListener(messageListener);
        super.onDestroy();
    }

    private void sendMessage() {
        String message = chatBinding.chatMessageView.getText().toString();
        // Whitespace-only input is not sent, and the field is left as it is.
        if (message.trim().isEmpty()) {
            return;
        }
        // push() only generates a unique, time-ordered key without writing anything. The same key
        // is used for both copies, so the message has one id in both users' branches.
        String pushId = rootRef.child("messages").child(currentUserId).child(userId).push().getKey();
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("message", message);
        messageMap.put("from", currentUserId);
        long timeStamp = System.currentTimeMillis();
        messageMap.put("time", timeStamp);
        // One updateChildren call writes all six paths together: the message copy for each user,
        // and each user's chats entry. The entries get the same time_stamp, seen true for the
        // sender and false for the receiver.
        Map<String, Object> update = new HashMap<>();
        update.put("messages/" + currentUserId + "/" + userId + "/" + pushId, messageMap);
        update.put("messages/" + userId + "/" + currentUserId + "/" + pushId, messageMap);
        update.put("chats/" + currentUserId + "/" + userId + "/seen", true);
        update.put("chats/" + currentUserId + "/" + userId + "/time_stamp", timeStamp);
        update.put("chats/" + userId + "/" + currentUserId + "/seen", false);
        update.put("chats/" + userId + "/" + currentUserId + "/time_stamp", timeStamp);
        rootRef.updateChildren(update);
        // The input is cleared at once, without waiting for the write to complete.
        chatBinding.chatMessageView.setText("");
    }
}
