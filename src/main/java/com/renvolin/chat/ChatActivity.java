package com.renvolin.chat;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.renvolin.databinding.ActivityChatBinding;
import com.renvolin.databinding.ImportActivityChatBinding;
import com.renvolin.model.UserModel;
import com.renvolin.retrofit.WebApiManager;

import java.util.ArrayList;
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

    private final List<Map<String, String>> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChatBinding binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImportActivityChatBinding chatBinding = ImportActivityChatBinding.bind(binding.getRoot());
        String userId = getIntent().getStringExtra("user_id");
        String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        binding.backarrowChat.setOnClickListener(v -> finish());
        binding.textViewUname.setText(getIntent().getStringExtra("userName"));
        chatBinding.chatSendButton.setOnClickListener(v -> sendMessage());

        WebApiManager.shared(this).service.getProfile(userId).enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                UserModel user = response.body();
                if (response.isSuccessful() && user != null) {
                    binding.textViewUname.setText(user.getFirstName() + " " + user.getLastName());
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        chatBinding.recycleViewMessageList.setLayoutManager(layoutManager);
        MessageAdapter messageAdapter = new MessageAdapter(messages, currentUserId);
        chatBinding.recycleViewMessageList.setAdapter(messageAdapter);
        FirebaseDatabase.getInstance().getReference().child("messages").child(currentUserId).child(userId)
                .limitToLast(50).addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        Map<String, String> message = new HashMap<>();
                        message.put("message", String.valueOf(dataSnapshot.child("message").getValue()));
                        message.put("from", String.valueOf(dataSnapshot.child("from").getValue()));
                        messages.add(message);
                        messageAdapter.notifyItemInserted(messages.size() - 1);
                        chatBinding.recycleViewMessageList.scrollToPosition(messages.size() - 1);
                    }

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

    private void sendMessage() {
        throw new UnsupportedOperationException("issue 11: send message (messages/<me>/<other> and <other>/<me>, chats seen/time_stamp)");
    }
}
