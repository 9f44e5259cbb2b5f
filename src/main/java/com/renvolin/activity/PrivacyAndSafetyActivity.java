/*
 * Opens a full-screen dialog listing the blocked users when the blocked-accounts row is tapped.
 * One list is shared by the adapter, the load callback and the unblock callback. The load appends
 * the server's list, and an unblock removes its row only after the server confirms. Both callbacks
 * refresh the adapter and toggle the empty-state view.
 */
package com.renvolin.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvolin.adapter.BlockedItemAdapter;
import com.renvolin.databinding.ActivityBlockBinding;
import com.renvolin.databinding.ActivityPrivacyAndSafetyBinding;
import com.renvolin.model.BlockedUserModel;
import com.renvolin.model.payload.UnBlockedPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Privacy settings; the blocked-accounts row shows the users the signed-in user has blocked, each
 * with an unblock action.
 */
public class PrivacyAndSafetyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPrivacyAndSafetyBinding binding = ActivityPrivacyAndSafetyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backarrowPs.setOnClickListener(v -> finish());
        binding.btnlayBlockuser.setOnClickListener(v -> showBlockedUsers());
    }

    private void showBlockedUsers() {
        ActivityBlockBinding blockBinding = ActivityBlockBinding.inflate(getLayoutInflater());
        // The light, no-action-bar theme makes the dialog cover the screen like its own page.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Light_NoActionBar);
        dialog.setContentView(blockBinding.getRoot());
        blockBinding.backarrowBlock.setOnClickListener(v -> dialog.dismiss());
        // Starts empty so the dialog can show before the load returns.
        List<BlockedUserModel> data = new ArrayList<>();
        blockBinding.recyclerViewBlock.setLayoutManager(new LinearLayoutManager(this));
        // Read once and reused for both requests and every unblock payload.
        String myId = PreferenceHelper.getInstance(this).getObjectId();
        blockBinding.recyclerViewBlock.setAdapter(new BlockedItemAdapter(data, this, model -> {
            UnBlockedPayloadModel payload = new UnBlockedPayloadModel();
            payload.setBlockByUserId(myId);
            payload.setBlockedUserId(model.getObjectId());
            WebApiManager.shared(this).service.blockedRemove(myId, payload).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // Removed only on success, so a failed unblock leaves the row in place.
                        data.remove(model);
                        blockBinding.recyclerViewBlock.getAdapter().notifyDataSetChanged();
                        // The empty state appears once the last blocked user is removed.
                        blockBinding.llNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }));
        // Shown before the request, so the empty list is visible until the load fills it.
        dialog.show();
        WebApiManager.shared(this).service.blocked(myId).enqueue(new Callback<List<BlockedUserModel>>() {
            @Override
            public void onResponse(Call<List<BlockedUserModel>> call, Response<List<BlockedUserModel>> response) {
                if (response.body() != null) {
                    data.addAll(response.body());
                }
                // Refreshed even when the body is null, so the empty-state view shows in place of
                // a blank list.
                blockBinding.recyclerViewBlock.getAdapter().notifyDataSetChanged();
                blockBinding.llNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<BlockedUserModel>> call, Throwable t) {
                // On failure the list stays empty and the empty-state view keeps its layout
                // default.
                t.printStackTrace();
            }
        });
    }
}
